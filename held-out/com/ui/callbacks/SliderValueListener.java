/*
 * Reacts to slider value changes, with behaviour picked by the integer given at construction. Code
 * 0 pushes the value into a MenuView's progress. Any other code sets the brightness of an
 * AppCompatActivity's window. Both paths act only on user-driven changes.
 */
package com.ui.callbacks;

import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.milanix.novel.book.ui.reader.view.MenuView;
import com.milanix.novel.book.ui.reader.view.SetThemView;
import com.google.android.material.slider.Slider;

public final class SliderValueListener {

    public final int $switch_field;

    /**
     * Must be a MenuView for code 0 and an AppCompatActivity for any other code, matching the
     * casts below.
     */
    public final KeyEvent.Callback target;

    public SliderValueListener(KeyEvent.Callback callback, int i) {
        this.$switch_field = i;
        this.target = callback;
    }

    public final void onSliderChange(com.google.android.material.slider.b source, float value, boolean fromUser) {
        KeyEvent.Callback callback = this.target;
        switch ($switch_field) {
            case 0: {
                Slider slider = (Slider) source;
                int i = MenuView.$stable;
                // Changes made in code carry fromUser false and are ignored, so setting the
                // slider's value does not feed back into progress.
                if (fromUser) {
                    ((MenuView) callback).updateProgress((int) value);
                }
                break;
            }
            default: {
                Slider slider = (Slider) source;
                int i = SetThemView.DEFAULT_VALUE;
                if (fromUser) {
                    Window window = ((AppCompatActivity) callback).getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Maps the slider value onto window brightness. For example, 40 gives (40 +
                    // 10) / 100 = 0.5 and 90 gives 1.0.
                    attributes.screenBrightness = (value + 10) / 100.0f;
                    // Edited layout params take effect only when handed back through
                    // setAttributes.
                    window.setAttributes(attributes);
                }
                break;
            }
        }
    }
}
