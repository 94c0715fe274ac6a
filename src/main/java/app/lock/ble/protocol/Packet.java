/*
 * Builds and reads frames of the lock's byte protocol. toBytes lays a packet out as header,
 * length, command, payload and check byte. parse takes a frame apart the same way and returns null
 * for any frame whose length or check byte is wrong. Both use check, so they compute the check
 * byte identically.
 */
package app.lock.ble.protocol;

/**
 * One frame of the lock's protocol: header, payload length, command, payload and a check byte
 * (the XOR of every byte before it). Byte 1 holds the payload length, so a frame is that length
 * plus 4 bytes.
 */
public class Packet {

    /**
     * Header, length, command and check byte: what a frame holds besides its payload.
     */
    private static final int FRAMING_LENGTH = 4;

    private final byte header;
    private final byte command;
    private final byte[] data;

    public Packet(byte header, byte command, byte[] data) {
        this.header = header;
        this.command = command;
        // A null payload becomes an empty one, so getData never returns null and toBytes gives a
        // 4-byte frame with length 0.
        this.data = data == null ? new byte[0] : data;
    }

    public byte getHeader() {
        return header;
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[data.length + FRAMING_LENGTH];
        bytes[0] = header;
        bytes[1] = (byte) data.length;
        bytes[2] = command;
        System.arraycopy(data, 0, bytes, 3, data.length);
        // The check covers every byte before the last slot; e.g. header 0x55, command 0x02,
        // payload {0x01} gives 55 01 02 01, and 0x55^0x01^0x02^0x01 = 0x57 goes last.
        bytes[bytes.length - 1] = check(bytes, bytes.length - 1);
        return bytes;
    }

    /**
     * @return the frame's packet, or null when its length or check byte does not hold
     */
    public static Packet parse(byte[] bytes) {
        // The length test comes first, so bytes[1] and the last byte are only read once there are
        // at least 4; & 0xff reads the length byte unsigned, so 200 stays 200 and not -56.
        if (bytes == null || bytes.length < FRAMING_LENGTH
                || (bytes[1] & 0xff) + FRAMING_LENGTH != bytes.length
                || check(bytes, bytes.length - 1) != bytes[bytes.length - 1]) {
            return null;
        }
        byte[] data = new byte[bytes.length - FRAMING_LENGTH];
        System.arraycopy(bytes, 3, data, 0, data.length);
        return new Packet(bytes[0], bytes[2], data);
    }

    /**
     * XOR of bytes[0..length-1]; an empty range gives 0.
     */
    private static byte check(byte[] bytes, int length) {
        byte check = 0;
        for (int i = 0; i < length; i++) {
            check ^= bytes[i];
        }
        return check;
    }
}
