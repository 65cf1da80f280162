package com.qualevik.fido.client.sdk.transaction;

import android.graphics.Bitmap;

/**
 * The content of a transaction to show the user for confirmation: text, a PNG image, or, when the
 * content could not be read, the error message that says why (with the type that was detected).
 */
public class TransactionContent {

    public enum Type {
        Unknown,
        Text,
        PngImage
    }

    public final Type type;
    public final String text;
    public final Bitmap image;
    public final String error;

    /** Readable text content. */
    public TransactionContent(String text) {
        this.type = Type.Text;
        this.text = text;
        this.image = null;
        this.error = null;
    }

    /** An image content of the given type. */
    public TransactionContent(Type type, Bitmap image) {
        this.type = type;
        this.text = null;
        this.image = image;
        this.error = null;
    }

    /** Content of the given type that could not be read; the message says why. */
    public TransactionContent(Type type, String error) {
        this.type = type;
        this.text = null;
        this.image = null;
        this.error = error;
    }
}
