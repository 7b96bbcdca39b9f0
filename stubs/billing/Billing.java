// Stand-in for the payment service.
package billing;

/** pay(method) says whether it was paid: no unless a test sets it paid. */
public final class Billing {
  static boolean paid;

  public static void setPaid(boolean value) {
    paid = value;
  }

  public static boolean pay(String method) {
    return paid;
  }
}
