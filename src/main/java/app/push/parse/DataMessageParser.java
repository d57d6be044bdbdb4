/*
 * Turns push intents of three data-message types into DataMessage objects. Each field comes from a
 * string extra, is decrypted through CryptoHelper and is set on the message, and the result goes
 * to MessageReporter before it is returned. Any other type yields null, so the dispatcher skips
 * this parser. A parse failure is logged and gives null rather than a partial message.
 */
package app.push.parse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto2.CryptoHelper;
import app.crypto2.DebugLog;
import app.push.report.MessageReporter;

public class DataMessageParser extends ModeDispatcher {
	@Override
	public BaseMode parseMode(Context context, int messageType, Intent intent) {
		// Only types 4103, 4098 and 4108 are handled; the report call gets whatever
		// parseDataMessage returned.
		if (4103 == messageType || 4098 == messageType || 4108 == messageType) {
			BaseMode baseMode = parseDataMessage(intent, messageType);
			MessageReporter.report(context, StringDecoder._se_v1("").intern(), (DataMessage) baseMode);
			return baseMode;
		} else {
			return null;
		}
	}

	public BaseMode parseDataMessage(Intent intent, int messageType) {
		// One try covers every field, so a single failing decrypt or a non-numeric number field
		// discards the whole message.
		try {
			DataMessage dataMessage = new DataMessage();
			dataMessage.setMessageID(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setTaskID(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setGlobalId(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setAppPackage(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setTitle(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setContent(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setDescription(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			String notifyID = CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern()));
			// An empty notify ID becomes 0; text that isn't an integer throws, and the message is
			// dropped.
			dataMessage.setNotifyID(TextUtils.isEmpty(notifyID) ? 0 : Integer.parseInt(notifyID));
			dataMessage.setMiniProgramPkg(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setMessageType(messageType);
			dataMessage.setEventId(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setStatisticsExtra(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			String jsonExtra = CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern()));
			dataMessage.setDataExtra(jsonExtra);
			// The command is derived from the decrypted data extra: a JSON value of "3" under the
			// command key gives 3, while an empty or non-JSON extra gives "" and so 0.
			String extractCommand = extractCommand(jsonExtra);
			dataMessage.setMsgCommand(!TextUtils.isEmpty(extractCommand) ? Integer.parseInt(extractCommand) : 0);
			dataMessage.setBalanceTime(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setStartDate(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setEndDate(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setTimeRanges(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setRule(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setForcedDelivery(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setDistinctContent(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			dataMessage.setAppId(CryptoHelper.decrypt(intent.getStringExtra(StringDecoder._se_v1("").intern())));
			return dataMessage;
		} catch (Exception e) {
			DebugLog.debug(StringDecoder._se_v1("").intern() + e.getMessage());
			return null;
		}
	}

	/**
	 * Returns the command string from the JSON object, or "" when the input is empty, is not valid
	 * JSON (which is logged), or lacks the key, since optString defaults to "".
	 */
	public String extractCommand(String jsonExtraData) {
		if (TextUtils.isEmpty(jsonExtraData)) {
			return "";
		} else {
			try {
				return new JSONObject(jsonExtraData).optString(StringDecoder._se_v1("").intern());
			} catch (JSONException e) {
				DebugLog.debug(e.getMessage());
			}
			return "";
		}
	}
}
