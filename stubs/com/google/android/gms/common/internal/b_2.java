// Stand-in for Play services' ApiExceptionUtil (obfuscated name com.google.android.gms.common.internal.b).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    private b_2() {
    }

    /** fromStatus(status). */
    public static ApiException a(Status status) {
        return new ApiException(status);
    }
}
