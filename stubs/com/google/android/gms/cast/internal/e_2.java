// Stand-in for Play services Cast's device status (cast.internal.e): zza unused level, zzb volume, zzc active input,
// zzd standby state, zze application metadata, zzf equipment info, zzg muted.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.d_2;
import com.google.android.gms.cast.k0_2;

public final class e_2 {
    private final double volume;
    private final boolean muted;
    private final int activeInput;
    private final int standbyState;
    private final d_2 metadata;
    private final k0_2 equipment;

    public e_2(double volume, boolean muted, int activeInput, int standbyState, d_2 metadata, k0_2 equipment) {
        this.volume = volume;
        this.muted = muted;
        this.activeInput = activeInput;
        this.standbyState = standbyState;
        this.metadata = metadata;
        this.equipment = equipment;
    }

    public double zza() {
        return Double.NaN;
    }

    public double zzb() {
        return volume;
    }

    public int zzc() {
        return activeInput;
    }

    public int zzd() {
        return standbyState;
    }

    public d_2 zze() {
        return metadata;
    }

    public k0_2 zzf() {
        return equipment;
    }

    public boolean zzg() {
        return muted;
    }
}
