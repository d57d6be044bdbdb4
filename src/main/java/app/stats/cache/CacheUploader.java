package app.stats.cache;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.ReportFiles;

import logging.AppLogger;
import reportdata.CacheEntry;
import reportdata.CacheItem;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class CacheUploader implements CounterStore {

    protected Context context;

    private HashMap records;

    public CacheUploader(Context context) {
        this.context = context;
    }

    public static String recordKey(CacheItem item) {
        return item.type + StringDecoder._se_v1("").intern() + item.name;
    }

    /**
     * 由 type 与 name 生成存储的文件路径
     */
    private String buildFilePath(CacheItem item) {
        int type = item.type;
        String name = item.name;
        String fileName = "";
        if (type > 0 && !TextUtils.isEmpty(name)) {
            fileName = type + StringDecoder._se_v1("").intern() + name;
        }
        File externalDir = context.getExternalFilesDir(StringDecoder._se_v1("").intern());
        if (externalDir == null) {
            AppLogger.logError(StringDecoder._se_v1("").intern());
            return null;
        }
        if (!externalDir.exists()) {
            externalDir.mkdirs();
        }
        File file = new File(externalDir, fileName);
        return file.getAbsolutePath();
    }

    /**
     * 查找可用的记录文件
     */
    private String findAvailablePath(CacheItem item) {
        String pathBase = buildFilePath(item);
        if (TextUtils.isEmpty(pathBase)) {
            return null;
        }
        for (int i = 0; i < 20; i++) {
            String filePath = pathBase + i;
            if (ReportFiles.hasRoom(context, filePath)) {
                return filePath;
            }
        }
        return null;
    }

    @Override
    public void clean() {
        // 删除所有的
        String sourceKey = StringDecoder._se_v1("").intern();
        String targetKey = StringDecoder._se_v1("").intern();
        ReportFiles.moveFiles(context, sourceKey, targetKey);
        File[] pendingFiles = ReportFiles.listFiles(context, targetKey);
        if (pendingFiles == null || pendingFiles.length <= 0) {
            return;
        }
        for (File file : pendingFiles) {
            if (file != null) {
                List records = CacheFileUtil.readEntries(context, file.getAbsolutePath());
                file.delete();
                onFilesLoaded(records);
            }
        }
    }

    @Override
    public void flush() {
        if (records == null) {
            return;
        }
        if (records.size() > 0) {
            Iterator<String> keys = records.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                HashMap items = (HashMap) records.get(key);
                if (items != null && items.size() > 0) {
                    CacheItem[] sameKeyItems = new CacheItem[items.size()];
                    items.values().toArray(sameKeyItems);
                    saveRecords(sameKeyItems);
                }
            }
        }
        records.clear();
    }

    @Override
    public void setPending(HashMap pending) {
        records = pending;
    }

    @Override
    public void addRecord(CacheItem item) {
        if (!(item instanceof CacheEntry) || records == null) {
            return;
        }
        CacheEntry cacheItem = (CacheEntry) item;
        String key = recordKey(cacheItem);
        String logKey = CacheFileUtil.buildKey(cacheItem);

        HashMap cacheMap = (HashMap) records.get(key);
        if (cacheMap == null) {
            cacheMap = new HashMap();
        }
        CacheEntry value = (CacheEntry) cacheMap.get(logKey);
        if (value != null) {
            cacheItem.count += value.count;
            cacheItem.duration += value.duration;
        }
        cacheMap.put(logKey, cacheItem);
        records.put(key, cacheMap);
    }

    public void saveRecords(CacheItem[] items) {
        String filePath = findAvailablePath(items[0]);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        CacheFileUtil.mergeAndWrite(filePath, items);
    }

    public abstract void onFilesLoaded(List list);
}
