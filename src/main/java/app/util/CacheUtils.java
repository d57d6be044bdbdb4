/*
 * Measures, formats and deletes the app's cache directories. The internal cache is always
 * included, and the external cache only when the external storage state equals a decoded string.
 * getCacheSize sums both trees with getDirSize and hands the byte total to formatSize. clearCache
 * walks the same two directories with deleteRecursively.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import apkmanager.stringen.v1.StringDecoder;

import java.io.File;
import java.math.BigDecimal;

public abstract class CacheUtils {

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        // When the storage state does not match exactly, only the internal cache is cleared.
        if (Environment.getExternalStorageState().equals(StringDecoder._se_v1("").intern())) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth-first, so children are deleted before their parent. The first child that fails
     * stops the walk and returns false, leaving later siblings and the parent in place. The
     * directory passed in is itself deleted, not just emptied.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }

        return dir != null && dir.delete();
    }

    public static long getDirSize(File dir) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error, which gives 0. Any
            // exception ends the walk and returns the sum counted so far.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File child : files) {
                    size += child.isDirectory() ? getDirSize(child) : child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double size) {
        // Divides by 1024 per step and stops at the first unit whose value is below 1. For
        // example, 1536 gives 1.5 kilobytes, printed as "1.50" plus a decoded suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed without rounding, for example 512.0.
            return size + StringDecoder._se_v1("").intern();
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the shown decimal value, half
            // up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder._se_v1("").intern();
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder._se_v1("").intern();
        }

        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder._se_v1("").intern();
        }

        return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder._se_v1("").intern();
    }

    public static String getCacheSize(Context context) {
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(StringDecoder._se_v1("").intern())) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
