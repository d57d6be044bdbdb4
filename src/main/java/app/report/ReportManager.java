/*
 * Singleton that buffers report records and counters, hands them to RecordStore and CounterStore,
 * and decides when those stores flush. addRecord and addCounter queue work on a single-thread
 * executor. There, storeRecord and storeCounter add each item and then either flush at once when
 * 10 or more are pending, or schedule a one-shot upload job after retryInterval. init hands the
 * manager's pending maps to the stores, and the count methods read those same fields. scheduleJobs
 * separately registers periodic flush jobs, with config intervals clamped to at least 1800
 * seconds.
 */
package app.report;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.stats.cache.CounterStore;
import app.stats.cache.RecordStore;

import com.xiaomi.push.CounterFlushJob;
import com.xiaomi.push.DeviceCheck;
import com.xiaomi.push.LongPrefs;
import com.xiaomi.push.RecordFlushJob;
import com.xiaomi.push.ReportFiles;
import com.xiaomi.push.StoreFlushTask;
import com.xiaomi.push.StringHelper;
import com.xiaomi.push.TaskScheduler;

import logging.AppLogger;

import reportdata.CacheEntry;
import reportdata.PendingItem;
import reportdata.ReportConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ReportManager instance;

    /**
     * Copied into every record built by newRecord; it changes only through setKey.
     */
    private String key;

    private Context context;

    private ReportConfig config;

    private RecordStore recordStore;
    private CounterStore counterStore;

    /**
     * Read by countCounters as String keys mapping to HashMaps whose CacheEntry values carry
     * counts.
     */
    private HashMap counters = new HashMap();

    /**
     * Read by countRecords as String keys mapping to ArrayLists of pending records.
     */
    private HashMap records = new HashMap();

    /**
     * A single thread, so store, upload and flush tasks queued here run one at a time in
     * submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Delay for the one-shot upload jobs: 30 when DeviceCheck's check passes, otherwise 10.
     */
    private static final int retryInterval = DeviceCheck.isXiaomi() ? 30 : 10;

    private ReportManager(Context context) {
        this.context = context;
    }

    /**
     * Registers the periodic counter flush job, and does nothing when counters are disabled. If
     * schedulePeriodic returns false, id 100887 is cancelled and scheduling is tried once more.
     */
    private void scheduleCounterJob() {
        if (!getConfig().isCounterEnabled()) {
            return;
        }
        CounterFlushJob eventTask = new CounterFlushJob(context);
        int interval = (int) getConfig().getCounterInterval();
        // interval is at least 1800 seconds
        if (interval < 1800) {
            interval = 1800;
        }
        // A missing timestamp reads as 0, so on a first run the elapsed time is huge and the
        // one-off flush is posted.
        long lastTimeStamp = LongPrefs.from(context).getLong(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), 0L);
        // Example: a configured interval of 600 becomes 1800, so the extra run is posted only if
        // more than 1,800,000 ms have passed since the stored timestamp.
        if (System.currentTimeMillis() - lastTimeStamp > interval * 1000) {
            TaskScheduler.getInstance(context).postDelayed(new ScheduledCounterRunnable(this, eventTask), 15);
        }

        // The class lock keeps the cancel-and-retry sequence from interleaving with the other
        // schedule method or with getInstance.
        synchronized (ReportManager.class) {
            if (!TaskScheduler.getInstance(context).schedulePeriodic(eventTask, interval)) {
                TaskScheduler.getInstance(context).cancel(100887);
                TaskScheduler.getInstance(context).schedulePeriodic(eventTask, interval);
            }
        }
    }

    /**
     * Sums the list sizes across the record map; null lists count as zero and a null map gives 0.
     */
    final int countRecords() {
        int count = 0;
        if (this.records != null) {
            Iterator it = this.records.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                ArrayList arrayList = (ArrayList) this.records.get(key);
                count += (arrayList != null ? arrayList.size() : 0);
            }
        }
        return count;
    }

    /**
     * Returns the singleton of ReportManager
     */
    public static ReportManager getInstance(Context context) {
        // Only the first call's context is kept; later calls ignore their argument and return the
        // same instance.
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    private void scheduleTask(TaskScheduler.Job job, int interval) {
        TaskScheduler.getInstance(context).scheduleOnce(job, interval);
    }

    /**
     * Adds up the count field of each CacheEntry, skipping null inner maps and values of other
     * types. The threshold in storeCounter therefore uses summed counts, not the number of
     * entries: two entries with counts 3 and 4 give 7, and a single entry with count 10 alone
     * triggers an upload.
     */
    final int countCounters() {
        int count = 0;
        if (this.counters != null) {
            Iterator it = this.counters.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                HashMap hashMap = (HashMap) this.counters.get(key);
                if (hashMap != null) {
                    Iterator it2 = hashMap.keySet().iterator();
                    while (it2.hasNext()) {
                        Object obj = hashMap.get(it2.next());
                        if (obj instanceof CacheEntry) {
                            count = (int) (count + ((CacheEntry) obj).count);
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Runs on the executor through AddRecordTask. At 10 or more pending records it flushes now and
     * cancels any scheduled RecordUploadJob (id 100888). With 9 pending, it only schedules a new
     * upload job after retryInterval.
     */
    final void storeRecord(PendingItem record) {
        if (this.recordStore != null) {
            this.recordStore.addRecord(record);

            int records = countRecords();
            if (records >= 10) {
                uploadRecords();
                TaskScheduler.getInstance(context).cancel(100888);
                return;
            }

            scheduleTask(new RecordUploadJob(this), retryInterval);
        }
    }

    /**
     * Counter version of storeRecord. It uses the summed counts from countCounters and cancels job
     * 100889 after an immediate upload.
     */
    final void storeCounter(CacheEntry counter) {
        if (this.counterStore != null) {
            this.counterStore.addRecord(counter);

            int counters = countCounters();
            if (counters >= 10) {
                uploadCounters();
                TaskScheduler.getInstance(context).cancel(100889);
                return;
            }

            scheduleTask(new CounterUploadJob(this), retryInterval);
        }
    }

    /**
     * Any exception from flush is caught and logged, so the executor thread and callers such as
     * storeRecord carry on.
     */
    final void uploadRecords() {
        try {
            this.recordStore.flush();
        } catch (Exception e) {
            AppLogger.error(StringDecoder._se_v1("").intern() + e.getMessage());
        }
    }

    /**
     * Same catch-and-log handling as uploadRecords, applied to the counter store.
     */
    final void uploadCounters() {
        try {
            this.counterStore.flush();
        } catch (Exception e) {
            AppLogger.error(StringDecoder._se_v1("").intern() + e.getMessage());
        }
    }

    /**
     * Same scheme as scheduleCounterJob, applied to records: the one-off run is posted with a
     * delay of 10, and id 100886 is cancelled when scheduling fails.
     */
    private void scheduleRecordJob() {
        if (!getConfig().isRecordEnabled()) {
            return;
        }
        RecordFlushJob eventTask = new RecordFlushJob(context);
        int interval = (int) getConfig().getRecordInterval();
        // interval is at least 1800 seconds
        if (interval < 1800) {
            interval = 1800;
        }
        long lastTimeStamp = LongPrefs.from(context).getLong(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), 0L);
        if (System.currentTimeMillis() - lastTimeStamp > interval * 1000) {
            TaskScheduler.getInstance(context).postDelayed(new ScheduledRecordRunnable(this, eventTask), 10);
        }

        synchronized (ReportManager.class) {
            if (!TaskScheduler.getInstance(context).schedulePeriodic(eventTask, interval)) {
                TaskScheduler.getInstance(context).cancel(100886);
                TaskScheduler.getInstance(context).schedulePeriodic(eventTask, interval);
            }
        }
    }

    /**
     * Synchronized lazy load: when neither init nor updateConfig has set a config,
     * ReportConfig.load builds one for the context.
     */
    public synchronized ReportConfig getConfig() {
        if (this.config == null) {
            this.config = ReportConfig.load(this.context);
        }
        return this.config;
    }

    /**
     * The data argument fills the record's key field. setKey then receives the manager's key,
     * which is null if setKey was never called. The id comes from StringHelper.randomId(6), and
     * the group and type ids are fixed.
     */
    public PendingItem newRecord(int type, String data) {
        PendingItem record = new PendingItem();
        record.key = data;
        record.timestamp = System.currentTimeMillis();
        record.type = type;
        record.id = StringHelper.randomId(6);
        record.groupId = 1000;
        record.typeId = 1001;
        record.tag = StringDecoder._se_v1("").intern();
        record.setPackageName(this.context.getPackageName());
        record.setKey(this.key);
        return record;
    }

    public void scheduleJobs() {
        // Records are scheduled before counters; ReportApi.start calls this only in the main
        // process.
        ReportManager.getInstance(this.context).scheduleRecordJob();
        ReportManager.getInstance(this.context).scheduleCounterJob();
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The stores must be non-null, because setPending is called on them directly. Until this runs,
     * the store methods skip their work.
     */
    public void init(ReportConfig config, RecordStore recordStore, CounterStore counterStore) {
        this.config = config;
        this.recordStore = recordStore;
        this.counterStore = counterStore;

        this.recordStore.setPending(this.records);
        this.counterStore.setPending(this.counters);
    }

    public void addRecord(PendingItem record) {
        // The enabled check uses the config at call time; a disabled kind drops the record instead
        // of queueing it.
        if (this.getConfig().isRecordEnabled()) {
            this.executor.execute(new AddRecordTask(this, record));
        }
    }

    public void addCounter(CacheEntry counter) {
        if (this.getConfig().isCounterEnabled()) {
            this.executor.execute(new AddCounterTask(this, counter));
        }
    }

    /**
     * Does nothing when no config exists yet or when all four values match it. Otherwise it builds
     * a new config that keeps ReportFiles' app id and the old key. For each kind, disabling
     * cancels its periodic job (100886 for records, 100887 for counters), while a changed interval
     * reschedules it. A kind that is re-enabled with its old interval gets no new schedule here.
     */
    public void updateConfig(boolean recordEnabled, boolean counterEnabled, long recordInterval, long counterInterval) {
        if (this.config != null) {
            if (recordEnabled == this.config.isRecordEnabled() && counterEnabled == this.config.isCounterEnabled() && recordInterval == this.config.getRecordInterval() && counterInterval == this.config.getCounterInterval()) {
                return;
            }

            // Captured before the config is replaced, so the checks below compare the new
            // intervals with the old ones.
            long r = this.config.getRecordInterval();
            long c = this.config.getCounterInterval();

            this.config = ReportConfig.builder().setAppId(ReportFiles.getAppId(this.context)).setKey(this.config.getKey()).setRecordEnabled(recordEnabled).setRecordInterval(recordInterval).setCounterEnabled(counterEnabled).setCounterInterval(counterInterval).build(context);

            if (!this.config.isRecordEnabled()) {
                TaskScheduler.getInstance(context).cancel(100886);
            } else if (r != this.config.getRecordInterval()) {
                AppLogger.info(this.context.getPackageName() + StringDecoder._se_v1("").intern() + this.config.getRecordInterval());
                this.scheduleRecordJob();
            }

            if (!this.config.isCounterEnabled()) {
                TaskScheduler.getInstance(context).cancel(100887);
            } else if (c != this.config.getCounterInterval()) {
                AppLogger.info(this.context.getPackageName() + StringDecoder._se_v1("").intern() + this.config.getCounterInterval());
                this.scheduleCounterJob();
            }
        }
    }

    /**
     * Queues a StoreFlushTask on the executor, so it runs after any store tasks already queued. It
     * is skipped when records are disabled.
     */
    public void flushRecords() {
        if (this.getConfig().isRecordEnabled()) {
            StoreFlushTask task = new StoreFlushTask();
            task.setContext(this.context);
            task.setStore(this.recordStore);
            this.executor.execute(task);
        }
    }

    /**
     * Counter version of flushRecords, pointing the task at counterStore.
     */
    public void flushCounters() {
        if (this.getConfig().isCounterEnabled()) {
            StoreFlushTask task = new StoreFlushTask();
            task.setStore(this.counterStore);
            task.setContext(this.context);
            this.executor.execute(task);
        }
    }
}
