/*
 * Stand-in for the lock maker's Bluetooth Smart service (a device SDK that can't be had here).
 * It binds like the real service and simulates one parking lock: it answers each command frame
 * written to the lock with reply frames built by the app's own Packet (header 90, the same
 * command), sent back as 20-byte notifications through the Handler messages BleLink reads
 * (9: request done, 3: characteristic value with CVALUE and CHARUUID).
 */
package com.pshare.locksdk.csr;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import app.lock.ble.protocol.Packet;

public class BtSmartService extends Service {

    private static final byte REPLY_HEADER = 90;
    private static final int NOTIFICATION_SIZE = 20;
    private static final UUID COMMAND_CHAR_UUID = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");
    private static final byte[] FIRMWARE = "LOCK-SIM-FW-1.0.3".getBytes();

    /** The simulated lock's 8-character key. */
    private static String lockKey = "00000000";
    /** When set, the simulated lock answers nothing. */
    private static boolean silent;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ConnectionCallback callback;
    private UUID notifyCharUuid;
    private Handler notifyHandler;
    private byte lockState = 0;
    /** The lock's remote-control switch (1 on). */
    private byte remoteControl = 1;

    public interface ConnectionCallback {
        void onConnected();

        void onConnectFailed();

        void onDisconnected();
    }

    public class LocalBinder extends Binder {
        public BtSmartService getService() {
            return BtSmartService.this;
        }
    }

    public static void setLockKey(String key) {
        lockKey = key;
    }

    public static void setSilent(boolean isSilent) {
        silent = isSilent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void connect(BluetoothDevice device, ConnectionCallback connectionCallback) {
        callback = connectionCallback;
        if (silent) {
            return;
        }
        mainHandler.post(device == null ? connectionCallback::onConnectFailed : connectionCallback::onConnected);
    }

    public void disconnect() {
        written.reset();
        if (callback != null) {
            ConnectionCallback old = callback;
            callback = null;
            mainHandler.post(old::onDisconnected);
        }
    }

    public void enableNotification(int requestId, UUID serviceUuid, UUID charUuid, Handler handler) {
        notifyCharUuid = charUuid;
        notifyHandler = handler;
        sendDone(handler, requestId);
    }

    public void readCharacteristic(int requestId, UUID serviceUuid, UUID charUuid, Handler handler) {
        // The control characteristic: safe and open remote-control settings and the switch.
        sendValue(handler, charUuid, new byte[]{0, 0, remoteControl, 0, 0});
        sendDone(handler, requestId);
    }

    public void writeCharacteristic(int requestId, UUID serviceUuid, UUID charUuid, byte[] value, Handler handler) {
        if (COMMAND_CHAR_UUID.equals(charUuid)) {
            // the frame's start and end markers carry no frame bytes
            return;
        }
        written.write(value, 0, value.length);
        byte[] bytes = written.toByteArray();
        if (bytes.length < 2 || bytes.length < (bytes[1] & 0xff) + 4) {
            return;
        }
        written.reset();
        Packet request = Packet.parse(bytes);
        if (request != null && !silent) {
            answer(request);
        }
    }

    private void answer(Packet request) {
        byte command = request.getCommand();
        switch (command) {
            case 17:
                boolean keyMatches = lockKey.equals(new String(request.getData()));
                notifyPacket(new Packet(REPLY_HEADER, keyMatches ? command : (byte) 0xff, new byte[]{lockState, 1}));
                break;
            case 1:
            case 2:
                // the lock acknowledges the command, then reports when it has moved
                notifyPacket(new Packet(REPLY_HEADER, command, new byte[]{0}));
                lockState = (byte) (command == 1 ? 1 : 0);
                notifyPacket(new Packet(REPLY_HEADER, command, new byte[]{lockState}));
                break;
            case 6:
                byte[] info = new byte[FIRMWARE.length + 1];
                info[0] = lockState;
                System.arraycopy(FIRMWARE, 0, info, 1, FIRMWARE.length);
                notifyPacket(new Packet(REPLY_HEADER, command, info));
                break;
            case 21:
                // 2 asks for the lock's state; 0 or 1 sets the remote-control switch
                byte value = request.getData().length > 0 ? request.getData()[0] : 2;
                if (value != 2) {
                    remoteControl = value;
                }
                notifyPacket(new Packet(REPLY_HEADER, command, new byte[]{value == 2 ? lockState : remoteControl}));
                break;
            default:
                break;
        }
    }

    private void notifyPacket(Packet packet) {
        byte[] bytes = packet.toBytes();
        for (int offset = 0; offset < bytes.length; offset += NOTIFICATION_SIZE) {
            byte[] chunk = new byte[Math.min(NOTIFICATION_SIZE, bytes.length - offset)];
            System.arraycopy(bytes, offset, chunk, 0, chunk.length);
            sendValue(notifyHandler, notifyCharUuid, chunk);
        }
    }

    private void sendValue(Handler handler, UUID charUuid, byte[] value) {
        Message message = handler.obtainMessage(3);
        Bundle bundle = new Bundle();
        bundle.putByteArray("CVALUE", value);
        bundle.putParcelable("CHARUUID", new ParcelUuid(charUuid));
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private void sendDone(Handler handler, int requestId) {
        Message message = handler.obtainMessage(9);
        Bundle bundle = new Bundle();
        bundle.putInt("CLIENTREQUESTID", requestId);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
