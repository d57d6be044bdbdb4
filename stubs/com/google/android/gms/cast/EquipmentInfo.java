// Stand-in for Play services Cast's device equipment info, part of a device status.
package com.google.android.gms.cast;

public final class EquipmentInfo {
}
