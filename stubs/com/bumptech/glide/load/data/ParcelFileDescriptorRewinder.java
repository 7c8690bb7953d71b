// Stand-in for Glide's ParcelFileDescriptorRewinder, not served by the reachable registries.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileDescriptorRewinder {
    public final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(final ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Seeks the descriptor back to its start and returns it.
     */
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        // The channel shares the descriptor's offset; the stream is left open, as closing it would close the descriptor.
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
