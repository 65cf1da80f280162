package com.qualevik.fido.client.sdk.model;

/** An ASM's reply; statusCode 0 is success. */
public class AsmResponse {
    public short statusCode;
}
