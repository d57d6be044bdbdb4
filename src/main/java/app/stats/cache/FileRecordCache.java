/*
 * Persists report records in numbered per-category files on external storage and later reads them
 * back in bulk. Records are buffered by category in the map given to setPending through addRecord.
 * flush passes each category's list to sendRecords, which appends framed, optionally encrypted
 * records and moves on to the next numbered file when one has no room. clean moves files into a
 * cache directory, reads each one, hands the decoded strings to the subclass's onRecordsLoaded and
 * deletes the file. Writing and reading both hold a channel lock on the same companion lock file,
 * so they never overlap on one cache file.
 */
package app.stats.cache;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.AesCipher;
import com.xiaomi.push.FileHelper;
import com.xiaomi.push.ReportFiles;
import com.xiaomi.push.StringHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import logging.AppLogger;
import reportdata.CacheItem;
import reportdata.PendingItem;
import app.report.ReportManager;

/**
 * Description:
 * a cache that writes records into files and reads them back as a group.
 * 将数据以记录的方式写入文件.
 */
public abstract class FileRecordCache implements RecordStore {
    /**
     * Maps a category key to an ArrayList of PendingItem; it is null until setPending is called,
     * and while it is null addRecord and flush do nothing.
     */
    private HashMap pending;
    /**
     * Used for the external files directory, storage checks and the report config; set by the
     * constructor or by setContext.
     */
    protected Context context;


    public FileRecordCache(Context context) {
        setContext(context);
    }

    /**
     * Receives the decoded strings of one cache file from clean, or a one-element list from
     * reportOversized. It runs before the file is deleted, so if it throws, clean logs the
     * exception and the file stays for a later run.
     */
    public abstract void onRecordsLoaded(List<String> list);

    /**
     * write a group of records into the cache files
     *
     * @param records records to be written.
     */
    public void sendRecords(CacheItem[] records) {
        // Only a non-empty array whose first element is non-null is written; anything else is
        // logged and dropped.
        if (records != null && records.length != 0 && records[0] != null) {
            do {
                // Each pass writes to one cache file, and the returned remainder (the records left
                // when that file ran out of room) goes to the next pass, which picks a fresh file.
                // A null result, including when no file has room, ends the loop and drops whatever
                // was not written.
                records = writeRecords(records);
            } while (records != null && records.length > 0 && records[0] != null); //repeat while records are left over
        } else {
            AppLogger.info(StringDecoder._se_v1("").intern());
        }
    }

    /**
     * Returns the first of up to 100 numbered files for the record's category that
     * ReportFiles.hasRoom accepts; for example, category 7 tries <dir>/70, <dir>/71 and so on up
     * to <dir>/799. Returns null when the external files directory is unavailable or none of the
     * 100 files has room.
     */
    private String getCacheFilePath(CacheItem record) {
        File dir = context.getExternalFilesDir(StringDecoder._se_v1("").intern());
        String prefix = keyOf(record);
        if (dir == null) {
            return null;
        }
        String path = dir.getAbsolutePath() + File.separator + prefix;
        for (int i = 0; i < 100; i++) {
            String filePath = path + i;
            if (ReportFiles.hasRoom(context, filePath)) {
                return filePath;
            }
        }
        return null;
    }

    /**
     * This one key groups records in the pending map and also forms the prefix of cache file
     * names.
     */
    public static String keyOf(CacheItem record) {
        return String.valueOf(record.category);
    }


    /**
     * read back every cache file, pass its records to onRecordsLoaded and delete it.
     * files larger than 5 MB are reported and deleted without reading.
     */
    @Override
    public void clean() {
        String sourceDir = StringDecoder._se_v1("").intern();
        String cacheDir = StringDecoder._se_v1("").intern();
        // Files are first moved from the source directory into the cache directory, and only the
        // cache directory is processed after that.
        ReportFiles.moveFiles(this.context, sourceDir, cacheDir);
        File[] files = ReportFiles.listFiles(this.context, cacheDir);
        if (files != null && files.length > 0) {
            File lockFile = null;
            RandomAccessFile rfile = null;
            FileLock locker = null;
            for (File file : files) {
                // A null entry only releases whatever lock, channel and lock file are still
                // referenced, then moves on to the next file.
                if (file == null) {
                    //1.release the lock.
                    if (locker != null && locker.isValid()) {
                        try {
                            locker.release();
                        } catch (IOException e) {
                            AppLogger.logException(e);
                        }
                    }
                    //2.release the channel.
                    FileHelper.closeQuietly(rfile);
                    //3.delete the lock file if not null.
                    if (lockFile != null) {
                        lockFile.delete();
                    }
                    continue;
                }
                try{
                    //file length should be less than 5m.
                    if(file.length() > 5  * 1024 * 1024){
                        // Files over 5 MB (5,242,880 bytes) are not read. One summary record with
                        // the file name and human-readable size is reported instead, and the file
                        // is deleted with all its records.
                        AppLogger.warn(StringDecoder._se_v1("").intern() + file.getName() + StringDecoder._se_v1("").intern() + file.length());
                        String formattedSize = Formatter.formatFileSize(this.context, file.length());
                        reportOversized(file.getName(), formattedSize);
                        //drop all the records.
                        file.delete();
                        continue;
                    }
                    //lock file path
                    String filePath = file.getAbsolutePath();
                    // The lock is taken on the companion file that writeRecords also locks, so a
                    // write and this read of one cache file cannot overlap, and the cache file
                    // itself can be deleted while the lock is still held.
                    lockFile = new File(filePath + StringDecoder._se_v1("").intern());
                    FileHelper.createIfMissing(lockFile);
                    rfile = new RandomAccessFile(lockFile, StringDecoder._se_v1("").intern());
                    //hold the lock while the cache file is read.
                    locker = rfile.getChannel().lock();
                    // readRecords stops at the first damaged record, so only the records before it
                    // are handed on, and the file is still deleted afterwards.
                    List<String> records = readRecords(filePath);
                    onRecordsLoaded(records);
                    // This is reached only when reading and the callback finish without an
                    // exception; otherwise the file stays for a later clean.
                    file.delete();
                } catch (Exception e) {
                    AppLogger.logException(e);
                } finally {
                    //1.release the lock.
                    if (locker != null && locker.isValid()) {
                        try {
                            locker.release();
                        } catch (IOException e) {
                            AppLogger.logException(e);
                        }
                    }
                    //2.release the channel.
                    FileHelper.closeQuietly(rfile);
                    //3.delete the lock file if not null.
                    if (lockFile != null) {
                        lockFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Builds a record through ReportManager with 5001 and a message holding the name and size,
     * then passes it through onRecordsLoaded, the same path that read-back records take.
     */
    private void reportOversized(String name, String size) {
        PendingItem record = ReportManager.getInstance(context).newRecord(5001, StringDecoder._se_v1("").intern() + name + StringDecoder._se_v1("").intern() + size);
        List<String> bundle = new ArrayList<String>();
        bundle.add(record.serialize());
        onRecordsLoaded(bundle);
    }

    /**
     * really write the records into file
     * 实际写记录到文件中
     *
     * @param records records to be written
     * @return the records that were not written, or null
     */
    private CacheItem[] writeRecords(CacheItem[] records) {
        // The target file is chosen from the first record's category only, so every record in the
        // array goes to that category's file.
        String cacheFile = getCacheFilePath(records[0]);
        if (TextUtils.isEmpty(cacheFile)) {
            return null;
        }
        File lockFile = null;
        RandomAccessFile rfile = null;
        FileLock lock = null;
        BufferedOutputStream out = null;
        FileOutputStream fo = null;

        try {
            // This is the same companion lock path that clean uses, so appending to a cache file
            // and reading it exclude each other.
            lockFile = new File(cacheFile + StringDecoder._se_v1("").intern());
            FileHelper.createIfMissing(lockFile);
            rfile = new RandomAccessFile(lockFile, StringDecoder._se_v1("").intern());
            //hold the lock while writing.
            lock = rfile.getChannel().lock();

            // Index of the current record in records. It advances for every element, including
            // null and rejected ones, so the remainder returned below starts exactly at the first
            // record not yet handled.
            int dataSize = 0;
            //open the cache file for appending.
            File finalFile = new File(cacheFile);
            fo = new FileOutputStream(finalFile, true);
            out = new BufferedOutputStream(fo);
            for (CacheItem r : records) {
                if (r != null) {
                    //convert a record to bytes, according to the setting in config instance
                    byte[] data = encodeRecord(r.serialize());
                    // Records that fail to encode or exceed 4096 bytes are skipped with a warning,
                    // which keeps every written frame inside the 1 to 4096 length range that
                    // readRecords accepts.
                    if (data == null || data.length < 1 || data.length > 4096) {
                        AppLogger.warn(StringDecoder._se_v1("").intern());
                    } else {
                        //check the cache file before writing anything.
                        if (!ReportFiles.hasRoom(this.context, cacheFile)) {
                            //return the records that are not written yet.
                            CacheItem[] results = new CacheItem[records.length - dataSize];
                            System.arraycopy(records, dataSize, results, 0, results.length);
                            return results;
                        } else {
                            //4 bytes for record magic
                            out.write(com.xiaomi.push.ByteUtils.toBytes(-573785174));
                            //4 bytes for data size
                            out.write(com.xiaomi.push.ByteUtils.toBytes(data.length));
                            //x bytes for data
                            out.write(data);
                            //flush to the file.
                            out.flush();
                        }
                    }
                }
                dataSize++;
            }
        } catch (Exception e) {
            AppLogger.logError(StringDecoder._se_v1("").intern(), e);
        } finally {
            FileHelper.closeQuietly(out);
            releaseAndClose(rfile, lock);
        }
        // Null comes back both after a complete write and after an exception, so a failed write
        // also ends the sendRecords loop; frames flushed before the exception stay in the file.
        return null;
    }

    /**
     * read all records from cache file, stopping at the first broken record.
     *
     * @param filePath the complete file path of the cache file.
     * @return Records list.
     */
    private List<String> readRecords(String filePath) {
        List<String> records = new ArrayList<String>();

        byte[] magicBytes = new byte[4];
        byte[] lengthBytes = new byte[4];
        //read contents
        FileInputStream fi = null;
        int read = 0;
        try {
            fi = new FileInputStream(new File(filePath));
            //input record by record, [magic(4), length(4), record(length)].
            while ((read = fi.read(magicBytes)) != -1) {
                String errorInfo = StringDecoder._se_v1("").intern();
                //read the first 4 bytes and check if it's the record magic.
                if (read != 4 || com.xiaomi.push.ByteUtils.toInt(magicBytes) != -573785174) {
                    //not magic word, the content is not correct, stop.
                    AppLogger.warn(errorInfo);
                    break;
                }
                else {
                    //read 4 bytes and transfer to int which representing the length of the record.
                    read = fi.read(lengthBytes);
                    // End of file right after a marker ends reading without a warning. A partial
                    // length, an out-of-range length or a short data read is logged and also ends
                    // reading.
                    if (read == -1) {
                        break;
                    } else if (read != 4) {
                        errorInfo = StringDecoder._se_v1("").intern();
                    } else {
                        int recordLength = com.xiaomi.push.ByteUtils.toInt(lengthBytes);
                        //4kb limit
                        if (recordLength < 1 || recordLength > 4096) {
                            errorInfo = StringDecoder._se_v1("").intern();
                        } else {
                            byte[] data = new byte[recordLength];
                            read = fi.read(data);
                            //read completely.
                            if (read == recordLength) {
                                //decode the record.
                                String record = decodeRecord(data);
                                // A record that decodes to null or empty, for example after a
                                // failed decryption, is dropped, but reading continues with the
                                // next frame.
                                if (!TextUtils.isEmpty(record)) {
                                    records.add(record);
                                }
                                continue;
                            } else {
                                errorInfo = StringDecoder._se_v1("").intern();
                            }
                        }
                    }
                }
                //error, stop reading.
                AppLogger.warn(errorInfo);
                break;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            FileHelper.closeQuietly(fi);
        }
        // Whatever was read before an error or exception is returned, and the list is never null.
        return records;
    }

    /**
     * Releases a still-valid lock before closing its channel; unlike clean, it leaves the lock
     * file in place.
     */
    private void releaseAndClose(RandomAccessFile rfile, FileLock lock) {
        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } catch (IOException e) {
                AppLogger.logException(e);
            }
        }
        FileHelper.closeQuietly(rfile);
    }

    @Override
    public void setPending(HashMap pendings) {
        this.pending = pendings;
    }

    @Override
    public void flush() {
        if (pending == null) {
            return;
        }
        if (pending.size() > 0) {
            for (Object key : pending.keySet()) {
                ArrayList<PendingItem> records = (ArrayList<PendingItem>) pending.get(key);
                if (records != null && records.size() > 0) {
                    CacheItem[] arrays = new CacheItem[records.size()];
                    records.toArray(arrays);
                    sendRecords(arrays);
                }
            }
        }
        // The map is emptied after every flush, so each buffered record is passed to sendRecords
        // once, whether or not it ends up written.
        pending.clear();
    }

    @Override
    public void addRecord(CacheItem record) {
        // Only PendingItem records are buffered, and only once setPending has supplied a map;
        // other calls are ignored without any log.
        if (!(record instanceof PendingItem) || pending == null) {
            return;
        }
        PendingItem r2 = (PendingItem) record;
        String key = keyOf(r2);
        ArrayList<PendingItem> items = (ArrayList<PendingItem>) pending.get(key);
        if (items == null) {
            items = new ArrayList<PendingItem>();
        }
        items.add(r2);
        pending.put(key, items);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reverses encodeRecord. With encryption enabled, the bytes are decrypted with AesCipher using
     * the key that ReportFiles.md5Key derives from the app id, then Base64-decoded; otherwise they
     * are read as UTF-8. A missing app id or key, or any crypto exception, yields null. The flag
     * is read on every call, so the setting at read time decides how a stored record is
     * interpreted.
     */
    public String decodeRecord(byte[] data) {
        if (data == null || data.length < 1) {
            return null;
        }
        String result;
        boolean encoded = ReportManager.getInstance(this.context).getConfig().isEncryptEnabled();
        if (!encoded) {
            return StringHelper.fromUtf8(data);
        } else {
            String pack = ReportFiles.getAppId(this.context);
            if (TextUtils.isEmpty(pack)) {
                return null;
            }
            byte[] idBytes = ReportFiles.md5Key(pack);
            if (idBytes == null || idBytes.length <= 0) {
                return null;
            }
            try {
                byte[] encrypt = AesCipher.decrypt(idBytes, data);
                byte[] decoded = Base64.decode(encrypt, Base64.NO_WRAP);
                result = StringHelper.fromUtf8(decoded);
            } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
                AppLogger.logException(e);
                return null;
            }
            return result;
        }
    }

    /**
     * With encryption off, this returns plain UTF-8. With it on, the UTF-8 bytes are
     * Base64-encoded (NO_WRAP) and then encrypted with AesCipher using the key derived from the
     * app id. Null is returned for empty input, a missing app id or key, a source of one byte or
     * less, or an encryption exception, and writeRecords then skips the record.
     */
    public byte[] encodeRecord(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        byte[] result = null;
        boolean encoded = ReportManager.getInstance(this.context).getConfig().isEncryptEnabled();
        if (!encoded) {
            return StringHelper.toUtf8(source);
        } else {
            String pack = ReportFiles.getAppId(this.context);
            byte[] src = StringHelper.toUtf8(source);
            if (TextUtils.isEmpty(pack) || src == null || src.length <= 1) {
                return null;
            }
            byte[] idBytes = ReportFiles.md5Key(pack);
            if (idBytes == null) {
                return null;
            }
            try {
                if (idBytes.length <= 1) {
                    return null;
                }
                byte[] encoded2 = Base64.encode(src, Base64.NO_WRAP);
                result = AesCipher.encrypt(idBytes, encoded2);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        return result;
    }
}
