/*
 * Tests for the screen where materials for a bag application are uploaded, driven through the park
 * server rule. One test checks that commit waits until every required slot in every group is
 * filled. The other checks that rows recycled while scrolling show their own group's materials.
 * pickPicture is also used by the order-create tests: it walks a slot through the chooser dialog,
 * the gallery result, a readable content URI and the upload. Every test stores its controller so
 * tearDown can run the activity down.
 */
package com.hikvision.park.bag.apply;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import parkserver.ParkServer;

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

    @Test
    public void scrolledGroupsShowTheirOwnMaterials() throws Exception {
        // Park 101 asks for ten groups of one required material each, more than the screen holds.
        JsonObject seed = ParkServer.defaultSeed();
        // defaultSeed returns an object this test may edit before restarting the server with it.
        JsonObject templates = seed.getAsJsonObject("applyTemplates");
        JsonArray groups = new JsonArray();
        for (int i = 0; i < 10; i++) {
            // Each group is a deep copy of park 103's first group, so renaming one group's
            // material does not change the others.
            JsonObject group = templates.getAsJsonArray("103").get(0).getAsJsonObject().deepCopy();
            group.getAsJsonArray("materials").get(0).getAsJsonObject().addProperty("name", "材料" + i);
            groups.add(group);
        }
        // Park 101's groups are replaced. restart is needed because the server takes its data from
        // the seed it starts with.
        templates.add("101", groups);
        park.restart(seed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagApplyActivity.class)
                .putExtra("park_id", 101L).putExtra("from_page_type", 1);
        controller = Robolectric.buildActivity(BagApplyActivity.class, intent).setup();
        RecyclerView rows = controller.get().findViewById(R.id.rv_templates);
        // The groups come from the server, so the list has no adapter or rows until the answer is
        // delivered.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);

        // Scrolled step by step, so the rows that leave the top are bound to the groups below.
        for (int i = 0; i < 40; i++) {
            rows.scrollBy(0, 50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // For each visible row, the first material's label must be 材料 followed by that row's
        // adapter position. A rebound row still showing its earlier group would fail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView grid = rows.getChildAt(i).findViewById(R.id.rv_pic_grid);
            TextView label = grid.getChildAt(0).findViewById(R.id.tv_label);
            assertEquals("材料" + rows.getChildAdapterPosition(rows.getChildAt(i)), label.getText().toString());
        }
    }

    /**
     * Picks a gallery picture for one material slot and waits until its upload fills the slot.
     */
    public static void pickPicture(Activity activity, int group, int slot) throws Exception {
        RecyclerView groups = activity.findViewById(R.id.rv_templates);
        // getChildAt counts visible children, so the group index matches the child index only
        // while the list is not scrolled.
        waitFor(() -> groups.getAdapter() != null && groups.getChildCount() > group);
        RecyclerView grid = groups.getChildAt(group).findViewById(R.id.rv_pic_grid);
        // Clicking a slot opens an alert dialog. Item 1 is the entry expected to start a pick for
        // result, which the next lines capture.
        grid.getChildAt(slot).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The URI ends with the group and slot digits, so each slot gets its own URI: group 1,
        // slot 0 gives …/10.
        Uri uri = Uri.parse("content://media/external/images/media/" + group + slot);
        // A few bytes are registered for the URI so the app can open and read the picked picture.
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9}));
        // The result is delivered as if the gallery had returned this URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload answers asynchronously, and the slot shows its picture only after that.
        waitFor(() -> hasPicture(groups, group, slot));
    }

    /**
     * A slot shows an image only once its picture's URL is set (the seed has no example images).
     */
    private static boolean hasPicture(RecyclerView groups, int group, int slot) {
        RecyclerView grid = groups.getChildAt(group).findViewById(R.id.rv_pic_grid);
        SimpleDraweeView image = grid.getChildAt(slot).findViewById(R.id.iv_pic);
        // A slot has no image controller until its picture's URL is set.
        return image.getController() != null;
    }
}
