package com.huawei.updatesdk.fieldcache;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The framework class, its parse method and its fields are hidden names ("" at run time): nothing is read. */
@RunWith(RobolectricTestRunner.class)
public class ReflectiveCacheReaderTest {
    @Test
    public void aCacheFileYieldsNoSignaturesOrNames() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "packages.xml");
        ReflectiveCacheReader.CacheData data = ReflectiveCacheReader.readCache(file);
        assertNull(data.signatures);
        assertNull(data.names);
    }
}
