// Stand-in for Play services' internal OnConnectionFailedListener (package renamed gmsapi): the same as GoogleApiClient's.
package gmsapi;

public interface OnConnectionFailedListener extends com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
}
