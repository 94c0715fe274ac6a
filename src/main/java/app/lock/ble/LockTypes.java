/*
 * Defines the lock state codes that LockManager stores in LockInfo.lockState and the error codes
 * that every callback reports.
 */
package app.lock.ble;

public interface LockTypes {

	enum LockCommand {
		/**
		 * Each state pairs a display name with the byte code returned by getCode.
		 */
		Lock("升起",(byte)0), Unlock("降下",(byte)1),  UnlockFailed("降下失败",(byte)2), LockFailed("升起失败",(byte)3),
		Unknown("未知",(byte)0x88);

		private String name;
		private byte code;

		private LockCommand(String name, byte code) {
			this.name = name;
			this.code = code;
		}

		public byte getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	enum ErrorCode { None, Identify_Check_Failed, Connect_TimeOut, Operate_TimeOut, Operating, Disconnected, DataFormatError, NoSignal, ParamError, UnlockFailed, LockFailed, BLE_ERROR }
}
