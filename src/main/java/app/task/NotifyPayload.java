/*
 * Extends the task Result with failure and notification details: error code and message, retry and
 * piece counts, a resume flag, a local path, and texts and modes for a notification. Every field
 * is a plain value except permissions, which setFlags derives from the flag bits.
 */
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
private String ticker;
private String content;
private String subtitle;
private boolean showTime;
private int titleMode;
private int soundMode;

/**
 * Bit 32 takes precedence and yields 0; otherwise bit 16 yields 1, and neither bit gives 0.
 * Example: flags 48 gives 0, flags 16 gives 1, and flags 0 gives 0.
 */
private int deriveLevel() {

    if ((flags & 32) != 0) return 0;
return (flags & 16) != 0 ? 1 : 0;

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
// permissions is recomputed on every call, so it tracks only the latest flags. It has no setter of
// its own and stays 0 until this runs.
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

public String getTicker() {
    return ticker;
}

public String getContent() {
    return content;
}

public String getSubtitle() {
    return subtitle;
}

public boolean isShowTime() {
    return showTime;
}

public int getTitleMode() {
    return titleMode;
}

public int getSoundMode() {
    return soundMode;
}

public void setTicker(String ticker) {
    this.ticker = ticker;
}

public void setContent(String content) {
    this.content = content;
}

public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
}

public void setShowTime(boolean showTime) {
    this.showTime = showTime;
}

public void setTitleMode(int titleMode) {
    this.titleMode = titleMode;
}

public void setSoundMode(int soundMode) {
    this.soundMode = soundMode;
}
}
