/*
 * Singleton Dagger factory for StoreConfig: get delegates to provideConfig, which returns
 * StoreHelper's default config after a null check.
 */
package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class StoreConfigFactory implements Factory {
  /**
   * The holder class defers creating the single instance until getInstance first touches it, and
   * JVM class initialization makes that thread-safe.
   */
  private static abstract class InstanceHolder {

    private static final StoreConfigFactory INSTANCE = new StoreConfigFactory();
  }

  public static StoreConfigFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreConfig provideConfig() {
    return (StoreConfig) Preconditions.checkNotNull(StoreHelper.getDefaultConfig(), 
        StringDecoder._se_v1("").intern());
  }

@Override
  public StoreConfig get() {
    return provideConfig();
  }
}
