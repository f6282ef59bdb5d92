/*
 * Supplies a ShapeableImageView's outline from a ShapeModelDrawable: each getOutline call rounds
 * the view's x into a reused Rect, sets that Rect as the drawable's bounds and copies the
 * drawable's outline.
 */
package com.beltatro;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.shape.ShapeModelDrawable;

/**
 *  按形状模型提供视图轮廓
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView view;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.view;
        // While E is null the outline is left unset; D is built from E once and reused on later
        // calls.
        if (shapeableImageView.E == null) {
            return;
        }
        if (shapeableImageView.D == null) {
            shapeableImageView.D = new ShapeModelDrawable(shapeableImageView.E);
        }
        shapeableImageView.x.round(this.bounds);
        shapeableImageView.D.setBounds(this.bounds);
        shapeableImageView.D.getOutline(outline);
    }

}
