/*
 * Forwards package lookups to the PackageManager of a held context, fetching the manager again on
 * each call; lookups of a package that isn't installed throw NameNotFoundException to the caller.
 */
package app.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageQuery {

	protected final Context context;

	public PackageQuery(Context context) {
		this.context = context;
	}

	public int checkPermission(String permission, String packageName) {
		return context.getPackageManager().checkPermission(permission, packageName);
	}

	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	/**
	 * Resolves the ApplicationInfo with no flags first, then asks the manager for its display
	 * label.
	 */
	public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
	}

	public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}

}
