// Stand-in for Glide's DecodePath.
package load;

import com.bumptech.glide.e_2;
import java.util.List;

/** Decoders and transcoder. */
public final class DecodePath<D, R, T> {
  public final List<?> decoders;
  public final e_2 transcoder;

  public DecodePath(Class<D> data, Class<R> resource, Class<T> transcode, List<?> decoders, e_2 transcoder, Object pool) {
    this.decoders = decoders;
    this.transcoder = transcoder;
  }
}
