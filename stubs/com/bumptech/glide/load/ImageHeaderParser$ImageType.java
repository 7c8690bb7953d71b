// Stand-in for the shrunk Glide class (an image type), not served by the reachable registries.
package com.bumptech.glide.load;

/**
 * Named in signatures only.
 */
public final class ImageHeaderParser$ImageType {
}
