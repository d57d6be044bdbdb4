// Stand-in for datatransport's copy of dagger (Google Maven only): a provider that a generated component calls.
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
