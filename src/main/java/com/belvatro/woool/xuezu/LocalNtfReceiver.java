/*
 * Handles the alarm broadcasts scheduled in XueZu. When one fires and the app is not in the
 * foreground, it posts a notification built from the intent's title, text and notifyId extras.
 * Tapping that notification opens XueZu.
 */
package com.belvatro.woool.xuezu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNtfReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        
        // XueZu.isRunningForeground compares the top activity with this package. When they match,
        // the broadcast is dropped and no notification is posted.
        if (XueZu.isRunningForeground(context))
            return;

        String contentTitle = intent.getStringExtra("title");
        String contentText  = intent.getStringExtra("text");
        // Intents from addLocalMsgNtf carry no notifyId, so they fall back to 0. Each of them
        // replaces the previous notification shown with id 0.
        int notifyId  = intent.getIntExtra("notifyId", 0);

        NotificationManager ntfMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The icon is looked up by the resource name notification_icon in this package.
        // getIdentifier gives 0 if no such drawable exists.
        Notification ntf = new Notification(context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName()), 
                                           contentTitle, System.currentTimeMillis());
        ntf.flags |= Notification.FLAG_AUTO_CANCEL;
        ntf.defaults = Notification.DEFAULT_ALL;
        
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context,XueZu.class), 0);
        
        // Rebuilds the notification from the legacy object above, keeping its icon, auto-cancel
        // flag and defaults. It then applies the title, text and tap intent.
        ntf = Notification.Builder.recoverBuilder(context, ntf).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(pendingIntent).build();

        ntfMgr.notify(notifyId, ntf);
    }  
}
