/*
 * Builds Play Billing logging messages. createLogEvent passes a BillingResult's response code and
 * debug message, plus a reason, into a details builder, nests it in an event builder tagged with
 * eventType, and returns the built result. createCountEvent builds a message carrying only a
 * count. Both finish by calling zzc on their builder and casting the result.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;

public final class BillingLogFactory {
   public static final zzfb createLogEvent(int reason, int eventType, BillingResult billingResult) {
      zzfa eventBuilder = com.google.android.gms.internal.play_billing.zzfb.zzv();
      zzfh detailsBuilder = zzfj.zzv();
      // Both values come straight from billingResult, so a null billingResult throws
      // NullPointerException here.
      detailsBuilder.zzj(billingResult.getResponseCode());
      detailsBuilder.zzi(billingResult.getDebugMessage());
      detailsBuilder.zzk(reason);
      eventBuilder.zzi(detailsBuilder);
      eventBuilder.zzk(eventType);
      return (zzfb)eventBuilder.zzc();
   }

   public static final zzff createCountEvent(int count) {
      zzfe eventBuilder = com.google.android.gms.internal.play_billing.zzff.zzv();
      eventBuilder.zzj(count);
      return (zzff)eventBuilder.zzc();
   }
}
