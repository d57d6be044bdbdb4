package app.stats.cache;

public interface FileCleaner {
    /**
     * 清空文件
     */
    void clean();
}
