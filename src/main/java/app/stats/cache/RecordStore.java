/*
 * Record store contract: buffering plus cleaning, with the pending map supplied through
 * setPending.
 */
package app.stats.cache;

import java.util.HashMap;

public interface RecordStore extends RecordBuffer, FileCleaner {
    void setPending(HashMap pendings);
}
