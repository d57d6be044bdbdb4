/*
 * Supplies the notification layout id, text color and image id by looking resources up by name in
 * the app's own package. It uses the Resources and package name saved by init, so init must run
 * before any getter. The color and image choices depend on the RomUtils flags.
 */
package app.config2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import apkmanager.stringen.v1.StringDecoder;

public final class DefaultNotifyLayoutAdapter implements NotifyLayoutAdapter {
    private Resources resources;
    private String packageName;

    @Override
    public final void init(Context context) {
        packageName = context.getPackageName();
        this.resources = context.getResources();
    }

    @Override
    public final int getLayoutId() {
        return resources.getIdentifier(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), packageName);
    }

    /**
     * A positive color resource id, read reflectively through ManifestUtils, takes priority.
     * Otherwise the result is white when isFlyme or isEmui is set, and black when neither is.
     */
    @Override
    public final int getTextColor() {
        int resId = 0;
        try {
            // The cast unboxes the result, so a null or non-Integer value throws here, is printed,
            // and leaves resId at 0.
            resId = (int) ManifestUtils.getStaticFieldValue(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resId > 0) {
            return resources.getColor(resId);
        }
        if (RomUtils.isFlyme) {
            return Color.WHITE;
        } else if (RomUtils.isEmui) {
            return RomUtils.isFlyme ? Color.parseColor(StringDecoder._se_v1("").intern()) : Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }

    /**
     * isFlyme is checked before isEmui. getIdentifier returns 0 when no resource with that name
     * exists.
     */
    @Override
    public final int getImageId() {
        if (RomUtils.isFlyme) {
            return resources.getIdentifier(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), packageName);
        } else if (RomUtils.isEmui) {
            return resources.getIdentifier(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), packageName);
        } else {
            return resources.getIdentifier(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), packageName);
        }
    }
}
