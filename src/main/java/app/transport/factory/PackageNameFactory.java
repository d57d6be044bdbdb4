/*
 * Supplies the app's package name as a Factory<String>. Each get() asks the injected provider for
 * a Context, then the static providePackageName reads the name through StoreHelper.packageNameOf
 * and throws NullPointerException if that yields null.
 */
package app.transport.factory;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageNameFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    public PackageNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providePackageName(contextProvider.get());
    }

    /**
     * Builds a new factory on every call; nothing is cached.
     */
    public static PackageNameFactory create(Provider<Context> contextProvider) {
        return new PackageNameFactory(contextProvider);
    }

    public static String providePackageName(Context c) {
        return Preconditions.checkNotNull(StoreHelper.packageNameOf(c), StringDecoder.decode("").intern());
    }
}
