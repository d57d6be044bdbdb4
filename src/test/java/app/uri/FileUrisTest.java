package app.uri;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUrisTest {

    @Test
    public void shareUriOfACachedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), FileUris.getAuthority(app));
        File file = new File(app.getCacheDir(), "note 1.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileUris.getShareUri(app, file);
        assertEquals("content://" + app.getPackageName() + "/cache/note%201.txt", uri.toString());
        try (java.io.InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }

    @Test
    public void fileOutsideTheSharedRootsIsCopiedIntoTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "photo.jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});

        Uri uri = FileUris.getShareUri(app, file);
        assertEquals("content://" + app.getPackageName() + "/cache/photo.jpg", uri.toString());
        assertEquals(3, Files.readAllBytes(new File(app.getCacheDir(), "photo.jpg").toPath()).length);
    }

    @Test
    public void whenTheCacheCopyFailsTheFallbackUriNamesACopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "clip.bin");
        Files.write(file.toPath(), new byte[] {4, 5, 6});
        // a folder of that name in the cache stops the copy there
        assertTrue(new File(app.getCacheDir(), "clip.bin").mkdir());

        Uri uri = FileUris.getShareUri(app, file);
        // the fallback folder's hidden parts are "", so it is the authority, relative to the working folder
        File named = new File(uri.getPath());
        try {
            assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(named.toPath()));
        } finally {
            named.delete();
            new File(FileUris.getAuthority(app)).delete();
        }
    }

    @Test
    public void resolvePathOfFileAndContentUris() {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "a.txt");
        assertEquals(file.getPath(), UriPathResolver.resolvePath(app, Uri.fromFile(file), false));
        // the prefix checked is hidden (""), so any uri with a path keeps it
        assertEquals("/files/7", UriPathResolver.resolvePath(app, Uri.parse("content://media/files/7"), true));
        // a uri without a path is copied into the cache under a hidden (empty) name: the cache folder itself,
        // which cannot be written as a file
        assertThrows(java.io.FileNotFoundException.class,
                () -> UriPathResolver.resolvePath(app, Uri.parse("mailto:someone"), true));
        assertTrue(app.getCacheDir().isDirectory());
    }
}
