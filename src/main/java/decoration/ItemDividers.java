/*
 * Builds a divider decoration for one orientation and draws its line from a drawable resource, so
 * any list can get the same separator from a single call.
 */
package decoration;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between list rows, drawn with the given drawable.
 */
public class ItemDividers {

    public static RecyclerView.ItemDecoration create(Context context, int orientation, int drawableRes) {
        DividerItemDecoration divider = new DividerItemDecoration(context, orientation);
        divider.setDrawable(ContextCompat.getDrawable(context, drawableRes));
        return divider;
    }
}
