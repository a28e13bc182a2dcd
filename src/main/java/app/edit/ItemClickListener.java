/*
 * Single-method callback that reports which view was clicked and its position.
 */
package app.edit;

import android.view.View;

@FunctionalInterface
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
