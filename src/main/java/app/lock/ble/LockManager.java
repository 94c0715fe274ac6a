/*
 * Exposes lock commands on top of BleLink. Each command goes through sendCommand, which uses
 * ensureConnected to connect and identify with the stored key when needed, and then writes the
 * packet. Replies are accepted only with header 90 and the same command code that was sent.
 * connect(address, key) must be called first to set the device and key; identify then fills
 * lockInfo, which lock, unlock and readLockInfo later update. Only one command can be outstanding
 * at a time, because BleLink rejects overlapping requests with Operating.
 */
package app.lock.ble;

import android.content.Context;

import app.lock.ble.protocol.Packet;

public class LockManager {

    private BleLink link;
    private String address;
    private String key;
    /**
     * Set by identify and handed to callers; lock, unlock and readLockInfo change its lockState in
     * place.
     */
    private LockInfo lockInfo;

    public static class LockInfo {

        public byte lockState;
        public byte value;

        public LockInfo(byte lockState, byte value) {
            this.lockState = lockState;
            this.value = value;
        }
    }

    public LockManager(Context context) {
        link = new BleLink(context);
    }


    /**
     * Requires an 8-character key, sent as its bytes in the platform default charset; a key of the
     * wrong length disconnects without sending anything. The first two data bytes of the reply
     * become lockInfo. Every failure also disconnects, so the next command connects and identifies
     * again.
     */
    private void identify(String key, final ResultCallback callback) {
        if (key.length() != 8) {
            callback.onResult(false, LockTypes.ErrorCode.ParamError, null);
            disconnect();
            return;
        }
        byte[] keyBytes = key.getBytes();
        // This runs while the link is already CONNECTED, so the ensureConnected call inside
        // sendCommand writes directly instead of connecting again.
        sendCommand(new Packet((byte) 85, (byte) 17, keyBytes), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if (callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 17) {
                            byte[] rspData = packet.getData();
                            lockInfo = new LockInfo(rspData[0], rspData[1]);
                            callback.onResult(true, LockTypes.ErrorCode.None, lockInfo);
                        } else {
                            // identify failed
                            callback.onResult(false, LockTypes.ErrorCode.Identify_Check_Failed, null);
                            disconnect();
                        }
                    } else {
                        callback.onResult(false, errorCode, null);
                        disconnect();

                    }
                }
            }
        }, 1);
    }


    /**
     * If connecting or identifying fails, the command is not sent and responseCallback receives
     * the error.
     */
    private void sendCommand(final Packet packet, final BleLink.ResponseCallback responseCallback, final int packetCount) {
        ensureConnected(new ResultCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Object data) {
                if (success) {
                    link.writeData(packet.toBytes(), responseCallback,packetCount);
                } else {
                    responseCallback.onResult(false, errorCode, null);
                }
            }
        });
    }

    /**
     * When already connected, it reports the cached lockInfo without identifying again; otherwise
     * it connects, then identifies, and reports the result of identify.
     */
    public void ensureConnected(final ResultCallback callback) {
        if (link.isConnected()) {
            callback.onResult(true, LockTypes.ErrorCode.None, lockInfo);
        } else {
            link.connect(new ResultCallback() {
                @Override
                public void onResult(boolean success, LockTypes.ErrorCode errorCode, Object data) {
                    if (success) {
                        identify(key, callback);
                    } else {
                        disconnect();
                        callback.onResult(false, errorCode, null);
                    }
                }
            });
        }
    }


    public void disconnect() {
        link.disconnect();
    }

    /**
     * Uses command 21, like setRemoteControl, but with data byte 2 instead of 1 or 0, and returns
     * the first data byte of the reply as a Byte. A reply that does not match fails with
     * ErrorCode.None.
     */
    public void queryStatus(final ResultCallback callback) {
        sendCommand(new Packet((byte) 85, (byte) 21, new byte[] {
                2 }), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if(callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 21) {
                            byte[] values = packet.getData();
                            callback.onResult(true, LockTypes.ErrorCode.None, values[0]);
                        } else {
                            callback.onResult(false, LockTypes.ErrorCode.None, null);
                        }
                    } else {
                        callback.onResult(false, errorCode, null);
                    }
                }
            }
        }, 1);
    }

    public String getAddress() {
        return address;
    }

    public void readLockInfo(final ResultCallback callback) {
        sendCommand(new Packet((byte) 85, (byte) 6, null), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if(callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 6) {
                            byte[] rspData = packet.getData();
                            // Only lockState is refreshed, so lockInfo must already exist from
                            // identify.
                            lockInfo.lockState = rspData[0];
                            callback.onResult(true, LockTypes.ErrorCode.None, lockInfo);
                        } else {
                            callback.onResult(false, errorCode, lockInfo);
                        }
                    } else {
                        callback.onResult(false, errorCode, lockInfo);
                    }
                }
            }
        }, 1);
    }

    public boolean isConnected() {
        return link.isConnected();
    }

    public void lock(final ResultCallback callback) {
        sendCommand(new Packet((byte) 85, (byte) 2, null), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if(callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 2) {
                            // Two reply packets are expected. The first arrives while hasPending
                            // is true, so a matching one is ignored and the request stays open.
                            // The second finishes the request, which resets pendingCount to 0, and
                            // records Lock.
                            if (link.hasPending()) {
                                // unfinished
                            } else {
                                lockInfo.lockState = LockTypes.LockCommand.Lock.getCode();
                                callback.onResult(true, LockTypes.ErrorCode.None, lockInfo);
                            }
                        } else {
                            // A mismatched first packet ends the request early: finishRequest
                            // calls this callback again with the same packet while hasPending is
                            // now false, so the else branch records LockFailed and reports
                            // failure.
                            if (link.hasPending()) {
                                link.finishRequest(true, LockTypes.ErrorCode.LockFailed, packet);
                            } else {
                                lockInfo.lockState = LockTypes.LockCommand.LockFailed.getCode();
                                callback.onResult(false, LockTypes.ErrorCode.LockFailed, lockInfo);
                            }
                        }
                    } else {
                        callback.onResult(false, errorCode, lockInfo);
                    }
                }
            }
        }, 2);
    }

    /**
     * switchOn sends data byte 1 and otherwise 0; a reply that does not match fails with
     * ErrorCode.None.
     */
    public void setRemoteControl(boolean switchOn, final ResultCallback callback) {
        sendCommand(new Packet((byte) 85, (byte) 21, new byte[]{((byte) (switchOn ? 1 : 0))}), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if (callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 21) {
                            callback.onResult(true, LockTypes.ErrorCode.None, null);
                        } else {
                            callback.onResult(false, LockTypes.ErrorCode.None, null);
                        }
                    } else {
                        callback.onResult(false, errorCode, null);
                    }
                }
            }
        }, 1);
    }

    /**
     * 设置要连接的蓝牙锁地址和密钥
     */
    public boolean connect(String address, String key) {
        // Drops the current link first. The address and key are stored only when the address is
        // valid, and the key's length is checked later, by identify.
        link.disconnect();
        boolean valid = link.setDeviceAddress(address);
        if (valid) {
            this.address = address;
            this.key = key;
        }
        return valid;
    }

    public void startScan(BleLink.ScanListener listener) {
        // Found devices come back as 12-character addresses in the form connect expects.
        link.scan(true, listener);
    }

    public void stopScan() {
        link.scan(false, null);
    }

    /**
     * Follows the same two-packet flow as lock, recording Unlock on success and UnlockFailed when
     * a reply does not match command 1.
     */
    public void unlock(final ResultCallback callback) {
        sendCommand(new Packet((byte) 85, (byte) 1, null), new BleLink.ResponseCallback() {
            @Override
            public void onResult(boolean success, LockTypes.ErrorCode errorCode, Packet packet) {
                if(callback != null) {
                    if (success) {
                        if (packet.getHeader() == 90 && packet.getCommand() == 1) {
                            if (link.hasPending()) {
                                // unfinished
                            } else {
                                lockInfo.lockState = LockTypes.LockCommand.Unlock.getCode();
                                callback.onResult(true, LockTypes.ErrorCode.None, lockInfo);
                            }
                        } else {
                            if (link.hasPending()) {
                                link.finishRequest(true, LockTypes.ErrorCode.UnlockFailed, packet);
                            } else {
                                lockInfo.lockState = LockTypes.LockCommand.UnlockFailed.getCode();
                                callback.onResult(false, LockTypes.ErrorCode.UnlockFailed, lockInfo);
                            }
                        }
                    } else {
                        callback.onResult(false, errorCode, lockInfo);
                    }
                }
            }
        }, 2);
    }


}
