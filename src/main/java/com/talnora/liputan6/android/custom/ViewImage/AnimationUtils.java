/*
 * Toggles a view between shown and gone with an alpha fade that lasts the system double-tap
 * timeout.
 */
package com.talnora.liputan6.android.custom.ViewImage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewConfiguration;

final class AnimationUtils {

  private AnimationUtils() {
    // Blocks instantiation of this static-only holder; the throw also stops reflective
    // construction.
    throw new AssertionError();
  }

  static void animateVisibility(final View view) {
    boolean visible = view.getVisibility() == View.VISIBLE;
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(view, "alpha", visible ? 1 : 0, visible ? 0 : 1);
    animator.setDuration(ViewConfiguration.getDoubleTapTimeout());
    // A fading-out view becomes GONE only when the fade ends, while a hidden view is made VISIBLE
    // first so the fade-in can be seen.
    if (visible) {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          view.setVisibility(View.GONE);
        }
      });
    } else {
      view.setVisibility(View.VISIBLE);
    }
    animator.start();
  }
}
