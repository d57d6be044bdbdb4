/*
 * Carries a register or unregister request and the push service's answer. The sender builds it in
 * steps: the three prepare methods read the app id, app key and push version through
 * ClientManager's context, and setClientVersion sets the client version. writeTo then copies these
 * fields into the intent. On the way back, readFrom takes only the register flag, the package and
 * the token, so appId, appKey and both versions keep their defaults on a parsed answer.
 */
package app.model;

import android.content.Context;
import android.content.Intent;

import app.config2.ManifestUtils;
import app.connection.ClientManager;

/**
 * Asks the push service to register (or unregister) a package. Its header is the app id and its body the app
 * key from the package's meta-data, its extras the push version; the answer carries the token.
 */
public final class RegisterRecord extends TrackedRecord {
    public static final int CODE = 2;
    public static final String EXTRA_REGISTER = "register";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_PUSH_VERSION = "push_version";
    public static final String EXTRA_CLIENT_VERSION = "client_version";
    public static final String EXTRA_TOKEN = "token";
    private boolean register;
    private String packageName;
    private String appId;
    private String appKey;
    /**
     * -1 marks a push version that was never read, which includes the case where ClientManager has
     * no context.
     */
    private long pushVersion = -1;
    private int clientVersion;
    private String token;

    public RegisterRecord(boolean register, String packageName) {
        super(CODE);
        this.register = register;
        this.packageName = packageName;
    }

    public void prepareHeader() {
        Context context = ClientManager.getInstance().getContext();
        appId = ManifestUtils.getMetaDataString(context, packageName);
    }

    public void prepareBody() {
        Context context = ClientManager.getInstance().getContext();
        appKey = ManifestUtils.getMetaDataStringWithFallback(context, packageName);
    }

    public void prepareExtras() {
        Context context = ClientManager.getInstance().getContext();
        pushVersion = context == null ? -1 : ManifestUtils.getSelfMetaLong(context);
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    // 2 when the push service declares its version and answers each request, else 1 (fire and forget).
    public int getPushSdkVersion(Context context) {
        // For example, a stored value of 3 gives 2, while 0 or less gives 1.
        return ManifestUtils.getSelfMetaLong(context) > 0 ? 2 : 1;
    }

    public String getToken() {
        return token;
    }

    @Override
    protected void writeTo(Intent intent) {
        super.writeTo(intent);
        // The token is not written here; it only travels in the answer.
        intent.putExtra(EXTRA_REGISTER, register);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(EXTRA_PUSH_VERSION, pushVersion);
        intent.putExtra(EXTRA_CLIENT_VERSION, clientVersion);
    }

    @Override
    protected void readFrom(Intent intent) {
        super.readFrom(intent);
        // An answer without the flag counts as a registration.
        register = intent.getBooleanExtra(EXTRA_REGISTER, true);
        packageName = intent.getStringExtra(EXTRA_PACKAGE);
        token = intent.getStringExtra(EXTRA_TOKEN);
    }
}
