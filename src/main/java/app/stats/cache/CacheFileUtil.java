package app.stats.cache;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.FileHelper;

import logging.AppLogger;
import reportdata.CacheEntry;
import reportdata.CacheItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class CacheFileUtil {

    public static String buildKey(CacheEntry entry) {
        return entry.type + StringDecoder._se_v1("").intern() + entry.name + StringDecoder._se_v1("").intern() + entry.kind +
                StringDecoder._se_v1("").intern() + entry.code;
    }

    /**
     * 读取文件记录
     *
     * @param src 文件路径
     */
    private static HashMap readRecords(String src) {
        HashMap records = new HashMap();
        if (!TextUtils.isEmpty(src)) {
            File file = new File(src);
            if (!file.exists()) {
                return records;
            }
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(src));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    String[] strings = line.split(StringDecoder._se_v1("").intern());
                    if (strings.length < 2) {
                        continue;
                    }
                    String key = strings[0];
                    String value = strings[1];
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    records.put(key, value);
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            } finally {
                FileHelper.closeQuietly(reader);
            }
        }
        return records;
    }

    /**
     * 读取文件中的记录
     *
     * @param src     文件路径
     * @return 记录列表
     */
    public static List readEntries(Context context, String src) {
        List result = new ArrayList<>();
        if (!TextUtils.isEmpty(src)) {
            File file = new File(src);
            if (!file.exists()) {
                return result;
            }
            FileLock lock = null;
            RandomAccessFile raFile = null;
            File fileLock = null;
            BufferedReader reader = null;
            try {
                fileLock = new File(src + StringDecoder._se_v1("").intern());
                FileHelper.createIfMissing(fileLock);

                raFile = new RandomAccessFile(fileLock, StringDecoder._se_v1("").intern());
                lock = raFile.getChannel().lock();

                reader = new BufferedReader(new FileReader(src));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    String[] strings = line.split(StringDecoder._se_v1("").intern());
                    if (strings.length < 2) {
                        continue;
                    }
                    String key = strings[0];
                    String value = strings[1];
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    CacheEntry item = parseRecord(key);
                    item = applyTimes(item, value);
                    if (item == null) {
                        continue;
                    }
                    result.add(item.toRecord());
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            } finally {
                try {
                    if (lock != null && lock.isValid()) {
                        lock.release();
                    }
                } catch (IOException e) {
                    AppLogger.logException(e);
                }
                FileHelper.closeQuietly(raFile);
                FileHelper.closeQuietly(reader);
                if (fileLock != null) {
                    // 删除文件锁文件
                    fileLock.delete();
                }
            }
        }
        return result;
    }

    private static CacheEntry parseRecord(String record) {
        CacheEntry result = null;
        try {
            String[] strings = splitLine(record);
            if (strings != null && strings.length >= 4 &&
                    !TextUtils.isEmpty(strings[0]) &&
                    !TextUtils.isEmpty(strings[1]) &&
                    !TextUtils.isEmpty(strings[2]) &&
                    !TextUtils.isEmpty(strings[3])) {
                result = CacheEntry.create();
                result.type = Integer.parseInt(strings[0]);
                result.name = strings[1];
                result.kind = Integer.parseInt(strings[2]);
                result.code = Integer.parseInt(strings[3]);
            }
        } catch (Exception e) {
            AppLogger.logWarning(StringDecoder._se_v1("").intern());
        }
        return result;
    }

    private static CacheEntry applyTimes(CacheEntry item, String timeStr) {
        if (item == null) {
            return null;
        }
        long[] times = parseTimes(timeStr);
        if (times == null) {
            return null;
        }
        item.count = times[0];
        item.duration = times[1];
        return item;
    }

    /**
     * 记录写入到文件中
     */
    private static void writeRecords(String filePath, HashMap records) {
        if (TextUtils.isEmpty(filePath) || records == null || records.size() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            Iterator<String> iterator = records.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = (String) records.get(key);
                writer.write(key + StringDecoder._se_v1("").intern() + value);
                writer.newLine();
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            FileHelper.closeQuietly(writer);
        }
    }

    public static void mergeAndWrite(String path, CacheItem[] items) {
        if (items == null || items.length <= 0) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        FileLock lock = null;
        RandomAccessFile raFile = null;

        try {
            File fileLock = new File(path + StringDecoder._se_v1("").intern());
            FileHelper.createIfMissing(fileLock);
            raFile = new RandomAccessFile(fileLock, StringDecoder._se_v1("").intern());
            lock = raFile.getChannel().lock();

            HashMap records = readRecords(path);
            for (CacheItem item : items) {
                if (item == null) {
                    continue;
                }
                String key = buildKey((CacheEntry) item);
                long count = ((CacheEntry) item).count;
                long duration = ((CacheEntry) item).duration;
                if (TextUtils.isEmpty(key) || count <= 0 || duration < 0) {
                    continue;
                }
                mergeValue(records, key, count, duration);
            }
            writeRecords(path, records);
        } catch (Throwable t) {
            AppLogger.logWarning("");
        } finally {
            try {
                if (lock != null && lock.isValid()) {
                    lock.release();
                }
            } catch (IOException e) {
                AppLogger.logException(e);
            }
            FileHelper.closeQuietly(raFile);
        }
    }

    // 合并
    private static void mergeValue(HashMap values, String key, long count, long duration) {
        String old = (String) values.get(key);
        if (TextUtils.isEmpty(old)) {
            values.put(key, count + StringDecoder._se_v1("").intern() + duration);
        } else {
            long[] times = parseTimes(old);
            if (times != null && times[0] > 0 && times[1] >= 0) {
                values.put(key, (times[0] + count) + StringDecoder._se_v1("").intern() + (times[1] + duration));
            } else {
                values.put(key, count + StringDecoder._se_v1("").intern() + duration);
            }
        }
    }

    protected static long[] parseTimes(String s) {
        long[] times = new long[2];
        try {
            String[] strings = s.split(StringDecoder._se_v1("").intern());
            if (strings.length >= 2) {
                times[0] = Long.parseLong(strings[0].trim());
                times[1] = Long.parseLong(strings[1].trim());
            }
        } catch (Exception e) {
            AppLogger.logException(e);
            times = null;
        }
        return times;
    }

    private static String[] splitLine(String line) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        return line.split(StringDecoder._se_v1("").intern());
    }
}
