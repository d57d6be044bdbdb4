/*
 * Builds a DatabaseHelper for Dagger injection. The constructor and create only store the three
 * providers, and each get call reads them and passes the values to newInstance, which constructs a
 * new helper.
 */
package app.transport.factory;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory {
  private final Provider contextProvider;

  private final Provider nameProvider;

  private final Provider versionProvider;

  public DatabaseHelperFactory(
      Provider contextProvider, Provider nameProvider, Provider versionProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.versionProvider = versionProvider;
  }

  public static DatabaseHelperFactory create(
      Provider contextProvider, Provider nameProvider, Provider versionProvider) {
    return new DatabaseHelperFactory(contextProvider, nameProvider, versionProvider);
  }

  public static DatabaseHelper newInstance(Context applicationContext, String dbName, int schemaVersion) {
    return new DatabaseHelper(applicationContext, dbName, schemaVersion);
  }

@Override
  public DatabaseHelper get() {
    // The version is unboxed from Integer to int, so a provider that returns null throws
    // NullPointerException here.
    return newInstance(
        (Context) contextProvider.get(),
        (String) nameProvider.get(),
        (Integer) versionProvider.get());
  }
}
