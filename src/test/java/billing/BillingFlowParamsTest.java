/*
 * Tests how BillingFlowParams builders validate and carry purchase flow input. sku builds
 * SkuDetails from a small JSON object with product id, type and package name. builderWith writes
 * several of them straight into the builder's skuDetailsList so multi-SKU rules can be checked.
 * assertRefused expects build to throw IllegalArgumentException with an exact message.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BillingFlowParamsTest {

    private static SkuDetails sku(String id, String type, String packageName) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type
                + "\",\"packageName\":\"" + packageName + "\"}");
    }

    private static BillingFlowParams.FlowParamsBuilder builderWith(SkuDetails... skus) {
        BillingFlowParams.FlowParamsBuilder builder = BillingFlowParams.newBuilder();
        // Copied into an ArrayList so the builder holds its own list rather than a view of the
        // varargs array.
        builder.skuDetailsList = new ArrayList(Arrays.asList(skus));
        return builder;
    }

    private static void assertRefused(String message, BillingFlowParams.FlowParamsBuilder builder) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, builder::build).getMessage());
    }

    @Test
    public void flowParamsWithOneSku() throws Exception {
        SkuDetails coins = sku("coins", "inapp", "app.nativelib");
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(coins).setAccountId("account").build();

        assertEquals(Arrays.asList(coins), params.getSkuDetailsList());
        assertEquals("account", params.getAccountId());
        // With a non-empty package name, both usePackageName and hasAnyParam come out true.
        assertTrue(params.usePackageName);
        // Built from SkuDetails only, so the product details list is empty and no old purchase
        // token is set.
        assertTrue(params.getProductDetailsList().isEmpty());
        assertEquals(null, params.getOldPurchaseToken());
        assertTrue(params.hasAnyParam());
    }

    @Test
    public void flowParamsWithSkusOfTwoTypesAreRefused() throws Exception {
        assertRefused("SKUs should have the same type.",
                builderWith(sku("coins", "inapp", "app.nativelib"), sku("pro", "subs", "app.nativelib")));
        // play_pass_subs pairs with any type.
        BillingFlowParams pass = builderWith(sku("coins", "inapp", "app.nativelib"), sku("pass", "play_pass_subs", "other")).build();
        // The pass SKU also names a different package, yet both SKUs are kept.
        assertEquals(2, pass.getSkuDetailsList().size());
    }

    @Test
    public void flowParamsWithSubscriptionUpdate() throws Exception {
        BillingFlowParams.SubscriptionUpdateParams update = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setPurchaseToken("old-token").setReplacementMode(2).build();
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(sku("pro", "subs", "app.nativelib"))
                .setSubscriptionUpdateParams(update).build();

        // The update's token and replacement mode pass through to the flow params unchanged.
        assertEquals("old-token", params.getOldPurchaseToken());
        assertEquals(2, params.getReplacementMode());
        assertTrue(params.hasAnyParam());
    }

    @Test
    public void subscriptionUpdateNeedsAPurchaseToken() {
        BillingFlowParams.SubscriptionUpdateParams.Builder builder =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setPurchaseToken("").setReplacementMode(2);
        assertEquals("Old SKU purchase information(token/id) or original external transaction id must be provided.",
                assertThrows(IllegalArgumentException.class, builder::build).getMessage());
    }

    @Test
    public void flowParamsRefuseNoSkuNullSkuAndMixedPackages() throws Exception {
        assertRefused("Details of the products must be provided.", BillingFlowParams.newBuilder());
        // setSkuDetails(null) itself does not throw; the refusal comes at build.
        assertRefused("SKU cannot be null.", BillingFlowParams.newBuilder().setSkuDetails(null));
        assertRefused("All SKUs must have the same package name.",
                builderWith(sku("coins", "inapp", "app.nativelib"), sku("gems", "inapp", "other")));
    }

    @Test
    public void skuWithoutPackageNameClearsUsePackageName() throws Exception {
        // An empty package name turns usePackageName off, and hasAnyParam is false as well.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(sku("coins", "inapp", "")).build();
        assertFalse(params.usePackageName);
        assertFalse(params.hasAnyParam());
    }
}
