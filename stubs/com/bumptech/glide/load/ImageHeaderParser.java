// Stand-in for Glide's ImageHeaderParser, not served by the reachable registries.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    /**
     * Named in signatures only.
     */
    enum ImageType {
    }
}
