/*
 * Opens ParkRecordDetailActivity for one park record against the ParkServerRule server. The
 * "bundle" extra carries the park id, the unique id and a serialized ParkRecordInfo. The tests
 * submit an evaluation and read it back from the server's state, check that a zero rating is
 * raised to one star with the first grade description, and check the remarks counter's color at
 * 100 characters. setUp idles the main looper so that work posted during creation runs before each
 * test.
 */
package com.hikvision.park.park;

import static android.os.Looper.getMainLooper;
import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.ParkRecordInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkRecordDetailActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ParkRecordDetailActivity activity;

    @Before
    public void setUp() {
        ParkRecordInfo record = new ParkRecordInfo().setUniqueId("PR20240430001").setParkId(101L)
                .setParkName("西湖停车场").setPlateNo("浙A12345").setShouldPayTotal(1500);
        Bundle bundle = new Bundle();
        bundle.putLong("park_id", 101L);
        bundle.putString("unique_id", "PR20240430001");
        bundle.putSerializable("park_record", record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkRecordDetailActivity.class)
                .putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(ParkRecordDetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void evaluationIsStoredOnTheServerAndTheFormShowsItSubmitted() throws Exception {
        assertEquals("西湖停车场", ((TextView) activity.findViewById(R.id.park_name_tv)).getText().toString());
        RatingBar ratingBar = activity.findViewById(R.id.rating_bar);
        EditText remarks = activity.findViewById(R.id.et_remarks);
        View submit = activity.findViewById(R.id.btn_submit);
        ratingBar.setRating(4);
        remarks.setText("车位宽敞");
        submit.performClick();
        // The submit button disappears only after the request completes, so waiting for GONE means
        // the server has stored the evaluation.
        waitFor(() -> submit.getVisibility() == View.GONE);

        // The server keeps every submitted evaluation under "evaluations", and exactly one is
        // expected, carrying the record's unique id, park id, grade and remarks.
        JsonArray evaluations = park.server().state("evaluations").getAsJsonArray();
        assertEquals(1, evaluations.size());
        JsonObject evaluation = evaluations.get(0).getAsJsonObject();
        assertEquals("PR20240430001", evaluation.get("uniqueId").getAsString());
        assertEquals(101L, evaluation.get("parkId").getAsLong());
        assertEquals(4, evaluation.get("grade").getAsInt());
        assertEquals("车位宽敞", evaluation.get("remarks").getAsString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_parking_evaluation_title).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_evaluation_submit_success).getVisibility());
        // After a successful submit, the rating becomes display-only and the remarks can no longer
        // be edited.
        assertTrue(ratingBar.isIndicator());
        assertFalse(remarks.isEnabled());
    }

    @Test
    public void aRatingOfZeroIsPushedBackToOneStar() {
        RatingBar ratingBar = activity.findViewById(R.id.rating_bar);
        // Setting zero fires the rating listener, which raises the value to one star.
        ratingBar.setRating(0);
        assertEquals(1f, ratingBar.getRating(), 0f);
        // Index 0 of evaluation_grade is the description for one star.
        assertEquals(activity.getResources().getStringArray(R.array.evaluation_grade)[0],
                ((TextView) activity.findViewById(R.id.tv_grade_description)).getText().toString());
    }

    @Test
    public void theRemarksCountTurnsRedAtOneHundredCharacters() {
        EditText remarks = activity.findViewById(R.id.et_remarks);
        TextView inputLen = activity.findViewById(R.id.tv_input_len);
        // new char[99] holds 99 NUL characters, and replacing them gives 99 copies of 好, so the
        // counter reads "99/100".
        remarks.setText(new String(new char[99]).replace('\0', '好'));
        assertEquals("99/100", inputLen.getText().toString());
        // Below the limit the counter is plain text with no spans.
        assertFalse(inputLen.getText() instanceof Spanned);

        remarks.setText(new String(new char[100]).replace('\0', '好'));
        Spanned count = (Spanned) inputLen.getText();
        // Characters 0 to 3 cover "100", the count that is colored red once the limit is reached.
        ForegroundColorSpan[] spans = count.getSpans(0, 3, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(activity.getColor(R.color.red_warning), spans[0].getForegroundColor());
    }
}
