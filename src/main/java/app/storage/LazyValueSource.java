package app.storage;

/** Marks a source of lazily computed values. */
public interface LazyValueSource {
}
