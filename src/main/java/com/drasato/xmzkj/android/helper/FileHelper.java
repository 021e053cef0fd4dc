package com.drasato.xmzkj.android.helper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File utilities: directory sizes and saving bitmaps.
 */
public class FileHelper {

    /**
     * Total size in bytes of the files under the given file or directory; 0 when it does not exist.
     */
    public static long getFileDirSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileDirSizes(child);
            }
        }
        return size;
    }

    /**
     * Writes the bitmap as JPEG to the file. Returns the file, or null when writing fails.
     */
    public static File bitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
