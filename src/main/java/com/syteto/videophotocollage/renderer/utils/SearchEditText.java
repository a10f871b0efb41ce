/*
 * An EditText that catches the back key before the input method consumes it and, on key release,
 * asks the search activity held by the registered listener to close its search.
 */
package com.syteto.videophotocollage.renderer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.syteto.videophotocollage.Activity.SearchActivity;

public class SearchEditText extends EditText {
    public KeyPreImeListener keyPreImeListener;

    public interface KeyPreImeListener {
    }

    @Override
    final public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only a back-key release is handled here; the press and every other key follow the normal
        // path.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return super.onKeyPreIme(keyCode, event);
        }
        // The listener must be a SearchActivity.BackKeyListener because it is cast to that type to
        // reach its activity.
        if (keyPreImeListener != null) {
            ((SearchActivity.BackKeyListener) this.keyPreImeListener).activity.closeSearch();
        }
        return false;
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyPreIme(KeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }
}
