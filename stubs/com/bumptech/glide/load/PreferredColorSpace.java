// Stand-in for Glide's PreferredColorSpace: the colour space a decode asks for.
package com.bumptech.glide.load;

public enum PreferredColorSpace {
    SRGB,
    DISPLAY_P3
}
