package p2;

/**
 * Told after a purchase update was handled and after an already-owned answer.
 */
public interface PurchaseStateListener {

    void onPurchaseStateChanged();
}
