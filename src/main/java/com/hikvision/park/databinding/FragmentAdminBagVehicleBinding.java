/*
 * Binds the fragment_admin_bag_vehicle layout. inflate creates the tree from that resource, and
 * bind pulls out two LinearLayouts and a RecyclerView by id, keeping them with the LinearLayout
 * root in an immutable holder. The first id not found stops binding with a NullPointerException
 * that names it.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class FragmentAdminBagVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addVehicleLayout;

  @NonNull
  public final RecyclerView bagVehicleListRecyclerView;

  /**
   * This is looked up by root_layout like the other children. findViewById also matches the root
   * view itself, so this can be the same object as rootView if the root carries that id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentAdminBagVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addVehicleLayout, @NonNull RecyclerView bagVehicleListRecyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.addVehicleLayout = addVehicleLayout;
    this.bagVehicleListRecyclerView = bagVehicleListRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBagVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBagVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attachToRoot false lets the root take layout params
    // from it. Attaching happens only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_admin_bag_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBagVehicleBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_vehicle_layout;
      LinearLayout addVehicleLayout = rootView.findViewById(id);
      if (addVehicleLayout == null) {
        break missingId;
      }

      id = R.id.bag_vehicle_list_recycler_view;
      RecyclerView bagVehicleListRecyclerView = rootView.findViewById(id);
      if (bagVehicleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; calling bind on any other view type throws
      // ClassCastException.
      return new FragmentAdminBagVehicleBinding((LinearLayout) rootView, addVehicleLayout,
          bagVehicleListRecyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
