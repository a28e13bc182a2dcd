/*
 * Base for activity-bound notifiers. It keeps the Activity for context and string lookups, and it
 * offers createNotificationChannel, which subclasses call with their channel id before posting.
 */
package notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.jaygoo.widget.R;

public abstract class BaseNotification {
   protected Activity activity;

   public BaseNotification(Activity activity) {
      this.activity = activity;
   }

   protected void createNotificationChannel(String channelId) {
      // Channels only exist from API 26 (O), so on older versions this does nothing. The channel
      // is named after the app, uses high importance, is public on the lock screen and vibrates.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel channel = new NotificationChannel(channelId, this.activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
         channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
         channel.enableVibration(true);
         ((NotificationManager)this.activity.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
      }
   }
}
