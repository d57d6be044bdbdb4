/*
 * Handles bind callbacks for ServiceBridge. On connect it stores the service Messenger, ends the
 * connecting state and sends the queued messages in order. On disconnect it drops the Messenger,
 * so the next send binds again.
 */
package app.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import logging.AppLogger;

import java.util.Iterator;

class BridgeConnection implements ServiceConnection {
    final ServiceBridge bridge;

    BridgeConnection(ServiceBridge serviceBridge) {
        this.bridge = serviceBridge;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Locks the same monitor as ServiceBridge's synchronized send method, so nothing can be
        // queued while the queue is being flushed.
        synchronized (this.bridge) {
            this.bridge.serviceMessenger = new Messenger(iBinder);
            this.bridge.connecting = false;
            Iterator it = this.bridge.pendingMessages.iterator();
            while (it.hasNext()) {
                Message msg = (Message) it.next();
                try {
                    this.bridge.serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    AppLogger.error(e);
                }
            }
            // This also runs after a failed send, so a message whose send threw is logged and then
            // lost.
            this.bridge.pendingMessages.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.bridge.serviceMessenger = null;
        this.bridge.connecting = false;
    }
}
