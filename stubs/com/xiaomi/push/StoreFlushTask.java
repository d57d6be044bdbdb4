// Stand-in for the push SDK's upload task: writes a store's buffered items to its files,
// then has the store read its files back for upload.
package com.xiaomi.push;

import android.content.Context;

import app.stats.cache.FileCleaner;
import app.stats.cache.RecordBuffer;

public class StoreFlushTask implements Runnable {
    private Context context;
    private RecordBuffer store;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setStore(RecordBuffer store) {
        this.store = store;
    }

    @Override
    public void run() {
        if (context == null || store == null) {
            return;
        }
        store.flush();
        if (store instanceof FileCleaner) {
            ((FileCleaner) store).clean();
        }
    }
}
