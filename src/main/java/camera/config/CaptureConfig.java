/*
 * Holds an immutable set of capture settings: an id, a format, a rotation, a crop rectangle, a
 * resolution, a mode, and mirrored and enabled flags. The constructor rejects a null id, crop
 * rectangle or resolution, so the getters, equals and hashCode can dereference those fields
 * without null checks. Equality and hashing are computed from all eight values, so two configs
 * with the same settings match even if they are separate objects.
 */
package camera.config;

import android.graphics.Rect;
import android.util.Size;

import apkmanager.stringen.v1.StringDecoder;

import java.util.UUID;

final class CaptureConfig extends CaptureConfigBase {
    private final UUID uuid;
    private final int format;
    private final int rotationDegrees;
    private final Rect cropRect;
    private final Size resolution;
    private final int mode;
    private final boolean mirrored;
    private final boolean enabled;

    CaptureConfig(UUID uuid, int format, int rotationDegrees,
                  Rect cropRect, Size resolution, int mode, boolean mirrored, boolean enabled) {
        // Each reference field is checked before it is stored, so a failed check throws before the
        // object is ever usable; the int and boolean fields need no check.
        if (uuid == null) {
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern());
        }
        this.uuid = uuid;
        this.format = format;
        this.rotationDegrees = rotationDegrees;
        if (cropRect == null) {
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern());
        }
        this.cropRect = cropRect;
        if (resolution == null) {
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern());
        }
        this.resolution = resolution;
        this.mode = mode;
        this.mirrored = mirrored;
        this.enabled = enabled;
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public Size getResolution() {
        return resolution;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CaptureConfigBase is compared through its getters, not only this class, so a config
        // built by another subclass can be equal to this one.
        if (o instanceof CaptureConfigBase) {
            CaptureConfigBase that = (CaptureConfigBase) o;
            // All eight values must match; the id is read through the package-private getUuid,
            // which is why equality only works between types in this package.
            return this.uuid.equals(that.getUuid()) && this.format == that.getFormat() && this.rotationDegrees == that.getRotationDegrees() && this.cropRect.equals(that.getCropRect()) && this.resolution.equals(that.getResolution()) && this.mode == that.getMode() && this.mirrored == that.isMirrored() && this.enabled == that.isEnabled();
        }
        return false;
    }

    @Override
    UUID getUuid() {
        return uuid;
    }

    @Override
    public boolean isMirrored() {
        return mirrored;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field, with
        // int overflow wrapping silently. For example, the first step turns 1 into 1000003 before
        // the id hash is mixed in, so field order changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.uuid.hashCode();
        h$ *= 1000003;
        h$ ^= this.format;
        h$ *= 1000003;
        h$ ^= this.rotationDegrees;
        h$ *= 1000003;
        h$ ^= this.cropRect.hashCode();
        h$ *= 1000003;
        h$ ^= this.resolution.hashCode();
        h$ *= 1000003;
        h$ ^= this.mode;
        h$ *= 1000003;
        // Booleans are mixed in as 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses, so mirrored and enabled each shift the hash in a different way.
        h$ ^= (this.mirrored) ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (this.enabled) ? 1231 : 1237;
        return h$;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // Each field value is placed after its own decoded fragment, with one more fragment at the
        // end, so the output lists all eight values in declaration order.
        return StringDecoder._se_v1("")
                .intern() + this.uuid + StringDecoder._se_v1("")
                .intern() + this.format + StringDecoder._se_v1("").intern() + this.rotationDegrees + StringDecoder._se_v1("")
                .intern() + this.cropRect + StringDecoder._se_v1("").intern() + this.resolution + StringDecoder._se_v1("")
                .intern() + this.mode + StringDecoder._se_v1("")
                .intern() + this.mirrored + StringDecoder._se_v1("")
                .intern() + this.enabled + StringDecoder._se_v1("").intern();
    }

}
