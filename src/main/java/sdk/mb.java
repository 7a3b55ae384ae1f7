/*
 * Writes a nullable String as a presence flag followed by its modified UTF-8 form, and reads it
 * back the same way. Reads must match writes one for one and in order.
 */
package sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes and reads Strings that may be null.
 */
public class mb {

    public static void b(DataOutputStream dos, String value) throws IOException {
        dos.writeBoolean(value != null);
        // writeUTF throws UTFDataFormatException when the encoded text exceeds 65535 bytes.
        if (value != null) dos.writeUTF(value);
    }

    public static String b(DataInputStream dis) throws IOException {
        return dis.readBoolean() ? dis.readUTF() : null;
    }
}
