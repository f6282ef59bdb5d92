/*
 * Declares the bound views and static factories for the R.layout.layout_comic_reader_catalog
 * layout, and holds the book the layout shows in a public field. Every inflate and bind overload
 * ends in a BindingBase call with that layout id and casts the result to this type. The concrete
 * subclass built for the layout therefore supplies the views. Callers pass the book through
 * setBook, which the subclass implements to mark the binding dirty and schedule a rebind.
 */
package com.welbeno.reader.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.b.bk.BKLinearLayout;
import com.c.ui.widget.CoverImageView;
import com.welbeno.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvato.BindingBase;
import com.selvato.BindingUtil;
import com.belvalix.lib.comic.db.model.BookModel;

public abstract class LayoutComicReaderCatalogBinding extends BindingBase {

    /**
     * Holds the book last given to setBook; the subclass reads it on its next rebind, and null is
     * allowed there.
     */
    public BookModel book;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final CoverImageView coverView;
    @NonNull
    public final BKLinearLayout container;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;

    public LayoutComicReaderCatalogBinding(View view, ShapeableImageView shapeableImageView, BKLinearLayout bKLinearLayout, CoverImageView coverImageView, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // Passes no component object and a field-id count of zero; the views themselves arrive as
        // the other constructor arguments.
        super(null, view, 0);
        this.coverImage = shapeableImageView;
        this.container = bKLinearLayout;
        this.coverView = coverImageView;
        this.list = recyclerView;
        this.detailLayout = relativeLayout;
        this.labelText = textView;
        this.titleText = textView2;
    }

    @NonNull
    public static LayoutComicReaderCatalogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutComicReaderCatalogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutComicReaderCatalogBinding) BindingBase.inflateInternal(layoutInflater, R.layout.layout_comic_reader_catalog, null, false, obj);
    }

    @NonNull
    public static LayoutComicReaderCatalogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static LayoutComicReaderCatalogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LayoutComicReaderCatalogBinding) BindingBase.inflateInternal(layoutInflater, R.layout.layout_comic_reader_catalog, viewGroup, z, obj);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static LayoutComicReaderCatalogBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static LayoutComicReaderCatalogBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutComicReaderCatalogBinding) BindingBase.bind(obj, view, R.layout.layout_comic_reader_catalog);
    }

    /**
     * Implementations store the book and request a rebind; the new values reach the views on the
     * next executeBindings pass, not during this call.
     */
    public abstract void setBook(BookModel bookModel);
}
