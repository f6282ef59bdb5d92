/*
 * Lazy factory whose integer code decides both what it builds and how its three Object fields are
 * read. Codes 0 to 2 create a text, simple or advert content view from a Context and AttributeSet
 * and attach it to a NormalBodyView. Any other code returns a file in a directory, records its
 * name in StorageSettings, and deletes the file stored under a previous name. The file is created
 * on disk when it is missing.
 */
package com.ui.callbacks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.milanix.novel.book.ui.reader.view.AdvertContentView;
import com.milanix.novel.book.ui.reader.view.NormalBodyView;
import com.milanix.novel.book.ui.reader.view.SimpleContentView;
import com.milanix.novel.book.ui.reader.view.TextContentView;
import com.prefs.PrefDelegate;
import com.storage.FileStore;
import com.storage.StorageSettings;

import java.io.File;
import java.io.IOException;

public final class ViewFactory implements com.Ta.a {

    /**
     * Despite its name, this integer selects the branch in invoke.
     */
    public final int createSlot1;

    /**
     * A Context for codes 0 to 2, a FileStore otherwise.
     */
    public final Object createSlotMinus1;

    /**
     * An AttributeSet for codes 0 to 2, the target directory File otherwise.
     */
    public final Object createSlot0;

    /**
     * The NormalBodyView that receives the new view for codes 0 to 2, the file name String
     * otherwise.
     */
    public final Object createSlot2;

    public ViewFactory(Object obj, int i, Object obj2, Object obj3) {
        this.createSlot1 = i;
        this.createSlotMinus1 = obj;
        this.createSlot0 = obj2;
        this.createSlot2 = obj3;
    }

    @Override
    public final Object invoke() {
        Object third = this.createSlot2;
        Object second = this.createSlot0;
        Object first = this.createSlotMinus1;
        switch (this.createSlot1) {
            case 0:
                int i = NormalBodyView.$stable;
                // The text view gets -1 for both width and height, MATCH_PARENT, so it fills the
                // body.
                TextContentView textContentView = new TextContentView((Context) first, (AttributeSet) second);
                ((NormalBodyView) third).addView(textContentView, -1, -1);
                return textContentView;
            case 1:
                int i2 = NormalBodyView.$stable;
                SimpleContentView simpleContentView = new SimpleContentView((Context) first, (AttributeSet) second);
                // -1 width is MATCH_PARENT, -2 height is WRAP_CONTENT, and gravity 17 is
                // Gravity.CENTER, so the view is centred vertically at its natural height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 17);
                ((NormalBodyView) third).addView(simpleContentView, layoutParams);
                return simpleContentView;
            case 2:
                int i3 = NormalBodyView.$stable;
                AdvertContentView advertContentView = new AdvertContentView((Context) first, (AttributeSet) second);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2, 17);
                ((NormalBodyView) third).addView(advertContentView, layoutParams2);
                return advertContentView;
            default:
                ((FileStore) first).getClass();
                File file = (File) second;
                String name = (String) third;
                File file2 = new File(file, name);
                StorageSettings settings = StorageSettings.instance;
                settings.getClass();
                com.bb.t[] properties = StorageSettings.properties;
                com.bb.t property = properties[1];
                PrefDelegate fileName = StorageSettings.fileName;
                // Reads the previously recorded file name, which may be null or empty before any
                // name is stored.
                String savedName = (String) fileName.getValue(settings, property);
                // A new name replaces the stored one and removes the old file
                if (!com.Ua.k.a(name, savedName)) {
                    fileName.setValue(settings, properties[1], name);
                    // A null or empty stored name skips deletion, so a first call only records the
                    // name. For example, a stored "a.txt" and a new "b.txt" delete dir/a.txt and
                    // store "b.txt".
                    if (savedName != null && savedName.length() != 0) {
                        File file3 = new File(file, savedName);
                        if (file3.exists()) {
                            file3.delete();
                        }
                    }
                }
                if (!file2.exists()) {
                    try {
                        // An IOException is only printed, so the returned File may still be
                        // missing on disk.
                        file2.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return file2;
        }
    }
}
