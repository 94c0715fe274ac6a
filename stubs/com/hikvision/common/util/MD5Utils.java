/*
 * Stands in for the maker's utility library (not served): MD5 digests, computed by Okio (served,
 * with OkHttp).
 */
package com.hikvision.common.util;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;
import okio.HashingSource;
import okio.Okio;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /**
     * @return the MD5 of the UTF-8 bytes of text
     */
    public static String getMD5(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }

    /**
     * @return the MD5 of the file's content, or null when the file cannot be read
     */
    public static String getMD5(File file) {
        try (HashingSource hashing = HashingSource.md5(Okio.source(file));
             BufferedSource content = Okio.buffer(hashing)) {
            content.readAll(Okio.blackhole());
            return hashing.hash().hex();
        } catch (IOException e) {
            return null;
        }
    }
}
