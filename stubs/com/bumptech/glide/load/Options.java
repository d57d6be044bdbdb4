// Stand-in for Glide's load Options (no options are used).
package com.bumptech.glide.load;

public final class Options {
}
