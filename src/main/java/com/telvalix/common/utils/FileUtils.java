/*
 * Reads asset files into strings by copying the asset stream into memory through copy, then
 * decoding the bytes with the given charset.
 */
package com.telvalix.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Reads a whole file under assets/ as text; null when it cannot be read.
     */
    public static String readAssetsFile(Context context, String fileName, String charsetName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // An unknown charsetName throws UnsupportedEncodingException, which is an IOException,
            // so it also ends in null.
            return out.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at end of stream; copy neither closes nor flushes either stream.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
