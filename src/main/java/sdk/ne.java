package sdk;

/**
 * Names one data file by its type, set and id.
 */
public class ne {
    private String name;

    private ne(String name) {
        this.name = name;
    }

    /**
     * @param type the type of data, such as 5 for speed-limit signs
     * @param set the set that the file belongs to
     * @param id the id of the file within its set
     */
    public static ne a(byte type, String set, String id) {
        return new ne(type + "-" + set + "-" + id);
    }

    /**
     * @return the name of the file in the data folder.
     */
    public String c() {
        return name;
    }
}
