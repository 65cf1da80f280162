/*
 * Checked exception that carries a numeric error code next to its message, so callers must catch
 * or declare it and can branch on getErrorCode. The code and the message are set independently in
 * the constructor; neither is derived from the other. errorToString turns a code into the name of
 * its constant for logging.
 */
package com.qualevik.idcapture;

public class IDCaptureException extends Exception {

	public static final int ERR_JNI = 0x11F85;

	/**
	 * Hex literals above Integer.MAX_VALUE are legal int values in Java and come out negative, so
	 * this and several other codes are below zero when printed in decimal.
	 */
	public static final int ERR_SYS_ALLOC = 0xFBF1DB03;

	public static final int ERR_UNKNOWN = 0x19D1382A;

	public static final int ERR_WRONG_USAGE = 0x93C4404F;

	public static final int ERR_FRAME_SIZE = 0xE8CA7B3;
	public static final int ERR_IMAGE_FORMAT = 0x3D266F7B;
	public static final int ERR_IMAGE_SIZE = 0xC8AD6C85;
	public static final int ERR_IMAGE_OPEN = 0xC8ABB2CE;
	public static final int ERR_IMAGE_READ = 0xC8ACE61A;
	public static final int ERR_IMAGE_WRITE = 0x4D3C5BBB;
	public static final int ERR_IMAGE_ORIENTATION = 0x9D4C98AC;

	public static final int ERR_VIDEO_OPEN = 0xBE3C3BAE;
	public static final int ERR_VIDEO_READ = 0xBE3D6EFA;

	public static final int ERR_CONFIG_FILE_READ = 0x4B05F1BC;
	public static final int ERR_MODEL_FILE = 0x9C1F20F2;

	public static final int ERR_FACE_DETECTION = 0x554D1303;
	public static final int ERR_FACE_LANDMARKS = 0x195604B9;
	public static final int ERR_REGION_OF_INTEREST_EXTRACTION = 0x72D1435F;
	public static final int ERR_EYE_DISTANCE_CALCULATION = 0x36DE36CD;
	public static final int ERR_FACE_TRACK_INIT = 0xF24FAC6;
	public static final int ERR_FACE_TRACK_UPDATE = 0xEE6534FF;

	public static final int ERR_NO_MODEL_FILE = 0xE8BB7A30;

	public static final int ERR_DOCUMENT_INIT = 0x19FDCDB4;
	public static final int ERR_DOCUMENT_CONFIG = 0x87944EE6;
	public static final int ERR_DOCUMENT_INPUT = 0x25BC0386;
	public static final int ERR_DOCUMENT_PREPROC = 0x1F4AF535;
	public static final int ERR_DOCUMENT_SEARCH = 0xA24F314C;
	public static final int ERR_DOCUMENT_IMGPROC = 0xA4934A55;
	public static final int ERR_DOCUMENT_FRAMEPROC = 0xD44833FF;
	public static final int ERR_DOCUMENT_IMAGE = 0x25BB5517;
	public static final int ERR_DOCUMENT_IMAGEREAD = 0x7F73432D;
	public static final int ERR_DOCUMENT_FACE_INIT = 0x4BE50F8E;
	public static final int ERR_DOCUMENT_FACE_PROC = 0x4BE84DD4;

	/**
	 * Public and mutable, so its value can change after construction; getErrorCode returns
	 * whatever it holds at that moment.
	 */
	public int errorCode;

	/**
	 * The message goes to Exception and is what getMessage returns; the code is stored only in
	 * errorCode.
	 */
	public IDCaptureException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Each declared constant has its own case and returns its own name; because duplicate case
	 * labels do not compile, the codes listed here are all distinct.
	 */
	public static String errorToString(int errorCode) {
		switch (errorCode) {
		case ERR_JNI:
			return "ERR_JNI";

		case ERR_SYS_ALLOC:
			return "ERR_SYS_ALLOC";

		case ERR_UNKNOWN:
			return "ERR_UNKNOWN";

		case ERR_WRONG_USAGE:
			return "ERR_WRONG_USAGE";

		case ERR_FRAME_SIZE:
			return "ERR_FRAME_SIZE";

		case ERR_IMAGE_FORMAT:
			return "ERR_IMAGE_FORMAT";

		case ERR_IMAGE_SIZE:
			return "ERR_IMAGE_SIZE";

		case ERR_IMAGE_OPEN:
			return "ERR_IMAGE_OPEN";

		case ERR_IMAGE_READ:
			return "ERR_IMAGE_READ";

		case ERR_IMAGE_WRITE:
			return "ERR_IMAGE_WRITE";

		case ERR_IMAGE_ORIENTATION:
			return "ERR_IMAGE_ORIENTATION";

		case ERR_VIDEO_OPEN:
			return "ERR_VIDEO_OPEN";

		case ERR_VIDEO_READ:
			return "ERR_VIDEO_READ";

		case ERR_FACE_DETECTION:
			return "ERR_FACE_DETECTION";

		case ERR_EYE_DISTANCE_CALCULATION:
			return "ERR_EYE_DISTANCE_CALCULATION";

		case ERR_FACE_LANDMARKS:
			return "ERR_FACE_LANDMARKS";

		case ERR_REGION_OF_INTEREST_EXTRACTION:
			return "ERR_REGION_OF_INTEREST_EXTRACTION";

		case ERR_MODEL_FILE:
			return "ERR_MODEL_FILE";

		case ERR_NO_MODEL_FILE:
			return "ERR_NO_MODEL_FILE";

		case ERR_CONFIG_FILE_READ:
			return "ERR_CONFIG_FILE_READ";

		case ERR_FACE_TRACK_INIT:
			return "ERR_FACE_TRACK_INIT";

		case ERR_FACE_TRACK_UPDATE:
			return "ERR_FACE_TRACK_UPDATE";
			
		case ERR_DOCUMENT_INIT:
			return "ERR_DOCUMENT_INIT";
			
		case ERR_DOCUMENT_CONFIG:
			return "ERR_DOCUMENT_CONFIG";

		case ERR_DOCUMENT_INPUT:
			return "ERR_DOCUMENT_INPUT";

		case ERR_DOCUMENT_PREPROC:
			return "ERR_DOCUMENT_PREPROC";

		case ERR_DOCUMENT_SEARCH:
			return "ERR_DOCUMENT_SEARCH";

		case ERR_DOCUMENT_IMGPROC:
			return "ERR_DOCUMENT_IMGPROC";

		case ERR_DOCUMENT_FRAMEPROC:
			return "ERR_DOCUMENT_FRAMEPROC";

		case ERR_DOCUMENT_IMAGE:
			return "ERR_DOCUMENT_IMAGE";

		case ERR_DOCUMENT_IMAGEREAD:
			return "ERR_DOCUMENT_IMAGEREAD";

		case ERR_DOCUMENT_FACE_INIT:
			return "ERR_DOCUMENT_FACE_INIT";

		case ERR_DOCUMENT_FACE_PROC:
			return "ERR_DOCUMENT_FACE_PROC";
		}
		// Any code not listed falls through to here, so ERR_UNKNOWN gives "ERR_UNKNOWN" while an
		// undeclared value such as 1 gives "Unknown".
		return "Unknown";
	}

}
