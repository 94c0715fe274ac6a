/*
 * Displays plate numbers on one line in bold. Every constructor ends in the three-argument one,
 * which sets both after the superclass has applied XML attributes, so layout values for these two
 * settings are overridden.
 */
package com.hikvision.park.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a plate number: bold, on one line, never wrapped between its characters.
 */
public class PlateNumTextView extends AppCompatTextView {

    public PlateNumTextView(Context context) {
        this(context, null);
    }

    public PlateNumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PlateNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Keeps the current typeface family and only adds the bold style.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
