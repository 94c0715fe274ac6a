/*
 * Shared result callback whose data is a LockInfo, a Byte or null, depending on the call.
 */
package app.lock.ble;

public interface ResultCallback
{
    void onResult(boolean success, LockTypes.ErrorCode errorCode, Object data);
}
