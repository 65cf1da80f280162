/*
 * Holds one scanned document: its type name, three string maps of read text, six bitmaps and two
 * quality byte arrays. Parcelling covers only documentType and the three maps. writeToParcel and
 * the Parcel constructor handle them in the same fixed order, so after unparcelling every bitmap
 * and byte array is null. equals, hashCode and toString use those same four fields, so two
 * documents that differ only in their images are equal.
 */
package com.qualevik.dmds.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A scanned document: its type name, the text read from it (visual zone, MRZ, barcode) and its
 * images. Only the type and the text travel in the parcel; the images are too large for it and
 * are carried across by DataTransferHelper (setImages/pickImages).
 */
public class DMDSDocument implements Parcelable {

    /**
     * Android's Parcelable contract needs this public static CREATOR; createFromParcel hands over
     * to the Parcel constructor.
     */
    public static final Creator<DMDSDocument> CREATOR = new Creator<DMDSDocument>() {
        @Override
        public DMDSDocument createFromParcel(Parcel in) {
            return new DMDSDocument(in);
        }

        @Override
        public DMDSDocument[] newArray(int size) {
            return new DMDSDocument[size];
        }
    };

    public String documentType;
    public Map<String, String> textExtracted;
    public Map<String, String> mrzResult;
    public Map<String, String> barcodeResult;

    public Bitmap unprocessedImage;
    public Bitmap unprocessedBackImage;
    public Bitmap unprocessedBarcodeImage;
    public Bitmap processedImage;
    public Bitmap processedBackImage;
    public Bitmap signatureImage;

    public byte[] frontQualityImage;
    public byte[] backQualityImage;

    /**
     * Every field starts null here; the recognizers fill the document through the setters.
     */
    public DMDSDocument() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: the type string, then the text, MRZ and
     * barcode maps. If one side changes without the other, every later read gets the wrong data.
     */
    public DMDSDocument(Parcel in) {
        this.documentType = in.readString();
        this.textExtracted = readMap(in);
        this.mrzResult = readMap(in);
        this.barcodeResult = readMap(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.documentType);
        writeMap(dest, this.textExtracted);
        writeMap(dest, this.mrzResult);
        writeMap(dest, this.barcodeResult);
    }

    // A null map is written as size -1 and read back as null.
    private static void writeMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        // The size comes first, then each key and value in turn; a map {"a":"1"} is written as 1,
        // "a", "1".
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    private static Map<String, String> readMap(Parcel in) {
        int size = in.readInt();
        // Any negative size gives null, not only -1.
        if (size < 0) {
            return null;
        }
        // The map is always rebuilt as a HashMap, so the class and the iteration order of the map
        // that was written are not kept.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the first readString is the key, which
            // matches the key-then-value write order.
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    @Override
    public int describeContents() {
        // Nothing that is parcelled holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it show up in the document.
     */
    public Map<String, String> getTextExtracted() {
        return textExtracted;
    }

    public void setTextExtracted(Map<String, String> textExtracted) {
        this.textExtracted = textExtracted;
    }

    public void setMrzResult(Map<String, String> mrzResult) {
        this.mrzResult = mrzResult;
    }

    public void setBarcodeResult(Map<String, String> barcodeResult) {
        this.barcodeResult = barcodeResult;
    }

    public Bitmap getUnprocessedImage() {
        return unprocessedImage;
    }

    public void setUnprocessedImage(Bitmap unprocessedImage) {
        this.unprocessedImage = unprocessedImage;
    }

    public Bitmap getUnprocessedBackImage() {
        return unprocessedBackImage;
    }

    public void setUnprocessedBackImage(Bitmap unprocessedBackImage) {
        this.unprocessedBackImage = unprocessedBackImage;
    }

    public Bitmap getUnprocessedBarcodeImage() {
        return unprocessedBarcodeImage;
    }

    public void setUnprocessedBarcodeImage(Bitmap unprocessedBarcodeImage) {
        this.unprocessedBarcodeImage = unprocessedBarcodeImage;
    }

    public Bitmap getProcessedImage() {
        return processedImage;
    }

    public void setProcessedImage(Bitmap processedImage) {
        this.processedImage = processedImage;
    }

    public Bitmap getProcessedBackImage() {
        return processedBackImage;
    }

    public void setProcessedBackImage(Bitmap processedBackImage) {
        this.processedBackImage = processedBackImage;
    }

    public Bitmap getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(Bitmap signatureImage) {
        this.signatureImage = signatureImage;
    }

    public byte[] getFrontQualityImage() {
        return frontQualityImage;
    }

    public void setFrontQualityImage(byte[] frontQualityImage) {
        this.frontQualityImage = frontQualityImage;
    }

    public byte[] getBackQualityImage() {
        return backQualityImage;
    }

    public void setBackQualityImage(byte[] backQualityImage) {
        this.backQualityImage = backQualityImage;
    }

    /** Compares the type and the text; images are left out, as they are of the parcel. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass is never
        // equal to a DMDSDocument.
        if (o == null || DMDSDocument.class != o.getClass()) return false;

        DMDSDocument other = (DMDSDocument) o;

        return Objects.equals(documentType, other.documentType)
                && Objects.equals(textExtracted, other.textExtracted)
                && Objects.equals(mrzResult, other.mrzResult)
                && Objects.equals(barcodeResult, other.barcodeResult);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal documents always hash alike.
        return Objects.hash(documentType, textExtracted, mrzResult, barcodeResult);
    }

    @Override
    public String toString() {
        // The type is printed in quotes and each map through its own toString; the images are left
        // out.
        final StringBuilder sb = new StringBuilder("DMDSDocument{");
        sb.append("documentType='").append(documentType).append('\'');
        sb.append(", textExtracted=").append(textExtracted);
        sb.append(", mrzResult=").append(mrzResult);
        sb.append(", barcodeResult=").append(barcodeResult);
        sb.append('}');
        return sb.toString();
    }
}
