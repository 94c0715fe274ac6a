/*
 * Binds the activity_bag_order_check layout and exposes its eight required views as public final
 * fields. inflate inflates the layout and passes the root to bind. bind looks the views up one by
 * one in a fixed order, and the first absent id stops the lookup with a NullPointerException
 * naming that id. A binding is built only when all eight are found, so callers never get a partly
 * filled binding.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binding for activity_bag_order_check: the order state (image and text), the order's plate,
 * park, dates and the action button, all required.
 */
public final class ActivityBagOrderCheckBinding implements ViewBinding {
  /**
   * Typed LinearLayout, the type that bind casts the root to and that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvParkingOthersCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final Button btnAction;

  private ActivityBagOrderCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvPlateNo, @NonNull TextView tvParkName,
      @NonNull TextView tvParkingOthersCount, @NonNull TextView tvStartTime,
      @NonNull TextView tvEndTime, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvPlateNo = tvPlateNo;
    this.tvParkName = tvParkName;
    this.tvParkingOthersCount = tvParkingOthersCount;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBagOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBagOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_bag_order_check, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBagOrderCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing: iv_status is checked
    // first and btn_action last.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView tvParkName = rootView.findViewById(id);
      if (tvParkName == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, not only as direct children.
      id = R.id.tv_parking_others_count;
      TextView tvParkingOthersCount = rootView.findViewById(id);
      if (tvParkingOthersCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // btn_action must be a Button or a subclass; a view of another type under this id throws
      // ClassCastException at the assignment instead of breaking out.
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityBagOrderCheckBinding((LinearLayout) rootView, ivStatus, tvStatus,
          tvPlateNo, tvParkName, tvParkingOthersCount, tvStartTime, tvEndTime, btnAction);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
