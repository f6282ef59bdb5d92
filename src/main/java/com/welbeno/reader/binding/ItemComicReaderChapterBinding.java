/*
 * Abstract binding for the item_comic_reader_chapter layout that holds the chapter the row shows.
 * Every inflate and bind overload routes to BindingBase with that layout id and casts the result.
 * The concrete subclass built for the layout therefore supplies the views and the rebind logic.
 * Overloads without an Object argument pass a null component.
 */
package com.welbeno.reader.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.welbeno.app.R;
import com.selvato.BindingBase;
import com.selvato.BindingUtil;
import com.belvalix.lib.comic.data.CartoonBookChapterLocal;

public abstract class ItemComicReaderChapterBinding extends BindingBase {

    /**
     * The subclass's setVariable writes this for id 4, and the next rebind reads it; null clears
     * the title and hides the label and download text.
     */
    public CartoonBookChapterLocal chapter;

    public ItemComicReaderChapterBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static ItemComicReaderChapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemComicReaderChapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent attached, so the caller must add the returned root view itself.
        return (ItemComicReaderChapterBinding) BindingBase.inflateInternal(layoutInflater, R.layout.item_comic_reader_chapter, null, false, obj);
    }

    @NonNull
    public static ItemComicReaderChapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ItemComicReaderChapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemComicReaderChapterBinding) BindingBase.inflateInternal(layoutInflater, R.layout.item_comic_reader_chapter, viewGroup, z, obj);
    }

    public static ItemComicReaderChapterBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static ItemComicReaderChapterBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (ItemComicReaderChapterBinding) BindingBase.bind(obj, view, R.layout.item_comic_reader_chapter);
    }
}
