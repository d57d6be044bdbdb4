package app.domain;

/** The outcome of one API call. */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String message);
}
