/*
 * Loads a park's pay methods, tracks which one is checked and publishes the checked type on the
 * "bag_pay_type" event. loadPayMethods fetches the park's pay types, plus the dealer balance when
 * the balance conditions hold. buildPayMethods turns them into checked items with balance first,
 * and showPayMethodList copies them into the list the view shows. A sticky price subscription made
 * in attachView stores each price and calls refreshSelection, which enables or disables balance
 * pay and moves the selection to or from it. Taps in onItemClick record the user's choice in
 * pendingType, so later price updates respect it.
 */
package com.hikvision.park.common.fragment.paymethod;

import android.text.TextUtils;

import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.SPUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.ParkPayTypes;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.model.CheckedItem;
import com.hikvision.park.common.ordercheck.OrderCheckHelper;
import com.hikvision.park.common.pay.PayClient;
import com.hikvision.park.common.role.RoleUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 支付方式选择Presenter
 */
public class PayMethodPresenterImpl
        extends BasePresenter<PayMethodContract.PayMethodView>
        implements PayMethodContract.PayMethodPresenter {

    /**
     * 订单类型
     */
    private final int orderType;
    /**
     * park id
     */
    private final long parkId;
    /**
     * 支付的pay method list
     */
    private List<CheckedItem<PayMethodItem, Boolean>> payMethods;
    /**
     * 当前已选中支付方式
     */
    private int selectedType = -1;
    /**
     * 用户点击选中的支付方式
     */
    private int pendingType = -1;
    /**
     * 需支付价格
     */
    private int packagePrice;
    /**
     * 余额
     */
    private int balance;
    /**
     * Set only by buildPayMethods when it adds a balance entry; until then refreshSelection
     * returns at once.
     */
    private boolean hasBalance;
    /**
     * Makes sure a repeated attachView does not register a second price observer.
     */
    private boolean initialized;

    public PayMethodPresenterImpl(int orderType, long parkId) {
        this.orderType = orderType;
        this.parkId = parkId;
    }

    /**
     * 余额支付不可用状态(当前选中为余额支付且车主余额不足)，则切换到可以使用的支付方式并选中，
     * 上一次选中的支付方式置为不选中
     * 无类型或者余额支付可用状态且当前选中余额支付以外的支付方式，涉及pending type，切换到余额支付需要选中
     */
    private void refreshSelection() {
        // Without a balance entry there is nothing to enable, disable or switch to.
        if (!hasBalance) {
            return;
        }

        boolean changed = false;
        // The balance entry's flag and icon follow the latest price.
        for (CheckedItem<PayMethodItem, Boolean> pm : payMethods) {
            // For example, a balance of 500 and a price of 800 make the entry unselectable with
            // the unusable icon, and a later price of 300 turns it back. The icon is fetched again
            // because getPayMethodIcon makes the same comparison.
            if (pm.getItem().getType() == PayClient.PAY_TYPE_BALANCE && pm.getItem().isSelectable() != (balance >= packagePrice)) {
                pm.getItem().setSelectable(balance >= packagePrice);
                pm.getItem().setLogoResId(getPayMethodIcon(PayClient.PAY_TYPE_BALANCE));
                changed = true;
            }
        }
        if (selectedType == PayClient.PAY_TYPE_BALANCE && balance < packagePrice) {
            // 当前选中的pay method 余额不足
            int unSelectPosition = 0;
            for (CheckedItem<PayMethodItem, Boolean> pm : payMethods) {
                if (pm.getItem().getType() == selectedType) {
                    pm.setChecked(false);
                    break;
                }
                unSelectPosition++;
            }
            // Falls back to the first entry other than the one just unchecked: index 1 when
            // balance is at 0, otherwise index 0.
            int selectPosition = unSelectPosition == 0 ? unSelectPosition + 1 : 0;

            // With balance as the only entry there is nothing else to check, so the method stops
            // without refreshing or publishing.
            if (selectPosition >= payMethods.size()) {

                PLog.e("Only balance pay method, can not exchange to other pay method");
                return;
            }
            payMethods.get(selectPosition).setChecked(true);

            changed = true;
            selectedType = payMethods.get(selectPosition).getItem().getType();

        } else if (selectedType != PayClient.PAY_TYPE_BALANCE
                && (pendingType == -1 || pendingType == PayClient.PAY_TYPE_BALANCE)
                && balance >= packagePrice) {
            // 当前未选中余额支付，待选中为无或余额支付，且余额充足
            for (CheckedItem<PayMethodItem, Boolean> pm : payMethods) {
                // Moves the check from the current method to balance; if nothing was selected
                // (-1), only balance gets checked. This branch is skipped once a tap has set
                // pendingType to another method: after the user picks type 3, a price drop that
                // makes balance enough leaves type 3 checked.
                if (pm.getItem().getType() == selectedType) {
                    pm.setChecked(false);
                } else if (pm.getItem().getType() == PayClient.PAY_TYPE_BALANCE) {
                    pm.setChecked(true);
                }
            }
            changed = true;
            selectedType = PayClient.PAY_TYPE_BALANCE;
        }

        // A single refresh and publish per price update, covering both the flag change and any
        // move of the selection.
        if (changed) {
            getView().showPayMethods(payMethods);
            postSelectedPayType(selectedType);
        }
    }

    /**
     * 创建支付方式列表，并初始化选中的支付方式，post选中支付方式
     */
    private List<CheckedItem<PayMethodItem, Boolean>> buildPayMethods(ParkPayTypes parkPayTypes) {
        List<CheckedItem<PayMethodItem, Boolean>> payMethods = new ArrayList<>();

        // Copied into a modifiable list so the balance type can be inserted in front.
        List<Integer> parkPayMethodList = new ArrayList<>(Arrays.asList(parkPayTypes.getPayTypes()));
        long dealerId = (Long) SPUtils.get(getContext(), "driverDealerId", -1L);
        // A balance entry needs both the same dealer condition that loadPayMethods checks and a
        // balance value in the response.
        if ((RoleUtils.isDealerUser() || dealerId > 0L)
                && parkPayTypes.getBalance() != null) {
            // 满足余额支付条件且返回了余额时，展示余额支付
            balance = parkPayTypes.getBalance();
            // Puts balance first; the fallback choice in refreshSelection depends on this
            // position.
            parkPayMethodList.add(0, PayClient.PAY_TYPE_BALANCE);
            hasBalance = true;
        }
        for (Integer methodType : parkPayMethodList) {

            PayMethodItem payMethodItem = new PayMethodItem();
            payMethodItem.setType(methodType);
            String payMethodName = getPayMethodName(methodType);
            // Unknown types get an empty name and are skipped, so the list can be shorter than the
            // response.
            if (TextUtils.isEmpty(payMethodName)) {
                // 不认识的pay method直接过滤
                continue;
            }
            payMethodItem.setName(payMethodName);
            payMethodItem.setLogoResId(getPayMethodIcon(methodType));

            boolean checked = false;
            if (methodType == PayClient.PAY_TYPE_BALANCE) {
                // 余额pay method
                boolean balanceEnough = balance >= packagePrice;
                payMethodItem.setSelectable(balanceEnough);
                // 余额充足且当前未选中或已选中余额支付时，选中余额支付
                if (balanceEnough
                        && (selectedType == -1 || selectedType == PayClient.PAY_TYPE_BALANCE)) {
                    checked = true;
                }
            } else {
                // 非余额pay method
                payMethodItem.setSelectable(true);
                // 当前未选中或已选中该支付方式时，选中
                if (selectedType == -1 || selectedType == methodType) {
                    checked = true;
                    selectedType = methodType;
                }
            }

            if (checked) {
                selectedType = methodType;
                // The type is published during the build, before the view receives the list.
                postSelectedPayType(methodType);
            }
            payMethods.add(new CheckedItem<>(payMethodItem, checked));
        }

        return payMethods;
    }

    private String getPriceEventName() {
        return orderType == OrderCheckHelper.ORDER_TYPE_BAG ? "bag_package_price" : "unknown";
    }

    private int getPayMethodIcon(int methodType) {
        if (methodType == PayClient.PAY_TYPE_BALANCE) {
            // The balance icon depends on the current price, so it has to be computed again
            // whenever the price changes.
            return balance >= packagePrice ? R.drawable.ic_balance_normal_small
                    : R.drawable.ic_balance_unusable_small;
        } else if (methodType == PayClient.PAY_TYPE_ALIPAY) {
            return R.drawable.ic_alipay_small;
        } else if (methodType == 3) {
            return R.drawable.ic_wxpay_small;
        }
        return 0;
    }

    private String getPayMethodName(int methodType) {
        int resId = 0;
        if (methodType == PayClient.PAY_TYPE_BALANCE) {
            resId = R.string.pay_method_balance;
        } else if (methodType == PayClient.PAY_TYPE_ALIPAY) {
            resId = R.string.alipay;
        } else if (methodType == 3) {
            resId = R.string.wxchat;
        }
        // 未知支付方式返回空名称，由调用方过滤
        return resId == 0 ? "" : getContext().getString(resId);
    }

    private void postSelectedPayType(int type) {
        // Published under the bag event name whatever the order type.
        LiveEventBus.get("bag_pay_type", Integer.class).post(type);
    }

    private void showPayMethodList(ParkPayTypes parkPayTypes) {
        List<CheckedItem<PayMethodItem, Boolean>> payMethods = buildPayMethods(parkPayTypes);
        // A list with no known types shows a toast and leaves any earlier list on screen.
        if (payMethods.isEmpty()) {

            ToastUtils.showShortToast(getContext(), R.string.pay_method_not_config, false);
        } else {
            // The same list instance is kept because the view's adapter holds it; replacing it
            // would leave the adapter on the old list.
            if (this.payMethods == null) {
                this.payMethods = new ArrayList<>();
            } else {
                this.payMethods.clear();
            }
            this.payMethods.addAll(payMethods);
            getView().showPayMethods(this.payMethods);
        }
    }

    /**
     * 订阅支付金额，更新支付方式选中状态
     */
    @Override
    protected void attachView(PayMethodContract.PayMethodView view) {
        super.attachView(view);
        if (!initialized) {
            // Sticky, so a price posted before this presenter attached is delivered at once, and
            // the observer follows the view's lifecycle. For orders other than bag, the event name
            // is "unknown".
            LiveEventBus.get(getPriceEventName(), Integer.class).observeSticky(getView(), price -> {
                packagePrice = price;
                refreshSelection();
            });
        }
        initialized = true;
    }

    /**
     * 更新支付方式列表
     * 当前支付方式选中，涉及pending type，post选中支付方式
     *
     * @param position 选中position
     */
    @Override
    public void onItemClick(int position) {
        // Taps on the checked entry, on an unselectable one (such as balance without enough funds)
        // or on the current type change nothing.
        if (payMethods.get(position).getChecked()) {
            return;
        }
        if (!payMethods.get(position).getItem().isSelectable()) {
            return;
        }
        int type = payMethods.get(position).getItem().getType();
        // 选中状态不变
        if (selectedType == type) {
            return;
        }
        // 更新选中状态
        for (CheckedItem<PayMethodItem, Boolean> pm : payMethods) {
            // Unchecks the entry of the previous type, stopping at the first match.
            if (pm.getItem().getType() == selectedType) {
                pm.setChecked(false);
                break;
            }
        }
        // Keeps the user's explicit choice; from then on, refreshSelection switches to balance on
        // its own only if this choice is balance.
        pendingType = type;
        payMethods.get(position).setChecked(true);
        getView().showPayMethods(payMethods);
        selectedType = payMethods.get(position).getItem().getType();
        postSelectedPayType(selectedType);
    }

    /**
     * 加载支付方式列表
     * 满足余额支付条件且订单类型不为1时，同时查询余额
     */
    @Override
    public void loadPayMethods() {
        long dealerId = (Long) SPUtils.get(getContext(), "driverDealerId", -1L);
        // Dealer users, or drivers whose stored dealer id is above 0, also request the balance
        // unless the order type is 1. Both requests run together, and their results are merged
        // into one ParkPayTypes.
        if ((RoleUtils.isDealerUser() || dealerId > 0L) && orderType != 1) {
            request(Single.zip(
                    api.getParkPayTypes(parkId),
                    api.getDealerInfo(),
                    (payTypes, balanceInfo) -> {
                        ParkPayTypes parkPayTypes = new ParkPayTypes();
                        parkPayTypes.setPayTypes(payTypes.getPayTypes());
                        parkPayTypes.setBalance(balanceInfo.getBalance());
                        return parkPayTypes;
                    }),
                    this::showPayMethodList);
        } else {
            // Only the park's pay types are requested here.
            request(api.getParkPayTypes(parkId), this::showPayMethodList);
        }
    }
}
