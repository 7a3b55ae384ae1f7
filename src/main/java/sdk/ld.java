package sdk;

/**
 * Debug output.
 */
public class ld {

    /**
     * Writes one debug line to standard error.
     */
    public static void m(String text) {
        System.err.println(text);
    }
}
