package p2;

/**
 * Decides before a purchase flow whether the product is owned already, so no flow is launched.
 */
public interface CancelListener {

    boolean shouldCancel(String productId);
}
