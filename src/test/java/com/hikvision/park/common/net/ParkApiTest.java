/*
 * Calls ParkApi's setDefaultPlate against the ParkServerRule server with a plate id the server
 * rejects. The error answer must come out of blockingGet as an ApiException that carries the
 * server's code and message.
 */
package com.hikvision.park.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cloud.api.exception.ApiException;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.common.api.bean.request.DefaultPlateRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkApiTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ParkApi api;

    @Before
    public void setUp() {
        api = ParkApi.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anErrorAnswerBecomesAnApiExceptionWithItsCodeAndMessage() {
        try {
            // blockingGet declares no checked exceptions, so catching ApiException here only
            // compiles because it is unchecked. The error is rethrown from the Single on this
            // thread.
            api.setDefaultPlate(plateRequest(99L)).blockingGet();
            // If the call returns normally, the test fails here.
            fail();
        } catch (ApiException e) {
            assertEquals("2001", e.getErrorCode());
            assertEquals("车牌不存在", e.getErrorMessage());
        }
    }

    private static DefaultPlateRequest plateRequest(long plateId) {
        DefaultPlateRequest request = new DefaultPlateRequest();
        request.setPlateId(plateId);
        return request;
    }
}
