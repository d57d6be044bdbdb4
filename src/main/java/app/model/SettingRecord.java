/*
 * Carries three values to and from the push service as intent extras under the keys label, count
 * and enabled. writeTo and readFrom mirror each other, so a record that is written and parsed back
 * keeps its values. Missing extras read back as null, 0 and false.
 */
package app.model;

import android.content.Intent;

import app.connection.IntentAction;

/** A log record for the push service: its text, its level (0 log, 1 warning, 2 fatal) and whether it is forwarded. */
public final class SettingRecord extends IntentAction {
    public static final int CODE = 3;
    public static final String EXTRA_LABEL = "label";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_ENABLED = "enabled";
    private String label;
    private int count;
    private boolean enabled;

    public SettingRecord() {
        super(CODE);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * By the class comment, count holds the level from 0 to 2; the setter does not check the
     * range.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void writeTo(Intent intent) {
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_ENABLED, enabled);
    }

    @Override
    protected void readFrom(Intent intent) {
        label = intent.getStringExtra(EXTRA_LABEL);
        count = intent.getIntExtra(EXTRA_COUNT, 0);
        enabled = intent.getBooleanExtra(EXTRA_ENABLED, false);
    }
}
