package app.connection;

import app.model.RegisterRecord;

final class ReportTask implements Runnable {
    final ClientManager manager;
    final RegisterRecord request;
    final String requestId;

    ReportTask(ClientManager manager, RegisterRecord request, String code) {
        this.manager = manager;
        this.request = request;
        this.requestId = code;
    }

    @Override
    public final void run() {
        manager.executeCommand(request);
        manager.scheduleTimeout(requestId);
    }
}
