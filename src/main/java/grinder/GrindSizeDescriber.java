package grinder;

import android.app.Activity;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.GrindSize;

import java.text.DecimalFormat;
import java.util.function.Consumer;

import app.database.DatabaseHelper;
import app.edit.BaseActivityFragment;

/**
 * Describes a grind size by the active grinder's stored range for it, e.g. "Comandante: 12 - 15".
 * With no active grinder, no setting for the size, or a range of 0 to 0 (nothing entered), the
 * description is blank.
 */
public class GrindSizeDescriber {

    private final Activity activity;
    private final DatabaseHelper database;

    public GrindSizeDescriber(Activity activity) {
        this.activity = activity;
        this.database = BaseActivityFragment.getDatabase(activity.getApplicationContext());
    }

    /**
     * The grinder marked active, or null when there is none or the read fails.
     */
    public Grinder getSelectedGrinder() {
        try {
            return database.getGrinderDao().queryBuilder().where().eq("active", true).queryForFirst();
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
            return null;
        }
    }

    /**
     * The active grinder's setting for grindSize, or null when there is no active grinder or no
     * such setting.
     */
    public GrinderSetting getGrinderSetting(GrindSize grindSize) {
        Grinder grinder = getSelectedGrinder();
        if (grinder == null || grindSize == null) {
            return null;
        }
        try {
            return database.getGrinderSettingDao().queryBuilder().where().eq("grinder_id", grinder.getId())
                    .and().eq("grindSize", grindSize).queryForFirst();
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
            return null;
        }
    }

    /**
     * Hands the description to consumer at once; a blank one when there is nothing to describe.
     */
    public void describe(GrindSize grindSize, Consumer<String> consumer) {
        GrinderSetting setting = getGrinderSetting(grindSize);
        if (setting == null || (setting.getMin() == 0 && setting.getMax() == 0)) {
            consumer.accept("");
            return;
        }
        consumer.accept(activity.getString(R.string.grinderSettingDescription,
                setting.getGrinder().getName(), formatRange(setting.getMin(), setting.getMax())));
    }

    /**
     * "min - max" with at most two decimals and no trailing zeros, e.g. 12.0 and 15.25 give
     * "12 - 15.25".
     */
    public static String formatRange(double min, double max) {
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(min) + " - " + format.format(max);
    }
}
