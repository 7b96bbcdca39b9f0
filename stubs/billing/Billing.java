// Stand-in for the payment service: answers unpaid unless a test sets it paid.
package billing;

/** Payment service: pay(method) says whether it was paid. */
public final class Billing {
  static boolean paid;

  public static void setPaid(boolean value) {
    paid = value;
  }

  public static boolean pay(String method) {
    return paid;
  }
}
