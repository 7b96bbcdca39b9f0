// Stand-in for a support-library string helper (a_2).
package android.support.v4.media;

/** w joins three strings. */
public final class a_2 {
  public static String w(String a, String b, String c) {
    return a + b + c;
  }
}
