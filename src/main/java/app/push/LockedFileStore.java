package app.push;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.FileHelper;

import logging.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * File-backed storage for two small string values.
 * Each file is guarded by its own mutex object and a sibling lock-file that holds the OS-level file lock.
 */
public class LockedFileStore {

    /** In-memory cache for primary value. */
    private volatile String primaryValue;
    /** Synchronisation monitor for primary file. */
    private final Object primaryLock;
    private final String primaryFileName;
    private final String primaryLockName;

    /** In-memory cache for secondary value. */
    private volatile String secondaryValue;
    /** Synchronisation monitor for secondary file. */
    private final Object secondaryLock;
    private final String secondaryFileName;
    private final String secondaryLockName;

    private Context context;

    public LockedFileStore(Context appContext) {
        this.primaryLock = new Object();
        this.secondaryLock = new Object();
        this.primaryFileName = StringDecoder.decode("").intern();
        this.primaryLockName = StringDecoder.decode("").intern();
        this.secondaryFileName = StringDecoder.decode("").intern();
        this.secondaryLockName = StringDecoder.decode("").intern();
        this.context = appContext;
    }

    private static volatile LockedFileStore instance = null;

    public static LockedFileStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LockedFileStore.class) {
                if (instance == null) {
                    instance = new LockedFileStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the full text contents of {@code fileName}, guarded by a file lock on {@code lockName}.
     * Returns null when the value file does not exist or when an error occurs.
     */
    private String readLocked(Context context, String fileName, String lockName, Object monitor) {
        File valueFile = new File(context.getFilesDir(), fileName);
        if (!valueFile.exists()) {
            AppLogger.info(StringDecoder.decode("").intern() + fileName);
            return null;
        }

        synchronized (monitor) {
            RandomAccessFile lockRaf = null;
            FileLock lock = null;
            try {
                File lockFile = new File(context.getFilesDir(), lockName);
                FileHelper.createIfMissing(lockFile);
                lockRaf = new RandomAccessFile(lockFile, StringDecoder.decode("").intern());
                lock = lockRaf.getChannel().lock();
                return FileHelper.readText(valueFile);
            } catch (Exception e) {
                AppLogger.error(e);
            } finally {
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        AppLogger.error(e);
                    }
                }
                FileHelper.closeQuietly(lockRaf);
            }
        }
        return null;
    }

    /**
     * Writes {@code newText} to {@code fileName}, guarded by a file lock on {@code lockName}.
     */
    private void writeLocked(Context context, String newText, String fileName, String lockName, Object monitor) {
        synchronized (monitor) {
            RandomAccessFile lockRaf = null;
            FileLock lock = null;
            try {
                File lockFile = new File(context.getFilesDir(), lockName);
                FileHelper.createIfMissing(lockFile);
                lockRaf = new RandomAccessFile(lockFile, StringDecoder.decode("").intern());
                lock = lockRaf.getChannel().lock();
                FileHelper.writeText(new File(context.getFilesDir(), fileName), newText);
            } catch (Exception e) {
                AppLogger.error(e);
            } finally {
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        AppLogger.error(e);
                    }
                }
                FileHelper.closeQuietly(lockRaf);
            }
        }
    }

    public String getPrimaryValue() {
        if (TextUtils.isEmpty(this.primaryValue)) {
            String lockName = StringDecoder.decode("").intern();
            this.primaryValue = readLocked(this.context, StringDecoder.decode("").intern(), lockName, this.primaryLock);
        }
        return this.primaryValue;
    }

    public void setPrimaryValue(String value) {
        if (TextUtils.equals(value, this.primaryValue)) {
            return;
        }
        this.primaryValue = value;
        String lockName = StringDecoder.decode("").intern();
        writeLocked(this.context, this.primaryValue, StringDecoder.decode("").intern(), lockName, this.primaryLock);
    }

    /**
     * Returns the cached secondary value, loading it from disk first if the cache is empty.
     */
    public String getSecondaryValue() {
        if (TextUtils.isEmpty(this.secondaryValue)) {
            String lockName = StringDecoder.decode("").intern();
            this.secondaryValue = readLocked(this.context, StringDecoder.decode("").intern(), lockName, this.secondaryLock);
        }
        return this.secondaryValue;
    }

    /**
     * Stores a new secondary value.
     * Does nothing if the value has not changed.
     */
    public void setSecondaryValue(String value) {
        if (TextUtils.equals(value, this.secondaryValue)) {
            return;
        }
        this.secondaryValue = value;
        String lockName = StringDecoder.decode("").intern();
        writeLocked(this.context, this.secondaryValue, StringDecoder.decode("").intern(), lockName, this.secondaryLock);
    }
}
