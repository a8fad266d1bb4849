package views.pulse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// Draws a circle whose radius shrinks with the remaining fraction of the pulse.
class PulseDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var remainingFraction = 1F
    private val paint = Paint().apply { color = 0xFFFB8C00.toInt() }

    override fun onDraw(canvas: Canvas) {
        // remainingFraction is not clamped. A 200x100 view at 0.25 gives a radius of 100 / 2 *
        // 0.25 = 12.5.
        val radius = minOf(width, height) / 2F * remainingFraction
        canvas.drawCircle(width / 2F, height / 2F, radius, paint)
    }
}
