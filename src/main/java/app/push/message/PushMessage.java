/*
 * Push message model built on BaseMode. Setters fill the status, task, content, URL, extra and
 * error fields. getType reports a fixed type code, and toString joins the labelled fields using
 * prefixes from StringDecoder. joinList is a static helper that uses no instance state.
 */
package app.push.message;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.mode.BaseMode;

import java.util.List;

public class PushMessage extends BaseMode {

    /**
     * Appends each element's string form and then a separator from StringDecoder, so the separator
     * also follows the last element. An empty list yields an empty string, and a null list throws
     * NullPointerException in the loop.
     */
    public static String joinList(List<?> list) {
        StringBuilder sb = new StringBuilder();
        String separator;
        for (Object obj : list) {
            sb.append(obj);
            separator = StringDecoder._se_v1("");
            sb.append(separator.intern());
        }
        return sb.toString();
    }

    private int status;
    private String taskId;
    private String messageId;
    private String title;
    private String content;
    private String url;
    private String extra;
    /**
     * Starts at -2, so an instance whose error code was never set reports -2 from getErrorCode and
     * toString.
     */
    private int errorCode = -2;


    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return this.status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getType() {
        return 4105;
    }

    public String getUrl() {
        return this.url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String toString() {
        String messageIdPrefix = StringDecoder._se_v1("");
        String titlePrefix = StringDecoder._se_v1("");
        String statusPrefix = StringDecoder._se_v1("");
        String urlPrefix = StringDecoder._se_v1("");
        String extraPrefix = StringDecoder._se_v1("");
        String errorCodePrefix = StringDecoder._se_v1("");
        // Fields that are null print as the text null through string concatenation.
        return messageIdPrefix.intern() + this.messageId + titlePrefix.intern() + this.title + statusPrefix.intern() + this.status + urlPrefix.intern() + this.url + extraPrefix.intern() + this.extra + errorCodePrefix.intern() + this.errorCode;
    }


}
