/*
 * Combines record buffering and file cleaning with a setter for the pending-record map.
 */
package app.stats.cache;

import java.util.HashMap;

public interface CounterStore extends RecordBuffer, FileCleaner {
    void setPending(HashMap result);
}
