/*
 * Stands in for the maker's utility library (not served): a text view of the invoice screens.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView placed in the invoice layouts; the app uses only what TextView offers.
 */
public class ComposeTextView extends AppCompatTextView {

    public ComposeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
