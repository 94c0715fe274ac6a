/*
 * Binds the home_grid_view_item_horizontal_layout layout, whose FrameLayout root holds an item
 * image and a name label. inflate builds the tree and passes its root to bind. bind fetches
 * item_img and then item_name, and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class HomeGridViewItemHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  private HomeGridViewItemHorizontalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridViewItemHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridViewItemHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added to parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_grid_view_item_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridViewItemHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error path, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HomeGridViewItemHorizontalLayoutBinding((FrameLayout) rootView, itemImg, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
