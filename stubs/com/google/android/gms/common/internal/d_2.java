// Stand-in for Play services' ClientSettings (obfuscated name d): the settings a client is built with; none are read here.
package com.google.android.gms.common.internal;

public final class d_2 {
}
