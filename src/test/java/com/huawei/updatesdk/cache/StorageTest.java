package com.huawei.updatesdk.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.huawei.updatesdk.UpdateSdkState;
import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.appupdate.BufferPool;
import com.huawei.updatesdk.cache.strings.ByteBuilder;
import com.huawei.updatesdk.cache.strings.FieldReflection;
import com.huawei.updatesdk.core.verify.FeatureAliases;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Key prefixes, legacy keys, the charset and the field marker are hidden strings ("" at run time). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Before
    public void setUp() throws Exception {
        UpdateSdkState.reset(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesAreKeptPerPackageAndTheLegacyKeyIsClearedOnce() {
        CacheManager cache = CacheManager.getInstance();
        cache.saveLong("store.app", 42L);
        assertEquals(42L, cache.getLong("store.app"));
        cache.saveString("", "ignored");
        cache.saveString("raw", "value");
        assertEquals("value", cache.getRawString("raw"));
        assertEquals("", cache.getRawString(""));

        // The timestamp and the legacy keys share the name "".
        cache.saveTimestamp(7L);
        assertEquals(7L, cache.getTimestamp());
        cache.clearLegacyKeys();
        assertEquals(0L, cache.getTimestamp());
        cache.saveTimestamp(8L);
        cache.clearLegacyKeys();
        assertEquals(8L, cache.getTimestamp());
    }

    @Test
    public void safeIntentReadsFallBackToDefaults() {
        SafeIntent none = SafeIntent.wrap(null);
        assertEquals("", none.getAction());
        assertEquals(3, none.getIntExtra("k", 3));
        assertNull(none.getExtras());
        SafeIntent wrong = SafeIntent.wrap(new Intent("act").putExtra("k", "text"));
        assertEquals("act", wrong.getAction());
        assertEquals(5L, wrong.getLongExtra("k", 5));
        assertEquals("text", wrong.getStringExtra("k"));
    }

    @Test
    public void bytesHexAndBuffers() throws Exception {
        ByteBuilder builder = new ByteBuilder();
        builder.append(new byte[2000], 2000);
        assertNull(builder.getString());
        assertEquals("0FA0", ByteBuilder.toHex(new byte[]{0x0f, (byte) 0xa0}));

        byte[] buffer = BufferPool.getInstance().obtain();
        assertEquals(65536, buffer.length);
        BufferPool.getInstance().recycle(buffer);
        assertSame(buffer, BufferPool.getInstance().obtain());
        BufferPool.getInstance().recycle(new byte[10]);
        assertEquals(65536, BufferPool.getInstance().obtain().length);

        assertEquals("feature", FeatureAliases.getAlias("feature"));
        assertArrayEquals(new Object[0], FieldReflection.getAllFields(AppInfoResponse.class));
    }
}
