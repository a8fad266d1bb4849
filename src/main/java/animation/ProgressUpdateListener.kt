/*
 * On each animator frame, casts the animated value to Float, stores it as the view's progress and
 * requests a redraw.
 */
package animation

import android.animation.ValueAnimator

class ProgressUpdateListener(
    val view: AnimatedView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.progress = animator.animatedValue as Float
        view.postInvalidateOnAnimation()
    }
}
