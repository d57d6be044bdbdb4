/*
 * Lazily created singleton that reads one global system setting as an int, exposes that setting's
 * URI for observers, and checks whether the build display string contains any of three markers.
 */
package app.push;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import apkmanager.stringen.v1.StringDecoder;

public class GlobalSettings {
    private static GlobalSettings instance = null;
    private int cachedValue = 0;
    private Context context;

    private GlobalSettings(Context context) {
        // Holding the application context keeps the singleton from retaining a shorter-lived
        // caller context.
        this.context = context.getApplicationContext();
    }

    public static GlobalSettings getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalSettings(context);
        }
        return instance;
    }

    public int getFlag() {
        // Zero also means "not loaded", so a setting that is 0 or absent is queried again on every
        // call. A failed lookup leaves the value at 0.
        if (this.cachedValue != 0) {
            return this.cachedValue;
        }
        try {
            String key = StringDecoder._se_v1("").intern();
            this.cachedValue = Settings.Global.getInt(this.context.getContentResolver(), key, 0);
        } catch (Exception e) {
        }
        return this.cachedValue;
    }

    public Uri getUri() {
        return Settings.Global.getUriFor(StringDecoder._se_v1("").intern());
    }

    public boolean matchesRomFlag() {
        String flag = com.xiaomi.push.BuildInfo.DISPLAY;
        return flag.contains(StringDecoder._se_v1("").intern())
                || flag.contains(StringDecoder._se_v1("").intern())
                || flag.contains(StringDecoder._se_v1("").intern());
    }
}
