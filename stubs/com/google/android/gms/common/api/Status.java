// Stand-in for Play services' Status: the status code of a call (0 is success).
package com.google.android.gms.common.api;

/**
 * Holds only a code, unlike the library's Parcelable Status, which also carries a message and a
 * resolution.
 */
public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Status && ((Status) o).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
