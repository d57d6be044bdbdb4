package app.transport.factory;

import app.datastore.di.Clock;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulerFactory implements Factory {
  private final Provider clockProvider;

  private final Provider monotonicClockProvider;

  private final Provider eventProvider;

  private final Provider transportContextProvider;

  private final Provider schedulerProvider;

  public SchedulerFactory(
      Provider clockProvider,
      Provider monotonicClockProvider,
      Provider eventProvider,
      Provider transportContextProvider,
      Provider schedulerProvider) {
    this.clockProvider = clockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
    this.eventProvider = eventProvider;
    this.transportContextProvider = transportContextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SchedulerFactory create(
      Provider clockProvider,
      Provider monotonicClockProvider,
      Provider eventProvider,
      Provider transportContextProvider,
      Provider schedulerProvider) {
    return new SchedulerFactory(
        clockProvider,
        monotonicClockProvider,
        eventProvider,
        transportContextProvider,
        schedulerProvider);
  }

  public static EventStore newInstance(
      Clock clock,
      Clock monotonicClock,
      Object store,
      Object notificationStore,
      Provider workScheduler) {
    return new SQLiteEventStore(
        clock,
        monotonicClock,
        (StoreConfig) store,
        (DatabaseHelper) notificationStore,
        workScheduler);
  }

@Override
  public EventStore get() {
    return newInstance(
        (Clock) clockProvider.get(),
        (Clock) monotonicClockProvider.get(),
        eventProvider.get(),
        transportContextProvider.get(),
        schedulerProvider);
  }
}
