// Stand-in for Play services Cast's ApplicationMetadata (cast.d): the running application, known by its id.
package com.google.android.gms.cast;

public final class d_2 {
    private final String applicationId;

    public d_2(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && java.util.Objects.equals(((d_2) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(applicationId);
    }
}
