/*
 * Draws a horizontal line under each RecyclerView item. getItemOffsets reserves a bottom gap equal
 * to the stroke width, and onDraw strokes a line inside that gap for each visible child except the
 * last adapter item. Both methods read the stroke width from the shared dividerPaint, so
 * setDividerStyle changes the reserved space and the drawn line together.
 */
package com.zalratec.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.runtime.Intrinsics;
import com.views.ViewClickUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Drives both the drawn line and the height of the gap reserved under each item.
     */
    public final Paint dividerPaint;
    /**
     * Horizontal insets in pixels: the line starts at insetStart and ends insetEnd short of the
     * parent's right edge.
     */
    public float insetStart = 0.0f;
    public float insetEnd = 0.0f;
    /**
     * Declared final and false, so the divider under the last adapter item is never drawn.
     */
    public final boolean showLastDivider = false;
    public final Rect bounds = new Rect();

    public DividerDecoration(int orientation) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        this.dividerPaint = paint;
        Paint.Join join = Paint.Join.ROUND;
        paint.setStrokeJoin(join);
        this.dividerPaint.setStyle(Paint.Style.STROKE);
        this.dividerPaint.setColor(-3355444);
        this.dividerPaint.setStrokeWidth(1.0f);
    }

    /**
     * Changes take effect on the next layout and draw; getItemOffsets also reads the width, so
     * item spacing follows the new stroke.
     */
    public final void setDividerStyle(float strokeWidth, int color) {
        this.dividerPaint.setStrokeWidth(strokeWidth);
        this.dividerPaint.setColor(color);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter("outRect", rect);
        Intrinsics.checkNotNullParameter("state", state);
        // Reserves space only below the item, equal to the stroke width after rounding by
        // roundToInt.
        rect.set(0, 0, 0, ViewClickUtils.roundToInt(this.dividerPaint.getStrokeWidth()));
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter("canvas", canvas);
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        Intrinsics.checkNotNullParameter("state", state);
        // Nothing is drawn until a layout manager and an adapter are attached; the adapter is read
        // again for each child below.
        if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
            return;
        }
        canvas.save();
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                View childAt = recyclerView.getChildAt(i);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // Index of the last adapter item; a child at this position gets no line.
                int itemCount = adapter.getItemCount() - 1;
                // The last item gets no divider unless showLastDivider is set
                if (this.showLastDivider || childAdapterPosition < itemCount) {
                    recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                    // Adding translationY makes the line follow items that are moving in an
                    // animation.
                    float bottom = this.bounds.bottom + childAt.getTranslationY();
                    // The line is centred half a stroke above the bottom edge. For example, with
                    // bottom 200 and stroke 2 it is drawn at y 199 and covers 198 to 200, the gap
                    // reserved by getItemOffsets.
                    float top = bottom - this.dividerPaint.getStrokeWidth() / 2.0f;
                    canvas.drawLine(this.insetStart, top, recyclerView.getWidth() - this.insetEnd, top, this.dividerPaint);
                }
                if (i2 >= childCount) {
                    break;
                }
                i = i2;
            }
        }
        canvas.restore();
    }
}
