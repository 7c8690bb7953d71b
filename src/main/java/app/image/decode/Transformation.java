/*
 * Declares a cache-keyed transformation that turns a decoded resource into one for the given
 * output size, using a bitmap pool.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import engine.DecodedResource;

public interface Transformation extends CacheKey {
    @NonNull
    DecodedResource transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull DecodedResource resource, int outWidth, int outHeight);
}
