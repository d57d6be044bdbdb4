package app.transport.factory;

/** Constants of the event store. */
final class StoreConstants {
    /** The schema version of the event database. */
    static final int FLAGS = 1;

    private StoreConstants() {
    }
}
