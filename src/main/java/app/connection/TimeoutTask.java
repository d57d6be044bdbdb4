/*
 * Fails a pending registration with state 1003 when it fires. Because takeRequest removes the
 * entry, nothing happens if a reply already completed the request.
 */
package app.connection;

final class TimeoutTask implements Runnable {
    final ClientManager manager;
    final String requestCode;

    TimeoutTask(ClientManager manager, String requestCode) {
        this.manager = manager;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        ClientManager.PendingRequest pending = manager.takeRequest(requestCode);
        if (pending != null) {
            pending.notifyState(1003);
        }
    }
}
