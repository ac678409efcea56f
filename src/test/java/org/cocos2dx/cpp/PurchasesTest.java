/*
 * Drives PivotIAP's static buy and restore calls against the billing client, whose payment screen
 * each test can switch to paying. Each test checks what the game receives, the IAP log and the
 * revenue reported to Singular. The log is cleared before every test so that the start's price
 * calls don't count. The payment screen is put back after every test because it is a static field
 * shared by all tests.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.singular.sdk.Singular;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** Buying and restoring, as the game calls them. The store's prices at start are AppActivityTest's. */
public class PurchasesTest extends AppTestBase {

    /**
     * The unpaid screen in place when the test starts, kept so it can be restored.
     */
    private final BillingClient.PaymentScreen unpaid = BillingClient.paymentScreen;

    @Before
    public void forgetTheStart() {
        ShadowLog.clear();
    }

    @After
    public void unpaidAgain() {
        BillingClient.paymentScreen = unpaid;
    }

    private static void pay() {
        BillingClient.paymentScreen = product -> true;
    }

    @Test
    public void anUnpaidFlowEndsCancelledAndOnlyClosesThePurchasePage() {
        // An unpaid flow ends as USER_CANCELED, and the game gets only IapClose.
        PivotIAP.BuyItem("5_Horizontal_harvester");
        assertEquals(Collections.singletonList("IapClose()"), game());
    }

    @Test
    public void aPaidConsumableIsConsumedDeliveredAndReported() {
        pay();
        PivotIAP.BuyItem("5_Horizontal_harvester");
        assertEquals(Arrays.asList("sendBuyItemInfo(5_Horizontal_harvester)", "IapClose()"), game());
        assertEquals(1, count("IAP_LOG", " IAP _ handlePurchase = In"));
        // Reported under the store id h_harvester_5, with the price in units rather than micros.
        assertEquals("h_harvester_5 USD 0.99", Singular.revenues.get(Singular.revenues.size() - 1));

        PivotIAP.BuyItem("5_Horizontal_harvester"); // consumed, so it can be bought again
        assertEquals(2, count("MyGame", "sendBuyItemInfo(5_Horizontal_harvester)"));
    }

    @Test
    public void aPaidType2ItemIsAcknowledgedAndStaysOwned() {
        pay();
        PivotIAP.BuyItem("RemoveAds");
        assertEquals(Arrays.asList("sendBuyItemInfo(RemoveAds)", "IapClose()"), game());
        // RemoveAds is acknowledged rather than consumed, so handlePurchase never runs for it.
        assertEquals(1, count("IAP_LOG", " IAP _ acknowledgePurchase = 0"));
        assertEquals(0, count("IAP_LOG", " IAP _ handlePurchase = In"));
        assertEquals("com.pivotgames.flowerblock.gp.remove_ads USD 2.99", Singular.revenues.get(Singular.revenues.size() - 1));

        PivotIAP.BuyItem("RemoveAds"); // not consumed: the store refuses a second one
        assertEquals(Arrays.asList("sendBuyItemInfo(RemoveAds)", "IapClose()", "IapClose()"), game());
    }

    @Test
    public void anUnknownOrUnsoldProductOnlyClosesThePurchasePage() {
        pay();
        PivotIAP.BuyItem("NoSuchItem");
        // One product is missing from the catalog and the other isn't sold; each ends with
        // IapClose alone.
        PivotIAP.BuyItem("NoneUsedItem_for_TimeSale");
        assertEquals(Arrays.asList("IapClose()", "IapClose()"), game());
    }

    @Test
    public void restoreSendsEachBoughtProductOfTheList() {
        PivotIAP.getRestoreList();
        // With no purchases yet, restore sends nothing.
        assertEquals(Collections.emptyList(), game());

        pay();
        PivotIAP.BuyItem("RemoveAds");
        PivotIAP.BuyItem("StarterPackage_1");
        ShadowLog.clear();
        PivotIAP.getRestoreList();
        // Restore sends the newest purchase first, the order the history query returns.
        assertEquals(Arrays.asList("sendIapInfoRestore(StarterPackage_1)", "sendIapInfoRestore(RemoveAds)"), game());
    }
}
