/*
 * Sorts the device's system build into one type string, which is worked out once and kept in a
 * static cache. It also opens a permission settings screen whose intent depends on that type and
 * on the SDK level. The five isXxxRom queries all go through isRomType. On its first call,
 * isRomType runs up to five property probes through runCommandLine, then tries Build.DISPLAY and
 * finally Build.MANUFACTURER, and stores the result. Later calls only compare against the cache.
 * launchPermissionSettings uses isFirstRom to choose between building its own intent and calling
 * launchSettingsIntent.
 */
package app.ui.statusbar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.H5d5ace47;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class RomDetector {

    /**
     * Null until the first isRomType call sets it; nothing in this class resets it, so every later
     * query reuses the same detected type.
     */
    private static String cachedRomType;
    /**
     * Holds the text from the probe step that settled detection: probe output, the build display
     * string, or a fixed value in the manufacturer fallback.
     */
    private static String lastProbeOutput;

    // Detects the ROM once by probing system properties, then answers from the cache.
    private static boolean isRomType(String romType) {
        String detected;
        String cached = cachedRomType;
        if (cached != null) {
            return cached.equals(romType);
        }
        // The probes run in a fixed order and the first one with non-empty output decides the
        // type, so earlier probes take priority. TextUtils.isEmpty treats both "" and null as
        // empty, so a probe that failed with an I/O error also moves on to the next.
        lastProbeOutput = runCommandLine(H5d5ace47._se_v1("")
                .intern());
        if (!TextUtils.isEmpty(lastProbeOutput)) {
            detected = H5d5ace47._se_v1("")
                    .intern();
        } else {
            lastProbeOutput = runCommandLine(H5d5ace47._se_v1("")
                    .intern());
            if (!TextUtils.isEmpty(lastProbeOutput)) {
                detected = H5d5ace47._se_v1("")
                        .intern();
            } else {
                lastProbeOutput = runCommandLine(H5d5ace47._se_v1("")
                        .intern());
                if (!TextUtils.isEmpty(lastProbeOutput)) {
                    detected = H5d5ace47._se_v1("")
                            .intern();
                } else {
                    lastProbeOutput = runCommandLine(H5d5ace47._se_v1("")
                            .intern());
                    if (!TextUtils.isEmpty(lastProbeOutput)) {
                        detected = H5d5ace47._se_v1("")
                                .intern();
                    } else {
                        lastProbeOutput = runCommandLine(H5d5ace47._se_v1("")
                                .intern());
                        if (!TextUtils.isEmpty(lastProbeOutput)) {
                            detected = H5d5ace47._se_v1("")
                                    .intern();
                        } else {
                            // Only reached when all five probes gave nothing.
                            lastProbeOutput = Build.DISPLAY;
                            // The display string is upper-cased before the contains check, so its
                            // own letter case does not affect the match.
                            String display = lastProbeOutput.toUpperCase();
                            String displayMarker = H5d5ace47._se_v1("").intern();
                            if (display.contains(displayMarker)) {
                                detected = displayMarker;
                            } else {
                                lastProbeOutput = H5d5ace47._se_v1("").intern();
                                // Last resort: the upper-cased manufacturer becomes the type, so
                                // even an unrecognised device ends with a non-null cache value.
                                detected = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // Caching before comparing means the commands run only on the first query, whichever
        // isXxxRom method makes it.
        cachedRomType = detected;
        return cachedRomType.equals(romType);
    }

    // Runs the command with the given argument and returns the first output line, or null on I/O failure.
    private static String runCommandLine(String argument) {
        BufferedReader bufferedReader = null;
        Process process = null;
        String readLine;
        try {
            // The argument is appended to a fixed prefix and passed to exec(String), which splits
            // the whole command line on whitespace.
            process = Runtime.getRuntime()
                    .exec(H5d5ace47._se_v1("").intern() + argument);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is read; a command that prints nothing yields null, which
            // isRomType handles like a failed probe.
            readLine = bufferedReader.readLine();
            bufferedReader.close();
            process.destroy();
        } catch (IOException ignored) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        // On the normal path the reader is already closed; closing a BufferedReader a second time
        // has no effect, and the first line is returned either way.
        try {
            bufferedReader.close();
            return readLine;
        } catch (IOException e2) {
            e2.printStackTrace();
            return readLine;
        }
    }

    /**
     * Each query passes its own constant to isRomType, so all five share the single cached
     * detection.
     */
    public static boolean isFirstRom() {
        return isRomType(H5d5ace47._se_v1("")
                .intern());
    }

    public static boolean isSecondRom() {
        return isRomType(H5d5ace47._se_v1("")
                .intern());
    }

    public static boolean isThirdRom() {
        return isRomType(H5d5ace47._se_v1("")
                .intern());
    }

    public static boolean isFourthRom() {
        return isRomType(H5d5ace47._se_v1("")
                .intern());
    }

    public static boolean isFifthRom() {
        return isRomType(H5d5ace47._se_v1("")
                .intern());
    }

    /**
     * For the first ROM type this hands off to launchSettingsIntent. Otherwise it builds an intent
     * whose action depends on SDK 26 or later and attaches the app's uid and package name. The
     * value extra is attached only on SDK 26 or later.
     */
    public static void launchPermissionSettings(Context context, String value) {
        if (isFirstRom()) {
            launchSettingsIntent(context, value);
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(H5d5ace47._se_v1("")
                    .intern());
            intent.putExtra(H5d5ace47._se_v1("")
                    .intern(), value);
        } else {
            intent.setAction(H5d5ace47._se_v1("")
                    .intern());
        }
        int uid = context.getApplicationInfo().uid;
        intent.putExtra(H5d5ace47._se_v1("")
                .intern(), uid);
        intent.putExtra(H5d5ace47._se_v1("")
                .intern(), context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the intent can start from a non-Activity context. On SDK 26
     * or later, a separate intent carries the package name and value; on older versions the first
     * intent carries the package name and uid.
     */
    public static void launchSettingsIntent(Context context, String value) {
        Intent intent;
        int sdkInt;
        try {
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String tag = H5d5ace47._se_v1("").intern();
        try {
            if (sdkInt >= 26) {
                Intent modernIntent = new Intent(H5d5ace47._se_v1("")
                        .intern());
                modernIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                modernIntent.putExtra(H5d5ace47._se_v1("")
                        .intern(), context.getPackageName());
                modernIntent.putExtra(H5d5ace47._se_v1("")
                        .intern(), value);
                context.startActivity(modernIntent);
                // The log call runs only if startActivity returned without throwing; any exception
                // goes to the catch below and is printed.
                Log.e(tag, H5d5ace47._se_v1("")
                        .intern());
                return;
            }
            intent.setAction(H5d5ace47._se_v1("")
                    .intern());
            intent.putExtra(H5d5ace47._se_v1("")
                    .intern(), context.getPackageName());
            intent.putExtra(H5d5ace47._se_v1("")
                    .intern(), context.getApplicationInfo().uid);
            context.startActivity(intent);
            Log.e(tag, H5d5ace47._se_v1("")
                    .intern());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
