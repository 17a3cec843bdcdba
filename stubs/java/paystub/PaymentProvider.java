/*
 * Stand-in for the payment providers (Alipay's pay SDK and the WeChat app's pay), which can't be
 * had here. It takes no money: every payment comes back as cancelled by the payer, i.e. unpaid.
 * Only test code may set PaymentProvider.paid = true, to get "paid" answers.
 */
package paystub;

public final class PaymentProvider {

    /**
     * false: every payment is answered "cancelled". Set to true by tests only.
     */
    public static volatile boolean paid = false;

    private PaymentProvider() {
    }

    /**
     * Asks the provider to pay the given order; true means paid, false cancelled by the payer.
     */
    public static boolean pay(String order) {
        return paid;
    }
}
