// Stand-in for Glide's BitmapPool, not served by the reachable registries.
package com.bumptech.glide.load.engine.bitmap_recycle;

/**
 * Named in signatures only.
 */
public interface BitmapPool {
}
