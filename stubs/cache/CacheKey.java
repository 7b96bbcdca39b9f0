// Stand-in for Glide's MultiClassKey.
package cache;

/** Lookup key of three classes, set before each use. */
public final class CacheKey {
  public Class<?> data, resource, transcode;
}
