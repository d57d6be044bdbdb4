/*
 * Exercises FileRecordCache through an Uploader subclass that keeps whatever onRecordsLoaded hands
 * it. ReportApi.start installs a report config, this cache and a no-op CacheUploader. The config's
 * encrypt flag decides whether encodeRecord and decodeRecord transform records or pass plain UTF-8
 * bytes through. Further tests cover clean dropping an oversize file, and a record's path from
 * addRecord through flush to a cache file.
 */
package app.stats.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.report.ReportApi;
import app.report.ReportManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reportdata.CacheItem;
import reportdata.ReportConfig;

@RunWith(RobolectricTestRunner.class)
public class FileRecordCacheTest {

    /** The caller's record store: keeps what it is handed for upload. */
    static class Uploader extends FileRecordCache {
        /**
         * Records handed over by clean, in the order received.
         */
        final List<String> loaded = new ArrayList<>();

        Uploader(Context context) {
            super(context);
        }

        @Override
        public void onRecordsLoaded(List<String> list) {
            loaded.addAll(list);
        }
    }

    private Context context;
    private Uploader cache;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        cache = new Uploader(context);
    }

    /**
     * Each call starts the API again with a fresh config, so one test can call it twice to switch
     * encryption on and then off.
     */
    private void start(boolean encrypt) {
        ReportApi.start(context, ReportConfig.builder().setEncryptEnabled(encrypt).build(context), cache,
                new CacheUploader(context) {
                    @Override
                    public void onFilesLoaded(List list) {
                    }
                });
    }

    @Test
    public void recordsAreEncryptedAndBase64CodedWhenTheConfigAsks() {
        String record = ReportManager.getInstance(context).newRecord(1, "data").serialize();
        start(true);
        // The encoded form must differ from the text and fill a whole number of 16-byte blocks.
        // decodeRecord must restore the exact string.
        byte[] coded = cache.encodeRecord(record);
        assertNotEquals(record, new String(coded, StandardCharsets.UTF_8));
        assertEquals(0, coded.length % 16);
        assertEquals(record, cache.decodeRecord(coded));

        start(false);
        // With encryption off, the bytes are exactly the record's UTF-8 form in both directions.
        assertArrayEquals(record.getBytes(StandardCharsets.UTF_8), cache.encodeRecord(record));
        assertEquals(record, cache.decodeRecord(record.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void oversizeFileIsDroppedAndReportedAsRecord5001() throws Exception {
        start(false);
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte past 5 MiB, is enough for clean to
        // delete the file.
        File file = new File(context.getExternalFilesDir(""), "big");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(5 * 1024 * 1024 + 1);
        }
        cache.clean();
        assertFalse(file.exists());
        // The dropped file is reported as a single JSON record of type 5001. Its key begins with
        // the file name and it carries the app's package name.
        assertEquals(1, cache.loaded.size());
        JSONObject reported = new JSONObject(cache.loaded.get(0));
        assertEquals(5001, reported.getInt("type"));
        assertTrue(reported.getString("key").startsWith("big"));
        assertEquals(context.getPackageName(), reported.getString("packageName"));
    }

    /** The lock file's open mode is a hidden string, "" at run time: RandomAccessFile refuses it, so nothing is framed. */
    @Test
    public void hiddenLockModeLeavesTheCacheFileEmpty() {
        start(false);
        HashMap pending = new HashMap();
        // addRecord fills the map given here, and flush empties it.
        cache.setPending(pending);
        cache.addRecord(ReportManager.getInstance(context).newRecord(1, "data"));
        assertEquals(1, pending.size());
        cache.flush();
        assertTrue(pending.isEmpty());
        // The cache file's name is keyOf of an empty CacheItem with index 0 appended.
        File written = new File(context.getExternalFilesDir(""), FileRecordCache.keyOf(new CacheItem() { }) + 0);
        assertTrue(written.exists());
        assertEquals(0, written.length());
        cache.clean();
        assertTrue(cache.loaded.isEmpty());
    }
}
