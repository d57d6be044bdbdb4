/*
 * Reads the message type from an intent and offers the intent to every handler registered on
 * HeytapPushClient, in list order, collecting each non-null result.
 */
package app.push.parse;

import android.content.Context;
import android.content.Intent;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.mode.BaseMode;

import java.util.ArrayList;
import java.util.List;

import app.context.HeytapPushClient;
import app.crypto2.CryptoHelper;
import app.crypto2.DebugLog;

public abstract class ModeDispatcher implements ModeHandler {

	public static List dispatchIntent(Context context, Intent intent) {
		// A null intent gives null, not an empty list.
		if (intent == null) {
			return null;
		}
		int messageType;
		try {
			messageType = Integer.parseInt(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
		} catch (Exception e) {
			String errorResult = StringDecoder._se_v1("").intern();
			DebugLog.error(errorResult + e.getMessage());
			// Any failure reading or parsing the type falls back to 4096, so the handlers still
			// run with that type.
			messageType = 4096;
		}
		String debugResult = StringDecoder._se_v1("").intern();
		DebugLog.debug(debugResult + messageType);
		final List modes = new ArrayList<>();
		for (ModeHandler next : (List<ModeHandler>) HeytapPushClient.getInstance().getPushHandlers()) {
			if (next != null) {
				BaseMode parseMode = next.parseMode(context, messageType, intent);
				if (parseMode != null) {
					modes.add(parseMode);
				}
			}
		}
		return modes;
	}
}
