/*
 * Configures a BlinkID recognizer for the front of a Moroccan ID card and, after scanning, builds
 * a DMDSResult with seven text fields, the result images and the success frame. The methods share
 * state through fields: buildRecognizerBundle stores the options and both recognizers, and
 * buildResponseData reads them, so the bundle must be built first. Only the
 * SuccessFrameGrabberRecognizer wrapper is placed in the bundle; text comes from the inner card
 * recognizer and images from the wrapper.
 */
package com.qualevik.dmds.recognizers.documents;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;
import com.qualevik.dmds.utils.DMDSDocumentUtils;
import com.qualevik.dmds.utils.MBUtils;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkid.morocco.MoroccoIdFrontRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

public class MoroccoIDFrontDocument implements DocumentRecognizer
{
    /**
     * Read directly in buildResponseData for the text values, although only its wrapper is in the
     * bundle.
     */
    public MoroccoIdFrontRecognizer moroccoIdFrontRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    /**
     * Reused after scanning to derive the document type name.
     */
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        moroccoIdFrontRecognizer = new MoroccoIdFrontRecognizer();
        // DPI and glare detection are taken from the caller's options for each scan.
        moroccoIdFrontRecognizer.setFullDocumentImageDpi(scanOptions.getFullDocumentImageDpi());
        moroccoIdFrontRecognizer.setDetectGlare(scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, moroccoIdFrontRecognizer);

        // Create SuccessFrameGrabberRecognizer wrapping MoroccoIdFrontRecognizer
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(moroccoIdFrontRecognizer);

        // finally, create RecognizerBundle with that recognizer
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        // After scanning, collect results from all recognizers in bundle
        MoroccoIdFrontRecognizer.Result mibResult = moroccoIdFrontRecognizer.getResult();
        // Only a Valid state continues; otherwise the method returns null at the end.
        if (mibResult.getResultState() == Recognizer.Result.State.Valid) {
            // convert to document fields map
            DMDSDocument document = new DMDSDocument();
            document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
            MBUtils.extractResultImages(successFrameGrabberRecognizer.getResult(), document);
            HashMap<String, String> args = new HashMap<>();
            args.put("Document Number",
                    moroccoIdFrontRecognizer.getResult().getDocumentNumber());
            // The recognizer's name value goes under Given Names and the surname under its own
            // key, so the two stay separate entries.
            args.put("Given Names",
                    moroccoIdFrontRecognizer.getResult().getName());
            args.put("Surname",
                    moroccoIdFrontRecognizer.getResult().getSurname());
            args.put("Sex",
                    moroccoIdFrontRecognizer.getResult().getSex());
            args.put("Place Of Birth",
                    moroccoIdFrontRecognizer.getResult().getPlaceOfBirth());
            // Both dates pass through dateToString; the five other values are stored as the
            // recognizer returns them.
            args.put("Date Of Birth",
                    DMDSDocumentUtils.dateToString(
                            moroccoIdFrontRecognizer.getResult().getDateOfBirth()));
            args.put("Date Of Expiry",
                    DMDSDocumentUtils.dateToString(
                            moroccoIdFrontRecognizer.getResult().getDateOfExpiry()));

            document.setTextExtracted(args);

            DMDSResult dmdsResult = new DMDSResult();
            dmdsResult.setDocument(document);

            // return details with the success frame
            return new ResponseData(dmdsResult,
                    successFrameGrabberRecognizer.getResult().getSuccessFrame());

        }
        // Null is returned whenever the scan did not reach Valid, and callers must handle it.
        return null;
    }
}
