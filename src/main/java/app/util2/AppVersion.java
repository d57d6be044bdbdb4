/*
 * Reads a package's versionName through the context from ContextUtils. With no context, or on any
 * failure, it logs the exception message where one is caught and returns an empty string instead
 * of throwing.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import apkmanager.stringen.v1.StringDecoder;

public abstract class AppVersion {
    private static final String TAG="";
    public static String getVersionName(String packageName){
        Context ctx= ContextUtils.getContext();
        if (ctx==null) return "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, StringDecoder._se_v1("").intern()+e.getMessage());
        }catch(Exception e){
            Logger.error(TAG, StringDecoder._se_v1("").intern()+e.getMessage());
        }catch(Throwable t){
            Logger.error(TAG, StringDecoder._se_v1("").intern());
        }
        return "";
    }

}
