/*
 * Loads pending messages for the current user from the userNotifications Firestore collection,
 * shows each one as a system notification, then writes the emptied list back. The constructor
 * creates the channel and the manager, so showNotification can post at once. fetchNotifications is
 * asynchronous: notifications appear only after the document read succeeds. Each message is posted
 * under a random id, so messages stack instead of replacing one another.
 */
package notification;

import android.app.Activity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelbenor.zalrovan.entity.UserNotificationDetail;
import com.pelbenor.zalrovan.entity.UserNotifications;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.UserNotificationType;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.jaygoo.widget.R;

import db.FirestoreCollections;

import java.util.Random;

public class UserNotifier extends BaseNotification {
   private NotificationCompat.Builder builder;
   private NotificationManagerCompat manager;
   FirestoreCollections store;

   public UserNotifier(Activity activity) {
      super(activity);
      // The channel has to exist before anything is posted on API 26 and above, so it is created
      // once here instead of per message.
      this.createNotificationChannel("USER_NOTIFICATION");
      this.manager = NotificationManagerCompat.from(activity);
      this.store = new FirestoreCollections(activity);
   }

   /**
    * A new builder is made on every call, with the app name as title and the message as text. The
    * field only keeps the most recent one.
    */
   private void showNotification(String text, int notificationId) {
         NotificationCompat.Builder newBuilder = (new NotificationCompat.Builder(this.activity, "USER_NOTIFICATION")).setPriority(NotificationCompat.PRIORITY_DEFAULT).setSmallIcon(com.pelbenor.zalrovan.R.drawable.ic_logo_solo).setOnlyAlertOnce(true).setDefaults(NotificationCompat.DEFAULT_VIBRATE).setContentText(text).setContentTitle(this.activity.getString(R.string.app_name));
         this.builder = newBuilder;
         NotificationManagerCompat currentManager = this.manager;
         currentManager.notify(notificationId, newBuilder.build());

   }

   public void fetchNotifications() {
      try {
         // This id names the document that is both read and later overwritten.
         String userId = BrewUtils.getOrCreateUserId(this.activity);
         this.store.userNotificationsRef.document(userId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
               UserNotifications notifications = snapshot.toObject(UserNotifications.class);
               if (notifications != null && notifications.getNotifications() != null) {
                  // This first pass finds any STORE_TIME_EXPIRED entry before display starts. The
                  // 3-day warning can then be suppressed wherever it sits in the list.
                  boolean storeTimeExpired = false;
                  for (UserNotificationDetail detail : notifications.getNotifications()) {
                     if (detail.getNotificationType() == UserNotificationType.STORE_TIME_EXPIRED) {
                        storeTimeExpired = true;
                     }
                  }

                  // The loop walks backwards because each entry is removed inside it, so entries
                  // at lower indices keep their positions. The last stored entry is shown first.
                  for(int index = notifications.getNotifications().size() - 1; index >= 0; --index) {
                     UserNotificationDetail detail = notifications.getNotifications().get(index);
                     String message;
                     // An expiry warning is pointless once the store time has already expired.
                     if (!storeTimeExpired || detail.getNotificationType() != UserNotificationType.STORE_TIME_EXPIRE_3_DAYS) {
                        // Typed entries use their localized text, and untyped ones fall back to
                        // the custom message. A blank message is not shown but is still removed.
                        if (detail.getNotificationType() != null) {
                           message = UserNotifier.this.activity.getString(detail.getNotificationType().getTextId());
                        } else {
                           message = detail.getCustomMessage();
                        }

                        if (!BrewUtils.isBlank(message)) {
                           UserNotifier.this.showNotification(message, (new Random()).nextInt());
                        }
                     }

                     // Every entry is removed, whether shown or not, so the list written back is
                     // empty.
                     notifications.getNotifications().remove(detail);
                  }

                  // Writing the emptied list back with merge keeps the same messages from showing
                  // on the next fetch.
                  UserNotifier.this.store.userNotificationsRef.document(userId).set(notifications, SetOptions.merge());
               }

            }
         });
      } catch (Throwable e) {
         // This only catches errors raised while starting the read. Errors inside onSuccess happen
         // later, outside this try.
         BrewUtils.logException(e);
      }

   }
}
