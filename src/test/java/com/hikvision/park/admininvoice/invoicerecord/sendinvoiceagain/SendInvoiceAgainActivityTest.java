/*
 * Robolectric tests of the screen that sends an invoice again, run against the park server rule.
 * The invoice extra supplies the prefilled address and the id that the server records. A valid
 * address is posted once and the screen closes with a success toast. A malformed one is refused
 * locally with no request, and a blank one keeps the send button disabled.
 */
package com.hikvision.park.admininvoice.invoicerecord.sendinvoiceagain;

import static android.os.Looper.getMainLooper;
import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.InvoiceInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendInvoiceAgainActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private SendInvoiceAgainActivity activity;
    private EditText emailEt;
    private Button sendBtn;

    @Before
    public void setUp() throws Exception {
        // The invoice passed under the invoiceInfo key provides both the id the server must record
        // and the address the field starts with.
        InvoiceInfo invoiceInfo = new InvoiceInfo();
        invoiceInfo.setInvoiceId("INV20240401001");
        invoiceInfo.setEmail("driver@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendInvoiceAgainActivity.class)
                .putExtra("invoiceInfo", invoiceInfo);
        // setup() drives the activity through create, start and resume, so the views exist before
        // they are looked up.
        activity = Robolectric.buildActivity(SendInvoiceAgainActivity.class, intent).setup().get();
        emailEt = activity.findViewById(R.id.email_address_et);
        sendBtn = activity.findViewById(R.id.send_invoice_again_btn);
    }

    @Test
    public void theInvoiceIsSentToTheGivenAddressAndTheScreenCloses() throws Exception {
        assertEquals("driver@example.com", emailEt.getText().toString());
        assertEquals(activity.getString(R.string.send_invoice_again), activity.getTitle().toString());
        // The spaces around the address are deliberate: the server is expected to record the
        // address without them, which shows the screen trims it before sending.
        emailEt.setText(" owner@example.com ");
        sendBtn.performClick();
        // The send is answered off the main thread, so waitFor keeps idling the looper until the
        // activity finishes.
        waitFor(activity::isFinishing);
        // The server's invoiceSends state lists what it received. Exactly one entry shows a single
        // click makes a single request.
        JsonArray sends = park.server().state("invoiceSends").getAsJsonArray();
        assertEquals(1, sends.size());
        JsonObject send = sends.get(0).getAsJsonObject();
        assertEquals("INV20240401001", send.get("invoiceId").getAsString());
        assertEquals("owner@example.com", send.get("email").getAsString());
        assertEquals(activity.getString(R.string.send_invoice_again_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMalformedAddressIsRefusedWithoutARequest() throws Exception {
        // A domain may not start with a hyphen; the server's own check would let this one through.
        emailEt.setText("owner@-example.com");
        sendBtn.performClick();
        assertEquals(activity.getString(R.string.email_illegal), ShadowToast.getTextOfLatestToast());
        // The pause and the idle give any stray request time to reach the server and its callback
        // time to run, so the zero count below is not just an early read.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, park.server().state("invoiceSends").getAsJsonArray().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBlankAddressDisablesSending() {
        // Whitespace alone counts as blank. The button follows the text as it changes, with no
        // click needed.
        emailEt.setText("   ");
        assertFalse(sendBtn.isEnabled());
        emailEt.setText("owner@example.com");
        assertTrue(sendBtn.isEnabled());
    }
}
