// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): file helpers.
package com.pelletro.mylibrary.tools;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. A path that does not exist is
     * already gone, so nothing happens; anything that cannot be deleted throws.
     */
    public static void delete_File(String path) throws Exception {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file.getAbsolutePath());
        }
    }
}
