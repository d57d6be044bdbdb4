/*
 * Configures an Android ImageDecoder once the image header has been read, using Glide decode
 * options captured at construction. onHeaderDecoded first chooses a hardware or software
 * allocator, then applies a low-RAM policy for RGB_565 and makes partial images fail. It then
 * scales the target size with the DownsampleStrategy and picks a target color space. A requested
 * dimension of Integer.MIN_VALUE means the source's own size is used.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import apkmanager.stringen.v1.StringDecoder;

import app.load.OptionSet;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

public final class DownsampleHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final DecodeFormat decodeFormat;
    private final DownsampleStrategy downsampleStrategy;
    private final boolean allowHardware;
    private final int requestedWidth;
    private final int requestedHeight;
    private final PreferredColorSpace colorSpace;
    private final HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();

    public DownsampleHeaderListener(int requestedWidth, int requestedHeight, OptionSet options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        // Used without a null check in onHeaderDecoded, so the options must provide a strategy.
        downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false, which avoids unboxing a null Boolean.
        allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        // Hardware allocation is used only when the caller allowed it and HardwareConfigState
        // accepts the requested size; every other case uses software.
        if (hardwareConfigState.isHardwareConfigAllowed(
                requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // A preference for RGB_565 maps to the low-RAM policy, which lets the decoder trade
        // quality for memory.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        // Ignore partial images.
        decoder.setOnPartialImageListener(
                new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException e) {
                        // Returning false makes the decode fail with this exception instead of
                        // returning a partially decoded image.
                        return false;
                    }
                });

        Size size = info.getSize();
        // Integer.MIN_VALUE marks an unspecified size, so the source dimension is used instead.
        int targetWidth =
                requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight =
                requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        float exactScaleFactor =
                downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        // Rounded scale of the source: a 4000x3000 source with a factor of 0.25 gives 1000x750.
        int sampledWidth = Math.round(size.getWidth() * exactScaleFactor);
        int sampledHeight = Math.round(size.getHeight() * exactScaleFactor);
        String tag = StringDecoder._se_v1("").intern();
        // The log message is only built when verbose logging is on for the tag.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            String prefix = StringDecoder._se_v1("").intern();
            String separator = StringDecoder._se_v1("").intern();
            Log.v(
                    tag,
                    prefix
                            + size.getWidth()
                            + separator
                            + size.getHeight()
                            + StringDecoder._se_v1("").intern()
                            + sampledWidth
                            + separator
                            + sampledHeight
                            + StringDecoder._se_v1("").intern()
                            + exactScaleFactor);
        }

        decoder.setTargetSize(sampledWidth, sampledHeight);

        if (colorSpace != null) {
            // From API 28, Display P3 is used only when it was requested and the source is wide
            // gamut; otherwise the target is sRGB. API 26 and 27 always get sRGB, and older
            // versions set no color space.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean useP3 =
                        (colorSpace == PreferredColorSpace.DISPLAY_P3)
                                && (info.getColorSpace() != null)
                                && (info.getColorSpace().isWideGamut());
                decoder.setTargetColorSpace(
                        ColorSpace.get(useP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
