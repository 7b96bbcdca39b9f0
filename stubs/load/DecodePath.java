// Stand-in for Glide's DecodePath.
package load;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import java.util.List;

/** A decode step; nothing reads its decoders or transcoder. */
public final class DecodePath<D, R, T> {
  /**
   * Drops every argument; Glide's DecodePath keeps them.
   */
  public DecodePath(Class<D> data, Class<R> resource, Class<T> transcode, List<?> decoders, UnitTranscoder transcoder, Object pool) {
  }
}
