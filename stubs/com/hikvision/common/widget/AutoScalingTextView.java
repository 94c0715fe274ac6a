/*
 * Stands in for the maker's utility library (not served): text that shrinks to fit.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text set through {@link #setScalingText(CharSequence)} shrinks below the size
 * given in the layout until it fits the view's width on one line. Longer texts get smaller, shorter
 * texts grow back up to the layout's size.
 */
public class AutoScalingTextView extends AppCompatTextView {

    /**
     * The smallest size the text is shrunk to, in pixels.
     */
    private static final float MIN_TEXT_SIZE_PX = 1f;

    /**
     * The text size from the layout, in pixels: the size used when the text fits.
     */
    private final float maxTextSize;

    public AutoScalingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    /**
     * Shows text at the largest size, up to the layout's, at which it fits the width.
     */
    public void setScalingText(CharSequence text) {
        setText(text);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int viewWidth) {
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            // Not laid out yet: onSizeChanged fits the text once the width is known.
            return;
        }
        CharSequence text = getText();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        float textWidth = Layout.getDesiredWidth(text, paint);
        if (textWidth > available) {
            // Text width grows with the size, so scale once, then step down for rounding.
            size = Math.max(MIN_TEXT_SIZE_PX, size * available / textWidth);
            paint.setTextSize(size);
            while (size > MIN_TEXT_SIZE_PX && Layout.getDesiredWidth(text, paint) > available) {
                size = Math.max(MIN_TEXT_SIZE_PX, size - 1f);
                paint.setTextSize(size);
            }
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
