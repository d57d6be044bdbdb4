// Stand-in for HMS Core's bridge activity: hosts the delegate named in its intent and hands it the activity's life cycle.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.availableupdate.BridgeActivityBase;

public class BridgeActivity extends Activity {
    public static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.DELEGATE_CLASS_OBJECT";

    private BridgeActivityBase delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            delegate = (BridgeActivityBase) Class.forName(getIntent().getStringExtra(EXTRA_DELEGATE_CLASS_NAME))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            finish();
            return;
        }
        delegate.onBridgeActivityCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null) {
            delegate.onBridgeActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) {
            delegate.onBridgeActivityDestroy();
        }
        super.onDestroy();
    }
}
