package app.transport.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class IntegerFactory implements Factory {
  private static abstract class InstanceHolder {

    private static final IntegerFactory INSTANCE = new IntegerFactory();
  }

  public static IntegerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideValue() {
    return StoreHelper.getFlags();
  }

@Override
  public Integer get() {
    return provideValue();
  }
}
