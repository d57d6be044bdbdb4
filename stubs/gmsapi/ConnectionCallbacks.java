// Stand-in for Play services' internal ConnectionCallbacks (package renamed gmsapi): the same callbacks as GoogleApiClient's.
package gmsapi;

public interface ConnectionCallbacks extends com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
}
