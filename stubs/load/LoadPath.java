// Stand-in for Glide's LoadPath.
package load;

import java.util.List;

/** Decode paths. */
public final class LoadPath<D, R, T> {
  public final List<DecodePath<D, R, T>> paths;

  public LoadPath(Class<D> data, Class<R> resource, Class<T> transcode, List<DecodePath<D, R, T>> paths, Object pool) {
    this.paths = paths;
  }
}
