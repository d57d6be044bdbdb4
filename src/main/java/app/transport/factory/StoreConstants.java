package app.transport.factory;

/** Constants of the event store. */
final class StoreConstants {
    /** The schema version of the event database. */
    static final int SCHEMA_VERSION = 1;

    private StoreConstants() {
    }
}
