// Stand-in for florent37 ViewAnimator (not on Maven Central): builds shake and rubber effects on
// views as ObjectAnimators and plays them together in one AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 300L;
    private TimeInterpolator interpolator;

    private ViewAnimator(View[] views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** Side to side, dying down. */
    public ViewAnimator shake() {
        for (View view : views) {
            float d = 10f * view.getResources().getDisplayMetrics().density;
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    0f, d, -d, d, -d, d / 2f, -d / 2f, d / 4f, -d / 4f, 0f));
        }
        return this;
    }

    /** Stretched wide, then tall, then back. */
    public ViewAnimator rubber() {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.25f, 0.75f, 1.15f, 1f));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.75f, 1.25f, 0.85f, 1f));
        }
        return this;
    }

    public ViewAnimator interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.start();
        return this;
    }
}
