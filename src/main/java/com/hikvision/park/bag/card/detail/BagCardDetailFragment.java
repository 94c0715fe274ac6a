/*
 * Shows one monthly package certificate. On data init it asks the presenter for the detail and the
 * package info, using the certificate ID from its arguments, and the presenter calls back into the
 * show methods. showDetail fills in the certificate code, plate numbers and parks, and wires the
 * apply-info button. Only for owner type 1 does it trigger a third request, whose result fills the
 * bill record list. Single and multiple plates or parks switch between two layouts, and a park
 * list longer than three can be expanded and collapsed.
 */
package com.hikvision.park.bag.card.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.AutoScalingTextView;
import com.hikvision.park.R;
import com.hikvision.park.bag.apply.applyinfo.BagApplyInfoActivity;
import com.hikvision.park.bag.card.PlateNoGridLineItemDecoration;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.response.BagBillRecord;
import com.hikvision.park.common.api.bean.response.BagCardDetail;
import com.hikvision.park.common.api.bean.response.BagCardInfo;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.databinding.FragmentBagDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class BagCardDetailFragment
    extends BaseMvpFragment<BagCardDetailPresenter> implements BagCardDetailContract.View {

  /**
   * Number of park names shown while the multi-park list is collapsed. Longer lists get the
   * more/pack-up toggle.
   */
  public static final int MAX_SHOWN_PARKING = 3;

  private FragmentBagDetailBinding binding;
  /**
   * Certificate ID passed to every presenter request. It is -1 when the arguments lack cert_id and
   * 0 when there are no arguments at all.
   */
  private long certId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      certId = getArguments().getLong("cert_id", -1);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentBagDetailBinding.inflate(inflater, container, false);
    // Posted so it runs after layout, when the title paint and screen metrics give final sizes.
    // The line width is half of what remains after subtracting twice the title text width from the
    // screen width, minus 10dp.
    binding.decorLine.post(() -> {
      Rect bounds = new Rect();
      binding.tvSectionTitle.getPaint().getTextBounds(
          binding.tvSectionTitle.getText().toString(), 0,
          binding.tvSectionTitle.getText().length(), bounds);

      int statusTextWidth = bounds.width();
      // For example, a 1080 px wide screen and a 200 px title give (1080 - 400) / 2 = 340 px, and
      // then 10dp is taken off that.
      int lineWidth = (getResources().getDisplayMetrics().widthPixels -
          statusTextWidth * 2) / 2;
      lineWidth -= DensityUtils.dp2px(getResources(), 10);
      ViewGroup.LayoutParams params = binding.decorLine.getLayoutParams();
      // Layout params are reassigned only when the width actually changes, which avoids a needless
      // relayout.
      if (params.width != lineWidth) {
        params.width = lineWidth;
        binding.decorLine.setLayoutParams(params);
      }
    });
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    setToolbarTitle(getString(R.string.detail));
  }

  @Override
  public void showDetail(BagCardDetail cardDetail) {
    binding.tvCertCode.setText(
        getString(R.string.cert_code_s, cardDetail.getCertCode()));
    renderPlateNos(cardDetail.getPlateList(), cardDetail.getBerthCount());
    renderParkingNames(cardDetail.getParkList());

    // The apply-info button is shown only when the package has a flow code to look up; otherwise
    // it is hidden.
    if (TextUtils.isEmpty(cardDetail.getBagFlowCode())) {
      binding.btnApplyInfo.setVisibility(View.GONE);
    } else {
      binding.btnApplyInfo.setVisibility(View.VISIBLE);
      binding.btnApplyInfo.setOnClickListener(v -> {
        // Checked at click time: only owner type 1 may open the application details, and other
        // owners get a toast instead.
        if (cardDetail.getOwnerType() == 1) {
          Intent intent =
              new Intent(requireActivity(), BagApplyInfoActivity.class);
          intent.putExtra("bag_flow_code", cardDetail.getBagFlowCode());
          intent.putExtra("park_id", cardDetail.getParkId());
          startActivity(intent);
        } else {
          ToastUtils.showShortToast(requireContext(),
              getString(R.string.not_look_for_not_myself), false);
        }
      });
    }

    // Bill records are fetched only for owner type 1, so showBillRecords is reached only on this
    // path. Other types see the not-owner hint instead.
    if (cardDetail.getOwnerType() == 1) {
      binding.rvBillRecords.setVisibility(View.VISIBLE);
      presenter.loadBillRecords(certId);
    } else {
      binding.tvNotOwnerHint.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showCardInfo(BagCardInfo cardInfo) {
    binding.tvBagName.setText(cardInfo.getBagName());
    binding.tvBagDesc.setText(cardInfo.getBagDesc());
  }

  @Override
  public void showBillRecords(List<BagBillRecord> billRecords) {
    // The layout manager and divider are set up when the records arrive, just before the adapter
    // is attached.
    binding.rvBillRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.rvBillRecords.addItemDecoration(new RecyclerViewDivider(
        getActivity(), LinearLayoutManager.HORIZONTAL,
        DensityUtils.dp2px(requireActivity().getResources(), 0.5f),
        ContextCompat.getColor(requireContext(), R.color.navigation_divider_line_color)));

    CommonAdapter<BagBillRecord> adapter =
        new CommonAdapter<BagBillRecord>(R.layout.rv_item_bag_detail_bag_bill_record, billRecords) {

          // Order type value that marks a record as a refund. Any other value is shown as a
          // payment.
          private static final int REFUND_TYPE = 2;

          @Override
          protected void convertItem(ViewHolder holder, BagBillRecord record, int position) {
            holder.setText(R.id.tv_title, record.getTitle());
            // Refunds get the red highlight colour and payments the reduce-time colour, with
            // matching labels.
            if (record.getOrderType() == REFUND_TYPE) {
              holder.setText(R.id.tv_order_type_text, R.string.refund);
              holder.setTextColor(R.id.tv_order_type_text,
                  ContextCompat.getColor(requireActivity(), R.color.plate_num_red_highlight));
            } else {
              holder.setText(R.id.tv_order_type_text, R.string.payment);
              holder.setTextColor(R.id.tv_order_type_text,
                  ContextCompat.getColor(requireActivity(), R.color.coupon_bg_reduce_time_color));
            }
            // The price arrives in fen and is converted to yuan by AmountUtils before it is
            // formatted with the currency sign.
            holder.setText(R.id.tv_price,
                getString(R.string.rmb_sign_format, AmountUtils.fen2yuan(record.getPrice())));
            // Each optional field sets its visibility both ways, so a recycled row never keeps a
            // field shown for an earlier record.
            if (TextUtils.isEmpty(record.getValidTime())) {
              holder.setVisible(R.id.tv_valid_time, false);
            } else {
              holder.setVisible(R.id.tv_valid_time, true);
              holder.setText(R.id.tv_valid_time,
                  getString(R.string.bag_valid_time_s, record.getValidTime()));
            }
            if (TextUtils.isEmpty(record.getPayType())) {
              holder.setVisible(R.id.tv_pay_type, false);
            } else {
              holder.setVisible(R.id.tv_pay_type, true);
              holder.setText(R.id.tv_pay_type,
                  getString(R.string.pay_type_colon, record.getPayType()));
            }
            if (TextUtils.isEmpty(record.getCreateTime())) {
              holder.setVisible(R.id.tv_create_time, false);
            } else {
              holder.setVisible(R.id.tv_create_time, true);
              // The create time label reads as refund time or pay time, decided by the same refund
              // check as the type label.
              holder.setText(R.id.tv_create_time,
                  getString(record.getOrderType() == REFUND_TYPE ? R.string.refund_time_s
                      : R.string.pay_time_s, record.getCreateTime()));
            }
          }
        };
    binding.rvBillRecords.setAdapter(adapter);
  }

  private void renderParkingNames(List<ParkDetailInfo> parks) {
    // Two or more parks use the list layout and exactly one uses the single text view. An empty
    // list changes nothing.
    if (parks.size() > 1) {
      binding.tvSingleParkingName.setVisibility(View.GONE);
      binding.llMultiParking.setVisibility(View.VISIBLE);
      initParkingList();
      final List<String> parkNames = new ArrayList<>(parks.size());
      for (ParkDetailInfo park : parks) {
        parkNames.add(park.getParkName());
      }
      // The adapter is created empty; its data is supplied through replaceData below, depending on
      // the list length.
      CommonAdapter<String> adapter = new CommonAdapter<String>(
          R.layout.rv_item_parking_name) {
        @Override
        protected void convertItem(ViewHolder holder, String item, int position) {
          holder.setText(R.id.tv_parking_name, item);
        }
      };
      binding.rvParkingNames.setAdapter(adapter);
      if (parks.size() > MAX_SHOWN_PARKING) {
        // subList returns a view backed by parkNames. It is taken once and reused on every
        // collapse, and it stays valid because parkNames is never modified afterwards.
        final List<String> shownNames = parkNames.subList(0, MAX_SHOWN_PARKING);
        adapter.replaceData(shownNames);
        binding.tvMoreParking.setVisibility(View.VISIBLE);
        // Tag 1 marks the collapsed state and tag 2 the expanded one. The click handler flips the
        // tag together with the text, the arrow icon and the adapter data.
        binding.tvMoreParking.setTag(1);
        binding.tvMoreParking.setOnClickListener(v -> {
          // getTag returns a boxed Integer, so equals(1) compares values rather than references.
          if (binding.tvMoreParking.getTag().equals(1)) {
            binding.tvMoreParking.setText(R.string.pack_up);
            binding.tvMoreParking.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_up_white, 0);
            binding.tvMoreParking.setTag(2);
            adapter.replaceData(parkNames);
          } else {
            binding.tvMoreParking.setText(R.string.more);
            binding.tvMoreParking.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_down_white, 0);
            binding.tvMoreParking.setTag(1);
            adapter.replaceData(shownNames);
          }
        });
      } else {
        binding.tvMoreParking.setVisibility(View.GONE);
        adapter.replaceData(parkNames);
      }
    } else if (parks.size() == 1) {
      binding.llMultiParking.setVisibility(View.GONE);
      binding.tvSingleParkingName.setVisibility(View.VISIBLE);
      binding.tvSingleParkingName.setText(parks.get(0).getParkName());
    }
  }

  /**
   * Uses the same single-versus-multiple split as the parks. The berth count goes to whichever
   * layout is shown, and an empty plate list changes nothing.
   */
  private void renderPlateNos(List<PlateInfo> plates, int berths) {
    if (plates.size() > 1) {
      binding.llSinglePlate.setVisibility(View.GONE);
      binding.llMultiPlate.setVisibility(View.VISIBLE);

      final List<String> plateNos = new ArrayList<>(plates.size());
      for (PlateInfo plate : plates) {
        plateNos.add(plate.getPlateNo());
      }
      binding.rvPlateNos.addItemDecoration(
          new PlateNoGridLineItemDecoration(Color.WHITE));
      binding.rvPlateNos.setHasFixedSize(true);
      binding.rvPlateNos.setNestedScrollingEnabled(false);
      CommonAdapter<String> adapter = new CommonAdapter<String>(
          R.layout.rv_item_auto_scale_text, plateNos) {
        @Override
        protected void convertItem(ViewHolder holder, String item, int position) {
          AutoScalingTextView plateNoText = holder.getView(R.id.atv_plate_no);
          // Reads from plateNos by position, which equals item because the adapter was built from
          // that same list.
          plateNoText.setScalingText(plateNos.get(position));
          plateNoText.setTextColor(Color.WHITE);
        }
      };
      binding.rvPlateNos.setAdapter(adapter);
      binding.tvMultiBerthCount.setText(getString(R.string.berth_count_d, berths));
    } else if (plates.size() == 1) {
      binding.llMultiPlate.setVisibility(View.GONE);
      binding.llSinglePlate.setVisibility(View.VISIBLE);
      binding.tvSinglePlateNo.setText(plates.get(0).getPlateNo());
      binding.tvSingleBerthCount.setText(getString(R.string.berth_count_d, berths));
    }
  }

  /**
   * Sets up the park list's divider, layout manager and fixed-size flag. It is called only on the
   * multi-park path, right before that list's adapter is attached.
   */
  private void initParkingList() {
    binding.rvParkingNames.addItemDecoration(new RecyclerViewDivider(
        getActivity(), LinearLayoutManager.HORIZONTAL,
        DensityUtils.dp2px(requireActivity().getResources(), 5), 0));
    binding.rvParkingNames.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.rvParkingNames.setHasFixedSize(true);
    binding.rvParkingNames.setNestedScrollingEnabled(false);
  }

  /**
   * Starts the two independent requests here; the bill records request waits until showDetail has
   * checked the owner type.
   */
  @Override
  public boolean initData() {
    presenter.loadDetail(certId);
    presenter.loadCardInfo(certId);
    return false;
  }

  @Override
  public BagCardDetailPresenter createPresenter() {
    return new BagCardDetailPresenter();
  }
}
