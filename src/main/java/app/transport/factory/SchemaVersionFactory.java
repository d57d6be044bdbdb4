package app.transport.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class SchemaVersionFactory implements Factory {
  private static abstract class InstanceHolder {

    private static final SchemaVersionFactory INSTANCE = new SchemaVersionFactory();
  }

  public static SchemaVersionFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideSchemaVersion() {
    return StoreHelper.getSchemaVersion();
  }

@Override
  public Integer get() {
    return provideSchemaVersion();
  }
}
