// Stand-in for HMS base's PackageManagerHelper: asks the PackageManager whether a package declares a provider.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.ProviderInfo;

public class PackageManagerHelper {
    private final Context context;

    public PackageManagerHelper(Context context) {
        this.context = context;
    }

    public boolean hasProvider(String packageName, String authority) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        return info != null && packageName.equals(info.packageName);
    }
}
