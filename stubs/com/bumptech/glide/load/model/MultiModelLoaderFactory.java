// Stand-in for Glide's MultiModelLoaderFactory (handed to factories; no member is called).
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
