/*
 * Interface exposing two long time readings; implementations choose their sources and units.
 */
package app.platform;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
