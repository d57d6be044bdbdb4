// Stand-in for HMS base's SafeIntent: an Intent whose reads never throw.
package com.huawei.hms.ui;

import android.content.Intent;
import android.os.Bundle;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    @Override
    public String getAction() {
        try {
            return super.getAction();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public Bundle getExtras() {
        try {
            return super.getExtras();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
