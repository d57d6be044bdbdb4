// Stand-in for Play services Cast's application status: its status text.
package com.google.android.gms.cast.internal;

public final class ApplicationStatus {
    private final String statusText;

    public ApplicationStatus(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusText() {
        return statusText;
    }
}
