/*
 * Binds fragment_bag_detail, whose root is a ScrollView, and exposes eighteen required child views
 * as public final fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each id in a fixed order and returns a binding only when every view is found. The first missing
 * id stops the lookup and is reported by its resource name in a NullPointerException. Both the
 * single and multi variants of the plate and park views are required by bind, so neither variant's
 * field is ever null, whichever one the screen shows.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binding for fragment_bag_detail: the certificate code, its plates (single or grid) and berths,
 * its parks (single or list with more/pack up), the bag's name and description, the apply info
 * button and the bill section, all required.
 */
public final class FragmentBagDetailBinding implements ViewBinding {
  /**
   * ScrollView root, the type that bind casts to and getRoot returns; a layout with another root
   * type fails in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCertCode;

  @NonNull
  public final LinearLayout llSinglePlate;

  @NonNull
  public final TextView tvSinglePlateNo;

  @NonNull
  public final TextView tvSingleBerthCount;

  @NonNull
  public final LinearLayout llMultiPlate;

  @NonNull
  public final RecyclerView rvPlateNos;

  @NonNull
  public final TextView tvMultiBerthCount;

  @NonNull
  public final TextView tvSingleParkingName;

  @NonNull
  public final LinearLayout llMultiParking;

  @NonNull
  public final RecyclerView rvParkingNames;

  @NonNull
  public final TextView tvMoreParking;

  @NonNull
  public final TextView tvBagName;

  @NonNull
  public final TextView tvBagDesc;

  @NonNull
  public final Button btnApplyInfo;

  /**
   * Declared as a plain View, so any view type under decor_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View decorLine;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final RecyclerView rvBillRecords;

  @NonNull
  public final TextView tvNotOwnerHint;

  private FragmentBagDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvCertCode,
      @NonNull LinearLayout llSinglePlate, @NonNull TextView tvSinglePlateNo,
      @NonNull TextView tvSingleBerthCount, @NonNull LinearLayout llMultiPlate,
      @NonNull RecyclerView rvPlateNos, @NonNull TextView tvMultiBerthCount,
      @NonNull TextView tvSingleParkingName, @NonNull LinearLayout llMultiParking,
      @NonNull RecyclerView rvParkingNames, @NonNull TextView tvMoreParking,
      @NonNull TextView tvBagName, @NonNull TextView tvBagDesc, @NonNull Button btnApplyInfo,
      @NonNull View decorLine, @NonNull TextView tvSectionTitle,
      @NonNull RecyclerView rvBillRecords, @NonNull TextView tvNotOwnerHint) {
    this.rootView = rootView;
    this.tvCertCode = tvCertCode;
    this.llSinglePlate = llSinglePlate;
    this.tvSinglePlateNo = tvSinglePlateNo;
    this.tvSingleBerthCount = tvSingleBerthCount;
    this.llMultiPlate = llMultiPlate;
    this.rvPlateNos = rvPlateNos;
    this.tvMultiBerthCount = tvMultiBerthCount;
    this.tvSingleParkingName = tvSingleParkingName;
    this.llMultiParking = llMultiParking;
    this.rvParkingNames = rvParkingNames;
    this.tvMoreParking = tvMoreParking;
    this.tvBagName = tvBagName;
    this.tvBagDesc = tvBagDesc;
    this.btnApplyInfo = btnApplyInfo;
    this.decorLine = decorLine;
    this.tvSectionTitle = tvSectionTitle;
    this.rvBillRecords = rvBillRecords;
    this.tvNotOwnerHint = tvNotOwnerHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_bag_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view throws after the
    // root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBagDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, starting with tv_cert_code, so when several views are missing
    // only the earliest is reported; for example, if tv_bag_name and rv_bill_records are both
    // missing, tv_bag_name is named.
    missingId: {
      id = R.id.tv_cert_code;
      TextView tvCertCode = rootView.findViewById(id);
      if (tvCertCode == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may be nested at any depth inside
      // the ScrollView's child.
      id = R.id.ll_single_plate;
      LinearLayout llSinglePlate = rootView.findViewById(id);
      if (llSinglePlate == null) {
        break missingId;
      }

      id = R.id.tv_single_plate_no;
      TextView tvSinglePlateNo = rootView.findViewById(id);
      if (tvSinglePlateNo == null) {
        break missingId;
      }

      id = R.id.tv_single_berth_count;
      TextView tvSingleBerthCount = rootView.findViewById(id);
      if (tvSingleBerthCount == null) {
        break missingId;
      }

      id = R.id.ll_multi_plate;
      LinearLayout llMultiPlate = rootView.findViewById(id);
      if (llMultiPlate == null) {
        break missingId;
      }

      // Each RecyclerView is only found here; bind sets no adapter or layout manager on it, so the
      // code using the binding must set them.
      id = R.id.rv_plate_nos;
      RecyclerView rvPlateNos = rootView.findViewById(id);
      if (rvPlateNos == null) {
        break missingId;
      }

      id = R.id.tv_multi_berth_count;
      TextView tvMultiBerthCount = rootView.findViewById(id);
      if (tvMultiBerthCount == null) {
        break missingId;
      }

      id = R.id.tv_single_parking_name;
      TextView tvSingleParkingName = rootView.findViewById(id);
      if (tvSingleParkingName == null) {
        break missingId;
      }

      id = R.id.ll_multi_parking;
      LinearLayout llMultiParking = rootView.findViewById(id);
      if (llMultiParking == null) {
        break missingId;
      }

      id = R.id.rv_parking_names;
      RecyclerView rvParkingNames = rootView.findViewById(id);
      if (rvParkingNames == null) {
        break missingId;
      }

      id = R.id.tv_more_parking;
      TextView tvMoreParking = rootView.findViewById(id);
      if (tvMoreParking == null) {
        break missingId;
      }

      id = R.id.tv_bag_name;
      TextView tvBagName = rootView.findViewById(id);
      if (tvBagName == null) {
        break missingId;
      }

      id = R.id.tv_bag_desc;
      TextView tvBagDesc = rootView.findViewById(id);
      if (tvBagDesc == null) {
        break missingId;
      }

      // Must be a Button or a subclass; another view type under this id throws ClassCastException
      // at the assignment instead of breaking out.
      id = R.id.btn_apply_info;
      Button btnApplyInfo = rootView.findViewById(id);
      if (btnApplyInfo == null) {
        break missingId;
      }

      id = R.id.decor_line;
      View decorLine = rootView.findViewById(id);
      if (decorLine == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.rv_bill_records;
      RecyclerView rvBillRecords = rootView.findViewById(id);
      if (rvBillRecords == null) {
        break missingId;
      }

      // Checked last, so tv_not_owner_hint is reported only when every earlier view is present.
      id = R.id.tv_not_owner_hint;
      TextView tvNotOwnerHint = rootView.findViewById(id);
      if (tvNotOwnerHint == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every lookup has succeeded, so a wrong root type
      // shows up as a ClassCastException, not as a missing id.
      return new FragmentBagDetailBinding((ScrollView) rootView, tvCertCode, llSinglePlate,
          tvSinglePlateNo, tvSingleBerthCount, llMultiPlate, rvPlateNos, tvMultiBerthCount,
          tvSingleParkingName, llMultiParking, rvParkingNames, tvMoreParking, tvBagName, tvBagDesc,
          btnApplyInfo, decorLine, tvSectionTitle, rvBillRecords, tvNotOwnerHint);
    }
    // Reached only through a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
