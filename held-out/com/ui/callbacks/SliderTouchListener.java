/*
 * Slider listener with two roles chosen at construction. With code 0 the target is a MenuView:
 * when a drag ends, it hides the chapter tip and seeks the reader to the slider's chapter. With
 * any other code the target is an AppCompatActivity: when a drag ends, it saves the window's
 * current brightness into ReaderSettings and ReaderSettings2. Starting a drag does nothing in
 * either role.
 */
package com.ui.callbacks;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.milanix.novel.book.ui.reader.view.MenuView;
import com.zalratec.display.ReaderSettings;
import com.zalratec.display.ReaderSettings2;
import com.google.android.material.slider.Slider;

public final class SliderTouchListener implements com.G8.a {

    public final int $switch_field;

    /**
     * Must be a MenuView for code 0 and an AppCompatActivity otherwise, or the casts in b throw
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SliderTouchListener(KeyEvent.Callback callback, int i) {
        this.$switch_field = i;
        this.target = callback;
    }

    @Override
    public final void a(com.google.android.material.slider.b source) {
        switch ($switch_field) {
            case 0: {
                Slider slider = (Slider) source;
                return;
            }
            default: {
                Slider slider = (Slider) source;
                return;
            }
        }
    }

    @Override
    public final void b(com.google.android.material.slider.b source) {
        KeyEvent.Callback callback = this.target;
        switch ($switch_field) {
            case 0: {
                Slider slider = (Slider) source;
                Log.e("TAG", "onStopTrackingTouch: " + slider.getValue());
                MenuView menuView = (MenuView) callback;
                View view = MenuView.bindingOf(menuView).txtChapterTip;
                com.Ua.k.d("txtChapterTip", view);
                view.setVisibility(8);
                // The float value is truncated toward zero, so a slider at 3.7 seeks chapter 3.
                // The chapter tip is hidden before the seek.
                MenuView.readerOf(menuView).seekToChapter((int) slider.getValue());
                break;
            }
            default: {
                Slider slider = (Slider) source;
                com.y0.H changeFlag = ReaderSettings2.changeFlag;
                // Reads the brightness already applied to the window rather than the slider value.
                // SliderValueListener's default branch writes that window brightness during the
                // drag.
                float screenBrightness = ((AppCompatActivity) callback).getWindow().getAttributes().screenBrightness;
                ReaderSettings.instance.getClass();
                ReaderSettings.brightness.setValue(ReaderSettings.instance, ReaderSettings.properties[1], Float.valueOf(screenBrightness));
                // The same value is written to both settings objects so that each one holds the
                // released brightness.
                ReaderSettings2.brightness.i(screenBrightness);
                break;
            }
        }
    }
}
