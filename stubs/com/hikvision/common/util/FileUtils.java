/*
 * Stands in for the maker's utility library (not served): file helpers.
 */
package com.hikvision.common.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Reads and deletes files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @return the whole content of file
     * @throws UncheckedIOException when the file cannot be read
     */
    public static byte[] file2byte(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Deletes everything inside dir, sub-folders included, and keeps dir itself.
     */
    public static void deleteAllChildFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteAllChildFiles(child);
            }
            child.delete();
        }
    }
}
