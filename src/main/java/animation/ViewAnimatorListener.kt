/*
 * Turns each animator frame into a redraw request, with the mode choosing between two view types
 * and the value each one gets.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import views.pulse.PulseDrawable

// Mode 0 drives an AnimatedView, any other mode a PulseDrawable.
class ViewAnimatorListener(
    val view: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (mode == 0) {
            val animatedView = view as AnimatedView
            // The animator must produce Float values, as an ofFloat animator does, or this cast
            // throws.
            animatedView.currentValue = animator.animatedValue as Float
            animatedView.postInvalidateOnAnimation()
        } else {
            val pulseView = view as PulseDrawable
            // The fraction is inverted, so a fraction of 0.25 leaves 0.75 remaining and the pulse
            // counts down from 1 as the animation runs.
            pulseView.remainingFraction = 1.0F - animator.animatedFraction
            ViewCompat.postInvalidateOnAnimation(pulseView)
        }
    }
}
