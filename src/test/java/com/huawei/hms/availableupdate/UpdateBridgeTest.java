package com.huawei.hms.availableupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.utils.ResourceLoaderUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 2 to 4: the install step in the bridge activity, the update dialog and strings, forwarding and single instance. */
@RunWith(RobolectricTestRunner.class)
public class UpdateBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<BridgeActivity> startInstall(int targetVersion) {
        Intent intent = new Intent(context, BridgeActivity.class)
                .putExtra(BridgeActivity.EXTRA_DELEGATE_CLASS_NAME, InstallBridgeActivity.class.getName())
                .putExtra(BridgeActivityBase.EXTRA_TARGET_PACKAGE, context.getPackageName())
                .putExtra(BridgeActivityBase.EXTRA_TARGET_VERSION, targetVersion);
        return Robolectric.buildActivity(BridgeActivity.class, intent).create();
    }

    @Test
    public void installStepStartsTheInstallerAndFinishesWithInstalled() {
        BridgeActivity activity = startInstall(1).get();
        ShadowActivity.IntentForResult installer = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(installer);
        assertEquals(0, installer.requestCode);
        // the APK's content URI from the update provider, readable by the installer
        assertEquals(context.getPackageName(), installer.intent.getData().getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                installer.intent.getFlags());

        shadowOf(activity).receiveResult(installer.intent, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    public void olderInstalledVersionFinishesWithNotInstalled() {
        BridgeActivity activity = startInstall(2).get();
        ShadowActivity.IntentForResult installer = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(installer.intent, Activity.RESULT_CANCELED, null);
        assertEquals(8, shadowOf(activity).getResultCode());
    }

    /** A host whose external storage is unavailable: its application context has no external cache folder. */
    public static class NoExternalStorageActivity extends Activity {
        @Override
        public Context getApplicationContext() {
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public File getExternalCacheDir() {
                    return null;
                }
            };
        }
    }

    @Test
    public void withoutExternalStorageTheInstallStepLooksInTheFilesFolder() {
        Activity activity = Robolectric.buildActivity(NoExternalStorageActivity.class).create().get();
        new InstallBridgeActivity().installFromCache(activity);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void progressDialogAndStrings() {
        ResourceLoaderUtil.setmContext(context);
        // the resource names are hidden strings ("" at run time): no resource has such a name
        assertEquals(0, new UpdateTipStringId().getStringId());
        assertEquals(0, new UpdateConfirmStringId().getStringId());
        assertEquals(0, new UpdateCancelStringId().getStringId());

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UpdateProgressDialog dialog = new UpdateProgressDialog();
        try {
            dialog.show(activity);
        } catch (Resources.NotFoundException expected) {
            // the layout is looked up by its hidden name
        }
        assertSame(activity, dialog.getActivity());
        dialog.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        dialog.progressText = new TextView(activity);
        dialog.updateProgress(42);
        assertEquals(42, dialog.progressBar.getProgress());
        assertEquals("42%", dialog.progressText.getText().toString());

        assertTrue(dialog.keyListener.onKey(null, android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK)));
        activity.finish();
        dialog.updateProgress(80);
        assertEquals(42, dialog.progressBar.getProgress());
    }

    @Test
    public void receiverForwardsActionsWithTheirExtras() {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        ActionForwardReceiver receiver = new ActionForwardReceiver(handler);
        // the three actions are hidden strings: "" at run time, so the first branch takes them
        context.registerReceiver(receiver, new IntentFilter(""), Context.RECEIVER_NOT_EXPORTED);
        Bundle extras = new Bundle();
        extras.putInt("progress", 30);
        context.sendBroadcast(new Intent("").putExtras(extras));
        context.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, messages.size());
        assertEquals(101, messages.get(0).what);
        assertEquals(30, ((Bundle) messages.get(0).obj).getInt("progress"));
    }

    @Test
    public void singleInstanceGuards() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivityHolder holder = new ActivityHolder();
        assertTrue(holder.register(first));
        assertFalse(holder.register(second));
        assertTrue(second.isFinishing());
        holder.unregister(second);
        assertSame(first, holder.getActivity());
        holder.unregister(first);
        assertNull(holder.getActivity());

        Activity third = Robolectric.buildActivity(Activity.class).create().get();
        ActivityTracker tracker = new ActivityTracker();
        tracker.register(first);
        tracker.register(third);
        assertTrue(first.isFinishing());
        assertFalse(third.isFinishing());
        tracker.setFlag(true);
        assertTrue(tracker.getFlag().get());
    }
}
