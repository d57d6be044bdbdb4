package app.datastore.di;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class EventClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return eventClock();
  }

  public static EventClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock eventClock() {
    return Preconditions.checkNotNull(TimeModule.eventClock(), StringDecoder._se_v1("").intern());
  }

  private abstract static class InstanceHolder {
    private static final EventClockFactory INSTANCE = new EventClockFactory();
  }
}
