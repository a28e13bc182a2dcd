/*
 * Binds an already inflated view tree holding a min and max range input pair, each an EditText
 * with its TextInputLayout, plus a Guideline and a line view. There is no inflate method or
 * getRoot accessor, so callers must inflate the layout themselves and pass its root to bind. bind
 * looks up the six children by id in order and throws a NullPointerException naming the first
 * missing one. Only after all six are found does it cast the root to ConstraintLayout and
 * construct the instance.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;


public final class TestRangeBinding {
  /**
   * Set from the cast root in bind; no method in this class returns it.
   */
  private final ConstraintLayout rootView;

  public final Guideline middleGuideline;

  public final EditText testMaxRangeEditText;

  public final TextInputLayout testMaxRangeTextLayout;

  public final EditText testMinRangeEditText;

  public final TextInputLayout testMinRangeTextLayout;

  public final View testWidthLine;

  private TestRangeBinding(ConstraintLayout rootView, Guideline middleGuideline,
      EditText testMaxRangeEditText, TextInputLayout testMaxRangeTextLayout,
      EditText testMinRangeEditText, TextInputLayout testMinRangeTextLayout, View testWidthLine) {
    this.rootView = rootView;
    this.middleGuideline = middleGuideline;
    this.testMaxRangeEditText = testMaxRangeEditText;
    this.testMaxRangeTextLayout = testMaxRangeTextLayout;
    this.testMinRangeEditText = testMinRangeEditText;
    this.testMinRangeTextLayout = testMinRangeTextLayout;
    this.testWidthLine = testWidthLine;
  }

  public static TestRangeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.testMaxRangeEditText;
      // Each EditText and its TextInputLayout are looked up separately by their own ids, so both
      // must be present; the edit text is checked before its layout.
      EditText testMaxRangeEditText = ViewBindings.findChildViewById(rootView, id);
      if (testMaxRangeEditText == null) {
        break missingId;
      }

      id = R.id.testMaxRangeTextLayout;
      TextInputLayout testMaxRangeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (testMaxRangeTextLayout == null) {
        break missingId;
      }

      id = R.id.testMinRangeEditText;
      EditText testMinRangeEditText = ViewBindings.findChildViewById(rootView, id);
      if (testMinRangeEditText == null) {
        break missingId;
      }

      id = R.id.testMinRangeTextLayout;
      TextInputLayout testMinRangeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (testMinRangeTextLayout == null) {
        break missingId;
      }

      id = R.id.testWidthLine;
      View testWidthLine = ViewBindings.findChildViewById(rootView, id);
      if (testWidthLine == null) {
        break missingId;
      }

      return new TestRangeBinding((ConstraintLayout) rootView, middleGuideline, testMaxRangeEditText, testMaxRangeTextLayout, testMinRangeEditText, testMinRangeTextLayout, testWidthLine);
    }
    // id holds the id assigned just before the failed lookup, for example testMinRangeTextLayout
    // when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
