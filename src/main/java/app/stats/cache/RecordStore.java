package app.stats.cache;

import java.util.HashMap;

public interface PendingMapSetter extends RecordBuffer, FileCleaner {
    void setPending(HashMap pendings);
}
