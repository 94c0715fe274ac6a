/*
 * Checks that the view derives its measured height from its measured width.
 */
package com.hikvision.park.bag.apply;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyMaterialImageViewTest {

    @Test
    public void heightIsSixTenthsOfTheWidth() {
        ApplyMaterialImageView view = new ApplyMaterialImageView(RuntimeEnvironment.getApplication());
        // The width is fixed at 501 and the height is left unspecified, so only the view's own
        // rule decides it: 501 × 0.6 = 300.6, and the expected 300 shows the fraction is dropped.
        view.measure(View.MeasureSpec.makeMeasureSpec(501, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(501, view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());
    }
}
