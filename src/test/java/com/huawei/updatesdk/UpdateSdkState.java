package com.huawei.updatesdk;

import android.content.Context;

import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.cache.CacheManager;
import com.huawei.updatesdk.core.verify.DeviceUtils;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.hashcache.PackageHashCache;
import com.huawei.updatesdk.provider.InfoProviderFactory;
import com.huawei.updatesdk.thread.AppInfoProvider;

import java.lang.reflect.Field;

/**
 * The SDK keeps its context, preferences and device facts in statics set once per process; each test gets a
 * new Application, so this clears them and hands the SDK the test's application.
 */
public final class UpdateSdkState {
    private UpdateSdkState() {
    }

    public static void reset(Context context) throws ReflectiveOperationException {
        set(AppContextHolder.class, "instance", null);
        set(CacheManager.class, "instance", null);
        set(PackageHashCache.class, "instance", null);
        set(InfoProviderFactory.class, "cachedProvider", null);
        set(AppInfoProvider.class, "cachedAppInfo", null);
        set(DeviceUtils.class, "deviceType", -1);
        ServerRequest.setUrl(null);
        AppContextHolder.init(context);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
