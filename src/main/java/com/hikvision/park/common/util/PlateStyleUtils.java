/*
 * Maps a plate colour code to a text colour and a background drawable, and formats a plate number
 * with a separator after its first two characters. The colour codes are the int constants 0 to 5.
 * Every method is static and stateless, and the private constructor keeps the class from being
 * instantiated.
 */
package com.hikvision.park.common.util;

import android.content.res.Resources;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.hikvision.park.R;

/**
 * How a plate number is drawn: its text colour and background follow the plate colour, and the
 * number is split after the province and issuing-authority letter.
 */
public class PlateStyleUtils {

    public static final int PLATE_COLOR_BLUE = 0;
    public static final int PLATE_COLOR_YELLOW = 1;
    public static final int PLATE_COLOR_WHITE = 2;
    public static final int PLATE_COLOR_BLACK = 3;
    public static final int PLATE_COLOR_GREEN = 4;
    /** New-energy plate (green gradient); it counts as fuel type 1 for bag packages. */
    public static final int PLATE_COLOR_NEW_ENERGY = 5;

    private PlateStyleUtils() {
    }

    /**
     * @return white on blue and black plates, black on the others
     */
    @ColorInt
    public static int getPlateTextColor(Resources resources, int plateColor) {
        // Only codes 0 and 3 pick the light text colour; every other value, including unknown
        // ones, picks the dark one.
        boolean light = plateColor == PLATE_COLOR_BLUE || plateColor == PLATE_COLOR_BLACK;
        return resources.getColor(light ? R.color.plate_text_light : R.color.plate_text_dark);
    }

    /**
     * @return the plate number with a separator after its first two characters, e.g. 浙A·12345
     */
    public static CharSequence getPlateNoText(Resources resources, String plateNo) {
        // A null, empty or two-character number has nothing to split and is returned unchanged.
        if (plateNo == null || plateNo.length() <= 2) {
            return plateNo;
        }
        // For 浙A12345 the two format arguments are 浙A and 12345, placed into the resource format
        // string.
        return resources.getString(R.string.plate_no_separated_s_s,
                plateNo.substring(0, 2), plateNo.substring(2));
    }

    @DrawableRes
    public static int getPlateBackground(int plateColor) {
        switch (plateColor) {
            case PLATE_COLOR_YELLOW:
                return R.drawable.plate_bg_yellow;
            case PLATE_COLOR_WHITE:
                return R.drawable.plate_bg_white;
            case PLATE_COLOR_BLACK:
                return R.drawable.plate_bg_black;
            case PLATE_COLOR_GREEN:
                return R.drawable.plate_bg_green;
            case PLATE_COLOR_NEW_ENERGY:
                return R.drawable.plate_bg_new_energy;
            // Blue and every unrecognised code fall back to the blue background.
            default:
                return R.drawable.plate_bg_blue;
        }
    }
}
