/*
 * Describes a cast session that also carries an API key. Launching, stopping, messaging and status
 * requests return a Task that completes later. Volume, connection and mute queries return a value
 * at once. Callbacks added through addCallback receive session events.
 */
package com.google.android.gms.cast;

import tasks.Task;

public interface CastSessionApi extends com.google.android.gms.common.api.HasApiKey {

    Task launchApplication(String applicationId);

    Task stopApplication();

    Task sendMessageWithListener(String id, Cast.MessageReceivedCallback listener);

    void addCallback(CastCallbacks callbacks);

    double getVolume();

    boolean isConnected();

    boolean isMuted();

    Task requestStatus();

    Task sendTextMessage(String namespace, String message);
}
