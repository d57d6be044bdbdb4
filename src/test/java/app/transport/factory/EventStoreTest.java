package app.transport.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.datastore.di.EventClockFactory;
import app.datastore.di.Clock;
import app.datastore.di.UptimeClockFactory;
import app.runtime.TransportContext;
import app.runtime.TransportEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final Provider<Context> contextProvider = () -> context;
    private final TransportContext backend = new TransportContext("backend", 0);
    private final TransportContext other = new TransportContext("backend", 2);

    /** Wires the factories as the app's component does; the database name is given by the name provider. */
    private EventStore store(Provider<String> dbName) {
        return SQLiteEventStoreFactory.create(EventClockFactory.create(), UptimeClockFactory.create(),
                StoreConfigFactory.getInstance(),
                DatabaseHelperFactory.create(contextProvider, dbName, SchemaVersionFactory.getInstance()),
                PackageNameFactory.create(contextProvider)).get();
    }

    private static List<PersistedEvent> list(Iterable events) {
        List<PersistedEvent> list = new ArrayList<>();
        for (Object e : events) {
            list.add((PersistedEvent) e);
        }
        return list;
    }

    private static TransportEvent event(String payload, long millis) {
        return new TransportEvent("log", millis, payload.getBytes());
    }

    @Test
    public void eventsArePersistedPerContextLoadedAndRemovedWhenSent() {
        EventStore store = store(() -> "events.db");
        long now = System.currentTimeMillis();
        PersistedEvent first = store.persistEvent(backend, event("a", now));
        PersistedEvent second = store.persistEvent(backend, event("b", now + 1));
        store.persistEvent(other, event("c", now));

        assertEquals(List.of(first, second), list(store.loadEvents(backend)));
        assertEquals(3, list(store.getAllPersistedEvents()).size());
        assertTrue(store.hasPendingEvents(other));

        store.markEventsSent(Collections.singletonList(first));
        assertEquals(List.of(second), list(store.loadEvents(backend)));
        store.markEventsSent(list(store.loadEvents(other)));
        assertFalse(store.hasPendingEvents(other));

        assertEquals(0, store.getNextCallTime(backend));
        store.persistNextCallTime(backend, now + 60000);
        assertEquals(now + 60000, store.getNextCallTime(backend));
        assertEquals(0, store.getNextCallTime(other));
    }

    @Test
    public void failedEventsAreDroppedAfterTheMostAttempts() {
        EventStore store = store(() -> "events.db");
        PersistedEvent failing = store.persistEvent(backend, event("a", 1));
        PersistedEvent kept = store.persistEvent(backend, event("b", 2));
        for (int i = 1; i < SQLiteEventStore.MAX_ATTEMPTS; i++) {
            store.markEventsFailed(List.of(failing));
        }
        assertEquals(List.of(failing, kept), list(store.loadEvents(backend)));
        store.markEventsFailed(List.of(failing));
        assertEquals(List.of(kept), list(store.loadEvents(backend)));
    }

    @Test
    public void expiredEventsAreCleanedUpAndOversizePayloadsRefused() {
        long now = 100 * DAY;
        Clock clock = () -> now;
        EventStore store = SQLiteEventStoreFactory.newInstance(clock, clock, StoreConfigFactory.provideConfig(),
                DatabaseHelperFactory.newInstance(context, "events.db", SchemaVersionFactory.provideSchemaVersion()),
                PackageNameFactory.create(contextProvider));
        store.persistEvent(backend, event("old", now - 8 * DAY));
        PersistedEvent recent = store.persistEvent(backend, event("new", now - 6 * DAY));
        assertEquals(1, store.cleanUp());
        assertEquals(List.of(recent), list(store.getAllPersistedEvents()));

        assertNull(store.persistEvent(backend, new TransportEvent("log", now, new byte[80 * 1024 + 1])));
        assertEquals(1, list(store.getAllPersistedEvents()).size());
    }

    /** DbNameFactory's database name is a hidden string, "" at run time: Context.getDatabasePath("") fails. */
    @Test
    public void hiddenDatabaseNameOpensNoDatabase() {
        EventStore store = store(DbNameFactory.create());
        assertThrows(StringIndexOutOfBoundsException.class, () -> store.persistEvent(backend, event("a", 1)));
    }
}
