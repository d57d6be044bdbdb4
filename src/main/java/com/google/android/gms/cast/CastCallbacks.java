/*
 * Declares the callbacks a cast session reports: a reset, a volume change, an active-input change
 * and a standby change.
 */
package com.google.android.gms.cast;

public abstract class CastCallbacks {

    public abstract void onReset();

    public abstract void onVolumeChanged(int volume);

    public abstract void onActiveInputChanged(int state);

    public abstract void onStandbyChanged(int state);
}
