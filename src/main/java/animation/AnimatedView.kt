/*
 * Draws a filled bar from the left edge whose length is the view's width times progress.
 */
package animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// Draws its progress as a bar across the view's width.
class AnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var progress = 0F
    var currentValue = 0F
    private val paint = Paint().apply { color = 0xFF1E88E5.toInt() }

    override fun onDraw(canvas: Canvas) {
        // Progress 0.25 on a 400-pixel-wide view fills from 0 to 100 pixels across the full
        // height.
        canvas.drawRect(0F, 0F, width * progress, height.toFloat(), paint)
    }
}
