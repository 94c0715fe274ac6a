/*
 * Stands in for the maker's utility library (not served): styled text.
 */
package com.hikvision.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds styled strings.
 */
public final class SpanStringUtils {

    private SpanStringUtils() {
    }

    /**
     * @return text with the characters from start (inclusive) to end (exclusive) in color
     */
    public static SpannableString getColorSpanStr(String text, @ColorInt int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
