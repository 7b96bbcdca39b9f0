package http;

/**
* A finished request: its HTTP status and body (or the error text).
*/
public final class HttpResult<T> {
  public final int code;
  /**
   * code keeps the status even when body holds an error text.
   */
  public final T body;

  public HttpResult(int code, T body) {
    this.code = code;
    this.body = body;
  }
}
