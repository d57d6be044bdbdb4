/*
 * Mutable holder for one task's state: id, title, file path and folder, text fields such as
 * cookie, referer and MIME type, progress, pause state, sizes, counts and free-form metadata. It
 * has no validation or logic beyond getters, setters and two clear methods, and NotifyPayload
 * extends it.
 */
package app.task;

import apkmanager.stringen.v1.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class Result {
    /**
     * Every field except metadata starts at Java's default value of null, 0 or false.
     */
    private String cookie;
    private int count;
    private long totalBytes;
    private int state;
private String digest;

    private boolean paused;
    private int level;
    private String folder;
    private String referer;
    private String mimeType;
    private int progress;
    private String tag;
    private int taskId;
    private String filePath;
    private String title;
    /**
     * Starts as an empty HashMap, so a fresh instance never returns null here. setMetadata,
     * however, stores whatever map it is given, null included.
     */
    private Map metadata = new HashMap();

    public void setMetadata(Map metadata) {
        this.metadata = metadata;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Clearing sets the empty string rather than null. After this, getCookie returns "", while a
     * cookie that was never set is still null.
     */
    public void clearCookie() {
        this.cookie = "";
    }

    /**
     * Works like clearCookie: tag becomes "", unlike its initial null.
     */
    public void clearTag() {
        this.tag = "";
    }
    public String getDigest() {
        return digest;
    }

    public int getLevel() {
        return level;
    }

    public String getFolder() {
        return folder;
    }

    public String getReferer() {
        return referer;
    }

    public String getCookie() {
        return cookie;
    }


    public int getCount() {
        return count;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getState() {
        return state;
    }

    public Map getMetadata() {
        return metadata;
    }

    public String getTag() {
        return tag;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getProgress() {
        return progress;
    }



    public int getTaskId() {
        return taskId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Builds a debug string from the fields and quotes the text ones. digest, level and count are
     * left out, and metadata prints through the map's own toString.
     */
    @Override
    public String toString() {
        return StringDecoder._se_v1("")
                .intern() + taskId +
                StringDecoder._se_v1("").intern() + title + '\'' +
                StringDecoder._se_v1("").intern() + filePath + '\'' +
                StringDecoder._se_v1("").intern() + folder + '\'' +
                StringDecoder._se_v1("").intern() + state +
                StringDecoder._se_v1("").intern() + tag + '\'' +
                StringDecoder._se_v1("").intern() + cookie + '\'' +
                StringDecoder._se_v1("").intern() + referer + '\'' +
                StringDecoder._se_v1("").intern() + mimeType + '\'' +
                StringDecoder._se_v1("").intern() + progress +
                StringDecoder._se_v1("").intern() + paused +
                StringDecoder._se_v1("").intern() + totalBytes +
                StringDecoder._se_v1("").intern() + metadata +
                '}';
    }
}
