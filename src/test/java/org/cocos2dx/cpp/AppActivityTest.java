/*
 * Checks what the activity's start leaves behind: every store product's formatted price reaches
 * the game exactly once, the notification channel exists, and the analytics helper holds the
 * activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startSetsEverythingGoingAndTheStorePricesReachTheGame() {
        // Compared as a set because the prices may reach the game in any order; the size check
        // that follows rules out duplicates. The "$" prices come from formatting in the default US
        // locale.
        assertEquals(new HashSet<>(Arrays.asList(
                "sendIapInfo(RemoveAds, $2.99)",
                "sendIapInfo(StarterPackage_1, $4.99)",
                "sendIapInfo(5_Horizontal_harvester, $0.99)",
                "sendIapInfo(30_Horizontal_harvester, $3.99)",
                "sendIapInfo(75_Horizontal_harvester, $7.99)",
                "sendIapInfo(5_Vertical_harvester, $0.99)",
                "sendIapInfo(30_Vertical_harvester, $3.99)",
                "sendIapInfo(75_Vertical_harvester, $7.99)",
                "sendIapInfo(TimeSale_Item_1, $1.99)")), new HashSet<>(game()));
        assertEquals(9, game().size());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));
        assertSame(activity, activity.GameAnalytics.m_Activity);
    }
}
