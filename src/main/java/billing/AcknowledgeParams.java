/*
 * Holds the purchase token for an acknowledge request and is built through a Builder whose build
 * refuses a null token. The marker parameters on the package-private constructors carry no data
 * and callers pass null. The token is written into the finished instance from outside through the
 * static assignToken.
 */
package billing;

public final class AcknowledgeParams {
   private String purchaseToken;

   AcknowledgeParams(AcknowledgeParamsMarker marker) {
   }

   static void assignToken(AcknowledgeParams params, String token) {
      params.purchaseToken = token;
   }

   public static AcknowledgeParams.Builder newBuilder() {
      return new AcknowledgeParams.Builder((AcknowledgeBuilderMarker)null);
   }

   public String getPurchaseToken() {
      return this.purchaseToken;
   }

   public static final class Builder {
      private String purchaseToken;

      Builder(AcknowledgeBuilderMarker marker) {
      }

      /**
       * Only null is rejected, with IllegalArgumentException, while an empty string passes. The
       * token is copied into a local once, so the value that is checked is the value that is
       * assigned.
       */
      public AcknowledgeParams build() {
         String token = this.purchaseToken;
         if (token != null) {
            AcknowledgeParams params = new AcknowledgeParams((AcknowledgeParamsMarker)null);
            AcknowledgeParams.assignToken(params, token);
            return params;
         } else {
            throw new IllegalArgumentException("Purchase token must be set");
         }
      }

      public AcknowledgeParams.Builder setPurchaseToken(String token) {
         this.purchaseToken = token;
         return this;
      }
   }
}
