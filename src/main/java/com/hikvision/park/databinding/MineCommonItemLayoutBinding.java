/*
 * Binds the mine_common_item_layout layout, a RelativeLayout root containing one item_tv label.
 * inflate builds the tree, and bind fetches item_tv, raising a NullPointerException that names the
 * resource if it is missing.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class MineCommonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTv;

  private MineCommonItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below runs when attachToParent is true and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.mine_common_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCommonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new MineCommonItemLayoutBinding((RelativeLayout) rootView, itemTv);
    }
    // Only reached when item_tv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
