package animation

import android.animation.ValueAnimator

class ProgressUpdateListener(
    val user: AnimatedView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        user.progress = animator.animatedValue as Float
        user.postInvalidateOnAnimation()
    }
}
