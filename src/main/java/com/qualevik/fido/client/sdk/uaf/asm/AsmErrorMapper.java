package com.qualevik.fido.client.sdk.uaf.asm;

import com.qualevik.fido.client.sdk.core.Error;

/** Maps the status code of an ASM response (UAF ASM status codes) to an SDK error. */
public final class AsmErrorMapper {

    public static final short UAF_ASM_STATUS_OK = 0x00;
    public static final short UAF_ASM_STATUS_ACCESS_DENIED = 0x02;
    public static final short UAF_ASM_STATUS_USER_CANCELLED = 0x03;
    public static final short UAF_ASM_STATUS_USER_LOCKOUT = 0x10;

    private AsmErrorMapper() {
    }

    /** Codes without an SDK counterpart become UNEXPECTED_ERROR, naming the ASM code. */
    public static Error mapStatusCode(short statusCode) {
        switch (statusCode) {
            case UAF_ASM_STATUS_OK:
                return Error.NO_ERROR;
            case UAF_ASM_STATUS_ACCESS_DENIED:
                return Error.AUTHENTICATOR_ACCESS_DENIED;
            case UAF_ASM_STATUS_USER_CANCELLED:
                return Error.USER_CANCELLED;
            case UAF_ASM_STATUS_USER_LOCKOUT:
                return Error.USER_LOCKOUT;
            default:
                return new Error(Error.UNEXPECTED_ERROR.getCode(), "ASM status code: " + statusCode);
        }
    }
}
