/*
 * Binds the fragment_choose_park_record layout to an immutable holder. inflate creates the tree
 * from that resource, and bind resolves eight child views plus one nested binding by id, in field
 * order. The nested EmptyViewBinding is built from the view found at empty_view_fl, so this class
 * holds another binding instead of exposing that view directly. The first id not found ends
 * binding with a NullPointerException naming it.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class FragmentChooseParkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView countTv;

  /**
   * This holds a binding rather than a View; bind builds it with EmptyViewBinding.bind from the
   * view with id empty_view_fl.
   */
  @NonNull
  public final EmptyViewBinding emptyViewBinding;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RelativeLayout nextLayout;

  @NonNull
  public final RecyclerView parkRecordListRv;

  @NonNull
  public final FrameLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChooseParkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView countTv,
      @NonNull EmptyViewBinding emptyViewBinding, @NonNull Button nextBtn,
      @NonNull RelativeLayout nextLayout, @NonNull RecyclerView parkRecordListRv,
      @NonNull FrameLayout swipeRefreshLayout, @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countTv = countTv;
    this.emptyViewBinding = emptyViewBinding;
    this.nextBtn = nextBtn;
    this.nextLayout = nextLayout;
    this.parkRecordListRv = parkRecordListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseParkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseParkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_park_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseParkRecordBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.empty_view_fl;
      // This is found as a plain View because it is only handed on to EmptyViewBinding.bind. The
      // null check comes first, so an absent view is reported under empty_view_fl's name.
      View emptyViewFl = rootView.findViewById(id);
      if (emptyViewFl == null) {
        break missingId;
      }
      EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyViewFl);

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_layout;
      RelativeLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.park_record_list_rv;
      RecyclerView parkRecordListRv = rootView.findViewById(id);
      if (parkRecordListRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      FrameLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The id is R.id.title while the field is titleTv, so a missing view here is reported under
      // the name title.
      id = R.id.title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so a view of another Toolbar class with this id
      // would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the root cast requires a LinearLayout
      // root.
      return new FragmentChooseParkRecordBinding((LinearLayout) rootView, amountTv, countTv,
          emptyViewBinding, nextBtn, nextLayout, parkRecordListRv, swipeRefreshLayout, titleTv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
