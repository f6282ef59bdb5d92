/*
 * Concrete binding for the catalog layout: it maps the inflated views into the parent's fields
 * plus a stats text view, then copies a BookModel's label, title, chapter stats and cover image
 * into them. A long bit mask records what changed. setBook sets bit 1, and the constructor sets
 * bit 2 for the first full pass. requestRebind leads to executeBindings, which takes and clears
 * the mask under a lock and writes every view when either bit was set.
 */
package com.welbeno.reader.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.TextBindingAdapter;
import com.b.bk.BKLinearLayout;
import com.c.data.StaticImage;
import com.c.ui.widget.CoverImageView;
import com.welbeno.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvato.BindingBase;
import com.zalratec.util.ImageUtils;
import com.belvalix.lib.comic.db.model.BookModel;

public final class LayoutComicReaderCatalogBindingImpl extends LayoutComicReaderCatalogBinding {

    /**
     * Maps view ids to slots in the bindings array: lyt_detail to 5, btn_sort to 6 and list to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView statsText;
    /**
     * Starts with every bit set, but the constructor overwrites it with 2 before the first pass.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lyt_detail, 5);
        sViewsWithIds.put(R.id.btn_sort, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    public LayoutComicReaderCatalogBindingImpl(@NonNull View[] roots) {
        // Maps eight slots from the root views; slots 0 to 4 are the views whose tags are cleared
        // in the other constructor.
        this(roots, BindingBase.mapRootBindings(roots, 8, sViewsWithIds));
    }

    private LayoutComicReaderCatalogBindingImpl(View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: slot 6 becomes coverImage, 0 container, 1
        // coverView, 7 list, 5 detailLayout, 3 labelText and 2 titleText.
        super(roots[0], (ShapeableImageView) bindings[6], (BKLinearLayout) bindings[0], (CoverImageView) bindings[1], (RecyclerView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        this.coverView.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.statsText = textView;
        textView.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        setRootTags(roots);
        synchronized (this) {
            // Bit 2 makes the first executeBindings pass write every view, even before any book is
            // set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String label;
        String title;
        String chapterStats;
        StaticImage staticImage;
        long flags;
        // Reading and clearing the mask in one locked step means a setBook arriving during this
        // pass sets bit 1 again for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookModel model = this.book;
        long changed = flags & 3;
        // With a null book all four values stay null; for example setBook(null) gives flags 1 and
        // changed 1, so every text is set to null and the cover gets a null image.
        if (changed == 0 || model == null) {
            label = null;
            title = null;
            chapterStats = null;
            staticImage = null;
        } else {
            label = model.getLabelText();
            title = model.getTitle();
            chapterStats = model.getChapterStatsText();
            staticImage = model.getCoverStatic();
        }
        if (changed != 0) {
            ImageUtils.loadPlaceholderCover(this.coverView, staticImage);
            TextBindingAdapter.setText(this.statsText, chapterStats);
            TextBindingAdapter.setText(this.labelText, label);
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4, the book, is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (4 != i) {
            return false;
        }
        setBook((BookModel) obj);
        return true;
    }

    @Override
    public final void setBook(BookModel bookModel) {
        this.book = bookModel;
        synchronized (this) {
            // OR-ing keeps bit 2 set if the first full pass has not run yet.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 4 before the rebind is scheduled, so they see the new
        // book field already set.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
