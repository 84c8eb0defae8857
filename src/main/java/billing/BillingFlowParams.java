/*
 * Holds the parameters for starting a billing flow, together with the builders that check them.
 * FlowParamsBuilder.build requires exactly one of the SKU list and the product-params list to be
 * non-empty. On the SKU path it checks SKU types and package names, then fills a new
 * BillingFlowParams through the static setters, including a SubscriptionUpdateParams built from
 * the builder it holds. SubscriptionUpdateParams.Builder requires a non-empty old purchase token
 * unless permitMissingToken was set. getOldPurchaseToken, getReplacementMode and hasAnyParam read
 * subscriptionUpdateParams without a null check, and build always sets it on the SKU path.
 */
package billing;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;

import app.billing.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算 flow 相关参数
 */
public class BillingFlowParams {
    /**
     * Raw list of SkuDetails; on the SKU path build stores a copy of the builder's list here, so
     * it is non-null after build.
     */
    public ArrayList skuDetailsList;
    public String accountId;
    public String profileId;
    /**
     * Set false by build when the first SKU's package name is empty, true otherwise.
     */
    public boolean usePackageName;
    /**
     * Product entries, expected to be ProductParams; on the SKU path build stores an empty list
     * here.
     */
    public ImmutableList productDetailsList;
    /**
     * Old-purchase data, set by build and read without a null check by the getters below and by
     * hasAnyParam.
     */
    public BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams;
    public boolean personalized;

    public BillingFlowParams() {
    }

    /**
     * These static setters let the builders fill a fresh instance; each one just overwrites its
     * field.
     */
    public static void setSkuDetailsList(BillingFlowParams params, ArrayList skuDetailsList) {
        params.skuDetailsList = skuDetailsList;
    }

    public static void setAccountId(BillingFlowParams params, String accountId) {
        params.accountId = accountId;
    }

    public static void setProfileId(BillingFlowParams params, String profileId) {
        params.profileId = profileId;
    }

    public static void setUsePackageName(BillingFlowParams params, boolean usePackageName) {
        params.usePackageName = usePackageName;
    }

    public static void setSubscriptionUpdateParams(BillingFlowParams params, BillingFlowParams.SubscriptionUpdateParams subscriptionParams) {
        params.subscriptionUpdateParams = subscriptionParams;
    }

    public static void setPersonalized(BillingFlowParams params, boolean personalized) {
        params.personalized = personalized;
    }
    public static void setProductDetailsList(BillingFlowParams params, ImmutableList productDetailsList) {
        params.productDetailsList = productDetailsList;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    /**
     * Precondition: subscriptionUpdateParams must be non-null, as it is after build.
     */
    public final String getOldPurchaseToken() {
        return this.subscriptionUpdateParams.getPurchaseToken();
    }

    public final int getReplacementMode() {
        return this.subscriptionUpdateParams.getReplacementMode();
    }

    public final boolean isPersonalized() {
        return this.personalized;
    }


    /**
     * Returns a new ArrayList holding the stored entries, so callers can change it without
     * affecting this object; skuDetailsList must be non-null for addAll.
     */
    public final ArrayList getSkuDetailsList() {
        ArrayList list = new ArrayList();
        list.addAll(this.skuDetailsList);
        return list;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getProductDetailsList() {
        return this.productDetailsList;
    }


    /**
     * Returns true when any optional setting differs from its default: a non-null profile or
     * account id, a non-zero replacement mode, or usePackageName or personalized set. Example:
     * built from one SKU with a non-empty package name and nothing else, usePackageName is true,
     * so this returns true; with an empty package name and nothing else it returns false.
     */
    public final boolean hasAnyParam() {
        boolean hasParam = false;
        if (this.profileId != null) {
            hasParam = true;
        } else {
            if (this.accountId != null) {
                hasParam = true;
            } else {
                // Mode 0 is the default, so the two flags decide the result only in that case.
                if (this.subscriptionUpdateParams.getReplacementMode() == 0) {
                    if (this.usePackageName) {
                        hasParam = true;
                    } else if (this.personalized) {
                        hasParam = true;
                    }
                } else {
                    hasParam = true;
                }
            }
        }

        return hasParam;
    }

    /**
     * Wrapper for one product entry; build casts every element of productDetailsParamsList to this
     * type.
     */
    public static final class ProductParams {

        public ProductDetails productDetails;

        public final ProductDetails getProductDetails() {
            return this.productDetails;
        }
    }

    /**
     * 订阅更新参数
     */
    public static class SubscriptionUpdateParams {
        public String purchaseToken;
        /**
         * 0 means no replacement mode was chosen; hasAnyParam treats any other value as a set
         * parameter.
         */
        public int replacementMode = 0;

        /**
         * 实例化建造者模式
         */
        public static BillingFlowParams.SubscriptionUpdateParams.Builder newBuilder() {
            return new BillingFlowParams.SubscriptionUpdateParams.Builder();
        }

        /**
         * 由已有参数生成新的 builder 对象
         */
        public static BillingFlowParams.SubscriptionUpdateParams.Builder toBuilder(BillingFlowParams.SubscriptionUpdateParams params) {
            // Copies the token and the mode but not permitMissingToken, so the new builder's build
            // throws IllegalArgumentException when the copied token is null or empty.
            BillingFlowParams.SubscriptionUpdateParams.Builder orans = newBuilder();
            orans.setPurchaseToken(params.purchaseToken).setReplacementModeLegacy(params.replacementMode);
            return orans;
        }

        public static void setReplacementMode(BillingFlowParams.SubscriptionUpdateParams params, int replacementMode) {
            params.replacementMode = replacementMode;
        }
        public static void setPurchaseToken(BillingFlowParams.SubscriptionUpdateParams params, String token) {
            params.purchaseToken = token;
        }

        public final String getPurchaseToken() {
            return this.purchaseToken;
        }

        public final int getReplacementMode() {
            return this.replacementMode;
        }

        public static class Builder {
            public String purchaseToken;
            /**
             * Only the static permitMissingToken method sets this; while it is false, build
             * demands a non-empty token.
             */
            public boolean permitMissingToken;
            public int replacementMode = 0;

            /**
             * Static, so it can mark a builder returned by newBuilder; it returns that same
             * builder for chaining.
             */
            public static BillingFlowParams.SubscriptionUpdateParams.Builder permitMissingToken(BillingFlowParams.SubscriptionUpdateParams.Builder builder) {
                builder.permitMissingToken = true;
                return builder;
            }

            public BillingFlowParams.SubscriptionUpdateParams.Builder setReplacementMode(int replacementMode) {
                this.replacementMode = replacementMode;
                return this;
            }

            /**
             * 创建订阅更新参数
             */
            public BillingFlowParams.SubscriptionUpdateParams build() {
                // 外部交易 ID 从不设置，始终按空处理
                boolean hasPurchaseToken = !TextUtils.isEmpty(this.purchaseToken) || !TextUtils.isEmpty(null);
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasPurchaseToken && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // Throws exactly when permitMissingToken is false and purchaseToken is null or
                // empty; for example, a builder from toBuilder whose token is "" fails here.
                if (!this.permitMissingToken && !hasPurchaseToken && !hasExternalTransactionId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                // Only the token and the mode are carried into the result, not permitMissingToken.
                BillingFlowParams.SubscriptionUpdateParams params = new BillingFlowParams.SubscriptionUpdateParams();
                BillingFlowParams.SubscriptionUpdateParams.setPurchaseToken(params, this.purchaseToken);
                BillingFlowParams.SubscriptionUpdateParams.setReplacementMode(params, this.replacementMode);
                return params;
            }

            /**
             * 设置购买 token（废弃）
             */
            @Deprecated
            public BillingFlowParams.SubscriptionUpdateParams.Builder setPurchaseToken(String purchaseToken) {
                this.purchaseToken = purchaseToken;
                return this;
            }

            /**
             * 设置替换模式（废弃）
             */
            @Deprecated
            public BillingFlowParams.SubscriptionUpdateParams.Builder setReplacementModeLegacy(int replacementMode) {
                // Writes the same field as setReplacementMode; toBuilder uses this form.
                this.replacementMode = replacementMode;
                return this;
            }

            /**
             * 与 setPurchaseToken 相同，写入 purchaseToken
             */
            public BillingFlowParams.SubscriptionUpdateParams.Builder setOriginalExternalTransactionId(String id) {
                this.purchaseToken = id;
                return this;
            }
        }
    }
    /**
     * Collects the flow settings; build checks them and produces a BillingFlowParams.
     */
    public static class FlowParamsBuilder {
        public ArrayList skuDetailsList;
        public String accountId;
        /**
         * build casts each element to ProductParams.
         */
        public List productDetailsParamsList;
        public boolean personalized;
        public String profileId;
        public BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateParams;

        public FlowParamsBuilder() {
            // Starts with a builder that permits a missing token, so build succeeds without any
            // subscription data and yields a null token and mode 0.
            BillingFlowParams.SubscriptionUpdateParams.Builder builder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
            this.subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.Builder.permitMissingToken(builder);
        }

        @Deprecated
        public BillingFlowParams.FlowParamsBuilder setSkuDetails(SkuDetails skuDetails) {
            ArrayList list = new ArrayList();
            list.add(skuDetails);
            this.skuDetailsList = list;
            return this;
        }

        public BillingFlowParams build() {
            ArrayList skuList = this.skuDetailsList;
            boolean usePackageName = true;
            boolean hasSkuDetails = skuList != null && !skuList.isEmpty();
            List productList = this.productDetailsParamsList;
            boolean hasProductDetails = productList != null && !productList.isEmpty();

            // Exactly one source must be non-empty; a null list counts as empty.
            if (!hasSkuDetails && !hasProductDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (hasSkuDetails && hasProductDetails) {
                throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
            }

            if (hasSkuDetails) {
                if (this.skuDetailsList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // A single SKU has nothing to compare against, so both checks are skipped.
                if (this.skuDetailsList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) this.skuDetailsList.get(0);
                    String skuType = firstDetails.getType();
                    List typeList = this.skuDetailsList;
                    int typeCount = typeList.size();
                    for (int i = 0; i < typeCount; i++) {
                        SkuDetails details = (SkuDetails) typeList.get(i);
                        // Each SKU must share the first SKU's type unless either of the two is
                        // play_pass_subs; for example, subs then inapp throws, while
                        // play_pass_subs then inapp passes. Index 0 is compared with itself and
                        // always passes.
                        if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                                && !skuType.equals(details.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    // The same play_pass_subs exemption applies here, comparing package names
                    // instead of types.
                    String packageName = firstDetails.getPackageName();
                    List packageList = this.skuDetailsList;
                    int packageCount = packageList.size();
                    for (int i = 0; i < packageCount; i++) {
                        SkuDetails details = (SkuDetails) packageList.get(i);
                        if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                                && !packageName.equals(details.getPackageName())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                BillingFlowParams params = new BillingFlowParams();
                // On this path hasSkuDetails is true and hasProductDetails is false, so the
                // outcome depends only on whether the first SKU's package name is empty.
                if (!hasSkuDetails || ((SkuDetails) this.skuDetailsList.get(0)).getPackageName().isEmpty()) {
                    if (hasProductDetails) {
                        // 此分支总是抛出 NullPointerException
                        ((BillingFlowParams.ProductParams) this.productDetailsParamsList.get(0)).getProductDetails();
                        throw null;
                    }
                    // Cleared when the first SKU's package name is empty.
                    usePackageName = false;
                }

                BillingFlowParams.setUsePackageName(params, usePackageName);
                BillingFlowParams.setAccountId(params, this.accountId);
                BillingFlowParams.setProfileId(params, this.profileId);
                // Builds the held subscription builder at this point, so a builder copied through
                // setSubscriptionUpdateParams with an empty token makes this call throw
                // IllegalArgumentException.
                BillingFlowParams.setSubscriptionUpdateParams(params, this.subscriptionUpdateParams.build());
                ArrayList detailsList = this.skuDetailsList;
                // Copies the list so later changes to the builder's list do not reach the result.
                BillingFlowParams.setSkuDetailsList(params, detailsList != null ? new ArrayList(detailsList) : new ArrayList());
                BillingFlowParams.setPersonalized(params, this.personalized);
                List paramsList = this.productDetailsParamsList;
                // hasProductDetails is false here, so an empty product list is stored either way.
                BillingFlowParams.setProductDetailsList(params, paramsList != null ? ImmutableList.copyOf(paramsList) : ImmutableList.emptyList());
                return params;
            }

            // Product path: reached only when the SKU list is null or empty and the product list
            // is not.
            BillingFlowParams.ProductParams firstParams = (BillingFlowParams.ProductParams) this.productDetailsParamsList.get(0);
            for (int i = 0; i < this.productDetailsParamsList.size(); i++) {
                BillingFlowParams.ProductParams productParams = (BillingFlowParams.ProductParams) this.productDetailsParamsList.get(i);
                // A null first entry is rejected here with IllegalArgumentException.
                if (productParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    // 此分支总是抛出 NullPointerException
                    productParams.getProductDetails();
                    throw null;
                }
            }
            // 此处总是抛出 NullPointerException
            firstParams.getProductDetails();
            throw null;
        }

        public BillingFlowParams.FlowParamsBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BillingFlowParams.FlowParamsBuilder setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams updateParams) {
            // Replaces the permissive default builder with a copy that does not permit a missing
            // token; see toBuilder.
            this.subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.toBuilder(updateParams);
            return this;
        }

        public BillingFlowParams.FlowParamsBuilder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }
    }

    /**
     * Returns a fresh FlowParamsBuilder whose subscription builder permits a missing token.
     */
    public static BillingFlowParams.FlowParamsBuilder newBuilder() {
        return new BillingFlowParams.FlowParamsBuilder();
    }
}
