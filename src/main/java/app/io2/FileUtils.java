package app.io2;

import apkmanager.stringen.v1.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

abstract class FileUtils {

    static final Charset charsetPrimary = Charset.forName(StringDecoder.decode("").intern());

    static final Charset charsetSecondary = Charset.forName(StringDecoder.decode("").intern());

    /**
     * Closes the given resource if it is not null. Runtime exceptions are rethrown,
     * checked exceptions are ignored.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes everything inside the given directory, descending into subdirectories.
     * The directory itself is kept.
     */
    static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException(StringDecoder.decode("").intern() + directory);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                FileUtils.deleteRecursively(file);
            }
            if (!file.delete()) {
                throw new IOException(StringDecoder.decode("").intern() + file);
            }
        }
    }
}
