/*
 * Supplies the database name to dependency injection as a Factory<String>, with one shared
 * instance returned by create(). Both get() and the static provideDbName read
 * StoreHelper.getDbName() and turn a null result into a NullPointerException.
 */
package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class DbNameFactory implements Factory<String> {
    private abstract static class InstanceHolder {
        private static final DbNameFactory INSTANCE = new DbNameFactory();
    }

    public static DbNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideDbName() {
        return Preconditions.checkNotNull(StoreHelper.getDbName(), StringDecoder.decode("").intern());
    }

    @Override
    public String get() {
        return provideDbName();
    }
}
