/*
 * Worker-thread check of a stored token: when the context is set and the token is non-empty, it
 * asks ManifestUtils.queryBooleanFlag about the package and token, and flushes the preference
 * store if the answer is true.
 */
package app.connection;

import android.text.TextUtils;

import app.config2.ManifestUtils;

final class TokenValidateTask implements Runnable {
    final ClientManager manager;
    final String token;

    TokenValidateTask(ClientManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public final void run() {
        if (manager.context != null && !TextUtils.isEmpty(token)) {
            boolean available = ManifestUtils.queryBooleanFlag(manager.context,
                    manager.context.getPackageName(), token);
            if (available) {
                manager.flush();
            }
        }
    }
}
