/*
 * Holds an SKU type and SKU list, built through SkuParamsBuilder, whose build rejects a missing
 * type or list.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * 废弃类
 */
@Deprecated
public class SkuParams {
    public String skuType;
    public List skuList;

    // 属性构造builder
    public static SkuParams.SkuParamsBuilder newBuilder() {
        return new SkuParams.SkuParamsBuilder();
    }

    /**
     * Returns the stored list itself; callers share it with this object.
     */
    public String getSkuType() {
        return this.skuType;
    }

    public static void setSkuType(SkuParams params, String skuType) {
        params.skuType = skuType;
    }

    public List<String> getSkuList() {
        return this.skuList;
    }

    public static void setSkuList(SkuParams params, List skuList) {
        params.skuList = skuList;
    }


    public static class SkuParamsBuilder {
        public String skuType;
        public List skuList;

        public SkuParamsBuilder() {
        }

        public SkuParams.SkuParamsBuilder setSkuType(String skuType) {
            this.skuType = skuType;
            return this;
        }

        public SkuParams.SkuParamsBuilder setSkuList(List<String> skusList) {
            // Copies the caller's list so later changes to it do not reach the builder; a null
            // argument makes the ArrayList constructor throw NullPointerException.
            this.skuList = new ArrayList<>(skusList);
            return this;
        }

        /**
         * Both values must be non-null, but an empty list is accepted; for example, type "subs"
         * with an empty list builds, while a null type throws first, even when the list is also
         * null.
         */
        public SkuParams build() {
            String skuType = this.skuType;
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            if (this.skuList == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            }
            SkuParams params = new SkuParams();
            SkuParams.setSkuType(params, skuType);
            SkuParams.setSkuList(params, this.skuList);
            return params;
        }
    }
}
