/*
 * Builds Material Components transitions that all run for 400 ms: a container transform eased with
 * a fast-out-slow-in interpolator, and a shared-axis transition along the X axis in the backward
 * direction.
 */
package com.pelbenor.zalrovan.util;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialSharedAxis;

public class AnimationFactory {

    public static MaterialContainerTransform createDefaultAnimator() {
        MaterialContainerTransform animator = new MaterialContainerTransform();

        animator.setDuration(400L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        return animator;
    }

    public static MaterialSharedAxis createDefaultTween() {
        MaterialSharedAxis tween = new MaterialSharedAxis(MaterialSharedAxis.X, false);

        tween.setDuration(400L);

        return tween;
    }
}
