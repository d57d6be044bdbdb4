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
   private static final com.google.android.gms.cast.internal.Logger LOGGER;
   private static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT_BUILDER;
   private static final com.google.android.gms.common.api.Api API;
   public static final int J;
   private boolean firstDeviceStatusUpdate;
   private double volume;
   private boolean muted;
   private ApplicationMetadata applicationMetadata;
   private int connectionState;
   private boolean firstApplicationStatusUpdate;
   private String applicationStatusText;
   private EquipmentInfo equipmentInfo;
   private int activeInputState;
   private int standbyState;
   private final Cast.Listener castListener;
   tasks.TaskCompletionSource applicationConnectionTask;
   tasks.TaskCompletionSource stopApplicationTask;
   private final AtomicLong requestIdCounter;
   final Map pendingRequests;
   private final CastDevice castDevice;
   private Handler handler;
   final DeviceControllerCallbacks callbacks = new DeviceControllerCallbacks(this);
   private final Object applicationConnectionLock = new Object();
   private final Object stopApplicationLock = new Object();
   private final List suspendedListeners = Collections.synchronizedList(new ArrayList());
   final Map messageReceivedCallbacks;
   static {
      J = 0;
      String tag = StringDecoder._se_v1("").intern();
      LOGGER = new com.google.android.gms.cast.internal.Logger(tag);
      CLIENT_BUILDER = new DeviceControllerClientBuilder();
      String apiName = StringDecoder._se_v1("").intern();
      com.google.android.gms.common.api.Api.ClientKey clientKey = com.google.android.gms.cast.internal.CastClientKeys.DEVICE_CONTROLLER;
      API = new com.google.android.gms.common.api.Api(apiName, CLIENT_BUILDER, clientKey);
   }

   CastDeviceController(Context context, Cast.CastOptions options) {
      super(context, API, options, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(context, StringDecoder._se_v1("").intern());
      com.google.android.gms.common.internal.Preconditions.checkNotNull(options, "");
      this.castListener = options.listener;
      this.castDevice = options.device;
      this.pendingRequests = new HashMap();
      this.messageReceivedCallbacks = new HashMap();
      this.requestIdCounter = new AtomicLong(0L);
      this.connectionState = 1;
      this.getVolumeIncrement();
   }

   static void clearMessageReceivedCallbacks(CastDeviceController api) {
      api.clearMessageReceivedCallbacks();
   }

   static void onApplicationConnectionFailure(CastDeviceController api, int statusCode) {
      api.failApplicationConnection(statusCode);
   }

   static void completeApplicationConnection(CastDeviceController api, Cast.ApplicationConnectionResult result) {
      synchronized (api.applicationConnectionLock) {
         if (api.applicationConnectionTask != null) {
            api.applicationConnectionTask.setResult(result);
         }

         api.applicationConnectionTask = null;
      }
   }

   static void completeRequest(CastDeviceController api, long requestId, int statusCode) {
      tasks.TaskCompletionSource source;
      synchronized (api.pendingRequests) {
         Map requests = api.pendingRequests;
         Long key = requestId;
         source = (tasks.TaskCompletionSource)requests.get(key);
         api.pendingRequests.remove(key);
      }

      if (source != null) {
         if (statusCode == 0) {
            source.setResult(null);
         } else {
            source.setException(apiException(statusCode));
         }
      }

   }

   static void completeStopApplication(CastDeviceController api, int statusCode) {
      synchronized (api.stopApplicationLock) {
         if (api.stopApplicationTask == null) {
            return;
         }

         if (statusCode == 0) {
            api.stopApplicationTask.setResult(new Status(0));
         } else {
            api.stopApplicationTask.setException(apiException(statusCode));
         }

         api.stopApplicationTask = null;
      }

   }

   static void setConnectionState(CastDeviceController api, int state) {
      api.connectionState = state;
   }

   private static ApiException apiException(int statusCode) {
      return com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(new Status(statusCode));
   }

   private final tasks.Task unregisterCallbacks(com.google.android.gms.cast.internal.DeviceControllerListener listener) {
      com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = (com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey)com.google.android.gms.common.internal.Preconditions.checkNotNull(this.registerListener(listener, StringDecoder._se_v1("").intern()).getListenerKey(), StringDecoder._se_v1("").intern());
      return this.doUnregisterEventListener(listenerKey, 8415);
   }

   private final void checkConnected() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.isConnected(), StringDecoder._se_v1("").intern());
   }

   private final void clearMessageReceivedCallbacks() {
      LOGGER.d(StringDecoder._se_v1("").intern());
      synchronized (this.messageReceivedCallbacks) {
         this.messageReceivedCallbacks.clear();
      }

   }

   private final void setApplicationConnectionTask(tasks.TaskCompletionSource source) {
      synchronized (this.applicationConnectionLock) {
         if (this.applicationConnectionTask != null) {
            this.failApplicationConnection(2477);
         }

         this.applicationConnectionTask = source;
      }

   }

   private final void failApplicationConnection(int statusCode) {
      synchronized (this.applicationConnectionLock) {
         if (this.applicationConnectionTask != null) {
            this.applicationConnectionTask.setException(apiException(statusCode));
         }

         this.applicationConnectionTask = null;
      }

   }

   private final void checkNotDisconnected() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.connectionState != 1, StringDecoder._se_v1("").intern());
   }

   static Handler getHandler(CastDeviceController api) {
      if (api.handler == null) {
         api.handler = new com.google.android.gms.internal.cast.CastHandler(api.getLooper());
      }

      return api.handler;
   }

   static Cast.Listener getCastListener(CastDeviceController api) {
      return api.castListener;
   }

   static CastDevice getCastDevice(CastDeviceController api) {
      return api.castDevice;
   }

   static com.google.android.gms.cast.internal.Logger getLogger() {
      return LOGGER;
   }

   static tasks.Task unregisterCallbacks(CastDeviceController api, com.google.android.gms.cast.internal.DeviceControllerListener listener) {
      return api.unregisterCallbacks(listener);
   }

   static List getSuspendedListeners(CastDeviceController api) {
      return api.suspendedListeners;
   }

   static void setApplicationMetadata(CastDeviceController api, ApplicationMetadata metadata) {
      api.applicationMetadata = metadata;
   }

   static void setApplicationStatusText(CastDeviceController api, String status) {
      api.applicationStatusText = status;
   }

   static void markFirstApplicationStatusUpdate(CastDeviceController api, boolean flag) {
      api.firstApplicationStatusUpdate = true;
   }

   static void markFirstDeviceStatusUpdate(CastDeviceController api, boolean flag) {
      api.firstDeviceStatusUpdate = true;
   }

   static void resetDeviceState(CastDeviceController api) {
      api.activeInputState = -1;
      api.standbyState = -1;
      api.applicationMetadata = null;
      api.applicationStatusText = null;
      api.volume = 0.0D;
      api.getVolumeIncrement();
      api.muted = false;
      api.equipmentInfo = null;
   }

   static void onApplicationStatusChanged(CastDeviceController api, com.google.android.gms.cast.internal.ApplicationStatus applicationStatus) {
      String statusText = applicationStatus.getStatusText();
      boolean changed = false;
      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(statusText, api.applicationStatusText)) {
         api.applicationStatusText = statusText;
         changed = true;
      }

      com.google.android.gms.cast.internal.Logger logger = LOGGER;
      Object[] logArgs = new Object[]{changed, api.firstApplicationStatusUpdate};
      logger.d(StringDecoder._se_v1("").intern(), logArgs);
      Cast.Listener listener = api.castListener;
      if (listener != null && (changed || api.firstApplicationStatusUpdate)) {
         listener.onApplicationStatusChanged();
      }

      api.firstApplicationStatusUpdate = false;
   }

   static void onDeviceStatusChanged(CastDeviceController api, com.google.android.gms.cast.internal.DeviceStatus deviceStatus) {
      ApplicationMetadata metadata = deviceStatus.getApplicationMetadata();
      boolean standbyChanged = true;
      boolean volumeChanged = false;
      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(metadata, api.applicationMetadata)) {
         api.applicationMetadata = metadata;
         api.castListener.onApplicationMetadataChanged(metadata);
      }

      double level = deviceStatus.getVolume();
      if (!Double.isNaN(level) && Math.abs(level - api.volume) > 1.0E-7D) {
         api.volume = level;
         volumeChanged = true;
      }

      boolean muted = deviceStatus.isMuted();
      if (muted != api.muted) {
         api.muted = muted;
         volumeChanged = true;
      }

      com.google.android.gms.cast.internal.Logger logger = LOGGER;
      Object[] logArgs = new Object[]{volumeChanged, api.firstDeviceStatusUpdate};
      logger.d(StringDecoder._se_v1("").intern(), logArgs);
      Cast.Listener listener = api.castListener;
      if (listener != null && (volumeChanged || api.firstDeviceStatusUpdate)) {
         listener.onVolumeChanged();
      }

      boolean inputChanged;
      Double.isNaN(deviceStatus.getStepInterval());
      int activeInput = deviceStatus.getActiveInputState();
      if (activeInput != api.activeInputState) {
         api.activeInputState = activeInput;
         inputChanged = true;
      } else {
         inputChanged = false;
      }

      logArgs = new Object[]{inputChanged, api.firstDeviceStatusUpdate};
      logger.d(StringDecoder._se_v1("").intern(), logArgs);
      listener = api.castListener;
      if (listener != null && (inputChanged || api.firstDeviceStatusUpdate)) {
         listener.onActiveInputStateChanged(api.activeInputState);
      }

      int standbyState = deviceStatus.getStandbyState();
      if (standbyState != api.standbyState) {
         api.standbyState = standbyState;
      } else {
         standbyChanged = false;
      }

      logArgs = new Object[]{standbyChanged, api.firstDeviceStatusUpdate};
      logger.d(StringDecoder._se_v1("").intern(), logArgs);
      listener = api.castListener;
      if (listener != null && (standbyChanged || api.firstDeviceStatusUpdate)) {
         listener.onStandbyStateChanged(api.standbyState);
      }

      if (!com.google.android.gms.cast.internal.CastUtils.areEqual(api.equipmentInfo, deviceStatus.getEquipmentInfo())) {
         api.equipmentInfo = deviceStatus.getEquipmentInfo();
      }

      api.firstDeviceStatusUpdate = false;
   }

   final void joinApplication(String applicationId, String sessionId, JoinOptions options, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source)
      throws RemoteException {
      this.checkConnected();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).joinApplication(applicationId, sessionId, null);
      this.setApplicationConnectionTask(source);
   }

   public final void launchApplication(String applicationId, LaunchOptions options, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      this.checkConnected();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).launchApplication(applicationId, options);
      this.setApplicationConnectionTask(source);
   }

   final void sendMessageOnClient(String extra, String namespace, String message, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) {
      long requestId = this.requestIdCounter.incrementAndGet();
      this.checkConnected();

      // The pending task is completed later by completeRequest once the device answers this request id.
      try {
         this.pendingRequests.put(requestId, source);
         ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).sendMessage(namespace, message, requestId);
      } catch (RemoteException e) {
         this.pendingRequests.remove(requestId);
         source.setException(e);
      }

   }

   public final void setMute(boolean enabled, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).setMute(enabled, this.volume, this.muted);
      source.setResult(null);
   }

   public final void setVolume(double level, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).setVolume(level, this.volume, this.muted);
      source.setResult(null);
   }

   public final void stopApplication(String sessionId, com.google.android.gms.cast.internal.DeviceControllerClient client, tasks.TaskCompletionSource source) throws RemoteException {
      this.checkConnected();
      ((com.google.android.gms.cast.internal.DeviceControllerService)client.getService()).stopApplication(sessionId);
      synchronized (this.stopApplicationLock) {
         if (this.stopApplicationTask != null) {
            source.setException(apiException(2001));
         } else {
            this.stopApplicationTask = source;
         }

      }
   }

   // Volume step used for the device, chosen from its capabilities and model.
   final double getVolumeIncrement() {
      if (this.castDevice.hasCapability(2048)) {
         return 0.02D;
      } else {
         return !this.castDevice.hasCapability(4) || this.castDevice.hasCapability(1) || StringDecoder._se_v1("").intern().equals(this.castDevice.getModelName()) ? 0.05D : 0.02D;
      }
   }

   @Override
   public final double getVolume() {
      this.checkConnected();
      return this.volume;
   }

   @Override
   public final void addConnectionSuspendedListener(ConnectionSuspendedListener callback) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(callback);
      this.suspendedListeners.add(callback);
   }

   @Override
   public final tasks.Task disconnect() {
      tasks.Task task = this.doWrite(com.google.android.gms.common.api.internal.TaskApiCall.builder().run(DisconnectCall.CALL).setMethodKey(8403).build());
      this.clearMessageReceivedCallbacks();
      this.unregisterCallbacks(this.callbacks);
      return task;
   }

   @Override
   public final tasks.Task sendMessage(String namespace, String message) {
      com.google.android.gms.cast.internal.CastUtils.throwIfInvalidNamespace(namespace);
      if (TextUtils.isEmpty(message)) {
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else if (message.length() > 524288) {
         com.google.android.gms.cast.internal.Logger logger = LOGGER;
         Object[] logArgs = new Object[0];
         logger.w(StringDecoder._se_v1("").intern(), logArgs);
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else {
         return this.doWrite(com.google.android.gms.common.api.internal.TaskApiCall.builder().run(new SendMessageCall(this, null, namespace, message)).setMethodKey(8405).build());
      }
   }

   @Override
   public final tasks.Task setMessageReceivedCallback(String namespace, Cast.MessageReceivedCallback listener) {
      com.google.android.gms.cast.internal.CastUtils.throwIfInvalidNamespace(namespace);
      if (listener != null) {
         synchronized (this.messageReceivedCallbacks) {
            this.messageReceivedCallbacks.put(namespace, listener);
         }
      }

      return this.doWrite(com.google.android.gms.common.api.internal.TaskApiCall.builder().run((client, source) -> {
         this.checkNotDisconnected();
         ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).getService()).unregisterNamespace(namespace);
         if (listener != null) {
            ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).getService()).registerNamespace(namespace);
         }

         ((tasks.TaskCompletionSource)source).setResult(null);
      }).setMethodKey(8413).build());
   }

   @Override
   public final tasks.Task connect() {
      com.google.android.gms.common.api.internal.ListenerHolder holder = this.registerListener(this.callbacks, StringDecoder._se_v1("").intern());
      return this.doRegisterEventListener(com.google.android.gms.common.api.internal.RegistrationMethods.builder().withHolder(holder).register(new RegisterListenerCall(this)).unregister(UnregisterListenerCall.CALL).setFeatures(CastFeatures.allFeatures).setMethodKey(8428).build());
   }

   @Override
   public final tasks.Task removeMessageReceivedCallback(String namespace) {
      if (TextUtils.isEmpty(namespace)) {
         throw new IllegalArgumentException(StringDecoder._se_v1("").intern());
      } else {
         Cast.MessageReceivedCallback listener;
         synchronized (this.messageReceivedCallbacks) {
            listener = (Cast.MessageReceivedCallback)this.messageReceivedCallbacks.remove(namespace);
         }

         return this.doWrite(com.google.android.gms.common.api.internal.TaskApiCall.builder().run((client, source) -> {
            this.checkNotDisconnected();
            if (listener != null) {
               ((com.google.android.gms.cast.internal.DeviceControllerService)((com.google.android.gms.cast.internal.DeviceControllerClient)client).getService()).unregisterNamespace(namespace);
            }

            ((tasks.TaskCompletionSource)source).setResult(null);
         }).setMethodKey(8414).build());
      }
   }

   @Override
   public final boolean isConnected() {
      return this.connectionState == 2;
   }

   @Override
   public final boolean isMute() {
      this.checkConnected();
      return this.muted;
   }
}
