/*
 * Holds one named account's expiry time, priority, description and enabled and locked flags. The
 * name is fixed at construction, and the other values start at -1, null or false until their
 * setters run.
 */
package app.task;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

public final class Account {

    private long expiryTime = -1;

    private int priority = -1;
    private String name, description = null;
    private boolean enabled = false, locked = false;

    /**
     * A null or empty name throws IllegalAccessError, so every instance carries a non-empty name.
     */
    public Account(String name) {
        if (TextUtils.isEmpty(name))
            throw new IllegalAccessError(StringDecoder._se_v1("").intern());
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setPriority(int value) {
        this.priority = value;
    }

    public final void setExpiryTime(long value) {
        this.expiryTime = value;
    }

    public final void setDescription(String value) {
        this.description = value;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    public final void setLocked(boolean value) {
        this.locked = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * Joins fixed text pieces with name, expiry time, priority, enabled and locked; description is
     * not included.
     */
    @Override
    public final String toString() {
        return StringDecoder._se_v1("").intern() + name + StringDecoder._se_v1("").intern() + expiryTime +
                StringDecoder._se_v1("").intern() + priority + StringDecoder._se_v1("").intern() + enabled +
                StringDecoder._se_v1("").intern() + locked + StringDecoder._se_v1("").intern();
    }

}
