/*
 * Works out the device vendor once per process and pushes an app-icon badge count through that
 * vendor's mechanism. matchesVendor reads up to five system properties in order through
 * readSystemProperty, which spawns a process. If all five are empty it falls back to Build.DISPLAY
 * and then Build.MANUFACTURER, and stores the result in the static cache that every isVendor
 * predicate compares against. sendBadgeUpdate checks those predicates in a fixed order and either
 * calls a content provider or sends a broadcast, catching exceptions from each path.
 */
package app.badge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import app.util.ListUtils;

public abstract class BadgeHelper {
	/**
	 * Null until the first matchesVendor call; once set, later calls return straight from the
	 * cache without reading any property.
	 */
	private static String cachedVendor;
	/**
	 * Last probed value, used only inside matchesVendor to decide whether to move on to the next
	 * source.
	 */
	private static String cachedProperty;

	/**
	 * True when at least one receiver is registered for the intent; sendBadgeUpdate uses this to
	 * choose between broadcast and content provider for vendor three.
	 */
	public static boolean hasBroadcastReceiver(Context context, Intent intent) {
		List receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
		return ListUtils.isNotEmpty(receivers);
	}

	/**
	 * Each property is tried only if the one before it came back null or empty. The first
	 * non-empty one fixes the vendor constant paired with it; for example, an empty first property
	 * and a non-empty second give the second branch's constant.
	 */
	private static boolean matchesVendor(String vendor) {
		if (cachedVendor != null) {
			return cachedVendor.equals(vendor);
		}

		cachedProperty = readSystemProperty(StringDecoder._se_v1("").intern());
		if (TextUtils.isEmpty(cachedProperty)) {
			cachedProperty = readSystemProperty(StringDecoder._se_v1("").intern());
			if (TextUtils.isEmpty(cachedProperty)) {
				cachedProperty = readSystemProperty(StringDecoder._se_v1("").intern());
				if (TextUtils.isEmpty(cachedProperty)) {
					cachedProperty = readSystemProperty(StringDecoder._se_v1("").intern());
					if (TextUtils.isEmpty(cachedProperty)) {
						cachedProperty = readSystemProperty(StringDecoder._se_v1("").intern());
						if (TextUtils.isEmpty(cachedProperty)) {
							// All five properties were empty. The display string is upper-cased so
							// the contains check does not depend on its case.
							cachedProperty = Build.DISPLAY;
							String upperDisplay = cachedProperty.toUpperCase();
							String displayVendor = StringDecoder._se_v1("").intern();
							if (upperDisplay.contains(displayVendor)) {
								cachedVendor = displayVendor;
							}
							else {
								// Nothing matched, so the vendor becomes the upper-cased
								// manufacturer; a predicate then matches only if its constant
								// equals that upper-case form.
								cachedProperty = StringDecoder._se_v1("").intern();
								cachedVendor = Build.MANUFACTURER.toUpperCase();
							}
						}
						else {
							cachedVendor = StringDecoder._se_v1("").intern();
						}
					}
					else {
						cachedVendor = StringDecoder._se_v1("").intern();
					}
				}
				else {
					cachedVendor = StringDecoder._se_v1("").intern();
				}
			}
			else {
				cachedVendor = StringDecoder._se_v1("").intern();
			}
		}
		else {
			cachedVendor = StringDecoder._se_v1("").intern();
		}
		return cachedVendor.equals(vendor);
	}

	/**
	 * Runs a command made of a fixed prefix plus propName and returns the first output line.
	 * Returns null when the process prints nothing (readLine hits end of stream) or when an
	 * IOException occurs.
	 */
	private static String readSystemProperty(String propName) {
		String line;
		BufferedReader reader = null;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(StringDecoder._se_v1("").intern() + propName);
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			line = reader.readLine();
			// Closing here and nulling the reference stops the finally block from closing the
			// reader a second time on success.
			reader.close();
			reader = null;
			return line;
		} catch (IOException ignored) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			// The process is destroyed on success and on failure, so no child process outlives the
			// call.
			if (process != null) {
				process.destroy();
			}
		}
		return null;
	}

	/**
	 * Every predicate goes through matchesVendor, so whichever one is called first triggers the
	 * property probe for all of them.
	 */
	public static boolean isVendorOne() {
		return matchesVendor(StringDecoder._se_v1("").intern());
	}

	public static boolean isVendorTwo() {
		return matchesVendor(StringDecoder._se_v1("").intern());
	}

	public static boolean isVendorThree() {
		return matchesVendor(StringDecoder._se_v1("").intern());
	}

	public static boolean isVendorFour() {
		return matchesVendor(StringDecoder._se_v1("").intern());
	}

	/**
	 * Vendors are tested in the order one, four, three. Vendor two and any unmatched device get no
	 * update, and only vendor three changes the count before sending it.
	 */
	static void sendBadgeUpdate(Context context, int count) {
		boolean vendorOne = BadgeHelper.isVendorOne();
		// Appended to the package name to form the second package-derived value sent to vendors
		// one and four.
		String suffix = StringDecoder._se_v1("").intern();
		if (vendorOne) {
			try {
				Bundle extra = new Bundle();
				extra.putString(StringDecoder._se_v1("").intern(), 
					PackageNameHolder.getInstance().packageName);
				extra.putString(StringDecoder._se_v1("").intern(), 
					PackageNameHolder.getInstance().packageName + suffix);
				extra.putInt(StringDecoder._se_v1("").intern(), count);
				context.getContentResolver().call(Uri.parse(StringDecoder._se_v1("").intern()),
					StringDecoder._se_v1("").intern(), null,
					extra);
			} catch (Exception e) {
				// Failure is only logged; the caller is not told that the badge did not update.
				Log.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
			}
		}
		else if (BadgeHelper.isVendorFour()) {
			try {
				Intent intent = new Intent(StringDecoder._se_v1("").intern());
				intent.putExtra(StringDecoder._se_v1("").intern(), context.getPackageName());
				intent.putExtra(StringDecoder._se_v1("").intern(), PackageNameHolder.getInstance().packageName + suffix);
				intent.putExtra(StringDecoder._se_v1("").intern(), count);
				context.sendBroadcast(intent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		else if (BadgeHelper.isVendorThree()) {
			try {
				// Zero becomes -1 before sending, and other counts pass through: count 0 sends -1,
				// count 5 sends 5. Both extras below carry this same value.
				int badgeCount = (count == 0) ? -1 : count;
				Intent intent = new Intent(StringDecoder._se_v1("").intern());
				intent.putExtra(StringDecoder._se_v1("").intern(), context.getPackageName());
				intent.putExtra(StringDecoder._se_v1("").intern(), badgeCount);
				intent.putExtra(StringDecoder._se_v1("").intern(), badgeCount);
				// The broadcast goes out only if something receives it; otherwise a content
				// provider call is tried, and its errors are caught separately.
				if (hasBroadcastReceiver(context, intent)) {
					context.sendBroadcast(intent);
				}
				else {
					try {
						Bundle ext = new Bundle();
						ext.putInt(StringDecoder._se_v1("").intern(), badgeCount);
						context.getContentResolver().call(Uri.parse(StringDecoder._se_v1("").intern()), 
							StringDecoder._se_v1("").intern(), null,
							ext);
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
