package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ConstantFactory implements Factory<String> {
    private abstract static class InstanceHolder {
        private static final ConstantFactory INSTANCE = new ConstantFactory();
    }

    public static ConstantFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        return Preconditions.checkNotNull(StoreHelper.getKey(), StringDecoder.decode("").intern());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
