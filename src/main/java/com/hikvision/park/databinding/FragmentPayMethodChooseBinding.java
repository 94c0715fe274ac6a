/*
 * Wraps the pay-method screen's layout, whose root is a LinearLayout holding the pay-method
 * RecyclerView. Both inflate overloads end in bind, which looks up the RecyclerView by its id and
 * fails at once if it is absent. Callers keep the returned object to reach rvPayMethod and use
 * getRoot as the screen's content view.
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
 * Binding for fragment_pay_method_choose: the grid of pay methods, required.
 */
public final class FragmentPayMethodChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayMethod;

  private FragmentPayMethodChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayMethod) {
    this.rootView = rootView;
    this.rvPayMethod = rvPayMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayMethodChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for, so the root's
    // layout_width and layout_height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayMethodChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_pay_method_choose, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayMethodChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_pay_method;
      RecyclerView rvPayMethod = rootView.findViewById(id);
      if (rvPayMethod == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPayMethodChooseBinding((LinearLayout) rootView, rvPayMethod);
    }
    // The id is turned into its resource name, such as one ending in rv_pay_method, so the error
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
