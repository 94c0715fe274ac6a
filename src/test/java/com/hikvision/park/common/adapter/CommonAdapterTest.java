/*
 * Checks that CommonAdapter passes convertItem the item's index in the data, not its adapter
 * position, when a header takes adapter position 0. The RecyclerView is measured and laid out by
 * hand so every row binds during the test, and each bind is recorded as item plus index.
 */
package com.hikvision.park.common.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.park.R;
import com.hikvision.park.common.adapter.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    @Test
    public void positionsCountFromTheFirstDataRowBelowAHeader() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> bound = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.mine_common_item_layout,
                new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convertItem(ViewHolder helper, String item, int position) {
                bound.add(item + position);
            }
        };
        // The header occupies adapter position 0, so "a" is bound at adapter position 1 yet must
        // be reported as 0, which gives "a0".
        adapter.addHeaderView(new View(context));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Without this measure and layout pass no row is bound, and the recorded list would stay
        // empty.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList("a0", "b1", "c2"), bound);
    }
}
