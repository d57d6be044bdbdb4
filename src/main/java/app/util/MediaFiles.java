/*
 * Provides file and media helpers for an Android app through a lazily created singleton rooted at
 * the app's external files directory. saveBitmap writes JPEGs into a subfolder of that directory,
 * caching the folder path in currentDirPath and resetting it whenever a new folder name is given.
 * saveToGallery picks a route by Android version: below Android 10 it copies the file into DCIM
 * and asks the media scanner to index it, while from Android 10 on it inserts a MediaStore video
 * row built by buildMediaValues and streams the bytes in through copyToUri. The other public
 * methods are helpers for deleting, sizing, creating directories, checking file header bytes and
 * appending text.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Objects;

import app.core.AppContext;

public class MediaFiles {

    /**
     * App-specific external files directory, captured once in the constructor; the folders
     * saveBitmap writes to are created under it.
     */
    private final File directory;
    private final String placeholder = StringDecoder._se_v1("").intern();
    private final String[][] table;
    /**
     * Cached absolute path of the bitmap folder; getOrCreateDirectory fills it on first use and
     * saveBitmap clears it when the folder name changes, forcing a recompute.
     */
    private String currentDirPath = "";
    /**
     * Subfolder name under directory used by saveBitmap; it is replaced whenever saveBitmap
     * receives a non-empty name.
     */
    private String folderName = StringDecoder._se_v1("").intern();

    //region Singleton
    private MediaFiles() {
        // getExternalFilesDir returns null when shared storage is unavailable, so requireNonNull
        // makes construction fail with a NullPointerException instead of leaving directory null.
        File tmp = AppContext.getInstance().getContext().getExternalFilesDir(null);
        Objects.requireNonNull(tmp);
        directory = tmp;
        // Rows that reuse an earlier row's second entry share the same string instance
        String[][] rows = new String[63][];
        rows[0] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[1] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[2] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[3] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[4] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[5] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[6] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[7] = new String[]{StringDecoder._se_v1("").intern(), rows[4][1]};
        rows[8] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[9] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[10] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[11] = new String[]{StringDecoder._se_v1("").intern(), rows[4][1]};
        rows[12] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[13] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[14] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[15] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[16] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[17] = new String[]{StringDecoder._se_v1("").intern(), rows[16][1]};
        rows[18] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[19] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[20] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[21] = new String[]{StringDecoder._se_v1("").intern(), rows[20][1]};
        rows[22] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[23] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[24] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[25] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[26] = new String[]{StringDecoder._se_v1("").intern(), rows[25][1]};
        rows[27] = new String[]{StringDecoder._se_v1("").intern(), rows[25][1]};
        rows[28] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[29] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[30] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[31] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[32] = new String[]{StringDecoder._se_v1("").intern(), rows[31][1]};
        rows[33] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[34] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[35] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[36] = new String[]{StringDecoder._se_v1("").intern(), rows[35][1]};
        rows[37] = new String[]{StringDecoder._se_v1("").intern(), rows[35][1]};
        rows[38] = new String[]{StringDecoder._se_v1("").intern(), rows[33][1]};
        rows[39] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[40] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[41] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[42] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[43] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[44] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[45] = new String[]{StringDecoder._se_v1("").intern(), rows[44][1]};
        rows[46] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[47] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[48] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[49] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[50] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[51] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[52] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[53] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[54] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[55] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[56] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[57] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[58] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[59] = new String[]{StringDecoder._se_v1("").intern(), rows[6][1]};
        rows[60] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[61] = new String[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()};
        rows[62] = new String[]{"", StringDecoder._se_v1("").intern()};
        table = rows;
    }//end constructor

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which happens on
     * the first getInstance call, and the JVM runs that initialization only once even with
     * concurrent callers.
     */
    private abstract static class InstanceHolder {
        private static final MediaFiles INSTANCE = new MediaFiles();

        static MediaFiles getInstance() {
            return INSTANCE;
        }
    }

    public static MediaFiles getInstance() {
        return InstanceHolder.getInstance();
    }
    //endregion

    public static boolean deleteRecursively(File file) {
        // Deletes depth first because File.delete refuses a non-empty directory, so children must
        // go before their parent. Individual delete results are ignored; the return value checks
        // only whether the file is gone at the end, and a null argument counts as success.
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // listFiles returns null on an I/O error; the loop is then skipped and the delete
                // below succeeds only if the directory happens to be empty.
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
                file.delete();
            }
        }
        return file == null || !file.exists();
    }

    /**
     * Copies the file's bytes into the media entry at the given uri (Android 10+ targets only).
     */
    private void copyToUri(
            Context context, ContentResolver resolver,
            File file, Uri newMediaFile) throws IOException {

        // Copies only when both the running system and the app's target SDK are Android 10 or
        // later; otherwise it returns without writing and the inserted entry gets no content.
        // Through saveToGallery the device check always holds, so the target SDK decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            // try-with-resources closes the stream after Files.copy, so the provider receives the
            // complete file.
            try (OutputStream os = resolver.openOutputStream(newMediaFile)) {
                Files.copy(file.toPath(), os);
            }
        }
    }

    /**
     * Computes the folder path only while the cache is unset, so repeated calls reuse it. mkdir
     * creates just the last level, relying on directory already existing, and its result is not
     * checked, so a failed create shows up later when a file is opened there. Example: directory
     * /x/files with folderName pics gives /x/files/pics.
     */
    private String getOrCreateDirectory() {
        if (currentDirPath.equals("")) {
            String path = directory.getAbsolutePath() + File.separator + folderName;
            currentDirPath = path;
            // This local shadows the directory field; the field itself is unchanged.
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }
        }
        return currentDirPath;
    }

    /**
     * 添加视频到媒体库
     */
    private boolean addVideoToMediaStore(Context context, String videoPath) {
        // Any exception, including one from a failed insert or copy, is printed and turned into
        // false.
        try {
            ContentResolver resolver = context.getContentResolver();
            File originalFile = new File(videoPath);
            long nowMillis = System.currentTimeMillis();
            // nowMillis is read once, so every time column written by buildMediaValues gets the
            // same value.
            ContentValues values = buildMediaValues(context, originalFile, nowMillis);
            //指定视频地址
            Uri insertedUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            //复制视频到指定待写位置
            copyToUri(context, resolver, originalFile, insertedUri);
            //写入完毕，更新记录
            values.clear();
            // After the copy the row is updated with a single key set to 0; the earlier values
            // were cleared first so only that key is rewritten.
            values.put(StringDecoder._se_v1("").intern(), Integer.valueOf(0));
            context.getContentResolver().update(insertedUri, values, null, null);
            //发送广播
            context.sendBroadcast(new Intent(StringDecoder._se_v1("").intern(), insertedUri));
            // Returns true once the update and broadcast calls return, even when copyToUri skipped
            // the copy because of the target SDK check.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * copy file to DCIM directory instead of add it to MediaStore
     */
    private boolean copyToDcim(Context context, String filePath) {
        File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File originalFile = new File(filePath);
        // Below Android 10 the DCIM/<package> folder is created up front and a failed mkdirs
        // aborts with false; through saveToGallery this method runs only below Android 10, so this
        // branch is always taken there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File fileDir = new File(dcimDirectory, context.getPackageName() + File.separator);
            if(!fileDir.exists()) {
                if(!fileDir.mkdirs()) {
                    String msg = StringDecoder._se_v1("").intern() + fileDir.getAbsolutePath();
                    Log.e(StringDecoder._se_v1("").intern(), msg);
                    return false;
                }
            }
        }
        // The copy keeps the source file name, so an existing file of that name in DCIM/<package>
        // is overwritten by FileOutputStream.
        File copiedFile = new File(dcimDirectory, context.getPackageName() + File.separator + originalFile.getName());
        FileInputStream fileInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileInputStream = new FileInputStream(originalFile);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(copiedFile));
            int byteRead = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, ending the loop, and each pass writes only the
            // byteRead bytes actually filled. Example: a 2500-byte file is copied as 1024, 1024
            // and 452 bytes.
            while ((byteRead = fileInputStream.read(buffer)) > 0) {
                bufferedOutputStream.write(buffer, 0, byteRead);
            }
            // Asks the media scanner to index the new file with the given MIME type; the empty
            // callback means the scan result is neither awaited nor checked.
            MediaScannerConnection.scanFile(context,
                    new String[] { copiedFile.getAbsolutePath() },
                    new String[] { StringDecoder._se_v1("").intern() },
                    (path, uri) -> {});
            // Returning here still runs the finally block, which closes both streams; closing the
            // buffered stream flushes its remaining bytes into the file.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception during the copy.
        return false;
    }

    /**
     * Creates the directory and any missing parents; null is ignored and the mkdirs result is not
     * reported back.
     */
    public void ensureDirectory(File directory) {
        if (directory != null && !directory.exists()) {
            try {
                directory.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String form of ensureDirectory; the path must be non-null because new File throws on null.
     */
    public void ensureDirectoryPath(String directory) {
        File dir = new File(directory);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the size from available() on a freshly opened stream, which for a local file is the
     * whole unread length. Returns 0 when the file is missing or on IOException, logging an error;
     * file must be non-null since only IOException is caught.
     */
    public long getFileSize(File file) {
        String errorMsg = StringDecoder._se_v1("").intern();
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    return fis.available();// 文件的字节数
                }
            } else {
                Log.e(StringDecoder._se_v1("").intern(), errorMsg);
            }
        } catch (IOException e) {
            // The exception message is appended to the base message so the log shows both.
            errorMsg += e.getLocalizedMessage();
            Log.e(StringDecoder._se_v1("").intern(), errorMsg);
        }
        return 0;
    }

    public long getFileSizeByPath(String filePath) {
        File tmp = new File(filePath);
        long filesize = 0;
        try {
            // Runtime exceptions from getFileSize are caught here and give 0; every result,
            // including 0 for a missing file, is logged at error level.
            filesize = getFileSize(tmp);
            Log.e(StringDecoder._se_v1("").intern(), filesize+"");
        } catch (Exception e) {
            Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }
        return filesize;
    }

    public String getExternalSubdirectory(String directoryName) {
        File tmp = AppContext.getInstance().getContext().getExternalFilesDir(null);
        Objects.requireNonNull(tmp);
        // The path is the external files directory, a fixed string and directoryName joined; it is
        // returned whether or not the directories could be created.
        String path = tmp.getAbsolutePath() + StringDecoder._se_v1("").intern() + directoryName;
        ensureDirectoryPath(path);
        return path;
    }

    /**
     * Builds the column values for a new media row: on Android 10 and later a relative path of
     * DCIM/<package>, then the file name under two keys, one fixed value, nowMillis under three
     * keys and the file length. Example: a 2048-byte file named clip.mp4 gives clip.mp4 twice,
     * nowMillis three times and 2048.
     */
    public ContentValues buildMediaValues(Context context, File originalFile, long nowMillis) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM + File.separator + context.getPackageName();
            values.put(StringDecoder._se_v1("").intern(), relativePath);
        }
        values.put(StringDecoder._se_v1("").intern(), originalFile.getName());
        values.put(StringDecoder._se_v1("").intern(), originalFile.getName());
        values.put(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        values.put(StringDecoder._se_v1("").intern(), nowMillis);
        values.put(StringDecoder._se_v1("").intern(), nowMillis);
        values.put(StringDecoder._se_v1("").intern(), nowMillis);
        // File.length returns 0 for a missing file, so the size column is then 0 without any
        // error.
        Long fileLength = originalFile.length();
        values.put(StringDecoder._se_v1("").intern(), fileLength);
        return values;
    }

    //判断是否是动态图片
    public boolean isGifFile(String filePath) {
        // Returns true only when the first four bytes and the last byte equal the fixed values
        // below; any read error prints a stack trace and yields false.
        int[] header = new int[5];
        //取前4个字节和最后一个字节
        try (FileInputStream is = new FileInputStream(filePath)) {
            header[0] = is.read();
            header[1] = is.read();
            header[2] = is.read();
            header[3] = is.read();
            // After four reads, available() is the count of bytes left, so skipping one less
            // leaves exactly the last byte to read. Example: a 10-byte file has 6 left, skips 5
            // and reads the byte at offset 9.
            is.skip(is.available() - 1);
            header[4] = is.read();
            // Reads past the end return -1, which matches none of these values.
            if (header[0] == 71 && header[1] == 73 && header[2] == 70 && header[3] == 56 && header[4] == 59) {
        		return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Completion callback for appendText; at most one of its methods is called per append.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * A non-empty name switches the shared folder and clears the cached path so
     * getOrCreateDirectory builds the new one; null or empty keeps the last folder. The image is
     * written as JPEG at quality 100 and the full path is returned, or an empty string on failure.
     */
    public String saveBitmap(String targetFolderName, Bitmap bmp) {
        if (!TextUtils.isEmpty(targetFolderName)) {
            this.folderName = targetFolderName;
            currentDirPath = "";
        }
        String path = getOrCreateDirectory();
        long timestamp = System.currentTimeMillis();
        // The empty-string pieces add nothing, so the file is named by the millisecond timestamp
        // with no extension; timestamp 12345 gives <folder>/12345.
        String mediaFilePath = path + File.separator + "" + timestamp + "";
        try (FileOutputStream fout = new FileOutputStream(mediaFilePath);
             BufferedOutputStream bos = new BufferedOutputStream(fout)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing before returning pushes the buffered JPEG bytes into the file before the
            // path is handed back; both streams are then closed.
            bos.flush();
            return mediaFilePath;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Below Android 10 the file is copied into DCIM; from Android 10 on it is inserted into the
     * MediaStore video collection whatever its type. Returns the chosen route's success flag.
     */
    public boolean saveToGallery(Context context, String filePath) {
        boolean result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            result = copyToDcim(context, filePath);
        } else {
            result = addVideoToMediaStore(context, filePath);
        }
        return result;
    }


    /**
     * Appends text to the end of the file, creating it first if needed; a failed create or an
     * IOException, such as from a missing parent directory, reports onFailure. Other runtime
     * exceptions propagate without any callback.
     */
    public void appendText(String text, String filePath, final ResultCallback resultCallback) {
        try {
            File dstFile = new File(filePath);
            if (!dstFile.exists()) {
                if (!dstFile.createNewFile()) {
                    resultCallback.onFailure();
                    return;
                }
            }
            try (RandomAccessFile raf = new RandomAccessFile(dstFile, StringDecoder._se_v1("").intern())) {
                // Seeking to the current length places the write after the existing content, so
                // earlier text is kept.
                raf.seek(dstFile.length());
                // getBytes() with no argument encodes in the platform default charset.
                raf.write(text.getBytes());
            }
            resultCallback.onSuccess();
            return;
        } catch (IOException e) {
            // Logs through ChunkedLogger, then reports the failure to the caller.
            ChunkedLogger.logErrorDefaultTag("");
            resultCallback.onFailure();
        }
    }
}
