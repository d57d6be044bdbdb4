/*
 * Parses message type 4105 into a PushMessage by decrypting each string extra through
 * CryptoHelper; other types give null, so the dispatcher moves on.
 */
package app.push.parse;

import android.content.Context;
import android.content.Intent;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.mode.BaseMode;

import app.crypto2.CryptoHelper;
import app.crypto2.DebugLog;
import app.push.message.PushMessage;

public class ExtraModeParser extends ModeDispatcher {
	@Override
	public BaseMode parseMode(Context context, int messageType, Intent intent) {
		if (4105 == messageType) {
			return parseExtraMode(intent, messageType);
		}
		return null;
	}

	protected BaseMode parseExtraMode(Intent intent, int messageType) {
		try {
			PushMessage pushMessage = new PushMessage();
			// Status and error code must decrypt to integers; otherwise the exception is caught
			// below, logged, and no message is returned.
			pushMessage.setStatus(Integer.parseInt(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern()))));
			pushMessage.setErrorCode(Integer.parseInt(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern()))));
			pushMessage.setUrl(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			pushMessage.setTaskId(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			pushMessage.setContent(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			pushMessage.setExtra(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));

			// The finished message is logged through its toString before it is returned.
			String debugResult = StringDecoder._se_v1("").intern();
			DebugLog.debug(debugResult + pushMessage.toString());
			return pushMessage;
		} catch (Exception e) {
			String debugResult = StringDecoder._se_v1("").intern();
			DebugLog.debug(debugResult + e.getMessage());
		}
		return null;
	}

}
