/*
 * Process-wide crash handler. init stores the context weakly, keeps the previous default handler
 * and installs this singleton in its place. On an uncaught throwable it shows a toast from a
 * helper thread, fills infoMap with the app version and Build fields, and writes that map plus the
 * stack trace to a timestamped file in an external subdirectory. It then dispatches the throwable
 * on the event bus, pauses and kills the process. init must run before any crash, since
 * handleException dereferences contextRef.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import apkmanager.stringen.v1.StringDecoder;

import app.events.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Held weakly so the handler does not keep the context alive; get() may return null once the
     * context is collected.
     */
    private WeakReference contextRef;
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Filled by collectDeviceInfo and then read by saveCrashLog within the same crash. Entries
     * from an earlier call are overwritten by key, not cleared.
     */
    private final Map<String, String> infoMap = new HashMap<String, String>();

    private final DateFormat dateFormat = new SimpleDateFormat(StringDecoder._se_v1("").intern(), Locale.getDefault());

    private static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {}

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        contextRef = new WeakReference<>(context);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the previous handler runs
        // only then and only if one existed. Every other case reaches the pause and the kill
        // below.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause leaves the toast thread time to show its message before killProcess
                // ends the process.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // Toast needs a looper, which the crashing thread may not have, so a new thread prepares
        // its own. Looper.loop keeps that thread running until the process dies.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText((Context) contextRef.get(), StringDecoder._se_v1("").intern(), Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        collectDeviceInfo((Context) contextRef.get());

        saveCrashLog(ex);

        EventBus.getInstance().dispatchFirst(StringDecoder._se_v1("").intern(), ex);

        return true;
    }

    private void saveCrashLog(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        // Each entry becomes key, decoded separator, value, decoded terminator, in HashMap
        // iteration order.
        for (Map.Entry<String, String> entry: infoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key);
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(value);
            sb.append(StringDecoder._se_v1("").intern());
        }


        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Each cause in the chain is printed as its own trace after the top-level one.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The name joins decoded pieces with the formatted date and the millisecond timestamp,
            // so two crashes in the same formatted second still get distinct names.
            String fileName = StringDecoder._se_v1("").intern() + time + StringDecoder._se_v1("").intern() + timestamp + StringDecoder._se_v1("").intern();
            // When the storage state does not match, nothing is written and the log text is
            // discarded.
            if (Environment.getExternalStorageState().equals(StringDecoder._se_v1("").intern())) {
                String path = MediaFiles.getInstance().getExternalSubdirectory(StringDecoder._se_v1("").intern());
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + StringDecoder._se_v1("").intern() + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
        }
    }

    public void collectDeviceInfo(Context context) {
        String tag = StringDecoder._se_v1("").intern();
        try {
            PackageManager pm = context.getPackageManager();
            // The version fields are added only when the package lookup succeeds.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? StringDecoder._se_v1("").intern() : pi.versionName;
                String versionCode = "" + pi.versionCode;
                infoMap.put(StringDecoder._se_v1("").intern(), versionName);
                infoMap.put(StringDecoder._se_v1("").intern(), versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, StringDecoder._se_v1("").intern(), e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field: fields) {
            try {
                field.setAccessible(true);
                // requireNonNull throws for a null static field. The per-field catch then skips
                // just that field and continues with the rest.
                infoMap.put(field.getName(), Objects.requireNonNull(field.get(null)).toString());
                Log.d(tag, field.getName() + StringDecoder._se_v1("").intern() + field.get(null));
            } catch (Exception e) {
                Log.e(tag, StringDecoder._se_v1("").intern(), e);
            }
        }
    }
}
