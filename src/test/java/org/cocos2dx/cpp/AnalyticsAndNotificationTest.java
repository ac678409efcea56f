/*
 * Checks what MyGameAnalytics logs to Firebase Analytics, whose events list records each logged
 * name and bundle. It also checks that a broadcast to MyBroadcast posts a notification that opens
 * the game. Events are read as the slice added while a single call runs, so events from the start
 * or from earlier calls don't count.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pivotgames.flowerpuzzle.gp.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnalyticsAndNotificationTest extends AppTestBase {

    /** The events that MyGameAnalytics logs while the action runs. */
    private List<Pair<String, Bundle>> eventsOf(Runnable action) {
        // subList is a view of this live list, so the slice is copied before later events change
        // the list.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        int before = events.size();
        action.run();
        return new ArrayList<>(events.subList(before, events.size()));
    }

    @Test
    public void sendLogLeavesOutTheSecondAndThirdPropertiesNamedEmpty() {
        MyGameAnalytics analytics = activity.GameAnalytics;
        Bundle all = eventsOf(() -> analytics.FirebaseAnalyticsSendLog("shop", "a", "1", "b", "2", "c", "3")).get(0).second;
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(all.getString("a"), all.getString("b"), all.getString("c")));

        // A third property named "Empty" is left out, leaving two.
        Pair<String, Bundle> noThird = eventsOf(() -> analytics.FirebaseAnalyticsSendLog("shop", "a", "1", "b", "2", "Empty", "3")).get(0);
        assertEquals("shop", noThird.first);
        assertEquals(2, noThird.second.size());

        // A second property named "Empty" drops the third as well, so only "a" remains.
        Bundle noSecond = eventsOf(() -> analytics.FirebaseAnalyticsSendLog("shop", "a", "1", "Empty", "2", "c", "3")).get(0).second;
        assertEquals(1, noSecond.size());
        assertNull(noSecond.getString("c"));
    }

    @Test
    public void sendLogIntLogsOneIntProperty() {
        Pair<String, Bundle> event = eventsOf(() -> activity.GameAnalytics.FirebaseAnalyticsSendLogInt("stage", "level", 12)).get(0);
        assertEquals("stage", event.first);
        assertEquals(12, event.second.getInt("level"));
    }

    @Test
    public void progressionEventsAreNamedByStateAndLevelMode() {
        MyGameAnalytics analytics = activity.GameAnalytics;
        // State 1 is logged as "Start", with the level under progression03.
        Pair<String, Bundle> start = eventsOf(() -> analytics.ProgressionEvent(1, "story", "world", "7", 0, 0)).get(0);
        assertEquals("Start", start.first);
        assertEquals("7", start.second.getString("progression03"));
        // State 2 is logged as "Fail".
        assertEquals("Fail", eventsOf(() -> analytics.ProgressionEvent(2, "story", "world", "7", 0, 0)).get(0).first);

        // State 3 logs two events. The first is Complete_<mode>, with world and level joined as
        // "world_7" and the stars (3). The second is Starscore_<mode>, carrying the first string.
        List<Pair<String, Bundle>> complete = eventsOf(() -> analytics.ProgressionEvent(3, "story", "world", "7", 1, 3));
        assertEquals("Complete_HexaPuzzle", complete.get(0).first);
        assertEquals("world_7", complete.get(0).second.getString("progression01"));
        assertEquals(3, complete.get(0).second.getInt("progression02"));
        assertEquals("Starscore_HexaPuzzle", complete.get(1).first);
        assertEquals("story", complete.get(1).second.getString("progression01"));

        // Modes 0 to 3 name the events NumberLink, HexaPuzzle, OneLine and AllLight.
        String[] modes = {"NumberLink", "HexaPuzzle", "OneLine", "AllLight", "4", "4"};
        for (int mode = 0; mode < modes.length; mode++) {
            int levelMode = mode;
            List<Pair<String, Bundle>> events = eventsOf(() -> analytics.ProgressionEvent(3, "s", "w", "1", levelMode, 2));
            assertEquals(Arrays.asList("Complete_" + modes[mode], "Starscore_" + modes[mode]), Arrays.asList(events.get(0).first, events.get(1).first));
        }
    }

    @Test
    public void aBroadcastPostsTheNotificationThatOpensTheGame() {
        // The extras give the notification id as a string ("7"), its title and its text. The
        // posted notification is then looked up by that id.
        activity.sendBroadcast(new Intent(activity, MyBroadcast.class)
                .putExtra("number", "7").putExtra("tt", "Daily gift").putExtra("msg", "Come and play"));
        idle();

        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Daily gift", shadowOf(notification).getContentTitle());
        assertEquals("Come and play", shadowOf(notification).getContentText());
        // The channel id must match the one AppActivity creates at start.
        assertEquals("channel_id", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // Tapping the notification opens AppActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }
}
