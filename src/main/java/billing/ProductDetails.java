package billing;

/**
 * 产品详情：BillingFlowParams.ProductParams 所持有；调用方不使用其成员
 */
public final class ProductDetails {
}
