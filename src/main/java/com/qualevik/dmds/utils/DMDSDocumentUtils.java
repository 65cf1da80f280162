package com.qualevik.dmds.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;
import com.microblink.blinkid.results.date.Date;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DocTypeEnum;

import java.util.List;
import java.util.Locale;

import unnamed.Version2;

/**
 * Document helpers: type names, dates as shown to the user (dd/MM/yyyy) and image rotation.
 */
public class DMDSDocumentUtils {

    /**
     * Name of the document type the scan was set up for: the first of the options' types, or
     * "None" when no type was set.
     */
    public static String extractDocumentTypeName(DMDSOptions scanOptions) {
        List<DocTypeEnum> documentTypes = scanOptions.getDocumentTypes();
        if (documentTypes == null || documentTypes.isEmpty() || documentTypes.get(0) == null) {
            return DocTypeEnum.None.name();
        }
        return documentTypes.get(0).name();
    }

    /**
     * Writes a recognized date as dd/MM/yyyy. A missing date, or one the engine could not parse,
     * gives null, so the extractors leave the field out.
     */
    public static String dateToString(DateResult dateResult) {
        if (dateResult == null || dateResult.date == null) {
            return null;
        }
        return dayMonthYear(dateResult.date);
    }

    /** The same for the dates of the older recognizers. */
    public static String dateToString(Date date) {
        if (date == null || date.date == null) {
            return null;
        }
        return dayMonthYear(date.date);
    }

    // createFromDMY stores day, month and year in that order.
    private static String dayMonthYear(Version2 date) {
        return String.format(Locale.US, "%02d/%02d/%04d", date.major, date.minor, date.patch);
    }

    /**
     * Turns a barcode date written yyyyMMdd into dd/MM/yyyy. Anything that isn't eight digits is
     * returned as it came.
     */
    public static String reformatDate(String date) {
        if (date == null) {
            return null;
        }
        String trimmed = date.trim();
        if (!trimmed.matches("\\d{8}")) {
            return date;
        }
        return trimmed.substring(6, 8) + "/" + trimmed.substring(4, 6) + "/" + trimmed.substring(0, 4);
    }

    /**
     * Rotates the bitmap clockwise by the given degrees. A null bitmap or a rotation that is a
     * whole turn returns the bitmap unchanged.
     */
    public static Bitmap rotateImage(Bitmap bitmap, int rotation) {
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
