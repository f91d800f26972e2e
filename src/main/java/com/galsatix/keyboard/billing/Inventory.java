package com.galsatix.keyboard.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a query found: the owned purchases (each kept under its first product id) and the product
 * details, by product id.
 */
public class Inventory {
    private Map<String, ProductDetails> mProductDetailsMap = new HashMap<String, ProductDetails>();
    private Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() {
    }

    /**
     * A purchase of one of BillingHelper.SKU_SUBS is a subscription; every other purchase is an
     * in-app product.
     */
    public static String getPurchaseTypeProduct(Purchase purchase) {
        List<String> subs = Arrays.asList(BillingHelper.SKU_SUBS);
        for (String product : purchase.getProducts()) {
            if (subs.contains(product)) return BillingClient.ProductType.SUBS;
        }
        return BillingClient.ProductType.INAPP;
    }

    /** Returns the product details of the given product id, or null if there are none. */
    public ProductDetails getProductDetails(String sku) {
        return mProductDetailsMap.get(sku);
    }

    /** Returns the product ids of the owned purchases of the given type. */
    public List<String> getAllOwnedProducts(String itemType) {
        List<String> result = new ArrayList<String>();
        for (Map.Entry<String, Purchase> entry : mPurchaseMap.entrySet()) {
            if (getPurchaseTypeProduct(entry.getValue()).equals(itemType)) result.add(entry.getKey());
        }
        return result;
    }

    /** Returns all owned purchases. */
    public List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(mPurchaseMap.values());
    }

    void addProductDetails(ProductDetails d) {
        mProductDetailsMap.put(d.getProductId(), d);
    }

    void addPurchaseProduct(Purchase p) {
        mPurchaseMap.put(p.getProducts().get(0), p);
    }
}
