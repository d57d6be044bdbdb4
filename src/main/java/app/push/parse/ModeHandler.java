/*
 * One parser step: maps an intent of a given type to a mode, or null.
 */
package app.push.parse;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface ModeHandler {
	BaseMode parseMode(Context context, int messageType, Intent intent);
}
