/*
 * An immutable product-type holder created only through its builder, whose build rejects a missing
 * type before the private value is copied over.
 */
package billing;

/**
 *  产品信息
 */
public final class ProductInfo {
    public final String productType;

    public ProductInfo(ProductInfoBuilder builder) {
        this.productType = ProductInfoBuilder.getProductType(builder);
    }

    // a. static creator
    public static ProductInfoBuilder newBuilder() {
        return new ProductInfoBuilder();
    }

    public final String getProductType() {
        return this.productType;
    }

    //b. self builder
    public static class ProductInfoBuilder {
        public String productType;

        public static String getProductType(ProductInfoBuilder builder) {
            return builder.productType;
        }

        public ProductInfoBuilder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public ProductInfo build() {
            String it = this.productType;
            // Only null is rejected; an empty string passes and is stored as is.
            if (it != null) {
                return new ProductInfo(this);
            } else {
                throw new IllegalArgumentException("Product type must be set");
            }
        }
    }
}
