package logging;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppDirs;

import java.io.File;

import app.config.LogConfig;
import app.util.ChunkedLogger;

/** Sets up logging at start: debug output for debuggable builds, and the log folder. */
public class LogInitializer {
    private LogInitializer() {
    }

    public static void init(Application application) {
        AppConfig.debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ChunkedLogger.enabled = AppConfig.debug;
        LogConfig.enabled = AppConfig.debug;
        if (AppDirs.logDir != null) new File(AppDirs.logDir).mkdirs();
    }
}
