/*
 * Declares one no-argument void method that implementers supply as a callback.
 */
package app.push;

public interface Callback {
    void onFinished();
}
