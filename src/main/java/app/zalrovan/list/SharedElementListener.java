/*
 * Callback that receives a row position plus views mapped to their shared transition names.
 */
package app.zalrovan.list;

import android.view.View;

import java.util.Map;

public interface SharedElementListener {
    void onSharedElementsClick(Map<View, String> sharedElements, int position);
}
