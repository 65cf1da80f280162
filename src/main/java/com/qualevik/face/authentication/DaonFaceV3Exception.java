/*
 * Wraps a failure from the face library in a checked exception that carries an integer code
 * alongside the message. The constants name each code, errorToString turns a code back into that
 * name for logging, and getErrorCode lets callers branch on the code rather than parse the
 * message.
 */
package com.qualevik.face.authentication;

public class DaonFaceV3Exception extends Exception {

    static public final int ERR_WRONG_USAGE             = -1815855025; //wrong usage of interface
    static public final int ERR_MODEL_FILE              = -1675681550; //wrong model file
    static public final int ERR_NO_MODEL_FILE           = -390366672;  //no model file
    static public final int ERR_SYS_ALLOC               = -68035837;   //Error in system allocations
    static public final int ERR_IMAGE_READ              = -928192998;  //can not read image
    static public final int ERR_IMAGE_FORMAT            = 1025929083;  //wrong image format
    static public final int ERR_IMAGE_SIZE              = -928158587;
    static public final int ERR_IMAGE_ORIENTATION       = -1655924564;
    static public final int ERR_TEMPLATE_EXTRACTION     = 516863180;   //error extracting template
    static public final int ERR_TEMPLATE_EMPTY          = 1730734376;  //empty template
    static public final int ERR_TEMPLATE_INVALID        = 372033298;   //Invalid template
    static public final int ERR_TEMPLATE_SERIALISATION  = 1116948594;  //serialisation goes wrong
    static public final int ERR_UNKNOWN                 = 433141802;   //unknown error

    /**
     * DaonFaceV3 throws this itself from createTemplate and skipRowsAfterFail when obj_ptr is 0,
     * which close leaves behind.
     */
    static public final int ERR_JNI = 73605;       //JNI cannot call, usually destroyed DaonFaceV3 object


    /**
     * The message goes to Exception and the code is stored separately, so the two can disagree if
     * a caller passes mismatched values.
     */
    public DaonFaceV3Exception(int errorCode, String errorMessage){
        super(errorMessage);
        this.errorCode = errorCode;
    }

    /**
     * Any value that is not one of the constants, such as 0, returns "Unknown", which differs from
     * the "ERR_UNKNOWN" given for ERR_UNKNOWN. A new constant needs a value distinct from the
     * others, or its case label will not compile.
     */
    public static String errorToString(int code){
        switch(code){
            case ERR_WRONG_USAGE:
                return "ERR_WRONG_USAGE";
            case ERR_MODEL_FILE:
                return "ERR_MODEL_FILE";
            case ERR_NO_MODEL_FILE:
                return "ERR_NO_MODEL_FILE";
            case ERR_SYS_ALLOC:
                return "ERR_SYS_ALLOC";
            case ERR_IMAGE_READ:
                return "ERR_IMAGE_READ";
            case ERR_IMAGE_FORMAT:
                return "ERR_IMAGE_FORMAT";
            case ERR_IMAGE_SIZE:
                return "ERR_IMAGE_SIZE";
            case ERR_IMAGE_ORIENTATION:
                return "ERR_IMAGE_ORIENTATION";
            case ERR_TEMPLATE_EXTRACTION:
                return "ERR_TEMPLATE_EXTRACTION";
            case ERR_TEMPLATE_EMPTY:
                return "ERR_TEMPLATE_EMPTY";
            case ERR_TEMPLATE_INVALID:
                return "ERR_TEMPLATE_INVALID";
            case ERR_TEMPLATE_SERIALISATION:
                return "ERR_TEMPLATE_SERIALISATION";
            case ERR_JNI:
                return "ERR_JNI";
            case ERR_UNKNOWN:
                return "ERR_UNKNOWN";
            default:
                return "Unknown";

        }
    }

    public int getErrorCode(){
        return errorCode;
    }

    /**
     * The field is public and not final, so getErrorCode returns whatever it holds at the time of
     * the call.
     */
    public int errorCode;
}
