/*
 * Callback that receives only a row position, for list actions that need no view.
 */
package app.zalrovan.list;

public interface PositionActionListener {
    void onPositionAction(int position);
}
