// Stand-in for the shrunk Glide class (a ParcelFileDescriptor rewinder), not served by the reachable registries.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public final class n_2 {
    public final ParcelFileDescriptor descriptor;

    public n_2(final ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Seeks the descriptor back to its start and returns it.
     */
    public ParcelFileDescriptor b() throws IOException {
        // The channel shares the descriptor's offset; the stream is left open, as closing it would close the descriptor.
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
