/*
 * Stands in for the maker's utility library (not served): the app's text input.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that hands out what the user typed as a String.
 */
public class AdvancedEditText extends AppCompatEditText {

    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return the text typed so far, empty when there is none
     */
    public String getInputText() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }
}
