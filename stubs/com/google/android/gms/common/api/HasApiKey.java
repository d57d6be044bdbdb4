// Stand-in for Play services' HasApiKey: a client API identified by its key (type only here).
package com.google.android.gms.common.api;

public interface HasApiKey {
}
