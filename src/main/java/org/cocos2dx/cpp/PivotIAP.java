/*
 * Connects the Cocos2d-x game to Google Play Billing for one-time in-app products. Init_Iap stores
 * the activity in a static field, fills a fixed catalog of name, store ID and type entries, and
 * starts the billing connection. Once setup succeeds, each catalog ID is queried. Each returned
 * ProductDetails is kept in ProductItemList, and its localized price is sent to native code.
 * BuyItem_Inapp is reached from the static BuyItem. It resolves a catalog name, remembers the
 * entry in pCurrentProduct and launches the purchase UI. The registered listener then consumes or
 * acknowledges each completed purchase, tells the game and the activity, and closes the store
 * page. Every native call is queued onto the Cocos2d-x GL thread.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PivotIAP {

    /**
     * Created in init_billing, so any query, purchase or restore attempted before Init_Iap throws
     * NullPointerException.
     */
    private BillingClient billingClient = null;

    /**
     * Catalog entry. Type 1 items are consumed after purchase, type 2 items are acknowledged once,
     * and any other type is queried as a subscription. Price and currency are filled in only by
     * BuyItem_Inapp, before the purchase flow starts.
     */
    public final class PivotProductInfo {

        PivotProductInfo(int nType, String strName, String strID) {
            nProductType = nType;
            strProductName = strName;
            strProductID = strID;
            dwPrice = 0;
            strCurrency = null;
        }
        int nProductType = 0;
        String strProductName;
        String strProductID;
        double dwPrice;
        String strCurrency;

    }
    /**
     * Static so that the static entry points BuyItem and getRestoreList can reach the live
     * instance through MainActivity.InGameIap. Both therefore require Init_Iap to have run.
     */
    private static AppActivity MainActivity;
    /**
     * Becomes true only when billing setup reports OK. The disconnect callback leaves it
     * unchanged.
     */
    boolean bIsIapLoadOK = false;
    /**
     * One ProductDetails is added per successful query, in arrival order. Lookups take the first
     * entry whose ID matches, so repeated loads add entries without changing which one is used.
     */
    List<ProductDetails> ProductItemList;
    /**
     * Written by BuyItem_Inapp on the caller's thread and read later by the purchase listener and
     * by the GL-thread runnable it queues. Nothing clears it, so later purchase updates are
     * reported against the last product chosen.
     */
    private PivotProductInfo pCurrentProduct = null;

    /**
     * Both lists must exist before init_billing, because the setup callback walks
     * PivotProductInfoList and the detail callbacks add to ProductItemList.
     */
    public void Init_Iap(AppActivity MainClass)
    {
        MainActivity = MainClass;
        ProductItemList = new ArrayList<>();

        PivotProductInfoList = new ArrayList<>();

        Log.d("IAP_LOG", " IAP _ Init  = 1 " );
        init_ItemList();
        Log.d("IAP_LOG", " IAP _ Init  = 2 " );
        init_billing();
        Log.d("IAP_LOG", " IAP _ Init  = 3 " );
    }
    /**
     * Lookups scan the whole list by name or store ID, so order only matters for duplicates: in
     * name lookups the last match wins.
     */
    List<PivotProductInfo> PivotProductInfoList;
    private void init_ItemList()
    {
        // Types here: 2 means a one-time item that is acknowledged, 1 means a consumable that can
        // be bought again once consumed.
        PivotProductInfo Item_0 = new PivotProductInfo( 2, "RemoveAds", "com.pivotgames.flowerblock.gp.remove_ads");
        PivotProductInfo Item_1 = new PivotProductInfo( 2, "StarterPackage_1", "starter_package_2");
        PivotProductInfo Item_2 = new PivotProductInfo( 1, "5_Horizontal_harvester", "h_harvester_5");
        PivotProductInfo Item_3 = new PivotProductInfo( 1, "30_Horizontal_harvester", "h_harvester_30");
        PivotProductInfo Item_4 = new PivotProductInfo( 1, "75_Horizontal_harvester", "h_harvester_75");
        PivotProductInfo Item_5 = new PivotProductInfo( 1, "5_Vertical_harvester", "v_harvester_5");
        PivotProductInfo Item_6 = new PivotProductInfo( 1, "30_Vertical_harvester", "v_harvester_30");
        PivotProductInfo Item_7 = new PivotProductInfo( 1, "75_Vertical_harvester","v_harvester_75");
        PivotProductInfo Item_8 = new PivotProductInfo( 1, "NoneUsedItem_for_TimeSale","none_use_before_sale");
        PivotProductInfo Item_9 = new PivotProductInfo( 2, "TimeSale_Item_1","time_sale_item_1");

        Log.d("IAP_LOG", " IAP _ Init  = 2 - 1 " );
        PivotProductInfoList.add(Item_0);
        PivotProductInfoList.add(Item_1);
        PivotProductInfoList.add(Item_2);
        PivotProductInfoList.add(Item_3);
        PivotProductInfoList.add(Item_4);
        PivotProductInfoList.add(Item_5);
        PivotProductInfoList.add(Item_6);
        PivotProductInfoList.add(Item_7);
        PivotProductInfoList.add(Item_8);
        PivotProductInfoList.add(Item_9);

        Log.d("IAP_LOG", " IAP _ Init  = 2 - 2 " );
    }

    private void init_billing()
    {
        // Initialize a PurchasesUpdatedListener that reports purchase results back to the game.
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {

                Log.d("IAP_LOG", " IAP _ onPurchasesUpdated_1 = " + billingResult.toString() );
                Log.d("IAP_LOG", " IAP _ onPurchasesUpdated_2 = " + purchaseList );

                // An OK code with a null list does not match the USER_CANCELED check either, so it
                // falls through to the final branch, which still closes the page.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null)
                {
                    Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.OK" );
                    for( Purchase CurPurchase : purchaseList ) {
                        // Pending purchases are skipped entirely: they are not consumed,
                        // acknowledged or reported to the game in this callback.
                        if ( CurPurchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED ) {
                            Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = purchase not completed : " + CurPurchase.getPurchaseState() );
                            continue;
                        }
                        handlePurchase(CurPurchase);

                        // pCurrentProduct is null when no BuyItem_Inapp call has happened in this
                        // process, for example when the library delivers a purchase on its own.
                        // The purchase is then still consumed or acknowledged, but the game is not
                        // told.
                        if ( pCurrentProduct != null ) {

                            // The runnable reads pCurrentProduct when it runs on the GL thread,
                            // not when it is queued.
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    sendBuyItemInfo(pCurrentProduct.strProductName);
                                }

                            });

                            Log.d("jni", "### SendSingular = strProductName = " + pCurrentProduct.strProductID );
                            Log.d("jni", "### SendSingular = strProductName = " + pCurrentProduct.dwPrice );
                            Log.d("jni", "### SendSingular = strProductName = " + CurPurchase );

                            if( pCurrentProduct != null ) {
                                // dwPrice is in whole currency units, converted from micros in
                                // BuyItem_Inapp, with the currency code captured at the same
                                // point.
                                MainActivity.SendSingular(pCurrentProduct.strProductID, pCurrentProduct.strCurrency, pCurrentProduct.dwPrice , CurPurchase);
                            }
                        }
                        else
                            Log.d("jni"," IAP _ onPurchasesUpdated_3 = pCurrentProduct null");
                    }

                    // Queued after the loop, so the sendBuyItemInfo events queued above reach
                    // native code before the close.
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }

                    });
                }
                else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.USER_CANCELED" );
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }

                    });
                }
                else {
                    // Handle any other error codes.
                    Log.d("IAP_LOG", " IAP _ onPurchasesUpdated = " + billingResult.toString() );

                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            IapClose();
                        }

                    });
                }
            }
        };

        // The billing library requires enablePendingPurchases before build; pending results are
        // then filtered out by the PURCHASED check in the listener.
        billingClient = BillingClient.newBuilder(MainActivity.getApplicationContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Start the setup. This is asynchronous and the specified listener will be called once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The billing client is ready. You can query purchases here.
                if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // The flag is set before loading starts, so the Start_Iap_Info_Load call just
                    // below takes the query branch. Failed setup codes do nothing, leaving the
                    // flag false.
                    bIsIapLoadOK = true;
                    Start_Iap_Info_Load();
                }
            }

            // Empty: a dropped service connection is neither retried nor reflected in
            // bIsIapLoadOK.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * When setup has not succeeded, the method re-queues itself on the GL thread, running once per
     * queued event until the flag turns true. Each call with the flag set issues one query per
     * catalog entry, 10 in all.
     */
    public void Start_Iap_Info_Load()
    {
        Log.d("IAP_LOG", " IAP _ Start_Iap_Info_Load = " +bIsIapLoadOK);
        if ( bIsIapLoadOK ) {
            for ( PivotProductInfo CurProductInfo : PivotProductInfoList )
            {
                Load_ProductInfo(CurProductInfo.nProductType, CurProductInfo.strProductID);
            }
        }
        else {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Start_Iap_Info_Load();
                }
            });

        }
    }

    /**
     * Types 1 and 2 are queried as INAPP; anything else is queried as SUBS. Each query asks for
     * exactly one product ID.
     */
    private void Load_ProductInfo(int nProductType, String strProductID)
    {
        if ( nProductType == 1 || nProductType == 2 )
        {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(strProductID)
                                                    .setProductType(BillingClient.ProductType.INAPP)
                                                    .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetailsList)
                        {
                            // process returned productDetailsList
                            if ( productDetailsList.size() > 0 )
                            {
                                // Only the first result is kept, since the query names one
                                // product. An empty list, from an unknown ID or a failed query,
                                // stores nothing and sends no price.
                                ProductItemList.add(productDetailsList.get(0));

                                // Pass the localized price of the product to the game
                                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reverse lookup from store ID to catalog name. If nothing
                                        // matches, sendIapInfo receives a null name.
                                        String strProductName = null;
                                        for ( PivotProductInfo ProdInfo : PivotProductInfoList ) {
                                            if( ProdInfo.strProductID.compareTo(productDetailsList.get(0).getProductId()) == 0 ) {
                                                strProductName = ProdInfo.strProductName;
                                            }
                                        }
                                        sendIapInfo(strProductName, productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    }
                                });

                                Log.d("IAP_LOG", " IAP _ ITEM LIST_0 = " + productDetailsList );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_0 = " + productDetailsList.size() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_1 = " + productDetailsList.get(0).getProductId() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_2 = " + productDetailsList.get(0).getName() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_3 = " + productDetailsList.get(0).getProductType() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_4 = " + productDetailsList.get(0).getDescription() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_5 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_6 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceCurrencyCode() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_7 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice() );
                                Log.d("IAP_LOG", " IAP _ ITEM LIST_8 = " + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceAmountMicros() );
                            }
                        }
                    }
            );
        }
        else
        {
            // Subscription results are only logged, not added to ProductItemList, so BuyItem_Inapp
            // can never find them.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(strProductID)
                                                    .setProductType(BillingClient.ProductType.SUBS)
                                                    .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetailsList) {
                            if (productDetailsList.size() > 0) {
                                Log.d("IAP_LOG", " IAP _ ITEM LIST = " + productDetailsList.get(0).toString() );
                                if (productDetailsList.size() > 1) {
                                    Log.d("IAP_LOG", " IAP _ ITEM LIST = " + productDetailsList.get(1).toString() );
                                }
                            }
                        }
                    }
            );


        }


    }

    /**
     * Requires Init_Iap to have run, since MainActivity starts null and this dereferences it.
     */
    public static void BuyItem( String productName) {
        Log.d("IAP_LOG", " IAP _ BuyItem = In " );
        MainActivity.InGameIap.BuyItem_Inapp(productName);
    }
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Resolves the catalog name to a store ID, finds the loaded details and launches the purchase.
     * Every path that does not launch a purchase ends by queueing IapClose, so the game must retry
     * itself.
     */
    public void BuyItem_Inapp( String productName) {
        Log.d("IAP_LOG", " IAP _ BuyItem = In  1" );
        String strProductID = null;

        // There is no break, so with duplicate names the last entry wins. pCurrentProduct is set
        // here even when the purchase is not launched afterwards.
        for (PivotProductInfo ProdInfo : PivotProductInfoList) {
            if( ProdInfo.strProductName.compareTo(productName) == 0 ) {
                strProductID = ProdInfo.strProductID;
                pCurrentProduct = ProdInfo;
                Log.d("IAP_LOG", " IAP _ BuyItem = In  1-2" );
            }
        }

        if( strProductID != null ) {

            Log.d("IAP_LOG", " IAP _ BuyItem = In  2 = " + productName );
            Log.d("IAP_LOG", " IAP _ BuyItem = In  2 = " + strProductID );

            // With no details loaded yet, a reload is started and this call still falls through to
            // IapClose.
            if( ProductItemList != null &&  ProductItemList.size() > 0 )
            {
                for ( ProductDetails CurItem : ProductItemList )
                {
                    if( CurItem.getProductId().compareTo( strProductID) == 0 )
                    {
                        Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + CurItem.getSubscriptionOfferDetails() );
                        Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + CurItem.toString() );
                        // 가장 중요한 가격 정보 추출
                        pCurrentProduct.strCurrency = CurItem.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        pCurrentProduct.dwPrice = CurItem.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        // Micros to currency units, for example 1990000 / 1000000 = 1.99. The
                        // division happens in double, so fractional prices survive.
                        pCurrentProduct.dwPrice /= 1000000;

                        Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + CurItem.getOneTimePurchaseOfferDetails().getPriceAmountMicros() );
                        Log.d("IAP_LOG", " IAP _ BuyItem = In  3 = " + pCurrentProduct.dwPrice );
                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(CurItem)
                                                .build()
                                );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        // The result arrives asynchronously in purchasesUpdatedListener. The
                        // return skips the IapClose below, which is only for the not-found cases.
                        billingClient.launchBillingFlow(MainActivity, billingFlowParams);
                        Log.d("IAP_LOG", " IAP _ BuyItem = In 4" );
                        return;
                    }
                }
            }
            else
            {
                Start_Iap_Info_Load();
            }
        }
        // We cannot find product, so close the IAP page
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                IapClose();
            }

        });
        Log.d("IAP_LOG", " IAP _ BuyItem = In  5" );

    }

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase);
                }
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    /**
     * Calls without a PURCHASED state return immediately, so the caller's own state filter and
     * this one agree.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Get product Info(Name, ID) , Type

        for ( PivotProductInfo CurProductInfo : PivotProductInfoList )
        {
            // Only the first product ID of the purchase is matched against the catalog.
            if( purchase.getProducts().size() > 0 && CurProductInfo.strProductID.compareTo(purchase.getProducts().get(0) ) == 0  )
            {
                // Only consumable items (type 1) are consumed
                if( CurProductInfo.nProductType == 1 ) {
                    // Consuming frees the item to be bought again. The result is only logged, so a
                    // failed consume is not retried here.
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            Log.d("IAP_LOG", " IAP _ handlePurchase = In" );
                        }
                    };
                    billingClient.consumeAsync(consumeParams, listener);
                }
                else if( !purchase.isAcknowledged() ) {
                    AcknowledgePurchaseParams acknowledgeParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            Log.d("IAP_LOG", " IAP _ acknowledgePurchase = " + billingResult.getResponseCode() );
                        }
                    });
                }
                // Stops at the first catalog entry matching the purchased ID.
                break;
            }
        }
    }

    public static void getRestoreList() {
        Log.d("IAP_LOG", " IAP _ BuyItem = In " );
        MainActivity.InGameIap.getRestoreList_Recive();
    }

    /**
     * Play returns the most recent purchase per product, including consumed or cancelled ones. So
     * restore reports consumables too, and the game decides what to restore.
     */
    public void getRestoreList_Recive() {
        
        billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchaseHistoryResponseListener() {
                    public void onPurchaseHistoryResponse(
                            BillingResult billingResult, List purchaseList) {
                        Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse = In 1 :" + billingResult );
                        Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse = In 2 :" + purchaseList );
                        Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse = In 3 :" + (purchaseList != null ? purchaseList.toString() : null));
                        if ( purchaseList != null ) {
                            // The callback declares a raw List, so it is cast to
                            // PurchaseHistoryRecord elements here.
                            for ( PurchaseHistoryRecord phh : (List<PurchaseHistoryRecord>) purchaseList )
                            {
                                Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse = In Title :" + phh.getProducts().toString() );
                                for ( PivotProductInfo ProdInfo : PivotProductInfoList ) {
                                    // Each catalog entry sharing the record's first product ID
                                    // triggers its own restore event.
                                    if( ProdInfo.strProductID.compareTo(phh.getProducts().get(0).toString() ) == 0 )
                                    {
                                        // One sendIapInfoRestore call per matching record, queued
                                        // to the GL thread. ProdInfo and phh are effectively final
                                        // loop variables captured by the runnable.
                                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendIapInfoRestore(ProdInfo.strProductName);
                                                Log.d("IAP_LOG", " IAP _ onPurchaseHistoryResponse sendIapInfoRestore = In :" + phh.getProducts().get(0).toString());
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
        );


    }


    /**
     * JNI methods implemented in native code. Every call in this class goes through queueEvent, so
     * they run on the GL thread.
     */
    public static native void sendIapInfo( String strProductName, String strPrice );
    public static native void sendIapInfoRestore( String strProductName );
    public static native void sendBuyItemInfo( String strProductName );
    public static native void IapClose( );
}
