/*
 * Drives UpdateDownloader under Robolectric, with a listener that records each report as a code,
 * received and total triple plus the reported file. Tests then check the newest code or the number
 * of reports. Every request is built from one fixed payload, whose length and SHA-256 hex are what
 * the downloader compares against saved DownloadProgress and the cached file. With a matching file
 * already in the cache, one report ends the download. setUp sets the external storage state before
 * each test, and a test that changes it switches which check fails. Cancellation, the
 * status-message fallback and the provider's URI round trip are covered too.
 */
package com.huawei.hms.availableupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.huawei.hms.update.provider.UpdateProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** Job 1: UpdateDownloader.download and its checks, the saved progress, the file provider's paths. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloaderTest {
    /**
     * Its length becomes request.size and its digest request.hash, so every request built here
     * describes exactly these bytes.
     */
    private static final byte[] APK = "an update package".getBytes(StandardCharsets.UTF_8);

    /**
     * One entry per listener call, in call order; the tests assert on the newest entry or on the
     * total count.
     */
    private final List<int[]> reports = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final ProgressListener listener = (code, received, total, file) -> {
        reports.add(new int[] {code, received, total});
        files.add(file);
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The storage state that the downloader accepts is a hidden string: "" at run time.
        ShadowEnvironment.setExternalStorageState("");
    }

    /**
     * Encodes each byte as two lowercase hex digits ("%02x" turns 0x0a into "0a"), so any input,
     * even an empty array, gives 64 characters.
     */
    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * All four fields are filled, so a request passes the field checks unless a test blanks one;
     * only the URL varies per test.
     */
    private DownloadRequest request(String url) throws Exception {
        DownloadRequest request = new DownloadRequest();
        request.packageName = "com.example.target";
        request.url = url;
        request.size = APK.length;
        request.hash = sha256(APK);
        return request;
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been reported, so call it only after a
     * download or report.
     */
    private int lastCode() {
        return reports.get(reports.size() - 1)[0];
    }

    @Test
    public void completedDownloadIsReportedDoneFromSavedProgress() throws Exception {
        DownloadRequest request = request("https://127.0.0.1:1/update.apk");
        File target = UpdateProvider.getLocalFile(context, request.packageName);
        Files.write(target.toPath(), APK);
        // The saved progress has the request's own URL, size and hash and the full size received,
        // matching the file written just above, so the download counts as complete.
        DownloadProgress saved = new DownloadProgress();
        saved.reset(request.url, request.size, request.hash);
        saved.save(context, request.size, request.packageName);

        new UpdateDownloader(context).download(listener, request);

        assertEquals(1, reports.size());
        assertEquals(2000, lastCode());
        assertEquals(target, files.get(0));
        // getLocalFile names the file after the package, directly inside the canonical external
        // cache directory.
        assertEquals(new File(context.getExternalCacheDir().getCanonicalFile(), request.packageName), target);
    }

    @Test
    public void checksReportTheirCodes() throws Exception {
        UpdateDownloader downloader = new UpdateDownloader(context);
        // A null request, a blank hash and a blank package each end in 2201.
        downloader.download(listener, null);
        assertEquals(2201, lastCode());

        DownloadRequest noHash = request("https://127.0.0.1:1/update.apk");
        noHash.hash = "";
        downloader.download(listener, noHash);
        assertEquals(2201, lastCode());

        DownloadRequest noPackage = request("https://127.0.0.1:1/update.apk");
        noPackage.packageName = "";
        downloader.download(listener, noPackage);
        assertEquals(2201, lastCode());

        // A fully filled request now gets 2204 instead, so the "mounted" state is turned away with
        // its own code.
        ShadowEnvironment.setExternalStorageState("mounted");
        downloader.download(listener, request("https://127.0.0.1:1/update.apk"));
        assertEquals(2204, lastCode());
    }

    @Test
    public void changedRequestStartsOverAndAFailedFetchReportsFailure() throws Exception {
        DownloadRequest request = request("https://127.0.0.1:1/update.apk");
        DownloadProgress saved = new DownloadProgress();
        // The saved progress names another URL with 5 bytes received, so it does not match this
        // request and the download starts over instead of resuming.
        saved.reset("https://127.0.0.1:1/old.apk", request.size, request.hash);
        saved.save(context, 5, request.packageName);

        new UpdateDownloader(context).download(listener, request);

        // the HTTP method is a hidden string ("" at run time) that the connection refuses, so the fetch
        // fails before it connects; a plain HTTP URL is not fetched at all
        assertEquals(1, reports.size());
        assertEquals(2201, lastCode());
        request.url = "http://127.0.0.1:1/update.apk";
        new UpdateDownloader(context).download(listener, request);
        assertEquals(2, reports.size());
        assertEquals(2201, lastCode());
    }

    @Test
    public void cancelledDownloadIsNoLongerReported() throws Exception {
        UpdateDownloader downloader = new UpdateDownloader(context);
        // After cancel, reportProgress passes nothing on, so the listener is never called.
        downloader.cancel();
        downloader.reportProgress(2100, 1, 2);
        assertTrue(reports.isEmpty());
        // A code with no known message comes back as its decimal text.
        assertEquals("2999", StatusMessages.getStatusMessage(2999));
    }

    @Test
    public void fileUrisRoundTripAndStayInsideTheCache() throws Exception {
        File target = UpdateProvider.getLocalFile(context, "com.example.target");
        Uri uri = UpdateProvider.getUriForFile(context, "authority", target);
        assertEquals("authority", uri.getAuthority());

        FileUriResolver resolver = new FileUriResolver();
        resolver.setContext(context);
        assertEquals(target, resolver.fileFromUri(uri));
        // A path that climbs out with .. resolves to null, and a file outside the cache gets no
        // URI, so both directions stay inside the cache directory.
        assertNull(resolver.fileFromUri(Uri.parse("content://authority//../../etc/passwd")));
        assertNull(resolver.buildUri(new File("/etc/passwd"), "authority"));
        assertFalse(target.getPath().contains(".."));
    }
}
