// Stand-in for PatternLocker's PatternLockerView (com.github.ihsg:PatternLocker is not served): a 3x3 grid
// that reports the cells a finger passes through and draws its cells, the hit cells joined by a line and the
// error state in the colours of the normal cell's style decorator, with only the members the app calls.
package com.github.ihsg.patternlocker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PatternLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var normalCellView: INormalCellView? = DefaultLockerNormalCellView()
    var hitCellView: IHitCellView? = null
        private set
    private var listener: OnPatternChangeListener? = null
    private val hitIndexList = ArrayList<Int>()
    var isError = false
        private set

    fun setHitCellView(view: IHitCellView?) {
        hitCellView = view
    }

    fun setOnPatternChangedListener(listener: OnPatternChangeListener?) {
        this.listener = listener
    }

    fun updateStatus(isError: Boolean) {
        this.isError = isError
        invalidate()
    }

    fun clearHitState() {
        hitIndexList.clear()
        isError = false
        listener?.onClear(this)
        invalidate()
    }

    private fun centerX(cell: Int) = (cell % 3 + 0.5f) * width / 3

    private fun centerY(cell: Int) = (cell / 3 + 0.5f) * height / 3

    /** The radius around a cell's centre that hits it, and that its circle is drawn with. */
    private fun cellRadius() = minOf(width, height) / 6f * 0.7f

    /** The cell (0..8, row by row) under a point near a cell's centre, else -1. */
    private fun cellAt(x: Float, y: Float): Int {
        if (width == 0 || height == 0) return -1
        val col = (x * 3 / width).toInt()
        val row = (y * 3 / height).toInt()
        if (col !in 0..2 || row !in 0..2) return -1
        val cell = row * 3 + col
        val dx = x - centerX(cell)
        val dy = y - centerY(cell)
        return if (dx * dx + dy * dy <= cellRadius() * cellRadius()) cell else -1
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val style = (normalCellView as? DefaultLockerNormalCellView)?.styleDecorator ?: return
        val stroke = style.lineWidth * resources.displayMetrics.density
        val hit = if (isError) style.errorColor else style.hitColor
        val r = cellRadius()
        paint.strokeWidth = stroke
        for (cell in 0..8) {
            paint.style = Paint.Style.FILL
            paint.color = style.fillColor
            canvas.drawCircle(centerX(cell), centerY(cell), r, paint)
            paint.style = Paint.Style.STROKE
            paint.color = if (cell in hitIndexList) hit else style.normalColor
            canvas.drawCircle(centerX(cell), centerY(cell), r, paint)
        }
        paint.color = hit
        hitIndexList.zipWithNext { a, b -> canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint) }
        paint.style = Paint.Style.FILL
        for (cell in hitIndexList) canvas.drawCircle(centerX(cell), centerY(cell), r / 3, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hitIndexList.clear()
                isError = false
                listener?.onStart(this)
                hit(event)
            }
            MotionEvent.ACTION_MOVE -> hit(event)
            MotionEvent.ACTION_UP -> {
                hit(event)
                listener?.onComplete(this, ArrayList(hitIndexList))
            }
        }
        return true
    }

    private fun hit(event: MotionEvent) {
        val cell = cellAt(event.x, event.y)
        if (cell >= 0 && cell !in hitIndexList) {
            hitIndexList.add(cell)
            listener?.onChange(this, ArrayList(hitIndexList))
            invalidate()
        }
    }
}

interface OnPatternChangeListener {
    fun onStart(view: PatternLockerView)
    fun onChange(view: PatternLockerView, hitIndexList: List<Int>)
    fun onComplete(view: PatternLockerView, hitIndexList: List<Int>)
    fun onClear(view: PatternLockerView)
}

interface INormalCellView

/**
 * Both interfaces are empty in this stub, unlike PatternLocker, where each declares a draw method
 * that the view calls. So a hit cell view passed to setHitCellView is stored but never drawn with.
 */
interface IHitCellView

class DefaultStyleDecorator(
    var normalColor: Int, var fillColor: Int, var hitColor: Int, var errorColor: Int, var lineWidth: Float,
)

class DefaultLockerNormalCellView : INormalCellView {
    val styleDecorator = DefaultStyleDecorator(0xFFDDDDDD.toInt(), 0xFFFFFFFF.toInt(), 0xFF2196F3.toInt(), 0xFFF44336.toInt(), 2f)
}
