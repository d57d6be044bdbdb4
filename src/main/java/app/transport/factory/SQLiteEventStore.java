package app.transport.factory;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;

import app.datastore.di.Clock;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * The event store over SQLite ({@link DatabaseHelper}): events wait per transport context until they are sent,
 * fail too often or grow older than the store's clean-up age.
 */
final class SQLiteEventStore implements EventStore {
    /** Failed sending attempts after which an event is dropped. */
    static final int MAX_ATTEMPTS = 10;

    private static final String MATCH = "SELECT e._id FROM events e JOIN transport_contexts c ON e.context_id = c._id"
            + " WHERE c.backend_name = ? AND c.priority = ? AND e.transport_name = ? AND e.timestamp_ms = ?"
            + " AND e.payload = ? LIMIT 1";

    private final Clock clock;
    private final Clock monotonicClock;
    private final StoreConfig config;
    private final DatabaseHelper helper;

    /** The package name provider is the one the store's factory is given; this store keeps nothing per package. */
    SQLiteEventStore(Clock clock, Clock monotonicClock, StoreConfig config, DatabaseHelper helper,
                     Provider packageName) {
        this.clock = clock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.helper = helper;
    }

    private interface Work<T> {
        T run(SQLiteDatabase db);
    }

    /** Runs the work in a transaction, waiting for a locked database up to the critical-section timeout. */
    private <T> T inTransaction(Work<T> work) {
        long start = monotonicClock.getTime();
        SQLiteDatabase db;
        while (true) {
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (monotonicClock.getTime() - start >= config.getCriticalSectionEnterTimeoutMs()) {
                    throw e;
                }
                SystemClock.sleep(50);
            }
        }
        try {
            T result = work.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    private static String[] contextArgs(TransportContext context) {
        return new String[]{context.getBackendName(), String.valueOf(context.getPriority())};
    }

    private static long contextId(SQLiteDatabase db, TransportContext context) {
        try (Cursor c = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                contextArgs(context))) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", context.getBackendName());
        values.put("priority", context.getPriority());
        return db.insert("transport_contexts", null, values);
    }

    @Override
    public long getNextCallTime(TransportContext transportContext) {
        return inTransaction(db -> {
            try (Cursor c = db.rawQuery("SELECT next_request_ms FROM transport_contexts"
                    + " WHERE backend_name = ? AND priority = ?", contextArgs(transportContext))) {
                return c.moveToFirst() ? c.getLong(0) : 0L;
            }
        });
    }

    @Override
    public void persistNextCallTime(TransportContext transportContext, long firstContextCallTimeInMillis) {
        inTransaction(db -> {
            db.execSQL("UPDATE transport_contexts SET next_request_ms = ? WHERE _id = ?",
                    new Object[]{firstContextCallTimeInMillis, contextId(db, transportContext)});
            return null;
        });
    }

    /** Stores the event, or drops it (null) when its payload is over the row limit or the store is full. */
    @Override
    public PersistedEvent persistEvent(TransportContext context, TransportEvent event) {
        if (event.getPayload().length > config.getMaxBlobByteSizePerRow()) {
            return null;
        }
        return inTransaction(db -> {
            long size = DatabaseUtils.longForQuery(db, "PRAGMA page_count", null)
                    * DatabaseUtils.longForQuery(db, "PRAGMA page_size", null);
            if (size >= config.getMaxStorageSizeInBytes()) {
                return null;
            }
            ContentValues values = new ContentValues();
            values.put("context_id", contextId(db, context));
            values.put("transport_name", event.getTransportName());
            values.put("timestamp_ms", event.getEventMillis());
            values.put("payload", event.getPayload());
            db.insert("events", null, values);
            return PersistedEvent.create(event.getEventMillis(), context, event);
        });
    }

    private List<PersistedEvent> query(SQLiteDatabase db, String where, String[] args, String limit) {
        List<PersistedEvent> events = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT c.backend_name, c.priority, e.transport_name, e.timestamp_ms, e.payload"
                + " FROM events e JOIN transport_contexts c ON e.context_id = c._id" + where
                + " ORDER BY e.timestamp_ms, e._id" + limit, args)) {
            while (c.moveToNext()) {
                events.add(PersistedEvent.create(c.getLong(3), new TransportContext(c.getString(0), c.getInt(1)),
                        new TransportEvent(c.getString(2), c.getLong(3), c.getBlob(4))));
            }
        }
        return events;
    }

    /** The oldest events of the context, at most a batch of them. */
    @Override
    public Iterable loadEvents(TransportContext context) {
        String[] args = Arrays.copyOf(contextArgs(context), 3);
        args[2] = String.valueOf(config.getLoadBatchSize());
        return inTransaction(db -> query(db, " WHERE c.backend_name = ? AND c.priority = ?", args, " LIMIT ?"));
    }

    @Override
    public Iterable getAllPersistedEvents() {
        return inTransaction(db -> query(db, "", null, ""));
    }

    @Override
    public boolean hasPendingEvents(TransportContext transportContext) {
        return inTransaction(db -> DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM events e"
                + " JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ?",
                contextArgs(transportContext)) > 0);
    }

    private static Object[] matchArgs(PersistedEvent event) {
        return new Object[]{event.getTransportContext().getBackendName(), event.getTransportContext().getPriority(),
                event.getEvent().getTransportName(), event.getEventMillis(), event.getEvent().getPayload()};
    }

    /** Removes the sent events. */
    @Override
    public void markEventsSent(Iterable events) {
        inTransaction(db -> {
            for (Object event : events) {
                db.execSQL("DELETE FROM events WHERE _id = (" + MATCH + ")", matchArgs((PersistedEvent) event));
            }
            return null;
        });
    }

    /** Counts a failed attempt for each event, and drops those that reached the most attempts. */
    @Override
    public void markEventsFailed(Iterable events) {
        inTransaction(db -> {
            for (Object event : events) {
                db.execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = (" + MATCH + ")",
                        matchArgs((PersistedEvent) event));
            }
            db.execSQL("DELETE FROM events WHERE num_attempts >= ?", new Object[]{MAX_ATTEMPTS});
            return null;
        });
    }

    /** Drops the events older than the clean-up age and tells how many. */
    @Override
    public int cleanUp() {
        long oldest = clock.getTime() - config.getEventCleanUpAge();
        return inTransaction(db -> db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)}));
    }

    @Override
    public void close() {
        helper.close();
    }
}
