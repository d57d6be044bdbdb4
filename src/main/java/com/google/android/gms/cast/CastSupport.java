/*
 * An abstract class that declares no members of its own.
 */
package com.google.android.gms.cast;

public abstract class CastSupport {
}
