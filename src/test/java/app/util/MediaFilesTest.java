package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

    private static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static void assertJpeg(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        assertTrue(bytes.length > 2);
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void savesBitmapsAndInspectsFiles() throws IOException {
        MediaFiles media = MediaFiles.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String path = media.saveBitmap("shots", bitmap);
        assertJpeg(path);
        assertEquals("shots", new File(path).getParentFile().getName());
        assertEquals("avatars", new File(media.saveBitmap("avatars", bitmap)).getParentFile().getName());

        assertTrue(media.isGifFile(file("a.gif", new byte[]{'G', 'I', 'F', '8', '9', 'a', 0, ';'}).getPath()));
        assertFalse(media.isGifFile(file("a.png", new byte[]{'G', 'I', 'F', '8', '9', 'a', 0, 0}).getPath()));
        assertFalse(media.isGifFile("/no/such/file"));
        assertEquals(5, media.getFileSize(file("five", new byte[5])));

        String sub = media.getExternalSubdirectory("crash");
        assertTrue(new File(sub).isDirectory());
        String nested = new File(sub, "x/y").getPath();
        media.ensureDirectoryPath(nested);
        assertTrue(new File(nested).isDirectory());
    }

    @Test
    public void appendTextReportsFailureOrFailsOnTheHiddenMode() throws IOException {
        MediaFiles media = MediaFiles.getInstance();
        AtomicInteger failures = new AtomicInteger();
        MediaFiles.ResultCallback callback = new MediaFiles.ResultCallback() {
            @Override public void onSuccess() {}
            @Override public void onFailure() { failures.incrementAndGet(); }
        };
        media.appendText("x", "/no/such/dir/log.txt", callback);
        assertEquals(1, failures.get());
        // The file is made, then the (hidden, at run time empty) RandomAccessFile mode is refused
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log.txt");
        assertThrows(IllegalArgumentException.class, () -> media.appendText("x", target.getPath(), callback));
        assertTrue(target.exists());
    }

    /** Stands for the platform's media store: numbers what is inserted and keeps what is updated. */
    public static class MediaStoreProvider extends ContentProvider {
        static ContentValues updated;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "1"); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { updated = v; return 1; }
    }

    @Test
    public void saveToGalleryCopiesIntoTheMediaStore() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File video = file("clip.mp4", new byte[]{1, 2, 3, 4, 5});
        assertFalse(MediaFiles.getInstance().saveToGallery(app, video.getPath()));

        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Uri entry = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(app.getContentResolver()).registerOutputStream(entry, written);
        assertTrue(MediaFiles.getInstance().saveToGallery(app, video.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, written.toByteArray());
        assertEquals(Integer.valueOf(0), MediaStoreProvider.updated.getAsInteger(""));
    }

    @Test
    public void videoFrameAndDurationComeFromTheRetriever() throws IOException {
        String video = file("movie.mp4", new byte[16]).getPath();
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The shadow hands getFrameAtTime() the frame at 1 us
        ShadowMediaMetadataRetriever.addFrame(video, 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");

        MediaTypeRegistry registry = MediaTypeRegistry.getInstance();
        assertJpeg(registry.getFrameThumbnail(video));
        assertEquals(90500L, registry.extractDuration(video));
        // no duration in the metadata: unknown, 0
        assertEquals(0L, registry.extractDuration(file("silent.mp4", new byte[1]).getPath()));
    }
}
