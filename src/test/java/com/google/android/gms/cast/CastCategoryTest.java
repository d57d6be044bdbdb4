package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastCategoryTest {

    @Test
    public void categoryNamesTheReceiverAppAndItsNamespaces() {
        String plain = CastMediaControlIntent.categoryForCast("4F8B3483");
        assertTrue(plain.endsWith("/4F8B3483"));
        assertEquals(plain + "/urn:x-cast:a,urn:x-cast:b", CastMediaControlIntent.categoryForCast("4F8B3483", List.of("urn:x-cast:a", "urn:x-cast:b")));

        assertThrows(IllegalArgumentException.class, () -> CastMediaControlIntent.categoryForCast(null));
        assertThrows(IllegalArgumentException.class, () -> CastMediaControlIntent.categoryForCast("4F8B3483", null));
    }
}
