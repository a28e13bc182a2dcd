/*
 * Holds the purchase token for a consume request, in the same shape as AcknowledgeParams. The
 * Builder collects the token, and build rejects null with IllegalArgumentException. It then
 * creates the instance with a null marker and writes the token through the static assignToken.
 */
package billing;

public final class ConsumeParams {
   private String purchaseToken;

   ConsumeParams(ConsumeParamsMarker marker) {
   }

   static void assignToken(ConsumeParams params, String token) {
      params.purchaseToken = token;
   }

   public static ConsumeParams.Builder newBuilder() {
      return new ConsumeParams.Builder((ConsumeBuilderMarker)null);
   }

   public String getPurchaseToken() {
      return this.purchaseToken;
   }

   public static final class Builder {
      private String purchaseToken;

      Builder(ConsumeBuilderMarker marker) {
      }

      public ConsumeParams build() {
         String token = this.purchaseToken;
         if (token != null) {
            ConsumeParams params = new ConsumeParams((ConsumeParamsMarker)null);
            ConsumeParams.assignToken(params, token);
            return params;
         } else {
            throw new IllegalArgumentException("Purchase token must be set");
         }
      }

      /**
       * Returns the same builder so calls can chain. Calling it again replaces the earlier token,
       * and passing null makes a later build fail.
       */
      public ConsumeParams.Builder setPurchaseToken(String token) {
         this.purchaseToken = token;
         return this;
      }
   }
}
