// Stand-in for Play services Cast's ApplicationMetadata: the running application, known by its id.
package com.google.android.gms.cast;

public final class ApplicationMetadata {
    private final String applicationId;

    public ApplicationMetadata(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApplicationMetadata && java.util.Objects.equals(((ApplicationMetadata) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(applicationId);
    }
}
