/*
 * Gathers every view of the brew timer screen into one holder: countdown and total-time displays,
 * the current step and process list, water amount, start and next buttons, a wave header, a Lottie
 * animation, an ad container, and two included layouts bound through MethodImageBinding and
 * BrewRateBinding. inflate creates the tree from the timer layout and hands it to bind, which
 * looks up each required child in field order and stops at the first absent one with an exception
 * naming it. The private constructor only assigns fields, so a holder exists only once every
 * lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.multiwaveheader.MultiWaveHeader;

public final class TimerFragmentBinding {
  /**
   * The top-level view returned by getRoot; bind fills it by casting the root it receives to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final TextView brewFinishTextView;

  public final LottieAnimationView coffeeReadyAnimationView;

  public final ConstraintLayout countDownContainer;

  public final TextView countdownTimer;

  public final TextView countdownTimerMilis;

  public final TextView currentNoteTextView;

  public final TextView currentPourTextView;

  public final ImageView currentProcessIconView;

  public final TextView currentProcessNameText;

  public final TextView currentProgressText;

  public final ConstraintLayout currentStepContainer;

  /**
   * A binding for the included method-image layout, found under the id includedMethodContainer
   * rather than an id matching this field's name.
   */
  public final MethodImageBinding includedMethod;

  public final ConstraintLayout nextButton;

  public final ImageView nextButtonImageView;

  public final ImageView permanentWaterAmountIconView;

  public final TextView permanentWaterAmountText;

  public final RecyclerView processListView;

  public final TextView progressEndText;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  public final View progressIconView;

  public final TextView progressStartText;

  /**
   * Nested binding for the included rating layout; its own children are checked inside
   * BrewRateBinding.bind.
   */
  public final BrewRateBinding rateRecipeContainer;

  public final ConstraintLayout startButton;

  public final ImageView startButtonImageView;

  public final TextView totalTimeMilis;

  public final TextView totalTimeText;

  public final ConstraintLayout totalTimerContainer;

  public final ImageView totalTimerIconView;

  public final ConstraintLayout totalWaterAmountContainer;

  /**
   * A MultiWaveHeader from the component package, resolved like any other child.
   */
  public final MultiWaveHeader waveHeader;

  public final RelativeLayout waveHeaderContainer;

  /**
   * Parameters are positional and many share the TextView type, so swapping two TextView arguments
   * at the call in bind would still compile and silently wire the wrong views; the order here must
   * match that call.
   */
  private TimerFragmentBinding(ConstraintLayout rootView, FrameLayout adContainer,
      TextView brewFinishTextView, LottieAnimationView coffeeReadyAnimationView,
      ConstraintLayout countDownContainer, TextView countdownTimer, TextView countdownTimerMilis,
      TextView currentNoteTextView, TextView currentPourTextView, ImageView currentProcessIconView,
      TextView currentProcessNameText, TextView currentProgressText,
      ConstraintLayout currentStepContainer, MethodImageBinding includedMethod,
      ConstraintLayout nextButton, ImageView nextButtonImageView,
      ImageView permanentWaterAmountIconView, TextView permanentWaterAmountText,
      RecyclerView processListView, TextView progressEndText, View progressIconView,
      TextView progressStartText, BrewRateBinding rateRecipeContainer,
      ConstraintLayout startButton, ImageView startButtonImageView, TextView totalTimeMilis,
      TextView totalTimeText, ConstraintLayout totalTimerContainer, ImageView totalTimerIconView,
      ConstraintLayout totalWaterAmountContainer, MultiWaveHeader waveHeader,
      RelativeLayout waveHeaderContainer) {
    // Fields are assigned straight from the arguments with no checks; non-null values come from
    // bind, the only caller of this private constructor.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.brewFinishTextView = brewFinishTextView;
    this.coffeeReadyAnimationView = coffeeReadyAnimationView;
    this.countDownContainer = countDownContainer;
    this.countdownTimer = countdownTimer;
    this.countdownTimerMilis = countdownTimerMilis;
    this.currentNoteTextView = currentNoteTextView;
    this.currentPourTextView = currentPourTextView;
    this.currentProcessIconView = currentProcessIconView;
    this.currentProcessNameText = currentProcessNameText;
    this.currentProgressText = currentProgressText;
    this.currentStepContainer = currentStepContainer;
    this.includedMethod = includedMethod;
    this.nextButton = nextButton;
    this.nextButtonImageView = nextButtonImageView;
    this.permanentWaterAmountIconView = permanentWaterAmountIconView;
    this.permanentWaterAmountText = permanentWaterAmountText;
    this.processListView = processListView;
    this.progressEndText = progressEndText;
    this.progressIconView = progressIconView;
    this.progressStartText = progressStartText;
    this.rateRecipeContainer = rateRecipeContainer;
    this.startButton = startButton;
    this.startButtonImageView = startButtonImageView;
    this.totalTimeMilis = totalTimeMilis;
    this.totalTimeText = totalTimeText;
    this.totalTimerContainer = totalTimerContainer;
    this.totalTimerIconView = totalTimerIconView;
    this.totalWaterAmountContainer = totalWaterAmountContainer;
    this.waveHeader = waveHeader;
    this.waveHeaderContainer = waveHeaderContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout parameters; attaching
    // happens below, and a true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_timer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking any required child throws here whether or
    // not it was attached.
    return bind(root);
  }

  public static TimerFragmentBinding bind(View rootView) {
    // Updated before each lookup so that, when a lookup returns null and the code breaks out of
    // the labeled block, id still holds that view's id for the message; an absent countdownTimer,
    // for example, leaves id at R.id.countdownTimer and the later views are never searched.
    int id;
    missingId: {
      // The first lookup; if the ad container is absent, nothing else is checked and the message
      // names adContainer.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.brewFinishTextView;
      TextView brewFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (brewFinishTextView == null) {
        break missingId;
      }

      id = R.id.coffeeReadyAnimationView;
      // findChildViewById hands back the found view under the requested type, so a view of another
      // class at this id would throw ClassCastException at this assignment rather than the
      // missing-view error.
      LottieAnimationView coffeeReadyAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeReadyAnimationView == null) {
        break missingId;
      }

      id = R.id.countDownContainer;
      ConstraintLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.countdownTimer;
      TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.countdownTimerMilis;
      TextView countdownTimerMilis = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerMilis == null) {
        break missingId;
      }

      id = R.id.currentNoteTextView;
      TextView currentNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentNoteTextView == null) {
        break missingId;
      }

      id = R.id.currentPourTextView;
      TextView currentPourTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPourTextView == null) {
        break missingId;
      }

      id = R.id.currentProcessIconView;
      ImageView currentProcessIconView = ViewBindings.findChildViewById(rootView, id);
      if (currentProcessIconView == null) {
        break missingId;
      }

      id = R.id.currentProcessNameText;
      TextView currentProcessNameText = ViewBindings.findChildViewById(rootView, id);
      if (currentProcessNameText == null) {
        break missingId;
      }

      id = R.id.currentProgressText;
      TextView currentProgressText = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressText == null) {
        break missingId;
      }

      id = R.id.currentStepContainer;
      ConstraintLayout currentStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentStepContainer == null) {
        break missingId;
      }

      // The container is fetched as a plain View because MethodImageBinding.bind takes the
      // included layout's root and resolves its inner children itself.
      id = R.id.includedMethodContainer;
      View includedMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (includedMethodContainer == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, MethodImageBinding.bind throws
      // there, before nextButton and the rest are looked up.
      MethodImageBinding includedMethod = MethodImageBinding.bind(includedMethodContainer);

      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonImageView;
      ImageView nextButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonImageView == null) {
        break missingId;
      }

      id = R.id.permanentWaterAmountIconView;
      ImageView permanentWaterAmountIconView = ViewBindings.findChildViewById(rootView, id);
      if (permanentWaterAmountIconView == null) {
        break missingId;
      }

      id = R.id.permanentWaterAmountText;
      TextView permanentWaterAmountText = ViewBindings.findChildViewById(rootView, id);
      if (permanentWaterAmountText == null) {
        break missingId;
      }

      id = R.id.processListView;
      RecyclerView processListView = ViewBindings.findChildViewById(rootView, id);
      if (processListView == null) {
        break missingId;
      }

      id = R.id.progressEndText;
      TextView progressEndText = ViewBindings.findChildViewById(rootView, id);
      if (progressEndText == null) {
        break missingId;
      }

      // Looked up as View since the field is View, so any view class at this id is accepted.
      id = R.id.progressIconView;
      View progressIconView = ViewBindings.findChildViewById(rootView, id);
      if (progressIconView == null) {
        break missingId;
      }

      id = R.id.progressStartText;
      TextView progressStartText = ViewBindings.findChildViewById(rootView, id);
      if (progressStartText == null) {
        break missingId;
      }

      id = R.id.rateRecipeContainer;
      View rateRecipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateRecipeContainer == null) {
        break missingId;
      }
      // Like the method include, the rating include is bound as soon as it is found, so an error
      // inside it surfaces ahead of the later lookups from startButton to waveHeaderContainer.
      BrewRateBinding binding_rateRecipeContainer = BrewRateBinding.bind(rateRecipeContainer);

      id = R.id.startButton;
      ConstraintLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.startButtonImageView;
      ImageView startButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonImageView == null) {
        break missingId;
      }

      id = R.id.totalTimeMilis;
      TextView totalTimeMilis = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeMilis == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.totalTimerContainer;
      ConstraintLayout totalTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalTimerContainer == null) {
        break missingId;
      }

      id = R.id.totalTimerIconView;
      ImageView totalTimerIconView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimerIconView == null) {
        break missingId;
      }

      id = R.id.totalWaterAmountContainer;
      ConstraintLayout totalWaterAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalWaterAmountContainer == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = ViewBindings.findChildViewById(rootView, id);
      if (waveHeader == null) {
        break missingId;
      }

      // Last lookup; only after it passes is the root cast and the holder built.
      id = R.id.waveHeaderContainer;
      RelativeLayout waveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveHeaderContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the rating slot takes
      // binding_rateRecipeContainer, the wrapper, not the raw rateRecipeContainer view found
      // above.
      return new TimerFragmentBinding((ConstraintLayout) rootView, adContainer, brewFinishTextView,
          coffeeReadyAnimationView, countDownContainer, countdownTimer, countdownTimerMilis,
          currentNoteTextView, currentPourTextView, currentProcessIconView, currentProcessNameText,
          currentProgressText, currentStepContainer, includedMethod, nextButton,
          nextButtonImageView, permanentWaterAmountIconView, permanentWaterAmountText,
          processListView, progressEndText, progressIconView, progressStartText,
          binding_rateRecipeContainer, startButton, startButtonImageView, totalTimeMilis,
          totalTimeText, totalTimerContainer, totalTimerIconView, totalWaterAmountContainer,
          waveHeader, waveHeaderContainer);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.pelbenor.zalrovan:id/waveHeader, so the message names the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a partly filled binding; every public field of a returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
