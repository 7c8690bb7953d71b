// Stand-in for the shrunk Glide class (a bitmap pool type), not served by the reachable registries.
package com.bumptech.glide;

/**
 * Named in signatures only.
 */
public final class g_2 {
}
