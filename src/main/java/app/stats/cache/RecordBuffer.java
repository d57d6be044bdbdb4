package app.stats.cache;

import reportdata.CacheItem;

public interface RecordBuffer {
    /**
     *  添加记录
     */
    void addRecord(CacheItem item);

    /**
     * 清空缓存记录, 保存到文件
     */
    void flush();
}
