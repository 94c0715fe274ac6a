/*
 * Image view whose height always follows its width at a 0.6 ratio, whatever height the layout asks
 * for.
 */
package com.hikvision.park.bag.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyMaterialImageView extends SimpleDraweeView {

    public ApplyMaterialImageView(Context context) {
        super(context);
    }

    public ApplyMaterialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyMaterialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ApplyMaterialImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ApplyMaterialImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the width from the spec's size without checking its mode, then replaces the
        // measurement super.onMeasure just made. For example, a width of 333 px gives 199.8, which
        // the cast truncates to 199 px tall.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // 宽高比
        double aspectRatio = 0.6;
        int height = (int) (width * aspectRatio);
        setMeasuredDimension(width, height);
    }
}
