package com.pelbenor.zalrovan.util;

import transition.TransitionAnimator;
import transition.TransitionInterpolator;
import transition.TransitionTween;

public class AnimationFactory {

    public static TransitionAnimator createDefaultAnimator() {
        TransitionAnimator animator = new TransitionAnimator();

        // Same 400 ms as the default tween; change both together so the two stay the same length.
        animator.setDuration(400L);
        animator.setInterpolator(new TransitionInterpolator());
        return animator;
    }

    public static TransitionTween createDefaultTween() {
        TransitionTween tween = new TransitionTween(0, false);

        tween.setDuration(400L);

        return tween;
    }
}
