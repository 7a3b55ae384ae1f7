package sdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The data files in a data folder.
 */
public class aj {
    private File folder;

    public aj(File folder) {
        this.folder = folder;
    }

    /**
     * @return whether the file is in the folder.
     */
    public boolean a(ne file) {
        return new File(folder, file.c()).isFile();
    }

    /**
     * Reads a data file.
     * 
     * @param report whether a file that can't be read is reported on the debug line
     * @return the bytes of the file, or null when it can't be read
     */
    public byte[] a(ne file, boolean report) {
        try {
            return Files.readAllBytes(new File(folder, file.c()).toPath());
        } catch (IOException e) {
            if (report) ld.m("Can't read data file " + file.c() + ": " + e);
            return null;
        }
    }
}
