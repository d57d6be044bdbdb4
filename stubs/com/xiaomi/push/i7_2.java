// Stand-in for the push SDK's file helper (obfuscated name): quiet close and creating a file with its folders.
package com.xiaomi.push;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class i7_2 {
    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void g(File file) throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }
}
