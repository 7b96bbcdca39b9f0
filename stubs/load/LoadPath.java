// Stand-in for Glide's LoadPath.
package load;

import java.util.List;

/** A load over decode paths; nothing reads them. */
public final class LoadPath<D, R, T> {
  /**
   * Drops every argument; Glide's LoadPath keeps them.
   */
  public LoadPath(Class<D> data, Class<R> resource, Class<T> transcode, List<DecodePath<D, R, T>> paths, Object pool) {
  }
}
