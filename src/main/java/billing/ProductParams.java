/*
 * Carries a product type chosen through a Builder. Unlike the token params classes, the
 * constructor pulls the value from the builder itself through readProductType, which lets
 * productType be final. build throws IllegalArgumentException when no type was set, but it accepts
 * an empty string.
 */
package billing;

public final class ProductParams {
   private final String productType;

   ProductParams(ProductParams.Builder builder, ProductParamsMarker marker) {
      // The value is read once at construction, so later setProductType calls on the same builder
      // leave this instance unchanged.
      this.productType = ProductParams.Builder.readProductType(builder);
   }

   public static ProductParams.Builder newBuilder() {
      return new ProductParams.Builder((ProductBuilderMarker)null);
   }

   public final String getProductType() {
      return this.productType;
   }

   public static class Builder {
      private String productType;

      Builder(ProductBuilderMarker marker) {
      }

      static String readProductType(ProductParams.Builder builder) {
         return builder.productType;
      }

      public ProductParams build() {
         if (this.productType != null) {
            return new ProductParams(this, (ProductParamsMarker)null);
         } else {
            throw new IllegalArgumentException("Product type must be set");
         }
      }

      public ProductParams.Builder setProductType(String productType) {
         this.productType = productType;
         return this;
      }
   }
}
