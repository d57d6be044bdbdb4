/*
 * Returns the current process's name, computed once and cached in a static field. From API 28 the
 * platform supplies the name directly. On earlier levels the pid, which is itself cached, is used
 * to read the name from the first line of a file, and an I/O failure leaves the result null.
 */
package app.platform;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessUtils {
    private static int cachedPid;
    private static String processName;

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int pid = cachedPid;
                // A value of 0 marks cachedPid as not yet fetched.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String name = null;
                if (pid > 0) {
                    // Older platforms: read the name from a file keyed by the pid.
                    BufferedReader bufferedReader = null;
                    try {
                        String path = StringDecoder.decode("").intern() + pid + StringDecoder.decode("").intern();
                        // Disk reads are allowed only while the reader opens, and the finally
                        // restores the previous policy even when opening throws.
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        String readLine = bufferedReader.readLine();
                        Preconditions.checkNotNull(readLine);
                        name = readLine.trim();
                    } catch (IOException ignored) {
                    } finally {
                        IoUtils.closeQuietly(bufferedReader);
                    }
                }
                // A failed read stores null, so the next call tries again.
                processName = name;
            }
        }
        return processName;
    }
}
