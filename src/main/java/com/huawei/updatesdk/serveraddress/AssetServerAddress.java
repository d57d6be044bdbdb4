/*
 * Supplies a server url read from a JSON asset bundled with the app, and binds the provider to the
 * OTA manager's package name with service id 34. getDefaultUrl reads the whole asset through
 * readAsset. It walks the service array of the first entry in a top-level array and takes the url
 * of the entry whose name matches. The result is kept in cachedUrl so later calls skip the
 * parsing. checkAvailable is true only when that package is installed.
 */
package com.huawei.updatesdk.serveraddress;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.env.PackageUtils;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateManager;
import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetServerAddress extends BaseServerAddress {
    /**
     * Empty means not yet resolved. A failed parse leaves it empty, so the asset is read and
     * parsed again on the next call.
     */
    private String cachedUrl = "";

    private String readAsset(Context context, String assetName) throws IOException {
        InputStream inputStream = context.getAssets().open(assetName);
        // The buffer is sized by available() and filled by a single read. The byte count returned
        // is only logged.
        byte[] buffer = new byte[inputStream.available()];
        int count = inputStream.read(buffer);
        String msg = StringDecoder._se_v1("").intern() + count;
        UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), msg);
        inputStream.close();
        return new String(buffer, StringDecoder._se_v1("").intern());
    }

    @Override
    String getGrsServiceName() {
        return StringDecoder._se_v1("").intern();
    }

    @Override
    String getDefaultUrl(Context context) {
        if (!TextUtils.isEmpty(this.cachedUrl)) {
            return this.cachedUrl;
        }
        try {
            String json = readAsset(context, StringDecoder._se_v1("").intern());
            JSONObject uiUrlConfigJSONObject = new JSONObject(json);
            JSONArray urlServiceArray = uiUrlConfigJSONObject.getJSONArray(StringDecoder._se_v1("").intern()).getJSONObject(0).getJSONArray(StringDecoder._se_v1("").intern());
            // The loop does not stop at a match, so if several entries match, the url of the last
            // one wins.
            for (int i = 0; i < urlServiceArray.length(); i++) {
                JSONObject object = urlServiceArray.getJSONObject(i);
                String name = object.getString(StringDecoder._se_v1("").intern());
                if (TextUtils.equals(StringDecoder._se_v1("").intern(), name)) {
                    JSONObject url = object.getJSONObject(StringDecoder._se_v1("").intern());
                    this.cachedUrl = url.getString(StringDecoder._se_v1("").intern());
                }
            }
        } catch (Exception ex) {
            // Any failure (missing asset, missing key, bad JSON) is logged, and the current
            // cachedUrl is returned even if it is still empty.
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }
        return this.cachedUrl;
    }

    @Override
    public void setServerList(List<String> serverList) {
    }

    @Override
    public String getAppPackageName() {
        return OtaUpdateManager.getInstance().getAppPackageName();
    }

    @Override
    public int getServiceId() {
        return 34;
    }

    @Override
    public boolean checkAvailable(Context context) {
        return PackageUtils.isInstalled(context, getAppPackageName());
    }
}
