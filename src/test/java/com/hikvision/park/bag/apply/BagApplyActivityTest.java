package com.hikvision.park.bag.apply;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class BagApplyActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ActivityController<BagApplyActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void commitWaitsForEveryRequiredMaterial() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagApplyActivity.class)
                .putExtra("park_id", 101L).putExtra("from_page_type", 1);
        controller = Robolectric.buildActivity(BagApplyActivity.class, intent).setup();
        BagApplyActivity activity = controller.get();
        Button commit = activity.findViewById(R.id.btn_commit);
        // Park 101: group 0 holds the required licence and an optional photo, group 1 the ID card.
        pickPicture(activity, 0, 1);
        assertFalse(commit.isEnabled());
        pickPicture(activity, 0, 0);
        assertFalse(commit.isEnabled());
        pickPicture(activity, 1, 0);
        assertTrue(commit.isEnabled());
    }

    /**
     * Picks a gallery picture for one material slot and waits until its upload fills the slot.
     */
    public static void pickPicture(Activity activity, int group, int slot) throws Exception {
        RecyclerView groups = activity.findViewById(R.id.rv_templates);
        waitFor(() -> groups.getAdapter() != null && groups.getChildCount() > group);
        RecyclerView grid = groups.getChildAt(group).findViewById(R.id.rv_pic_grid);
        grid.getChildAt(slot).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://media/external/images/media/" + group + slot);
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9}));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> hasPicture(groups, group, slot));
    }

    /**
     * A slot shows an image only once its picture's URL is set (the seed has no example images).
     */
    private static boolean hasPicture(RecyclerView groups, int group, int slot) {
        RecyclerView grid = groups.getChildAt(group).findViewById(R.id.rv_pic_grid);
        SimpleDraweeView image = grid.getChildAt(slot).findViewById(R.id.iv_pic);
        return image.getController() != null;
    }
}
