// Stand-in for Play services Cast's message-received runnable: hands a message to the callback registered
// for its namespace (CastDeviceController.messageReceivedCallbacks), if any.
package com.google.android.gms.cast;

final class MessageReceivedRunnable implements Runnable {
    private final DeviceControllerCallbacks callbacks;
    private final String namespace;
    private final String message;

    MessageReceivedRunnable(DeviceControllerCallbacks callbacks, String namespace, String message) {
        this.callbacks = callbacks;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void run() {
        Cast.MessageReceivedCallback callback;
        synchronized (callbacks.controller.messageReceivedCallbacks) {
            callback = (Cast.MessageReceivedCallback) callbacks.controller.messageReceivedCallbacks.get(namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(CastDeviceController.getCastDevice(callbacks.controller), namespace, message);
        }
    }
}
