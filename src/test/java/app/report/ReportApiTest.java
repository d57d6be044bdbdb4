package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.stats.cache.CacheUploader;
import app.stats.cache.FileRecordCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import reportdata.CacheEntry;
import reportdata.CacheItem;
import reportdata.ReportConfig;

@RunWith(RobolectricTestRunner.class)
public class ReportApiTest {

    /** The caller's record store: counts what the manager asks of it. */
    static class Records extends FileRecordCache {
        int flushes;
        int cleans;

        Records(Context context) {
            super(context);
        }

        @Override
        public void flush() {
            flushes++;
            super.flush();
        }

        @Override
        public void clean() {
            cleans++;
            super.clean();
        }

        @Override
        public void onRecordsLoaded(List<String> list) {
        }
    }

    /** The caller's counter store: keeps the counters it is asked to save. */
    static class Counters extends CacheUploader {
        int flushes;
        int cleans;
        CacheItem[] saved;

        Counters(Context context) {
            super(context);
        }

        @Override
        public void flush() {
            flushes++;
            super.flush();
        }

        @Override
        public void clean() {
            cleans++;
            super.clean();
        }

        @Override
        public void saveRecords(CacheItem[] items) {
            saved = items;
            super.saveRecords(items);
        }

        @Override
        public void onFilesLoaded(List list) {
        }
    }

    private Context context;
    private Records records;
    private Counters counters;
    private ReportManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        records = new Records(context);
        counters = new Counters(context);
        manager = ReportManager.getInstance(context);
    }

    private void start(long interval) {
        ReportApi.start(context, ReportConfig.builder().setRecordInterval(interval).setCounterInterval(interval)
                .build(context), records, counters);
    }

    private void drain() throws Exception {
        manager.executor.submit(() -> { }).get();
    }

    private void idle(long seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        drain();
    }

    private static CacheEntry counter(int code, long times) {
        CacheEntry e = CacheEntry.create();
        e.type = 1;
        e.name = "launch";
        e.kind = 2;
        e.code = code;
        e.count = times;
        e.duration = 5;
        return e;
    }

    @Test
    public void recordsFlushAfterTenSecondsOrAtOnceAtTen() throws Exception {
        start(3600);
        idle(15);
        records.flushes = 0;
        for (int i = 0; i < 3; i++) {
            ReportApi.addRecord(context, manager.newRecord(1, "r" + i));
        }
        drain();
        assertEquals(3, manager.countRecords());
        idle(9);
        assertEquals(0, records.flushes);
        idle(1);
        assertEquals(1, records.flushes);
        assertEquals(0, manager.countRecords());

        for (int i = 0; i < 10; i++) {
            ReportApi.addRecord(context, manager.newRecord(1, "r" + i));
        }
        drain();
        assertEquals(2, records.flushes);
        assertEquals(0, manager.countRecords());
    }

    @Test
    public void countersWithOneKeyMergeAndFlushAtTenCounts() throws Exception {
        start(3600);
        idle(15);
        counters.flushes = 0;
        ReportApi.addCounter(context, counter(7, 4));
        ReportApi.addCounter(context, counter(8, 1));
        drain();
        assertEquals(5, manager.countCounters());
        assertEquals(0, counters.flushes);

        ReportApi.addCounter(context, counter(7, 6));
        drain();
        assertEquals(1, counters.flushes);
        assertEquals(2, counters.saved.length);
        for (CacheItem item : counters.saved) {
            CacheEntry e = (CacheEntry) item;
            assertEquals(e.code == 7 ? 10 : 1, e.count);
            assertEquals(e.code == 7 ? 10 : 5, e.duration);
        }
        assertEquals(0, manager.countCounters());
    }

    @Test
    public void uploadsRunSoonAfterStartThenEveryIntervalOfAtLeastHalfAnHour() throws Exception {
        start(60);
        idle(10);
        assertEquals(1, records.cleans);
        assertEquals(1, records.flushes);
        idle(5);
        assertEquals(1, counters.cleans);
        idle(1800 - 15 - 1);
        assertEquals(1, records.cleans);
        idle(1);
        assertEquals(2, records.cleans);
        assertEquals(2, counters.cleans);

        manager.flushRecords();
        manager.flushCounters();
        drain();
        assertEquals(3, records.cleans);
        assertEquals(3, counters.cleans);
    }

    @Test
    public void updateConfigStopsOrReschedulesUploads() throws Exception {
        start(1800);
        ReportApi.updateConfig(context, ReportConfig.builder().setRecordEnabled(false).setCounterInterval(3600)
                .build(context));
        idle(15);
        int recordCleans = records.cleans;
        int counterCleans = counters.cleans;
        idle(1800);
        assertEquals(recordCleans, records.cleans);
        assertEquals(counterCleans, counters.cleans);
        idle(1800);
        assertEquals(recordCleans, records.cleans);
        assertEquals(counterCleans + 1, counters.cleans);

        ReportApi.addRecord(context, manager.newRecord(1, "off"));
        drain();
        assertEquals(0, manager.countRecords());
        assertTrue(manager.getConfig().isCounterEnabled());
    }
}
