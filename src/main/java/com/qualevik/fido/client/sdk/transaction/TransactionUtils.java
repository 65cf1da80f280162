/*
 * Turns a Transaction's Base64URL content into a TransactionContent: plain text becomes a String
 * and PNG data a Bitmap. Problems found on the way (unsupported content type, null content, failed
 * decoding, undecodable image) are logged through Logger2 and come back as a TransactionContent
 * carrying an error message instead of being thrown; only a null transaction is rejected with an
 * exception.
 */
package com.qualevik.fido.client.sdk.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fidosdklib.R;

public class TransactionUtils {

    /**
     * Gets the content of the transaction taking into account the content type. An unhandled content type
     * yields an error message as content.
     * @param context The context used to look up resources
     * @param t The transaction from which to get the content.
     * @return the content.
     */
    public static TransactionContent getTransactionContent(Context context, Transaction t) {
        if (t == null)
            throw new NullPointerException("transaction is null.");
        // Stays Unknown only on the early-return path for unsupported types; later error results
        // reuse the matched type.
        TransactionContent.Type contentType = TransactionContent.Type.Unknown;
        TransactionContent result;
        Resources res = context.getResources();
        // A null contentType makes this String switch throw NullPointerException; only the two
        // exact, case-sensitive strings match, so "text/plain; charset=utf-8" goes to default.
        switch (t.contentType) {
            case "text/plain":
                contentType = TransactionContent.Type.Text;
                break;
            case "image/png":
                contentType = TransactionContent.Type.PngImage;
                break;
            default:
                // The resource string is a format pattern that receives the rejected content type.
                String err = String.format(res.getString(R.string.unhandled_transaction_content_type), t.contentType);
                Logger2.logError(err);
                return new TransactionContent(contentType, err);
        }
        if (t.content != null) {
            try {
                switch (t.contentType) {
                    case "text/plain":
                        // new String(bytes) decodes with the platform default charset.
                        byte[] textBytes = UafMessageUtils.decodeBase64URL(t.content);
                        return new TransactionContent(new String(textBytes));
                    case "image/png":
                        byte[] imageBytes = UafMessageUtils.decodeBase64URL(t.content);
                        Bitmap bm;
                        try {
                            // decodeByteArray signals undecodable data by returning null, handled
                            // below, while this catch covers thrown failures.
                            bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        } catch (Exception e) {
                            String err = res.getString(R.string.invalid_png_image_transaction_content);
                            Logger2.logError(err);
                            Logger2.logError(Logger2.getStackTrace(e));
                            return new TransactionContent(contentType, err);
                        }
                        if (bm == null) {
                            String err = res.getString(R.string.invalid_png_image_transaction_content);
                            Logger2.logError(err);
                            return new TransactionContent(contentType, err);
                        }
                        return new TransactionContent(contentType, bm);
                    // Unreachable: the first switch returns for every type other than these two.
                    default:
                        result = new TransactionContent(TransactionContent.Type.Unknown, "Programming error. This line should never be reached");
                }
            } catch (Exception e) {
                String err = "Failed to decode transaction content: " + e.getMessage();
                Logger2.logError(err);
                Logger2.logError(Logger2.getStackTrace(e));
                result = new TransactionContent(contentType, err);
            }
        } else {
            String err = res.getString(R.string.null_transaction_content);
            Logger2.logError(err);
            result = new TransactionContent(contentType, err);
        }
        return result;
    }
}
