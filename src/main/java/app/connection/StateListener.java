package app.connection;

/** Told the state code that settles a request (0 success; 101, 102, 1002, 1003 and the push service's codes). */
public interface StateListener {
    void onStateChanged(int state);
}
