package com.singular.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Singular attribution SDK: no attribution service is reached. Each revenue
 * event is recorded, in order, as "product currency amount", and logged under the tag
 * "SingularStandIn".
 */
public class Singular {

    /** The revenue events reported so far. */
    public static final List<String> revenues = new ArrayList<>();

    public static void revenue(String productId, String currency, double amount, Object purchase) {
        String event = productId + " " + currency + " " + amount;
        revenues.add(event);
        Log.i("SingularStandIn", "revenue " + event + " " + purchase);
    }
}
