// Stand-in for the shrunk Glide class (a ParcelFileDescriptor rewinder), not served by the reachable registries.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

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
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
