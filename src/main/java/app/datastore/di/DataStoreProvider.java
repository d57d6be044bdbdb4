package app.datastore.di;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class DataStoreProvider implements Factory<DataStore> {
  @Override
  public DataStore get() {
    return provideDataStore();
  }

  public static DataStoreProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataStore provideDataStore() {
    return Preconditions.checkNotNull(CacheModule.cache(), StringDecoder._se_v1("").intern());
  }

  private abstract static class InstanceHolder {
    private static final DataStoreProvider INSTANCE = new DataStoreProvider();
  }
}
