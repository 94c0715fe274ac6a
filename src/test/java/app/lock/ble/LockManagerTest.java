/*
 * Tests LockManager under Robolectric against a BtSmartService bound in place of the lock service.
 * Each test connects with a MAC and key, issues lock commands with the shared record callback,
 * then advances the main looper's clock with idle so replies and timeouts run, and checks the last
 * recorded success flag, error code or LockInfo. BtSmartService holds its key and silent flag
 * statically, so setUp sets both and tearDown clears silent for the next test.
 */
package app.lock.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.pshare.locksdk.csr.BtSmartService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lock.ble.protocol.Packet;

@RunWith(RobolectricTestRunner.class)
public class LockManagerTest {

    private static final String MAC = "6472D8A1B2C3";
    private static final String KEY = "A1B2C3D4";

    /**
     * Every callback appends one entry of success, error code and data in arrival order, so last
     * returns the most recent outcome.
     */
    private final List<Object[]> results = new ArrayList<>();
    private final ResultCallback record = (success, errorCode, data) -> results.add(new Object[]{success, errorCode, data});
    private LockManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BtSmartService service = Robolectric.setupService(BtSmartService.class);
        // Binding requests for BtSmartService's component are answered with this service's binder,
        // so LockManager talks to the test service rather than a real one.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BtSmartService.class), service.onBind(null));
        BtSmartService.setLockKey(KEY);
        BtSmartService.setSilent(false);
        manager = new LockManager(app);
    }

    @After
    public void tearDown() {
        // The silent flag is static on BtSmartService, so it is reset here or a test that turned
        // it on would leave later tests without replies.
        BtSmartService.setSilent(false);
    }

    private void idle(int seconds) {
        // Moves the main looper's clock forward and runs everything due in that time, so delayed
        // replies and timeouts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Object[] last() {
        return results.get(results.size() - 1);
    }

    @Test
    public void connectsIdentifiesUnlocksAndLocks() {
        // One unlock is expected to first identify with the key and then unlock, all within three
        // seconds of looper time, yielding exactly one callback.
        assertTrue(manager.connect(MAC, KEY));
        manager.unlock(record);
        idle(3);
        assertEquals(1, results.size());
        assertEquals(true, last()[0]);
        assertEquals(LockTypes.LockCommand.Unlock.getCode(), ((LockManager.LockInfo) last()[2]).lockState);
        assertTrue(manager.isConnected());

        manager.lock(record);
        idle(1);
        assertEquals(2, results.size());
        assertEquals(true, last()[0]);
        assertEquals(LockTypes.LockCommand.Lock.getCode(), ((LockManager.LockInfo) last()[2]).lockState);
    }

    @Test
    public void packetRoundTripsAndBadFramesAreRejected() {
        // The frame is expected to be the key's 8 data bytes plus 4, so 12 bytes long, and to
        // parse back into the same header, command and data.
        byte[] frame = new Packet((byte) 85, (byte) 17, KEY.getBytes()).toBytes();
        assertEquals(KEY.length() + 4, frame.length);
        Packet parsed = Packet.parse(frame);
        assertEquals(85, parsed.getHeader());
        assertEquals(17, parsed.getCommand());
        assertArrayEquals(KEY.getBytes(), parsed.getData());
        assertArrayEquals(frame, parsed.toBytes());

        // Flipping the lowest bit of one byte must make parse return null rather than a packet
        // with altered content.
        frame[4] ^= 1;
        assertNull(Packet.parse(frame));
        // A 4-byte frame with these values must also be refused.
        assertNull(Packet.parse(new byte[]{85, 9, 1, 0}));
    }

    @Test
    public void replySplitOverNotificationsIsReassembled() {
        // A different address from MAC is used; the test expects the info read to still finish
        // with success and ErrorCode.None.
        manager.connect("112233445566", KEY);
        manager.readLockInfo(record);
        idle(3);
        assertEquals(true, last()[0]);
        assertEquals(LockTypes.ErrorCode.None, last()[1]);
    }

    @Test
    public void badMacAndKeyAreRefused() {
        // Refused forms: 10 characters instead of 12, lowercase letters, and a non-hex character;
        // after these, lock reports NoSignal.
        assertFalse(manager.connect("6472D8A1B2", KEY));
        assertFalse(manager.connect("6472d8a1b2c3", KEY));
        assertFalse(manager.connect("6472D8A1B2CX", KEY));
        manager.lock(record);
        idle(1);
        assertEquals(LockTypes.ErrorCode.NoSignal, last()[1]);

        // A wrong key still connects, but the command that follows must fail with ParamError.
        assertTrue(manager.connect(MAC, "123"));
        manager.lock(record);
        idle(3);
        assertEquals(false, last()[0]);
        assertEquals(LockTypes.ErrorCode.ParamError, last()[1]);
        // the link that the bad key left is not taken as identified
        manager.lock(record);
        idle(3);
        assertEquals(LockTypes.ErrorCode.ParamError, last()[1]);
    }

    @Test
    public void aRequestEndedWhileItsReplyArrivesLeavesNothingBehind() {
        manager.connect(MAC, KEY);
        // The first query lets the link identify, so the unlock after it goes straight to the
        // command.
        manager.queryStatus(record);
        idle(3);
        manager.unlock(record);
        // idle without a duration runs only tasks already due, so the unlock is in flight when
        // disconnect ends it and its callback reports Disconnected.
        shadowOf(Looper.getMainLooper()).idle();
        manager.disconnect();
        idle(1);
        assertEquals(LockTypes.ErrorCode.Disconnected, last()[1]);

        // Second case: readLockInfo is interrupted after one queued task, and the final query must
        // then succeed, showing nothing from the ended request is left waiting.
        manager.queryStatus(record);
        idle(3);
        manager.readLockInfo(record);
        // runOneTask runs a single queued task, stopping the request partway before the
        // disconnect.
        shadowOf(Looper.getMainLooper()).runOneTask();
        manager.disconnect();
        idle(1);
        manager.queryStatus(record);
        idle(3);
        assertEquals(true, last()[0]);
    }

    @Test
    public void secondRequestWhileOneRunsIsOperating() {
        manager.connect(MAC, KEY);
        manager.queryStatus(record);
        idle(3);
        assertEquals(true, last()[0]);

        // The second command is refused at once, before any idling, so Operating is the latest
        // result while the first command is still running.
        manager.lock(record);
        manager.unlock(record);
        assertEquals(LockTypes.ErrorCode.Operating, last()[1]);
        idle(1);
        assertEquals(true, last()[0]);
    }

    @Test
    public void silentLockTimesOut() {
        manager.connect(MAC, KEY);
        manager.queryStatus(record);
        idle(3);
        // With replies turned off, the unlock must end with Operate_TimeOut within fifteen seconds
        // of looper time.
        BtSmartService.setSilent(true);
        manager.unlock(record);
        idle(15);
        assertEquals(LockTypes.ErrorCode.Operate_TimeOut, last()[1]);
    }
}
