/*
 * Robolectric checks for the animation glue. Two listeners copy a ValueAnimator's value or
 * fraction into a view, and a constraint helper reads its flags and collects the views it
 * references. Every listener check gets the same fixed input from animatorAtQuarter, so the
 * expected numbers can be worked out by hand.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.R
import app.motion.ProgressConstraintHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import views.pulse.PulseDrawable

@RunWith(RobolectricTestRunner::class)
class AnimationTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Linear interpolation gives start plus fraction times range, so the value is 0 + 0.25 × 8 = 2
     * and the fraction stays 0.25.
     */
    private fun animatorAtQuarter() = ValueAnimator.ofFloat(0F, 8F).apply { interpolator = LinearInterpolator(); setCurrentFraction(0.25F) }

    @Test
    fun progressListenerFollowsTheAnimatorToItsEnd() {
        val view = AnimatedView(context)
        // end() jumps to the final value, so the last update carries 0.6 and the view must keep
        // it.
        ValueAnimator.ofFloat(0F, 0.6F).apply { addUpdateListener(ProgressUpdateListener(view)); start(); end() }
        assertEquals(0.6F, view.progress, 0F)
    }

    @Test
    fun viewAnimatorListenerDrivesTheViewOfItsMode() {
        val animated = AnimatedView(context)
        // Mode 0 copies the animated value, 2, into the view.
        ViewAnimatorListener(animated, 0).onAnimationUpdate(animatorAtQuarter())
        assertEquals(2F, animated.currentValue, 0F)
        val pulse = PulseDrawable(context)
        // Mode 1 stores the remaining fraction, 1 − 0.25 = 0.75, which PulseDrawable uses to
        // shrink its circle.
        ViewAnimatorListener(pulse, 1).onAnimationUpdate(animatorAtQuarter())
        assertEquals(0.75F, pulse.remainingFraction, 0F)
        // Swapping views and modes must fail the cast the listener makes for its mode. The
        // AssertionError is raised only when no cast failed, and it escapes because only
        // ClassCastException is caught.
        for ((view, mode) in listOf(pulse to 0, animated to 1)) {
            try {
                ViewAnimatorListener(view, mode).onAnimationUpdate(animatorAtQuarter())
                throw AssertionError("mode $mode accepted ${view.javaClass.simpleName}")
            } catch (expected: ClassCastException) {
            }
        }
    }

    @Test
    fun helperReadsItsFlagsByIndex() {
        // Index 1 of MotionHelper (onHide) is the enabled flag, index 0 (onShow) the reverse flag.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.onHide, "true").build()
        val helper = ProgressConstraintHelper(context, attrs)
        assertTrue(helper.enabled)
        // Only onHide is set, so reverse keeps its false default.
        assertFalse(helper.reverse)
    }

    @Test
    fun setProgressCollectsTheReferencedViews() {
        val layout = ConstraintLayout(context)
        val views = (1..3).map { View(context).apply { id = it; layout.addView(this) } }
        val helper = ProgressConstraintHelper(context, null)
        layout.addView(helper)
        helper.setProgress(0.3F)
        assertEquals(0.3F, helper.progress, 0F)
        // Without referenced ids the helper still stores the progress but leaves helperViews null.
        assertNull(helper.helperViews)
        helper.referencedIds = intArrayOf(3, 1)
        helper.setProgress(0.5F)
        assertEquals(0.5F, helper.progress, 0F)
        // Views come back in referencedIds order, id 3 then id 1, not in layout order.
        assertArrayEquals(arrayOf(views[2], views[0]), helper.helperViews)
    }
}
