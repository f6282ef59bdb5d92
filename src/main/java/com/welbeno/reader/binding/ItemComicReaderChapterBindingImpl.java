/*
 * Concrete chapter row binding that shows a CartoonBookChapterLocal as a title, a download-state
 * text and a colored label. setVariable with id 4 stores the chapter and sets dirty bit 1, and the
 * constructor sets bit 2 so the first pass writes every view. executeBindings takes and clears the
 * mask under a lock. When either low bit is set, it derives colors, texts and visibility from the
 * chapter and writes all of them.
 */
package com.welbeno.reader.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adapter.TextBindingAdapter;
import com.b.bk.BKTextView;
import com.bb.VisibilityAdapter;
import com.welbeno.app.R;
import com.selvato.BindingBase;
import com.belvalix.lib.comic.data.CartoonBookChapterLocal;
import com.wrapper.ViewUtils;

public final class ItemComicReaderChapterBindingImpl extends ItemComicReaderChapterBinding {

    @NonNull
    public final TextView downloadText;
    @NonNull
    public final BKTextView labelView;
    @NonNull
    public final TextView titleText;
    public long dirtyFlags = -1;

    public ItemComicReaderChapterBindingImpl(@Nullable View view) {
        super(null, view, 0);
        // Maps four slots: 0 is the root LinearLayout, 1 the title, 2 the download text and 3 the
        // label; the root must be a LinearLayout for the cast to succeed.
        Object[] bindings = BindingBase.mapBindings(view, 4, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView titleView = (TextView) bindings[1];
        this.titleText = titleView;
        titleView.setTag(null);
        TextView downloadView = (TextView) bindings[2];
        this.downloadText = downloadView;
        downloadView.setTag(null);
        BKTextView bKTextView = (BKTextView) bindings[3];
        this.labelView = bKTextView;
        bKTextView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 marks the initial full bind, so the views are written once even if no chapter
            // is ever set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartoonBookChapterLocal cartoonBookChapterLocal = this.chapter;
        long changed = flags & 3;
        String labelText = null;
        boolean downloadVisible = false;
        boolean showVipTxt;
        String title;
        boolean downloaded;
        int titleColor;
        boolean hideVipTxt;
        int labelColor;
        String downloadState;
        int labelBgColor;
        if (changed != 0) {
            boolean reading;
            int labelBgId;
            int labelColorId;
            // A null chapter falls back to no text, not reading, not downloaded, no VIP label and
            // resource ids of zero.
            if (cartoonBookChapterLocal != null) {
                reading = cartoonBookChapterLocal.isReading();
                labelText = cartoonBookChapterLocal.getLabelText();
                labelBgId = cartoonBookChapterLocal.getLabelBgId();
                showVipTxt = cartoonBookChapterLocal.getShowVipTxt();
                labelColorId = cartoonBookChapterLocal.getLabelColorId();
                title = cartoonBookChapterLocal.getTitle();
                downloaded = cartoonBookChapterLocal.isDownloaded();
            } else {
                labelText = null;
                title = null;
                downloaded = false;
                reading = false;
                labelBgId = 0;
                showVipTxt = false;
                labelColorId = 0;
            }
            if ((flags & 3) != 0) {
                flags = reading ? flags | 128 : flags | 64;
            }
            if ((flags & 3) != 0) {
                flags |= downloaded ? 32 : 16;
            }
            // The chapter currently being read gets the accent color and every other chapter gets
            // the primary text color, resolved through the title view.
            titleColor = BindingBase.getColorFromResource(this.titleText, reading ? R.color.textAccent : R.color.textPrimary);
            // Both label ids are resolved as color resources whenever they are non-zero, so the
            // chapter must supply valid color ids.
            labelBgColor = labelBgId != 0 ? this.root.getContext().getColor(labelBgId) : 0;
            // hideVipTxt is the inverse of showVipTxt and gates the download text below.
            hideVipTxt = !showVipTxt;
            // A zero id gives the ARGB value 0, which is fully transparent.
            labelColor = labelColorId != 0 ? this.root.getContext().getColor(labelColorId) : 0;
            Resources resources = this.downloadText.getResources();
            int stateId;
            if (downloaded) {
                stateId = R.string.book_read_download_downloaded;
            } else {
                stateId = R.string.book_read_download_no;
            }
            // Example: downloaded true picks book_read_download_downloaded and false picks
            // book_read_download_no; the string is set even when the text ends up hidden.
            downloadState = resources.getString(stateId);
            if ((flags & 3) != 0) {
                flags |= showVipTxt ? 4 : 8;
            }
        } else {
            // No relevant bit changed, so these defaults are never written to any view.
            downloadState = null;
            title = null;
            downloaded = false;
            labelColor = 0;
            titleColor = 0;
            labelBgColor = 0;
            hideVipTxt = false;
            showVipTxt = false;
        }
        long changedNow = flags & 3;
        // The download state is only shown for chapters without the VIP label
        if (changedNow != 0 && hideVipTxt) {
            downloadVisible = downloaded;
        }
        if (changedNow != 0) {
            TextBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(titleColor);
            TextBindingAdapter.setText(this.downloadText, downloadState);
            VisibilityAdapter.setVisible(this.downloadText, downloadVisible);
            TextBindingAdapter.setText(this.labelView, labelText);
            this.labelView.setTextColor(labelColor);
            // A tint of color 0 is applied as well, so a chapter with no background id gets a
            // transparent label background instead of keeping an earlier tint.
            ViewUtils.setBackgroundTint(this.labelView, ColorStateList.valueOf(labelBgColor));
            VisibilityAdapter.setVisible(this.labelView, showVipTxt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes and clears the mask.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 4, the chapter, is accepted, and the value is cast unchecked, so any other
        // object type throws ClassCastException.
        if (4 != i) {
            return false;
        }
        this.chapter = (CartoonBookChapterLocal) obj;
        synchronized (this) {
            // OR-ing keeps bit 2 set while the first full pass is still pending.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
