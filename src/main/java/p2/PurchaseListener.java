package p2;

/**
 * The steps and outcomes of a purchase, in the order BillingManager reports them.
 */
public interface PurchaseListener {

    void onPurchaseStarted();

    void onPurchaseUnavailable();

    void onAlreadyOwned();

    void onPurchaseLaunched();

    /** A purchase is paid. */
    void onPurchased();

    /** A purchase waits for its payment. */
    void onPurchasePending();

    void onPurchaseCompleted();

    /** The store answered that the product is owned already. */
    void onPurchaseFailed();
}
