/*
 * Pairs a BillingResult with a raw List of purchases so the two can be returned together. The list
 * reference is stored as given, with no copy and no null check, so later changes to the caller's
 * list show through getPurchases.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingResultAndList {
   private final List purchases;
   private final BillingResult billingResult;

   public BillingResultAndList(BillingResult billingResult, List purchases) {
      this.purchases = purchases;
      this.billingResult = billingResult;
   }

   public final BillingResult getBillingResult() {
      return this.billingResult;
   }

   public final List getPurchases() {
      return this.purchases;
   }
}
