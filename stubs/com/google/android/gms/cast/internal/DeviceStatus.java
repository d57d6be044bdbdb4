// Stand-in for Play services Cast's device status: zza unused level, zzb volume, zzc active input,
// zzd standby state, zze application metadata, zzf equipment info, zzg muted.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.EquipmentInfo;

public final class DeviceStatus {
    private final double volume;
    private final boolean muted;
    private final int activeInput;
    private final int standbyState;
    private final ApplicationMetadata metadata;
    private final EquipmentInfo equipment;

    public DeviceStatus(double volume, boolean muted, int activeInput, int standbyState, ApplicationMetadata metadata, EquipmentInfo equipment) {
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

    public ApplicationMetadata zze() {
        return metadata;
    }

    public EquipmentInfo zzf() {
        return equipment;
    }

    public boolean zzg() {
        return muted;
    }
}
