package app.transport.factory;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextKeyFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    public ContextKeyFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providePackageKey(contextProvider.get());
    }

    public static ContextKeyFactory create(Provider<Context> contextProvider) {
        return new ContextKeyFactory(contextProvider);
    }

    public static String providePackageKey(Context c) {
        return Preconditions.checkNotNull(StoreHelper.packageNameOf(c), StringDecoder.decode("").intern());
    }
}
