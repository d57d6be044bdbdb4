/*
 * Tests the small image-loading pieces that plug into Glide, checking each one through the Glide
 * interface it implements. The pieces are buffer rewinding, resource holders, a transformation
 * that changes nothing, cache keys that write into a MessageDigest, a header listener that sets up
 * an ImageDecoder from decode options, and a loader that creates the modules named in the app's
 * manifest meta-data.
 */
package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Bundle;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import app.key.EmptySignature;
import app.key.ObjectKey;
import app.load.OptionSet;
import app.metadata.MetaDataLoader;
import app.metadata.MetaDataModule;
import buffers.ByteArrayResource;
import buffers.ByteBufferRewinder;

@RunWith(RobolectricTestRunner.class)
public class ImagePiecesTest {

    /**
     * A public static class with an implicit no-argument constructor, whose class name is put into
     * the meta-data below for the loader to find.
     */
    public static class Module implements MetaDataModule {
    }

    @Test
    public void rewinderAndResourcesHandBackTheirData() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        // Two reads move the position to 2, so the rewind can be seen to reset it to 0.
        buffer.get();
        buffer.get();
        ByteBufferRewinder.Factory factory = new ByteBufferRewinder.Factory();
        DataRewinder rewinder = factory.build(buffer);
        assertSame(ByteBuffer.class, factory.getDataClass());
        // The rewinder returns the same buffer object that it was built with.
        assertSame(buffer, rewinder.rewindAndGet());
        assertEquals(0, buffer.position());

        byte[] bytes = {4, 5, 6, 7};
        Resource bytesResource = new ByteArrayResource(bytes);
        assertSame(bytes, bytesResource.get());
        assertSame(byte[].class, bytesResource.getResourceClass());
        // The size is the array length, 4 here.
        assertEquals(4, bytesResource.getSize());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));

        // An empty anonymous subclass is enough to build a holder.
        Resource holder = new ResourceHolder("text") { };
        assertEquals("text", holder.get());
        assertSame(String.class, holder.getResourceClass());
        // This holder reports a size of 1 for the string it holds.
        assertEquals(1, holder.getSize());
        assertThrows(NullPointerException.class, () -> new ResourceHolder(null) { });

        // The transformation returns the resource it was given, whatever target size is asked for,
        // even with a null first argument.
        assertSame(holder, NoopTransformation.getInstance().transform(null, holder, 10, 10));
    }

    @Test
    public void keysCompareAndWriteTheirDigest() throws Exception {
        ObjectKey key = new ObjectKey("a.png");
        assertEquals(key, new ObjectKey("a.png"));
        // Equal keys must also have equal hash codes.
        assertEquals(key.hashCode(), new ObjectKey("a.png").hashCode());
        assertNotEquals(key, new ObjectKey("b.png"));
        // A key is never equal to the raw string it wraps.
        assertNotEquals(key, "a.png");

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        EmptySignature.getInstance().updateDigest(digest);
        NoopTransformation.getInstance().updateDiskCacheKey(digest);
        // The digest equals SHA-256 of the UTF-8 bytes of "a.png" alone, so EmptySignature and
        // NoopTransformation write nothing into it.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("a.png".getBytes(StandardCharsets.UTF_8)),
                digest.digest());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headerListenerSetsDecoderFromOptions() throws Exception {
        // A 100x50 bitmap compressed to PNG gives a real header for the listener to read.
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        OptionSet options = new OptionSet()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(Downsampler.PREFERRED_COLOR_SPACE, PreferredColorSpace.DISPLAY_P3);
        // With a 20x20 target, the scale 0.4 takes the 50-pixel side to 20 and the 100-pixel side
        // to 40, so the short side meets the target.
        DownsampleHeaderListener listener = new DownsampleHeaderListener(20, 20, options);
        int[] seen = new int[2];
        Bitmap decoded = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())),
                (decoder, info, src) -> {
                    listener.onHeaderDecoded(decoder, info, src);
                    seen[0] = decoder.getAllocator();
                    seen[1] = decoder.getMemorySizePolicy();
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                });
        // ALLOW_HARDWARE_CONFIG led the listener to pick the hardware allocator, and
        // PREFER_RGB_565 led it to the low-RAM memory policy.
        assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, seen[0]);
        assertEquals(ImageDecoder.MEMORY_POLICY_LOW_RAM, seen[1]);
        assertEquals(40, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
        // DISPLAY_P3 was requested, yet the decoded bitmap is expected to be in sRGB.
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), decoded.getColorSpace());
    }

    @Test
    public void metaDataLoaderCreatesTheNamedModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // The key is the module's class name, and this entry carries an empty value.
        metaData.putString(Module.class.getName(), "");
        metaData.putString("other.Key", "value");
        // Writes the meta-data straight into the package info that the shadow package manager
        // returns for this app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;

        List<MetaDataModule> modules = new MetaDataLoader(app).loadMetaDataClasses();
        assertEquals(1, modules.size());
        // Of the two entries, only the one that names Module produces a module.
        assertTrue(modules.get(0) instanceof Module);

        metaData.putString("no.such.Module", "");
        // An unknown class name is reported as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new MetaDataLoader(app).loadMetaDataClasses());
        // Removed so that only the next bad entry is under test.
        metaData.remove("no.such.Module");
        metaData.putString(String.class.getName(), "");
        // A class that exists but is not a MetaDataModule still fails, this time with a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> new MetaDataLoader(app).loadMetaDataClasses());
    }
}
