/*
 * Sends a tracked registration record as a command, then starts the 15-second timeout for its
 * request code; PendingRequest.runTask runs it.
 */
package app.connection;

import app.model.RegisterRecord;

final class SendRequestTask implements Runnable {
    final ClientManager manager;
    final RegisterRecord request;
    final String requestId;

    SendRequestTask(ClientManager manager, RegisterRecord request, String requestId) {
        this.manager = manager;
        this.request = request;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        manager.executeCommand(request);
        manager.scheduleTimeout(requestId);
    }
}
