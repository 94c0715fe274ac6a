/*
 * Wraps the plate list layout: a LinearLayout root with one required RecyclerView. The inflate
 * overloads build the view tree and hand it to bind, which checks for the RecyclerView and either
 * returns a binding holding both views or throws NullPointerException naming the missing id.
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

/**
 * Holds the views of fragment_plate_list: the root and the plate recycler view, both required.
 */
public final class FragmentPlateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so it is usable before any
    // container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_plate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup leave with id still set, so the error path after it
    // can name the view without repeating the id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPlateListBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only when findViewById returned null for recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
