/*
 * Each row inflates its own binding and shows the frame's drawable. A tap hands only the row's
 * position to the listener, which must look the frame up in the same list itself.
 */
package list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoFrameBinding;
import app.zalrovan.list.PositionActionListener;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.PhotoFrame;

import java.util.List;

/**
 * Horizontal list of the photo-booth frames: each row shows its frame overlay, and a tap reports
 * the row position to the listener.
 */
public class PhotoFrameAdapter extends RecyclerView.Adapter<PhotoFrameAdapter.PhotoFrameViewHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    List<PhotoFrame> frames;
    Activity activity;
    PositionActionListener listener;

    public PhotoFrameAdapter(Activity activity, List<PhotoFrame> frames, PositionActionListener listener) {
        this.activity = activity;
        this.frames = frames;
        this.listener = listener;
    }

    @Override
    public PhotoFrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhotoFrameViewHolder(PhotoFrameBinding.inflate(LayoutInflater.from(activity), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PhotoFrameViewHolder holder, int i) {
        // A failure while binding one row is logged rather than thrown, so the rest of the list
        // still binds.
        try {
            holder.binding.photoFrameImageView.setImageResource(frames.get(i).getDrawableId());
            // The position is read when the tap happens, not when the row is bound, so a row that
            // has shifted since then still reports where it is now.
            holder.binding.photoFrameContainer.setOnClickListener(view -> listener.onPositionAction(holder.getBindingAdapterPosition()));
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return null != frames ? frames.size() : 0;
    }

    public static class PhotoFrameViewHolder extends RecyclerView.ViewHolder {

        final PhotoFrameBinding binding;

        PhotoFrameViewHolder(PhotoFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
