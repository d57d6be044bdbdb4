// Stand-in for the push SDK's report file helper: the app id, the key made from it, whether a
// cache file can take more, and the cache files of a folder of the app's external files.
package com.xiaomi.push;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ReportFiles {
    private static final long MAX_FILE_SIZE = 10 * 1024;

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /** Moves the files of one folder into another. */
    public static void moveFiles(Context context, String from, String to) {
        File source = context.getExternalFilesDir(from);
        File target = context.getExternalFilesDir(to);
        if (source == null || target == null || source.equals(target) || source.listFiles() == null) {
            return;
        }
        target.mkdirs();
        for (File file : source.listFiles()) {
            if (file.isFile()) {
                file.renameTo(new File(target, file.getName()));
            }
        }
    }

    /** True when the cache file is missing or still under the size limit. */
    public static boolean hasRoom(Context context, String path) {
        File file = new File(path);
        return !file.exists() || file.length() < MAX_FILE_SIZE;
    }

    /** A 16-byte key: the MD5 digest of the id. */
    public static byte[] md5Key(String id) {
        try {
            return MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static File[] listFiles(Context context, String folder) {
        File dir = context.getExternalFilesDir(folder);
        File[] all = dir == null ? null : dir.listFiles();
        if (all == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (File file : all) {
            if (file.isFile()) {
                files.add(file);
            }
        }
        return files.toArray(new File[0]);
    }
}
