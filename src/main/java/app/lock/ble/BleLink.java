/*
 * Manages one BLE link to a lock through BtSmartService. connect binds the service, whose
 * callbacks enable notifications and, for device type 1, read the control characteristic before
 * the link counts as connected. Only one request may be outstanding: beginRequest stores its
 * callback and arms a 12-second timeout, and finishRequest clears it and reports the result.
 * writeData splits a command into 20-byte writes, framed by sequence headers for type 1, while
 * onDataReceived reassembles notifications into a Packet for the pending callback. Both handlers
 * are created on the constructing thread, so that thread needs a Looper, and callbacks run on it.
 */
package app.lock.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import com.pshare.locksdk.csr.BtSmartService;

import java.util.UUID;

import app.lock.ble.protocol.Packet;

public class BleLink {

    protected static final String TAG = "BLELink";
    private static final int REQUEST_ID_NOTIFY = 4;
    private static final int REQUEST_ID_DATA = 5;
    private static final int REQUEST_ID_STATUS = 6;
    private static final int REQUEST_ID_HEADER = 7;
    /**
     * Writes are cut into pieces of at most this many bytes, so a 45-byte command goes out as 20,
     * 20 and 5.
     */
    private static final int MAX_CHUNK_SIZE = 20;
    protected static final int STATE_IDLE = 1;
    protected static final int STATE_CONNECTING = 2;
    protected static final int STATE_CONNECTED = 3;
    /**
     * These go in the flag byte of the header sent before (START_FLAG) and after (END_FLAG) the
     * data chunks for device type 1.
     */
    protected static final byte START_FLAG = (byte) 0x22;
    protected static final byte END_FLAG = (byte) 0x33;
    /**
     * Service and characteristics used when deviceType is 1: headers go to COMMAND_CHAR_UUID and
     * status is read from CONTROL_CHAR_UUID.
     */
    private static final UUID LOCK_SERVICE_UUID = UUID.fromString("A08F7710-C37C-11E3-99CC-0228AC012A70");
    private static final UUID NOTIFY_CHAR_UUID = UUID.fromString("B34AE89E-C37C-11E3-940E-0228AC012A70");
    private static final UUID WRITE_CHAR_UUID = UUID.fromString("BB8A27E0-C37C-11E3-B953-0228AC012A70");
    private static final UUID CONTROL_CHAR_UUID = UUID.fromString("BB8A27E2-C37C-11E3-B954-0228AC012A70");
    private static final UUID COMMAND_CHAR_UUID = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");

    /**
     * Service and characteristics used when deviceType is 2; writeData sends only bare chunks to
     * this layout, with no headers.
     */
    private static final UUID SERVICE_UUID_2 = UUID.fromString("00005500-D102-11E1-9B23-00025B00A5A6") ;
    private static final UUID NOTIFY_CHAR_UUID_2 = UUID.fromString("00005502-D102-11E1-9B23-00025B00A5A6") ;
    private static final UUID WRITE_CHAR_UUID_2 = UUID.fromString("00005501-D102-11E1-9B23-00025B00A5A6") ;

    private BluetoothDevice device = null;
    private BluetoothAdapter adapter;
    private Context context;

    private BtSmartService service = null;
    private boolean bound;

    /**
     * Moves from IDLE to CONNECTING in connect, to CONNECTED once the setup messages finish, and
     * back to IDLE in disconnect.
     */
    private int state = STATE_IDLE;
    /**
     * Sequence number placed in both headers of one type-1 write; it increases by one after each
     * such write.
     */
    private int sequence = 1;

    private int deviceType = 1;  //1: 地址以6472D8开头   2: 其他地址

    private Handler handler = new Handler();

    /**
     * 30 * 400 gives 12000 ms, the limit for a whole request, measured from beginRequest until
     * finishRequest cancels the task.
     */
    protected long timeoutMillis = 30 * 400L;

    /**
     * Callback of the single outstanding request, or null when idle; pendingCount is how many
     * response packets it still expects.
     */
    private ResponseCallback pendingCallback;
    private int pendingCount;

    /**
     * Holds a response that is split across notifications while it fills up; it is null when no
     * partial packet is waiting.
     */
    private byte[] receiveBuffer;
    private int receivedLength;

    /**
     * Once bound, the service is told to connect to the device chosen by setDeviceAddress, so the
     * device must be set before binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = ((BtSmartService.LocalBinder) iBinder).getService();
            if (service != null)
                service.connect(device, bleCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            disconnect();
        }
    };

    /**
     * Work that changes request state is posted to handler, so it runs on the handler's thread
     * rather than the service's callback thread.
     */
    private BtSmartService.ConnectionCallback bleCallback = new BtSmartService.ConnectionCallback() {
        @Override
        public void onDisconnected() {
            Log.e("LockSdk", "蓝牙断开连接");
            // Only a drop after setup has completed is handled here; a drop while connecting is
            // left to onConnectFailed or the connect timeout.
            if (state == STATE_CONNECTED) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                    }
                });
            }
        }

        @Override
        public void onConnectFailed() {
            Log.e("LockSdk", "连接失败");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finishRequest(false, LockTypes.ErrorCode.BLE_ERROR, null);
                    disconnect();
                }
            });
        }

        @Override
        public void onConnected() {
            if (null == service) {
                return;
            }
            // First setup step is enabling notifications; its completion arrives in
            // messageHandler.
            if(deviceType == 1)
                service.enableNotification(REQUEST_ID_NOTIFY, LOCK_SERVICE_UUID, NOTIFY_CHAR_UUID, messageHandler);
            else
                service.enableNotification(REQUEST_ID_NOTIFY, SERVICE_UUID_2, NOTIFY_CHAR_UUID_2, messageHandler);
        }
    };

    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Replies from the service are told apart by msg.what and by the CLIENTREQUESTID
            // passed with the original call.
            switch(msg.what) {
                case 9:
                    if (null == service) return;
                    // For type 1, the notification step is followed by reading the control
                    // characteristic, and a later case-9 message with another request id completes
                    // connecting. Type 2 skips the read and completes at once.
                    if(msg.getData().getInt("CLIENTREQUESTID") == REQUEST_ID_NOTIFY && deviceType == 1) {
                        service.readCharacteristic(REQUEST_ID_STATUS, LOCK_SERVICE_UUID, CONTROL_CHAR_UUID, messageHandler);
                    } else {
                        if(state == STATE_CONNECTING) {
                            Log.e("LockSdk", "蓝牙服务连接上");
                            state = STATE_CONNECTED;
                            // The success result is delayed by 500 ms, so the caller hears of the
                            // connection only after this delay, although isConnected already
                            // returns true.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finishRequest(true, LockTypes.ErrorCode.None, null);
                                }
                            }, 500);
                        }
                    }
                    break;
                case 5:
                    if (null == service) return;
                    // Re-issues the step this message refers to: either enabling notifications
                    // again or reading the control characteristic again.
                    if(msg.getData().getInt("CLIENTREQUESTID") == REQUEST_ID_NOTIFY) {
                        if(deviceType == 1)
                            service.enableNotification(REQUEST_ID_NOTIFY, LOCK_SERVICE_UUID, NOTIFY_CHAR_UUID, messageHandler);
                        else
                            service.enableNotification(REQUEST_ID_NOTIFY, SERVICE_UUID_2, NOTIFY_CHAR_UUID_2, messageHandler);
                    } else {
                        service.readCharacteristic(REQUEST_ID_STATUS, LOCK_SERVICE_UUID, CONTROL_CHAR_UUID, messageHandler);
                    }
                    break;
                case 3:
                    // characteristic value received
                    Bundle bundle = msg.getData();
                    byte[] value = bundle.getByteArray("CVALUE");
                    UUID charUuid = ((ParcelUuid) bundle.getParcelable("CHARUUID")).getUuid();
                    // Notifications from either layout carry response data, while reads of the
                    // control characteristic carry status.
                    if (charUuid.compareTo(NOTIFY_CHAR_UUID) == 0 || charUuid.compareTo(NOTIFY_CHAR_UUID_2) == 0) {
                        onDataReceived(value);
                    } else if (charUuid.compareTo(CONTROL_CHAR_UUID) == 0) {
                        //CONTROL
                        if (5 == value.length) {
                            // These are little-endian 16-bit values: bytes {0x34, 0x12, r, 0x78,
                            // 0x56} give 0x1234 and 0x5678, and byte 2 is passed on as it is.
                            int safeRemoteControl = (value[1] & 0xff) << 8 | value[0] & 0xff;
                            int openRemoteControl = (value[4] & 0xff) << 8 | value[3] & 0xff;
                            onStatusReceived(safeRemoteControl, openRemoteControl, value[2]);
                        }
                    }
                    break;
            }
        }
    }

    private void onStatusReceived(int safeRemoteControl, int openRemoteControl, byte remoteControl) {

    }

    ScanListener scanListener;
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] buf) {
            // Only addresses beginning with "64" are reported, with the colons removed so the
            // 12-character form can be passed back to setDeviceAddress.
            if (scanListener != null && device.getAddress().startsWith("64")) {
                scanListener.onDeviceFound(device.getAddress().replace(":", ""));
            }
        }
    };

    public interface ScanListener {
        void onDeviceFound(String device);
    }

    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // A timeout after connecting fails only the request and keeps the link; a timeout
            // while connecting also tears the link down.
            if (isConnected()) {
                finishRequest(false, LockTypes.ErrorCode.Operate_TimeOut, null);
            } else {
                finishRequest(false, LockTypes.ErrorCode.Connect_TimeOut, null);
                disconnect();
            }
        }
    };

    /**
     * Created at construction, so service replies are handled on the constructing thread's Looper,
     * the same one that runs handler's posts.
     */
    private final MessageHandler messageHandler = new MessageHandler();

    public BleLink(Context context) {
        this.context = context;
        // The constructor turns the adapter on if it is off; enable() only starts that, so the
        // adapter may not be ready when the constructor returns.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        enableAdapter();
    }

    /**
     * Builds a 5-byte little-endian header: sequence low, sequence high, flag, size low, size
     * high. For sequence 258 and size 40 it is {0x02, 0x01, flag, 0x28, 0x00}. Nothing is written
     * if the service is gone.
     */
    private void sendHeader(int sequence, int size, byte flag) {
        byte[] header = new byte[]{
                (byte) (sequence & 0xff), (byte) (sequence >> 8 & 0xff)
                , flag, (byte) (size & 0xff), (byte) (size >> 8 & 0xff)
        };
        if (service != null) {
            service.writeCharacteristic(REQUEST_ID_HEADER, LOCK_SERVICE_UUID, COMMAND_CHAR_UUID, header, messageHandler);
        }
    }

    /**
     * A second request is refused with Operating, reported straight to the new callback, and the
     * current request is left untouched. On success the timeout is restarted, so each request gets
     * the full timeoutMillis.
     */
    private boolean beginRequest(ResponseCallback callback) {
        if (pendingCallback != null) {
            callback.onResult(false, LockTypes.ErrorCode.Operating, null);
            return false;
        }
        pendingCallback = callback;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMillis);
        return true;
    }

    /**
     * Drops notifications when no request is pending; otherwise it reassembles one response and
     * passes it on after a 50 ms delay.
     */
    private void onDataReceived(byte[] buf) {
        if (pendingCallback == null) {
            return;
        }
        Log.i("BLELink", "接受到信息..........");
        if (receiveBuffer == null) {
            // byte 1 holds the payload length, 4 bytes of framing around it
            int packetLength = buf.length > 1 ? (buf[1] & 0xff) + 4 : buf.length;
            // Take a 20-byte first fragment whose byte 1 is 30: the expected length is 34, so 20
            // bytes are buffered and the next fragment supplies 14 more. A fragment already as
            // long as it announces is parsed on its own, including any trailing bytes.
            if (packetLength > buf.length) {
                receiveBuffer = new byte[packetLength];
                System.arraycopy(buf, 0, receiveBuffer, 0, buf.length);
                receivedLength = buf.length;
                return;
            }
        } else {
            // Copies no more than the buffer still needs, so bytes beyond the announced length in
            // a later fragment are dropped.
            int count = Math.min(buf.length, receiveBuffer.length - receivedLength);
            System.arraycopy(buf, 0, receiveBuffer, receivedLength, count);
            receivedLength += count;
            if (receivedLength < receiveBuffer.length) {
                return;
            }
            buf = receiveBuffer;
            receiveBuffer = null;
        }
        final Packet packet = Packet.parse(buf);
        // The callback is captured now so the delayed task can tell whether the same request is
        // still pending.
        final ResponseCallback callback = pendingCallback;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != pendingCallback) {
                    // the request ended (or another began) during the delay
                    return;
                }
                // A null from Packet.parse ends the request with DataFormatError.
                if (null != packet) {
                    // With several expected packets, the earlier ones go to the callback while the
                    // request stays open and its timeout keeps running, and the last one finishes
                    // it. For packetCount 2, the first packet leaves pendingCount at 1 and the
                    // second brings it to 0.
                    pendingCount--;
                    if (pendingCount == 0) {
                        finishRequest(true, LockTypes.ErrorCode.None, packet);
                    } else {
                        pendingCallback.onResult(true, LockTypes.ErrorCode.None, packet);
                    }
                } else {
                    finishRequest(false, LockTypes.ErrorCode.DataFormatError, null);
                }
            }
        }, 50);
    }

    /**
     * Enable Bluetooth Adapter
     */
    public void enableAdapter() {
        if(!adapter.isEnabled()) {
            adapter.enable();
        }
    }

    /**
     * Stopping needs the same scanCallback instance that was used to start, which is why it is
     * kept in a field.
     */
    protected void scan(boolean enable, ScanListener listener) {
        if (enable) {
            scanListener = listener;
            adapter.startLeScan(scanCallback);
        } else {
            adapter.stopLeScan(scanCallback);
        }
    }

    /**
     * Requires STATE_CONNECTED; otherwise the callback gets Disconnected and nothing is sent. The
     * writes are queued with the service, and this returns without waiting; responses arrive
     * through onDataReceived. packetCount is how many response packets complete the request.
     */
    protected void writeData(byte[] buf, ResponseCallback callback, int packetCount) {
        if (state == STATE_CONNECTED) {
            if (!beginRequest(callback)) {
                return;
            }
            pendingCount = packetCount;
            int totalSize = buf.length;
            // Type 1 wraps the data in a START header and an END header that carry the same
            // sequence and total size; type 2 sends bare chunks.
            if(deviceType == 1)
                sendHeader(sequence, totalSize, START_FLAG);
            int offset = 0;
            while (totalSize > offset) {
                int size = Math.min(totalSize - offset, MAX_CHUNK_SIZE);
                byte[] chunk = new byte[size];
                System.arraycopy(buf, offset, chunk, 0, size);
                if(deviceType == 1)
                    service.writeCharacteristic(REQUEST_ID_DATA, LOCK_SERVICE_UUID, WRITE_CHAR_UUID, chunk, messageHandler);
                else
                    service.writeCharacteristic(REQUEST_ID_DATA, SERVICE_UUID_2, WRITE_CHAR_UUID_2, chunk, messageHandler);
                offset += size;
            }
            if(deviceType == 1) {
                sendHeader(sequence, totalSize, END_FLAG);
                sequence++;
            }
        } else {
            if (callback != null) {
                callback.onResult(false, LockTypes.ErrorCode.Disconnected, null);
            }
        }
    }

    /**
     * 设置蓝牙锁的蓝牙mac地址， 返回false则代表mac地址错误, true则成功
     */
    public boolean setDeviceAddress(String macAddress) {
        // Expects 12 hex characters without separators. A prefix of "6472D8" selects device type 1
        // and anything else type 2, and the type is set before the address is checked. For
        // example, "6472D8AABBCC" becomes "64:72:D8:AA:BB:CC".
        if (null == macAddress || macAddress.length() != 12) {
            return false;
        }
        if(macAddress.startsWith("6472D8")) {
            deviceType = 1;
        } else {
            deviceType = 2;
        }
        String addr = macAddress.substring(0, 2);
        for (int i = 1; i < 6; i++) {
            addr += ":" + macAddress.subSequence(i * 2, i * 2 + 2);
        }
        // checkBluetoothAddress accepts only upper-case hex, so lower-case input is rejected here.
        if (!BluetoothAdapter.checkBluetoothAddress(addr)) {
            return false;
        }
        device = adapter.getRemoteDevice(addr);
        return true;
    }

    public void connect(final ResultCallback callback) {
        // Dropping any old link first also fails any pending request with Disconnected, which
        // clears pendingCallback, so beginRequest below normally succeeds.
        disconnect();
        if (device == null) {
            callback.onResult(false, LockTypes.ErrorCode.NoSignal, null);
            return;
        }
        Log.i("LockSdk", "开始连接...");
        // The connect callback becomes the pending request: the case-9 handler finishes it with
        // success, while a timeout, failure or disconnect finishes it with an error.
        boolean canConnect = beginRequest(new ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if (success) {
                    callback.onResult(true, LockTypes.ErrorCode.None, null);
                } else {
                    callback.onResult(false, errorCode, null);
                }
            }
        });
        if (canConnect) {
            // Flag 1 is Context.BIND_AUTO_CREATE. The state stays CONNECTING from here until the
            // setup messages complete or the timeout fires.
            bound = context.bindService(new Intent(context, BtSmartService.class), serviceConnection, 1);
            state = STATE_CONNECTING;
        }
    }

    /**
     * 蓝牙锁断开连接
     */
    public void disconnect() {
        // Each step is guarded, so repeated calls do nothing more than report Disconnected to a
        // pending request, if there is one.
        state = STATE_IDLE;
        if (service != null) {
            service.disconnect();
            service = null;
        }
        if (bound) {
            bound = false;
            context.unbindService(serviceConnection);
        }
        finishRequest(false, LockTypes.ErrorCode.Disconnected, null);
    }

    /**
     * Clears all request state before calling the callback, so the callback may start a new
     * request. LockManager also calls this to end a multi-packet request early.
     */
    public void finishRequest(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
        ResponseCallback callback = pendingCallback;
        pendingCount = 0;
        pendingCallback = null;
        receiveBuffer = null;
        handler.removeCallbacks(timeoutTask);
        if (callback != null) {
            callback.onResult(success, errorCode, packet);
        }
    }

    /**
     * MAC地址
     */
    public String getMacAddress() {
        // Requires a device set by setDeviceAddress, since device stays null until then.
        return device.getAddress().replace(":", "");
    }

    /**
     * 是否连接上蓝牙锁， 只要返回true则代表连接成功
     */
    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * True while a multi-packet request still waits for more packets; finishRequest resets the
     * count to 0 before calling back.
     */
    public boolean hasPending() {
        return pendingCount > 0;
    }

    public interface ResponseCallback {
        void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet);

    }

}
