// Stand-in for Glide's RequestListener.
package image;

/** onFailed: true if handled. */
public interface ImageListener<T> {
  void onReady(Object resource);

  boolean onFailed();
}
