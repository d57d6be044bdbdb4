package app.stats.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reportdata.CacheEntry;

@RunWith(RobolectricTestRunner.class)
public class CacheUploaderTest {

    private static CacheEntry counter(int code, long times, long duration) {
        CacheEntry e = CacheEntry.create();
        e.type = 3;
        e.name = "open";
        e.kind = 1;
        e.code = code;
        e.count = times;
        e.duration = duration;
        return e;
    }

    @Test
    public void countersWithTheSameKeyAreMerged() {
        Context context = RuntimeEnvironment.getApplication();
        CacheUploader uploader = new CacheUploader(context) {
            @Override
            public void onFilesLoaded(List list) {
            }
        };
        HashMap pending = new HashMap();
        uploader.setPending(pending);
        uploader.addRecord(counter(1, 2, 30));
        uploader.addRecord(counter(1, 3, 12));
        uploader.addRecord(counter(2, 1, 1));

        HashMap byKey = (HashMap) pending.get(CacheUploader.recordKey(counter(1, 0, 0)));
        assertEquals(1, pending.size());
        assertEquals(2, byKey.size());
        CacheEntry merged = (CacheEntry) byKey.get(CacheFileUtil.buildKey(counter(1, 0, 0)));
        assertEquals(5, merged.count);
        assertEquals(42, merged.duration);
        assertNotEquals(CacheFileUtil.buildKey(counter(1, 0, 0)), CacheFileUtil.buildKey(counter(2, 0, 0)));
    }

    /**
     * The lock file's name suffix and open mode are hidden strings: the lock is the file itself, RandomAccessFile
     * refuses the mode "", so readEntries reads nothing and each file is handed on empty.
     */
    @Test
    public void cleanHandsEachFileToOnFilesLoadedAndDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<List> loaded = new ArrayList<>();
        CacheUploader uploader = new CacheUploader(context) {
            @Override
            public void onFilesLoaded(List list) {
                loaded.add(list);
            }
        };
        File file = new File(context.getExternalFilesDir(""), "3open0");
        Files.write(file.toPath(), "3open12\t5 42\n".getBytes());
        uploader.clean();
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).isEmpty());
        assertFalse(file.exists());
    }
}
