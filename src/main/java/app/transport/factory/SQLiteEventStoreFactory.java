package app.transport.factory;

import app.datastore.di.Clock;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class SQLiteEventStoreFactory implements Factory {
  private final Provider clockProvider;

  private final Provider monotonicClockProvider;

  private final Provider configProvider;

  private final Provider helperProvider;

  private final Provider packageNameProvider;

  public SQLiteEventStoreFactory(
      Provider clockProvider,
      Provider monotonicClockProvider,
      Provider configProvider,
      Provider helperProvider,
      Provider packageNameProvider) {
    this.clockProvider = clockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
    this.configProvider = configProvider;
    this.helperProvider = helperProvider;
    this.packageNameProvider = packageNameProvider;
  }

  public static SQLiteEventStoreFactory create(
      Provider clockProvider,
      Provider monotonicClockProvider,
      Provider configProvider,
      Provider helperProvider,
      Provider packageNameProvider) {
    return new SQLiteEventStoreFactory(
        clockProvider,
        monotonicClockProvider,
        configProvider,
        helperProvider,
        packageNameProvider);
  }

  public static EventStore newInstance(
      Clock clock,
      Clock monotonicClock,
      Object config,
      Object helper,
      Provider packageName) {
    return new SQLiteEventStore(
        clock,
        monotonicClock,
        (StoreConfig) config,
        (DatabaseHelper) helper,
        packageName);
  }

@Override
  public EventStore get() {
    return newInstance(
        (Clock) clockProvider.get(),
        (Clock) monotonicClockProvider.get(),
        configProvider.get(),
        helperProvider.get(),
        packageNameProvider);
  }
}
