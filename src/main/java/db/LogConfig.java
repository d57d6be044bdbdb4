package db;

import android.content.Context;

import app.config2.ManifestUtils;
import app.connection.ClientManager;

import java.util.ArrayList;

/** Whether the push service wants this client's log records (a flag in its provider), and where it forwards them. */
public final class LogConfig {
    public static final String LOG_FLAG = "log_records";
    private static final LogConfig instance = new LogConfig();
    private final ArrayList<String> packageNames = new ArrayList<>();

    private LogConfig() {
    }

    public static LogConfig getInstance() {
        return instance;
    }

    // The client packages the push service forwards its own records to; none are known on the client side.
    public ArrayList<String> getPackageNames() {
        return packageNames;
    }

    public boolean isEnabled() {
        Context context = ClientManager.getInstance().getContext();
        return context != null && ManifestUtils.queryBooleanFlag(context, context.getPackageName(), LOG_FLAG);
    }
}
