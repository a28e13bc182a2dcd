package p2;

import java.util.List;

/**
 * Names the products the billing helpers ask the store about.
 */
public interface PurchaseCallbacks {

    List<String> getProductIds();
}
