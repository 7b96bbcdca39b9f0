// Stand-in for Glide's MultiClassKey.
package cache;

/** Lookup key of a data, resource and transcode class. */
public final class CacheKey {
}
