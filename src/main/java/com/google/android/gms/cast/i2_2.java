package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.cast.internal.o0_2;

final class i2_2 extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
   @Override
   public final com.google.android.gms.common.api.Api.Client a(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object object, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
      e_2.c_2 options = (e_2.c_2)object;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(options, StringDecoder._se_v1("").intern());
      return new o0_2(context, looper, settings, options.b, options.e, options.c, options.d, connectionCallbacks, failedListener);
   }
}
