package com.qualevik.fido.client.sdk.model;

/** Transaction text the server asks the user to confirm: its content type and (base64url) content. */
public class Transaction {
    public final String contentType;
    public final String content;

    public Transaction(String contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }

    public String getContentType() { return contentType; }
    public String getContent() { return content; }
}
