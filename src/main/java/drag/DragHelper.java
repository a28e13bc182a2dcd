package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder a list by long-pressing a row and dragging it. The list the adapter shows
 * is reordered in place and the adapter is told of each move. Nothing is swiped away.
 */
public class DragHelper {

    /** Any direction, for grids. */
    public enum Mode {
        BOTH(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        final int dragDirs;

        Mode(int dragDirs) {
            this.dragDirs = dragDirs;
        }
    }

    /** Up and down only, for vertical lists. */
    public enum Orientation {
        VERTICAL(ItemTouchHelper.UP | ItemTouchHelper.DOWN);

        final int dragDirs;

        Orientation(int dragDirs) {
            this.dragDirs = dragDirs;
        }
    }

    public static ItemTouchHelper create(RecyclerView.Adapter<?> adapter, List<?> items, Mode mode) {
        return create(adapter, items, mode.dragDirs);
    }

    public static ItemTouchHelper create(RecyclerView.Adapter<?> adapter, List<?> items, Orientation orientation) {
        return create(adapter, items, orientation.dragDirs);
    }

    private static ItemTouchHelper create(RecyclerView.Adapter<?> adapter, List<?> items, int dragDirs) {
        return new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(dragDirs, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
                int from = dragged.getAdapterPosition();
                int to = target.getAdapterPosition();
                // One step at a time, so the items between the two positions each shift by one.
                for (int i = from; i < to; i++) {
                    Collections.swap(items, i, i + 1);
                }
                for (int i = from; i > to; i--) {
                    Collections.swap(items, i, i - 1);
                }
                adapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
    }
}
