package com.google.android.gms.cast;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CastDeviceController extends com.google.android.gms.common.api.GoogleApi implements DeviceControllerApi {
   private static final com.google.android.gms.cast.internal.Logger G;
   private static final com.google.android.gms.common.api.Api.AbstractClientBuilder H;
   private static final com.google.android.gms.common.api.Api I;
   public static final int J;
   private boolean m;
   private double v;
   private boolean w;
   private ApplicationMetadata t;
   private int F;
   private boolean n;
   private String u;
   private EquipmentInfo z;
   private int x;
   private int y;
   private final Cast.Listener D;
   tasks.TaskCompletionSource o;
   tasks.TaskCompletionSource p;
   private final AtomicLong q;
   final Map B;
   private final CastDevice A;
   private Handler l;
   final DeviceControllerCallbacks k = new DeviceControllerCallbacks(this);
   private final Object r = new Object();
   private final Object s = new Object();
   private final List E = Collections.synchronizedList(new ArrayList());
   final Map C;
   static {
      J = 0;
      String tag = StringDecoder._se_v1("").intern();
      G = new com.google.android.gms.cast.internal.Logger(tag);
      H = new DeviceControllerClientBuilder();
      String apiName = StringDecoder._se_v1("").intern();
      com.google.android.gms.common.api.Api.ClientKey clientKey = com.google.android.gms.cast.internal.CastClientKeys.b;
      I = new com.google.android.gms.common.api.Api(apiName, H, clientKey);
   }

   CastDeviceController(Context context, Cast.CastOptions options) {
      super(context, I, options, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(context, StringDecoder._se_v1("").intern());
      com.google.android.gms.common.internal.Preconditions.checkNotNull(options, "");
      this.D = options.listener;
      this.A = options.device;
      this.B = new HashMap();
      this.C = new HashMap();
      this.q = new AtomicLong(0L);
      this.F = 1;
      this.V();
   }

   static void A(CastDeviceController api) {
      api.R();
   }

   static void B(CastDeviceController api, int statusCode) {
      api.T(statusCode);
   }

   static void C(CastDeviceController api, Cast.ApplicationConnectionResult result) {
      synchronized (api.r) {
         if (api.o != null) {
            api.o.setResult(result);
         }

         api.o = null;
      }
   }

   static void D(CastDeviceController api, long requestId, int statusCode) {
      tasks.TaskCompletionSource source;
      synchronized (api.B) {
         Map requests = api.B;
         Long key = requestId;
         source = (tasks.TaskCompletionSource)requests.get(key);
         api.B.remove(key);
      }

      if (source != null) {
         if (statusCode == 0) {
            source.setResult(null);
         } else {
            source.setException(O(statusCode));
         }
      }

   }

   static void E(CastDeviceController api, int statusCode) {
      synchronized (api.s) {
         if (api.p == null) {
            return;
         }

         if (statusCode == 0) {
            api.p.setResult(new Status(0));
         } else {
            api.p.setException(O(statusCode));
         }

         api.p = null;
      }

   }

   static void N(CastDeviceController api, int state) {
      api.F = state;
   }

   private static ApiException O(int statusCode) {
      return com.google.android.gms.common.internal.ApiExceptionUtil.a(new Status(statusCode));
   }

   private final tasks.Task P(com.google.android.gms.cast.internal.DeviceControllerListener listener) {
      com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = (com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey)com.google.android.gms.common.internal.Preconditions.checkNotNull(this.u(listener, StringDecoder._se_v1("").intern()).b(), StringDecoder._se_v1("").intern());
      return this.p(listenerKey, 8415);
   }

   private final void Q() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.i(), StringDecoder._se_v1("").intern());
   }

   private final void R() {
      G.a(StringDecoder._se_v1("").intern());
      synchronized (this.C) {
         this.C.clear();
      }

   }

   private final void S(tasks.TaskCompletionSource source) {
      synchronized (this.r) {
         if (this.o != null) {
            this.T(2477);
         }

         this.o = source;
      }

   }

   private final void T(int statusCode) {
      synchronized (this.r) {
         if (this.o != null) {
            this.o.setException(O(statusCode));
         }

         this.o = null;
      }

   }

   private final void U() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.F != 1, StringDecoder._se_v1("").intern());
   }

   static Handler W(CastDeviceController api) {
      if (api.l == null) {
         api.l = new com.google.android.gms.internal.cast.CastHandler(api.t());
      }

      return api.l;
   }

   static Cast.Listener X(CastDeviceController api) {
      return api.D;
   }

   static CastDevice Y(CastDeviceController api) {
      return api.A;
   }

   static com.google.android.gms.cast.internal.Logger Z() {
      return G;
   }

   static tasks.Task a0(CastDeviceController api, com.google.android.gms.cast.internal.DeviceControllerListener listener) {
      return api.P(listener);
   }

   static List b0(CastDeviceController api) {
      return api.E;
   }

   static void c0(CastDeviceController api, ApplicationMetadata metadata) {
      api.t = metadata;
   }

   static void d0(CastDeviceController api, String status) {
      api.u = status;
   }

   static void e0(CastDeviceController api, boolean flag) {
      api.n = true;
   }

   static void f0(CastDeviceController api, boolean flag) {
      api.m = true;
   }

   static void g0(CastDeviceController api) {
      api.x = -1;
      api.y = -1;
      api.t = null;
      api.u = null;
      api.v = 0.0D;
      api.V();
      api.w = false;
      api.z = null;
   }

   static void h0(CastDeviceController api, com.google.android.gms.cast.internal.ApplicationStatus applicationStatus) {
      String statusText = applicationStatus.zza();
      boolean changed = false;
      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(statusText, api.u)) {
         api.u = statusText;
         changed = true;
      }

      com.google.android.gms.cast.internal.Logger logger = G;
      Object[] logArgs = new Object[]{changed, api.n};
      logger.a(StringDecoder._se_v1("").intern(), logArgs);
      Cast.Listener listener = api.D;
      if (listener != null && (changed || api.n)) {
         listener.onApplicationStatusChanged();
      }

      api.n = false;
   }

   static void z(CastDeviceController api, com.google.android.gms.cast.internal.DeviceStatus deviceStatus) {
      ApplicationMetadata metadata = deviceStatus.zze();
      boolean standbyChanged = true;
      boolean volumeChanged = false;
      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(metadata, api.t)) {
         api.t = metadata;
         api.D.onApplicationMetadataChanged(metadata);
      }

      double level = deviceStatus.zzb();
      if (!Double.isNaN(level) && Math.abs(level - api.v) > 1.0E-7D) {
         api.v = level;
         volumeChanged = true;
      }

      boolean muted = deviceStatus.zzg();
      if (muted != api.w) {
         api.w = muted;
         volumeChanged = true;
      }

      com.google.android.gms.cast.internal.Logger logger = G;
      Object[] logArgs = new Object[]{volumeChanged, api.m};
      logger.a(StringDecoder._se_v1("").intern(), logArgs);
      Cast.Listener listener = api.D;
      if (listener != null && (volumeChanged || api.m)) {
         listener.onVolumeChanged();
      }

      boolean inputChanged;
      Double.isNaN(deviceStatus.zza());
      int activeInput = deviceStatus.zzc();
      if (activeInput != api.x) {
         api.x = activeInput;
         inputChanged = true;
      } else {
         inputChanged = false;
      }

      logArgs = new Object[]{inputChanged, api.m};
      logger.a(StringDecoder._se_v1("").intern(), logArgs);
      listener = api.D;
      if (listener != null && (inputChanged || api.m)) {
         listener.onActiveInputStateChanged(api.x);
      }

      int standbyState = deviceStatus.zzd();
      if (standbyState != api.y) {
         api.y = standbyState;
      } else {
         standbyChanged = false;
      }

      logArgs = new Object[]{standbyChanged, api.m};
      logger.a(StringDecoder._se_v1("").intern(), logArgs);
      listener = api.D;
      if (listener != null && (standbyChanged || api.m)) {
         listener.onStandbyStateChanged(api.y);
      }

      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(api.z, deviceStatus.zzf())) {
         api.z = deviceStatus.zzf();
      }

      api.m = false;
   }

   final void F(String first, String second, JoinOptions options, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source)
      throws RemoteException {
      this.Q();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).c1(first, second, null);
      this.S(source);
   }

   public final void G(String id, LaunchOptions options, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      this.Q();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).d1(id, options);
      this.S(source);
   }

   final void I(String extra, String namespace, String message, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) {
      long requestId = this.q.incrementAndGet();
      this.Q();

      // The pending task is completed later by D once the device answers this request id.
      try {
         this.B.put(requestId, source);
         ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).g1(namespace, message, requestId);
      } catch (RemoteException e) {
         this.B.remove(requestId);
         source.setException(e);
      }

   }

   public final void K(boolean enabled, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).h1(enabled, this.v, this.w);
      source.setResult(null);
   }

   public final void L(double level, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).i1(level, this.v, this.w);
      source.setResult(null);
   }

   public final void M(String id, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      this.Q();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.A()).j1(id);
      synchronized (this.s) {
         if (this.p != null) {
            source.setException(O(2001));
         } else {
            this.p = source;
         }

      }
   }

   // Volume step used for the device, chosen from its capabilities and model.
   final double V() {
      if (this.A.hasCapability(2048)) {
         return 0.02D;
      } else {
         return !this.A.hasCapability(4) || this.A.hasCapability(1) || StringDecoder._se_v1("").intern().equals(this.A.getModelName()) ? 0.05D : 0.02D;
      }
   }

   @Override
   public final double a() {
      this.Q();
      return this.v;
   }

   @Override
   public final void b(ConnectionSuspendedListener callback) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(callback);
      this.E.add(callback);
   }

   @Override
   public final tasks.Task c() {
      tasks.Task task = this.q(com.google.android.gms.common.api.internal.TaskApiCall.a().b(DisconnectCall.a).e(8403).a());
      this.R();
      this.P(this.k);
      return task;
   }

   @Override
   public final tasks.Task e(String namespace, String message) {
      com.google.android.gms.cast.internal.CastUtils.f(namespace);
      if (TextUtils.isEmpty(message)) {
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else if (message.length() > 524288) {
         com.google.android.gms.cast.internal.Logger logger = G;
         Object[] logArgs = new Object[0];
         logger.f(StringDecoder._se_v1("").intern(), logArgs);
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else {
         return this.q(com.google.android.gms.common.api.internal.TaskApiCall.a().b(new SendMessageCall(this, null, namespace, message)).e(8405).a());
      }
   }

   @Override
   public final tasks.Task f(String namespace, Cast.MessageReceivedCallback listener) {
      com.google.android.gms.cast.internal.CastUtils.f(namespace);
      if (listener != null) {
         synchronized (this.C) {
            this.C.put(namespace, listener);
         }
      }

      return this.q(com.google.android.gms.common.api.internal.TaskApiCall.a().b((client, source) -> {
         this.U();
         ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).A()).l1(namespace);
         if (listener != null) {
            ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).A()).f1(namespace);
         }

         ((tasks.TaskCompletionSource)source).setResult(null);
      }).e(8413).a());
   }

   @Override
   public final tasks.Task g() {
      com.google.android.gms.common.api.internal.ListenerHolder holder = this.u(this.k, StringDecoder._se_v1("").intern());
      return this.o(com.google.android.gms.common.api.internal.RegistrationMethods.a().f(holder).b(new RegisterListenerCall(this)).e(UnregisterListenerCall.a).c(CastFeatures.allFeatures).d(8428).a());
   }

   @Override
   public final tasks.Task h(String namespace) {
      if (TextUtils.isEmpty(namespace)) {
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else {
         Cast.MessageReceivedCallback listener;
         synchronized (this.C) {
            listener = (Cast.MessageReceivedCallback)this.C.remove(namespace);
         }

         return this.q(com.google.android.gms.common.api.internal.TaskApiCall.a().b((client, source) -> {
            this.U();
            if (listener != null) {
               ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).A()).l1(namespace);
            }

            ((tasks.TaskCompletionSource)source).setResult(null);
         }).e(8414).a());
      }
   }

   @Override
   public final boolean i() {
      return this.F == 2;
   }

   @Override
   public final boolean j() {
      this.Q();
      return this.w;
   }
}
