/*
 * Creates a Typeface.Builder that reads a font file from the given asset path.
 */
package app.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public abstract class TypefaceBuilders {

    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }

}
