package app.datastore.di;

/** A clock of the event store: milliseconds. */
public interface Clock {
    long getTime();
}
