// Stand-in for Play services Cast's device status: step interval (unused), volume, active input,
// standby state, application metadata, equipment info, muted.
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

    public double getStepInterval() {
        return Double.NaN;
    }

    public double getVolume() {
        return volume;
    }

    public int getActiveInputState() {
        return activeInput;
    }

    public int getStandbyState() {
        return standbyState;
    }

    public ApplicationMetadata getApplicationMetadata() {
        return metadata;
    }

    public EquipmentInfo getEquipmentInfo() {
        return equipment;
    }

    public boolean isMuted() {
        return muted;
    }
}
