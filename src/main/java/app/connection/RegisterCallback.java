/*
 * Internal listener for a registration request. On state 0 it saves the token from the first
 * completion argument as the registration id. On any other state, including the timeout state
 * 1003, it clears both the cached and the stored id.
 */
package app.connection;

import apkmanager.stringen.v1.StringDecoder;

import app.config2.PushLog;

final class RegisterCallback implements StateListener {
    final ClientManager manager;
    final ClientManager.PendingRequest pending;

    RegisterCallback(ClientManager manager, ClientManager.PendingRequest pending) {
        this.manager = manager;
        this.pending = pending;
    }

    @Override
    public final void onStateChanged(int state) {
        if (state == 0) {
            Object[] args = pending.getArgs();
            // A success without args, such as one delivered through completeRequest instead of
            // completeRequestWithArgs, leaves the stored id unchanged.
            if (args == null || args.length == 0) {
                PushLog.logError(StringDecoder._se_v1("").intern(),
                        StringDecoder._se_v1("").intern());
                return;
            }
            String token = (String) pending.getArgs()[0];
            manager.setRegId(token);
        } else {
            manager.regId = null;
            manager.store.remove(StringDecoder._se_v1("").intern());
        }
    }
}
