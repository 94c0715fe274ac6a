/*
 * Offers take-photo and choose-from-album, plus a preview of the current picture, for one material
 * slot at a time. showSelectDialog leads to runWithPermission, which either requests a missing
 * permission and parks the action in pendingAction, or starts the camera or gallery activity.
 * onPermissionGranted resumes a parked action. handleActivityResult turns a camera thumbnail into
 * onBitmapSelected, and a gallery pick copied into the cache into onFileSelected. Call setCallback
 * and setPosition before the dialog, since the slot is read only when the result comes back.
 */
package com.hikvision.park.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.common.logging.PLog;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.response.MaterialItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片选择: takes a photo or picks one from the gallery, and previews an uploaded picture. The
 * host activity forwards its activity results and the granted permission (request code 2) here;
 * the picture comes back through ImageSelectCallback with the slot set by setPosition.
 */
public class ImageSelectUtil {

    /**
     * 权限请求码
     */
    public static final int REQUEST_PERMISSION = 2;

    /**
     * Request codes for the two activities; they must differ so handleActivityResult can tell the
     * results apart.
     */
    private static final int REQUEST_CAMERA = 101;

    private static final int REQUEST_GALLERY = 102;

    /**
     * Action ids start at 1 because 0 in pendingAction means nothing is waiting.
     */
    private static final int ACTION_CAMERA = 1;

    private static final int ACTION_GALLERY = 2;

    /**
     * 图片选择回调
     */
    public interface ImageSelectCallback {
        /**
         * 选中图片文件
         */
        void onFileSelected(int groupPosition, int itemPosition, File image);

        /**
         * 选中图片(拍照结果)
         */
        void onBitmapSelected(int groupPosition, int itemPosition, Bitmap bitmap);
    }

    private final Activity activity;

    /**
     * Without a callback, handleActivityResult drops every result.
     */
    private ImageSelectCallback callback;

    /**
     * The slot is kept across the activity round trip and reported with the result.
     */
    private int groupPosition;

    private int itemPosition;

    /**
     * The action waiting for its permission.
     */
    private int pendingAction;

    public ImageSelectUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Cropping is not offered; its one caller turns it off.
     */
    public void setCropEnabled(boolean cropEnabled) {
    }

    public void setCallback(ImageSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置当前选择的图片位置
     */
    public void setPosition(int groupPosition, int itemPosition) {
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    /**
     * 显示选择对话框
     *
     * @param previewMode true 时可预览当前图片或重新选择
     * @param item        当前图片, previewMode 为 false 时可为 null
     */
    public void showSelectDialog(boolean previewMode, MaterialItem item) {
        // In preview mode the preview entry comes first, which shifts take-photo and album down by
        // one.
        final String[] choices = previewMode
                ? new String[]{activity.getString(R.string.preview_picture),
                activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_album)}
                : new String[]{activity.getString(R.string.take_photo),
                activity.getString(R.string.choose_from_album)};
        new AlertDialog.Builder(activity)
                .setItems(choices, (dialog, which) -> {
                    // Maps the tapped row to an action index. In preview mode, row 0 gives -1
                    // (preview), row 1 gives 0 (camera) and row 2 gives 1 (album); otherwise row 0
                    // is camera and row 1 is album.
                    int index = previewMode ? which - 1 : which;
                    if (index < 0) {
                        // Reached only in preview mode, where item must be non-null.
                        showPreview(item.getPicUrl());
                    } else {
                        runWithPermission(index == 0 ? ACTION_CAMERA : ACTION_GALLERY);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showPreview(String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(activity);
        imageView.setAspectRatio(1f);
        imageView.setImageURI(url);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void runWithPermission(int action) {
        String permission = getPermission(action);
        // A null permission, which is the album case on Android 13 and later, skips the check and
        // starts at once.
        if (permission != null && ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // The action is remembered so onPermissionGranted can resume it; the permission result
            // goes to the activity, not here.
            pendingAction = action;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
            return;
        }
        if (action == ACTION_CAMERA) {
            // Without an output location, the camera returns only a small thumbnail in the
            // result's "data" extra.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    /**
     * The camera needs its permission; the gallery needs storage only before Android 13.
     */
    private static String getPermission(int action) {
        if (action == ACTION_CAMERA) {
            return Manifest.permission.CAMERA;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_EXTERNAL_STORAGE : null;
    }

    /**
     * 权限已授予, 继续之前的操作
     */
    public void onPermissionGranted() {
        if (pendingAction != 0) {
            int action = pendingAction;
            // Cleared before rerunning so a repeated grant does not start the action twice; the
            // rerun checks the permission again.
            pendingAction = 0;
            runWithPermission(action);
        }
    }

    /**
     * 处理拍照、相册的返回结果
     */
    public void handleActivityResult(int requestCode, Intent data) {
        // A null intent, as when the user backs out, and a missing callback both end here. The
        // result code itself is not checked.
        if (data == null || callback == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                callback.onBitmapSelected(groupPosition, itemPosition, bitmap);
            }
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            // The gallery Uri is copied into a cache file so the callback gets a plain File.
            File file = copyToFile(data.getData());
            if (file != null) {
                callback.onFileSelected(groupPosition, itemPosition, file);
            }
        }
    }

    private File copyToFile(Uri uri) {
        // A timestamped name, so one pick does not overwrite the file of an earlier one.
        File file = new File(activity.getCacheDir(), "material_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null for some providers; then no file is reported.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (IOException e) {
            PLog.e(e);
            return null;
        }
    }
}
