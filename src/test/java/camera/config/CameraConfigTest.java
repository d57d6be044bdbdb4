package camera.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.impl.CameraInfoInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.resolve.CameraSelector;
import resolution.ConfigResult;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigTest {

    @Test
    public void valuesCompareFieldByField() {
        UUID id = UUID.randomUUID();
        CaptureConfig config = new CaptureConfig(id, 35, 90, new Rect(0, 0, 640, 480), new Size(640, 480), 1, true, true);
        CaptureConfig same = new CaptureConfig(id, 35, 90, new Rect(0, 0, 640, 480), new Size(640, 480), 1, true, true);
        assertEquals(config, same);
        assertEquals(config.hashCode(), same.hashCode());
        assertNotEquals(config, new CaptureConfig(id, 35, 90, new Rect(0, 0, 640, 480), new Size(640, 480), 1, false, true));
        assertNotEquals(config, new CaptureConfig(UUID.randomUUID(), 35, 90, new Rect(0, 0, 640, 480), new Size(640, 480), 1, true, true));
        assertThrows(NullPointerException.class, () -> new CaptureConfig(id, 35, 90, null, new Size(1, 1), 1, true, true));

        StringQuadBase quad = StringQuadBase.builder().setFirst("a").setSecond("b").setThird("c").setFourth("d").build();
        StringQuadBase other = StringQuadBase.builder().setFourth("d").setThird("c").setSecond("b").setFirst("a").build();
        assertEquals(quad, other);
        assertEquals(quad.hashCode(), other.hashCode());
        assertNotEquals(quad, StringQuadBase.builder().setFirst("a").setSecond("b").setThird("c").setFourth("e").build());
        assertThrows(NullPointerException.class, () -> StringQuadBase.builder().setFirst(null));
    }

    @Test
    public void selectorComesFromTheConfiguration() {
        CameraInfoInternal config = new CameraInfoInternal(Set.of("back", "flash", "wide"));
        CameraSelector selector = CameraSelector.create(new SessionConfig(List.of("back"), List.of("flash", "wide")), config);
        assertEquals(List.of("back", "flash", "wide"), List.copyOf(selector.getFilters()));
        assertNull(CameraSelector.create(new SessionConfig(List.of(), List.of()), config));

        assertThrows(IllegalArgumentException.class,
                () -> CameraSelector.create(new SessionConfig(List.of("back"), List.of()), new CameraInfoInternal(Set.of())));
        assertThrows(IllegalArgumentException.class,
                () -> CameraSelector.create(new SessionConfig(List.of("front"), List.of()), config));
        assertThrows(IllegalArgumentException.class,
                () -> CameraSelector.create(new SessionConfig(List.of("back"), List.of("back")), config));

        CameraSelector given = new CameraSelector(Set.of("x"));
        assertEquals(given, CameraSelector.Companion.createWithProvider(new SessionConfig(List.of("back"), List.of()), config,
                info -> new ConfigResult.Success(given)));
        assertEquals("no lens: wide", assertThrows(IllegalArgumentException.class,
                () -> CameraSelector.Companion.createWithProvider(new SessionConfig(List.of("back"), List.of()), config,
                        info -> new ConfigResult.Conflict("no lens: ", "wide"))).getMessage());
    }
}
