package camera.config;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

/** One output of a camera capture: its format, rotation, crop, size, mode and flags. */
public abstract class CaptureConfigBase {
    abstract UUID getUuid();

    public abstract Rect getCropRect();

    public abstract int getRotationDegrees();

    public abstract int getMode();

    public abstract Size getResolution();

    public abstract int getFormat();

    public abstract boolean isMirrored();

    public abstract boolean isEnabled();
}
