package notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.jaygoo.widget.R;

public abstract class BaseNotification {
   protected Activity activity;

   public BaseNotification(Activity activity) {
      this.activity = activity;
   }

   /**
    * Channels exist only from API 26, so on older devices this does nothing. The channel takes the
    * app's name and enables vibration.
    */
   protected void createNotificationChannel2(String channelId) {
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannel channel = new NotificationChannel(channelId, this.activity.getString(R.string.app_name), 4);
         channel.setLockscreenVisibility(1);
         channel.enableVibration(true);
         ((NotificationManager)this.activity.getSystemService("notification")).createNotificationChannel(channel);
      }
   }
}
