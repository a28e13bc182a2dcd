/*
 * Wraps a view that is itself a RangeSeekBar: bind rejects null, casts once and stores that one
 * instance as both rootView and rangeBar, with no inflation or child lookup.
 */
package app.binding;

import android.view.View;

import com.jaygoo.widget.RangeSeekBar;

public final class RangeSeekBarBinding {
  private final RangeSeekBar rootView;

  public final RangeSeekBar rangeBar;

  private RangeSeekBarBinding(RangeSeekBar rootView, RangeSeekBar rangeBar) {
    this.rootView = rootView;
    this.rangeBar = rangeBar;
  }

  public static RangeSeekBarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RangeSeekBar rangeSeekBar = (RangeSeekBar) rootView;

    return new RangeSeekBarBinding(rangeSeekBar, rangeSeekBar);
  }
}
