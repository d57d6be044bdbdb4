package com.huawei.updatesdk.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.huawei.updatesdk.UpdateSdkState;
import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.listener.EventDispatcher;
import com.huawei.updatesdk.listener.EventListener;
import com.huawei.updatesdk.support.pm.PackageInstallerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Extra names are hidden strings ("" at run time): the install state and its code share one extra, as do the
 * APK path and the package, so the later value is the one read. The download folder and file names are hidden
 * too: the download target is the files folder itself, which cannot be opened for writing.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadInstallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final EventListener listener = new EventListener() {
        @Override
        public void onEvent(int event, SafeIntent intent) {
            events.add(event + ":" + intent.getIntExtra("", 0));
        }
    };

    @Before
    public void setUp() throws Exception {
        UpdateSdkState.reset(app);
        EventDispatcher.getObserver().add(listener);
    }

    @After
    public void tearDown() {
        EventDispatcher.getObserver().remove(listener);
    }

    private File apk() throws Exception {
        File apk = new File(app.getFilesDir(), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        return apk;
    }

    @Test
    public void theInstallerActivityGetsTheApkAndReportsWhatItCannotInstall() throws Exception {
        InstallerLauncher.startInstaller(app, apk().getPath(), "some.app");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageInstallerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("some.app", started.getStringExtra(""));

        Robolectric.buildActivity(PackageInstallerActivity.class, started).create();
        assertEquals(Arrays.asList("2:1", "2:-10003"), events);
    }

    @Test
    public void anApkPathGoesToTheSystemInstaller() throws Exception {
        File apk = apk();
        Intent intent = new Intent(app, PackageInstallerActivity.class).putExtra("", apk.getPath());
        PackageInstallerActivity activity = Robolectric.buildActivity(PackageInstallerActivity.class, intent).create().get();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingApkIsReportedWithoutStartingTheInstaller() {
        InstallerLauncher.startInstaller(app, new File(app.getFilesDir(), "none.apk").getPath(), "some.app");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList("2:1", "2:-10003"), events);
    }

    @Test
    public void aDownloadHasNoFileToWriteAndCancellingEmptiesTheDownloadFolder() throws Exception {
        File apk = apk();
        DownloadInfo info = new DownloadInfo();
        info.setUrl("https://127.0.0.1:9/app.apk");
        info.setPackageName("some.app");
        info.setSize(4);
        info.setHash("00");
        DownloadTask task = new DownloadTask(info);
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);
        assertTrue(apk.exists());

        task.cancelDownload();
        long end = System.currentTimeMillis() + 5000;
        while (apk.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(apk.exists());
    }

    @Test
    public void eventsReachEachListenerOnceUntilRemoved() {
        EventDispatcher.getObserver().add(listener);
        EventDispatcher.getObserver().add(null);
        Intent intent = new Intent().putExtra("", 7);
        EventDispatcher.getInstance().dispatchDownloadProgress(SafeIntent.wrap(intent));
        EventDispatcher.getInstance().dispatchDownloadStatus(SafeIntent.wrap(intent));
        EventDispatcher.getInstance().dispatchInstallState(SafeIntent.wrap(intent));
        assertEquals(Arrays.asList("1:7", "0:7", "2:7"), events);

        EventDispatcher.getObserver().remove(listener);
        EventDispatcher.getObserver().dispatch(5, SafeIntent.wrap(intent));
        assertEquals(3, events.size());
    }
}
