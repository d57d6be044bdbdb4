package app.task;

public class NotifyPayload extends Result {
private int errorCode;

private     int flags;
private int pieceCount;
private int retryCount;
private int permissions;

private String errorMessage;
private boolean resumable;
private String localPath;

private int deriveLevel() {

int flagSnapshot=flags;
    if ((flagSnapshot & 32) != 0) return 0;
return (flagSnapshot & 16) != 0 ? 1 : 0;

}

public int getErrorCode() {
    return errorCode;
}

public int getFlags() {
    return flags;
}

public int getRetryCount() {
    return retryCount;
}

public int getPieceCount() {
    return pieceCount;
}

public int getPermissions() {
    return permissions;
}

public String getErrorMessage() {
    return errorMessage;
}

public String getLocalPath() {
    return localPath;
}

public boolean isResumable() {
    return resumable;
}

public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
}

public void setFlags(int flags) {
    this.flags = flags;
this.permissions=deriveLevel();

}

public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
}

public void setResumable(boolean resumable) {
    this.resumable = resumable;
}

public void setPieceCount(int pieceCount) {
    this.pieceCount = pieceCount;
}

public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
}

public void setLocalPath(String localPath) {
    this.localPath = localPath;
}
}
