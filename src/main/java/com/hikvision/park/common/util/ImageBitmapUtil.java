/*
 * Saves a bitmap, such as a camera thumbnail, to a temporary JPEG file and reports it through
 * onFileSelected for the given slot.
 */
package com.hikvision.park.common.util;

import android.graphics.Bitmap;

import com.hikvision.common.logging.PLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns a picked bitmap into a JPEG file and hands the file on to the select callback.
 */
public class ImageBitmapUtil {

    private static final int JPEG_QUALITY = 90;

    /**
     * 将图片保存为 JPEG 文件并回调 onFileSelected
     *
     * @param callback      图片选择回调
     * @param groupPosition 分组位置
     * @param itemPosition  组内位置
     * @param bitmap        图片
     */
    public static void handleBitmap(ImageSelectUtil.ImageSelectCallback callback, int groupPosition,
                                    int itemPosition, Bitmap bitmap) {
        // A null bitmap is ignored, and no callback runs.
        if (bitmap == null) {
            return;
        }
        try {
            File file = File.createTempFile("material_", ".jpg");
            // The stream is closed before the callback runs, so the file is complete when it is
            // read.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            callback.onFileSelected(groupPosition, itemPosition, file);
        } catch (IOException e) {
            // On a write failure, the error is logged and no callback runs.
            PLog.e(e);
        }
    }
}
