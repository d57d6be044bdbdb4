package app.datastore.di;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ConfigStoreProvider implements Factory<DataStore> {
  @Override
  public DataStore get() {
    return provideConfigStore();
  }

  public static ConfigStoreProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataStore provideConfigStore() {
    return Preconditions.checkNotNull(CacheModule.config(), StringDecoder._se_v1("").intern());
  }

  private abstract static class InstanceHolder {
    private static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();
  }
}
