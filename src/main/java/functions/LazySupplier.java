package functions;

/** Computes a lazily held value. */
public interface LazySupplier {
    Object invoke();
}
