/*
 * Stand-in for the camera QR-code scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView).
 * The app only places and binds it (fragment_scan_qrcode); this plain view holds the scanner's
 * place in the layout and opens no camera.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Only lays out as a RelativeLayout, unlike the library's view, which adds a camera preview, a
 * scan box and scanning calls.
 */
public class ZXingView extends RelativeLayout {

    /** The constructor LayoutInflater calls. */
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
