package app.datastore.di;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class UptimeClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return uptimeClock();
  }

  public static UptimeClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock uptimeClock() {
    return Preconditions.checkNotNull(TimeModule.uptimeClock(), StringDecoder._se_v1("").intern());
  }

  private abstract static class InstanceHolder {
    private static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
  }
}
