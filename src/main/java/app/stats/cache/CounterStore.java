package app.stats.cache;

import java.util.HashMap;

public interface PendingMapLoader extends RecordBuffer, FileCleaner {
    void loadPending(HashMap result);
}
