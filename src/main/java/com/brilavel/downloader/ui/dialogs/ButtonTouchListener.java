/*
 * Dims a button while it is pressed.
 */
package com.brilavel.downloader.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchListener implements View.OnTouchListener {

    private final View button;

    public ButtonTouchListener(View button) {
        this.button = button;
    }

    /**
     * Down halves the opacity, moves keep it, and any other action, such as up or cancel, restores
     * it; returning false lets the view still handle the click.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setAlpha(0.5f);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            button.setAlpha(1f);
        }
        return false;
    }
}
