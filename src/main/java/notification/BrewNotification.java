/*
 * Shows and refreshes a single notification, id 5315, while a brew runs. startNotification creates
 * the channel and lazily sets up the builder and manager. update throttles calls to one per second
 * and hands off to doUpdate, which rewrites the title, text and icon for the current recipe step.
 * stop and dismiss cancel the notification and drop the builder and manager. While builder is
 * null, doUpdate posts nothing, so startNotification must run first; failures are logged rather
 * than thrown.
 */
package notification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrewNotification extends BaseNotification {
   private NotificationCompat.Builder builder;
   /**
    * The step shown last. A change to a different step forces a fresh notification.
    */
   private RecipeStep lastStep = null;
   /**
    * The time of the last accepted update, in milliseconds. Starting at 0 lets the first update
    * through.
    */
   private long lastUpdateTime = 0L;
   private NotificationManagerCompat manager;
   private boolean brewInBackground;
   /**
    * Caches resolved step names by text resource id, so getString runs only once per step type.
    */
   private Map<Integer, String> stepNames = new LinkedHashMap<>();
   private String unit;

   public BrewNotification(Activity activity) {
      super(activity);
      // Both settings are read once here, so later changes to them are not seen by this instance.
      this.brewInBackground = BrewUtils.isBrewInBackground(activity);
      this.unit = BrewUtils.getWeightVolumeUnitSymbol(activity);
   }

   /**
    * Cancels 5315 if a manager exists, then nulls builder and manager. After this, doUpdate posts
    * nothing until showNotification runs again.
    */
   private void clearNotification() {
      NotificationManagerCompat currentManager = this.manager;
      if (currentManager != null) {
         currentManager.cancel(5315);
      }

      this.builder = null;
      this.manager = null;
   }

   private void doUpdate(RecipeStep step, CoffeeType coffeeType, int seconds, long millis, int amount) {
      try {
         if (this.builder != null) {
            RecipeStep previousStep = this.lastStep;
            // Steps are compared by reference, so a distinct but equal RecipeStep also counts as a
            // change. Cancelling and rebuilding lets the new step alert again, because
            // setOnlyAlertOnce suppresses sound and vibration for a notification that is already
            // showing.
            if (previousStep != step && previousStep != null) {
               this.clearNotification();
               this.showNotification();
            }

            this.lastStep = step;
            String time = BrewUtils.formatSeconds(seconds);
            StringBuilder amountBuilder = new StringBuilder();
            amountBuilder.append("");
            amountBuilder.append(amount);
            amountBuilder.append(" ");
            amountBuilder.append(this.unit);
            String amountText = amountBuilder.toString();
            // For example, amount 120 with unit g yields "<formatted time>    -   120 g".
            time = String.format("%s    -   %s", time, amountText);
            this.builder.setContentText(time);
            this.builder.setContentTitle(this.getStepName(step));
            this.builder.setSmallIcon(step.getRecipeStepType().getIconId(coffeeType));
            // Posting under the same id replaces the shown content instead of adding a second
            // notification.
            this.manager.notify(5315, this.builder.build());
         }
      } catch (Throwable e) {
         // A failure such as a null step is logged, so the caller's brew loop keeps running.
         BrewUtils.logException(e);
      }

   }

   private int getPendingIntentFlags() {
      int flags;
      // FLAG_IMMUTABLE exists only from API 23 (M), so older versions fall back to
      // FLAG_UPDATE_CURRENT.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         flags = PendingIntent.FLAG_UPDATE_CURRENT;
      } else {
         flags = PendingIntent.FLAG_IMMUTABLE;
      }

      return flags;
   }

   /**
    * Custom steps use their own name. Other types resolve their text resource: the first call for
    * a type calls getString and stores the result, and later calls read it from stepNames.
    */
   private String getStepName(RecipeStep step) {
      String name;
      if (step.getRecipeStepType() == RecipeStepType.CUSTOM) {
         name = step.getName();
      } else if (this.stepNames.containsKey(step.getRecipeStepType().getIconTextId())) {
         name = this.stepNames.get(step.getRecipeStepType().getIconTextId());
      } else {
         Activity currentActivity = this.activity;
         name = currentActivity.getString(step.getRecipeStepType().getIconTextId());
         this.stepNames.put(step.getRecipeStepType().getIconTextId(), name);
      }

      return name;
   }

   private void showNotification() {
      // Setup runs only once per notification, so repeated calls keep the existing builder and
      // manager. PRIORITY_MAX is set last and overrides the earlier PRIORITY_HIGH.
      if (this.builder == null) {
         this.builder = (new NotificationCompat.Builder(this.activity, "BREW_NOTIFICATION")).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_cup).setOnlyAlertOnce(true).setDefaults(NotificationCompat.DEFAULT_VIBRATE).setPriority(NotificationCompat.PRIORITY_MAX);
         // Tapping the notification launches the activity's own intent, with MAIN and LAUNCHER
         // added, through request code 0.
         Intent intent = this.activity.getIntent();
         intent.addCategory("android.intent.category.LAUNCHER");
         intent.setAction("android.intent.action.MAIN");
         PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, intent, this.getPendingIntentFlags());
         this.builder.setContentIntent(pendingIntent);
         this.manager = NotificationManagerCompat.from(this.activity);
      }

   }

   /**
    * Does the same as stop: it cancels and resets, logging any error.
    */
   public void dismiss() {
      try {
         this.clearNotification();
      } catch (Throwable e) {
         BrewUtils.logException(e);
      }

   }

   public boolean isBrewInBackground() {
      return this.brewInBackground;
   }

   public void startNotification() {
      try {
         this.createNotificationChannel("BREW_NOTIFICATION");
         this.showNotification();
      } catch (Throwable e) {
         BrewUtils.logException(e);
      }

   }

   public void stop() {
      try {
         this.clearNotification();
      } catch (Throwable e) {
         BrewUtils.logException(e);
      }

   }

   /**
    * For example, with lastUpdateTime at 10000, a call at 10500 returns early, while a call at
    * 11000 proceeds. Dropped calls are not queued, so a step change can appear up to a second
    * late.
    */
   public void update(RecipeStep step, CoffeeType coffeeType, int seconds, long millis, int amount) {
      long now = System.currentTimeMillis();
      // Update the notification at most once per second.
      if (this.lastUpdateTime + 1000L > now) {
         return;
      }
      this.lastUpdateTime = now;
      this.doUpdate(step, coffeeType, seconds, millis, amount);
   }
}
