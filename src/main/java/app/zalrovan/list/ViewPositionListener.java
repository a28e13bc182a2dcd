/*
 * Callback that receives the row view and its position when a list action fires.
 */
package app.zalrovan.list;

import android.view.View;

public interface ViewPositionListener {
    void onItemViewClick(View view, int position);
}
