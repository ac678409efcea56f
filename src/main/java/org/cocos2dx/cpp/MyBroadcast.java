/*
 * Turns a received broadcast into a status-bar notification that opens AppActivity when tapped.
 * The intent's "number" extra is parsed into an int that serves as both the PendingIntent request
 * code and the notification ID. Its "tt" and "msg" extras become the title and the text. The
 * notification is built one of two ways, depending on whether the device runs Android 8.0 or
 * later.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.pivotgames.flowerpuzzle.gp.R;

public class MyBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Integer.parseInt throws NumberFormatException if the "number" extra is absent (null) or
        // not a decimal integer, so onReceive ends without posting anything.
        int number = Integer.parseInt(intent.getStringExtra("number"));             //넘어온 int number값을 생성
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationintent = new Intent(context, AppActivity.class); //intent 생성
        // Using number as the request code keeps PendingIntents with different numbers apart. With
        // the same number, FLAG_UPDATE_CURRENT reuses the existing one. FLAG_IMMUTABLE is required
        // for apps targeting Android 12 and later.
        PendingIntent pendingintent = PendingIntent.getActivity(context, number, notificationintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Android 8.0 (API 26) and later require a notification channel, so the builder choice
        // depends on the platform version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and later, sound and vibration come from the channel's settings. That is why
            // setDefaults appears only in the older branch.
            String notificationChannelId = "channel_id";
            Notification.Builder notificationBuilder = new Notification.Builder(context, notificationChannelId);
            Log.d("Alarm",  "### MyBroadcast ###") ;

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)                                                      //아이콘
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))           //큰아이콘
                    .setWhen(System.currentTimeMillis())                                   // 이벤트 발생시간
                    .setContentTitle(intent.getStringExtra("tt"))                              //제목
                    .setContentText(intent.getStringExtra("msg"))                              //내용
                    .setContentIntent(pendingintent)                                                                    //인텐트 설정하기.
                    .setAutoCancel(true);                                                                               //클릭하면 자동 삭제되도록 하기

            // Posting with the same number replaces an earlier notification that has that ID
            // instead of adding a second one.
            notificationmanager.notify(number, notificationBuilder.build());                                            // Noti 발생.
        } else {
            // Before Android 8.0 there are no channels, so the single-argument builder is used and
            // alerts are set per notification below.
            Notification.Builder notificationBuilder = new Notification.Builder(context);
            Log.d("Alarm",  "### MyBroadcast ###") ;

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)                                                      //아이콘
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))           //큰아이콘
                    .setWhen(System.currentTimeMillis())                                   // 이벤트 발생시간
                    .setContentTitle(intent.getStringExtra("tt"))                              //제목
                    .setContentText(intent.getStringExtra("msg"))                              //내용
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)  //사운드, 진동
                    .setContentIntent(pendingintent)                                                                    //인텐트 설정하기.
                    .setAutoCancel(true);                                                                               //클릭하면 자동 삭제되도록 하기

            notificationmanager.notify(number, notificationBuilder.build());
        }
    }
}
