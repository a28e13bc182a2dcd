package billing;

/**
 * Marks the package-private constructor it is passed to; it carries no data and is always passed as null.
 */
final class ProductParamsMarker {
   private ProductParamsMarker() {
   }
}
