package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.cast.internal.DeviceControllerClientImpl;

final class DeviceControllerClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
   @Override
   public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object apiOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
      Cast.CastOptions options = (Cast.CastOptions)apiOptions;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(options, StringDecoder._se_v1("").intern());
      return new DeviceControllerClientImpl(context, looper, settings, options.device, options.flags, options.listener, options.extras, connectionCallbacks, failedListener);
   }
}
