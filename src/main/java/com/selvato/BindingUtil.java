package com.selvato;

import androidx.databinding.DataBinderMapperImpl;

/** The app's binding mapper, as the binding classes read it. */
public final class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingUtil() {
    }
}
