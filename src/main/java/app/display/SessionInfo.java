package app.display;

import apkmanager.stringen.v1.StringDecoder;

public final class SessionInfo {

    private String sessionToken;
    private String accountId;
    private String endpoint;
    private int retryCount;
    private String label;

    public final String getEndpoint() {
        return endpoint;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final String getLabel() {
        return label;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final void setRetryCount(int n) {
        this.retryCount = n;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setEndpoint(String str) {
        this.endpoint = str;
    }

    public final void setSessionToken(String str) {
        this.sessionToken = str;
    }

    public final void setAccountId(String str) {
        this.accountId = str;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("").intern() + this.sessionToken + StringDecoder.decode("").intern() + this.accountId + StringDecoder.decode("").intern() + this.endpoint + StringDecoder.decode("").intern() + this.retryCount + StringDecoder.decode("").intern() + this.label + StringDecoder.decode("").intern();
    }
}
