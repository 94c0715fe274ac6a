/*
 * Lists the parks linked to a park's bag. initParams reads park_id, initView sets up the list and
 * initData asks the presenter to load. The presenter passes the parks back to showParks, which
 * fills the list.
 */
package com.hikvision.park.bag.parking;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.park.R;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.base.BaseMvpActivity;

import java.util.List;

/**
 * Lists the parks that share a bag with the park given as park_id.
 */
public class BagParkingListActivity extends BaseMvpActivity<BagParkingListPresenter>
        implements BagParkingListContract.View {

    private long parkId;

    private RecyclerView rvParking;

    @Override
    public BagParkingListPresenter createPresenter() {
        return new BagParkingListPresenter();
    }

    @Override
    protected void initParams() {
        // 0 when the extra is missing; it is sent to the presenter as is.
        parkId = getIntent().getLongExtra("park_id", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bag_parking_list);
        setToolbarTitle(getString(R.string.bag_parking_list));
        rvParking = findViewById(R.id.rv_parking);
        // One park per row.
        rvParking.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        presenter.loadParks(parkId);
    }

    @Override
    public void showParks(List<ParkDetailInfo> parks) {
        // Each call replaces the adapter, so the list shows only the latest answer.
        rvParking.setAdapter(new CommonAdapter<ParkDetailInfo>(this, R.layout.rv_item_bag_parking, parks) {
            @Override
            protected void convertItem(ViewHolder holder, ParkDetailInfo item, int position) {
                // Each row shows the park's name and address.
                holder.setText(R.id.tv_park_name, item.getParkName());
                holder.setText(R.id.tv_park_addr, item.getParkAddr());
            }
        });
    }
}
