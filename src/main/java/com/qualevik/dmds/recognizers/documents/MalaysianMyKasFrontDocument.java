/*
 * Sets up a BlinkID recognizer for the front of a Malaysian MyKas card and, once a scan has
 * finished, turns its result into a DMDSResult holding the extracted text fields, result images
 * and success frame. buildRecognizerBundle must run first: it stores the options and creates both
 * recognizers in fields that buildResponseData then reads, so calling buildResponseData first
 * dereferences null fields. The card recognizer is wrapped in a SuccessFrameGrabberRecognizer, and
 * only the wrapper goes into the bundle. The card data is read from the inner recognizer, while
 * the images and success frame come from the wrapper.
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
import com.microblink.blinkid.entities.recognizers.blinkid.malaysia.MalaysiaMyKasFrontRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

public class MalaysianMyKasFrontDocument implements DocumentRecognizer
{

    /**
     * Kept as a field so buildResponseData can read the card values after scanning; each
     * buildRecognizerBundle call replaces it with a new instance.
     */
    public MalaysiaMyKasFrontRecognizer malaysiaMyKasFrontRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    /**
     * Stored so that buildResponseData derives the document type name from the same options used
     * to configure the scan.
     */
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        malaysiaMyKasFrontRecognizer = new MalaysiaMyKasFrontRecognizer();
        // DPI and glare detection come straight from the caller's options, so they are chosen for
        // each scan rather than fixed in this class.
        malaysiaMyKasFrontRecognizer.setFullDocumentImageDpi(scanOptions.getFullDocumentImageDpi());
        malaysiaMyKasFrontRecognizer.setDetectGlare(scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, malaysiaMyKasFrontRecognizer);

        // Create SuccessFrameGrabberRecognizer wrapping MalaysiaMyKasFrontRecognizer
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(malaysiaMyKasFrontRecognizer);

        // finally, create RecognizerBundle with that recognizer
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        // After scanning, collect results from all recognizers in bundle
        MalaysiaMyKasFrontRecognizer.Result mkfResult = malaysiaMyKasFrontRecognizer.getResult();
        // Only a Valid result yields a response; any other state skips all field extraction and
        // falls through to return null.
        if (mkfResult.getResultState() == Recognizer.Result.State.Valid) {
            // convert to document fields map
            DMDSDocument document = new DMDSDocument();
            document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
            // Images are taken from the wrapper's result, not from mkfResult, because the wrapper
            // is the recognizer the bundle actually holds.
            MBUtils.extractResultImages(successFrameGrabberRecognizer.getResult(), document);
            HashMap<String, String> args = new HashMap<>();
            // The two dates go through DMDSDocumentUtils.dateToString, while the other nine values
            // are stored exactly as the recognizer returns them; every label is a distinct key, so
            // no entry overwrites another.
            args.put("Date Of Birth",
                    DMDSDocumentUtils.dateToString(
                            malaysiaMyKasFrontRecognizer.getResult().getBirthDate()));
            args.put("Date Of Expiry",
                    DMDSDocumentUtils.dateToString(
                            malaysiaMyKasFrontRecognizer.getResult().getDateOfExpiry()));
            args.put("Address City",
                    malaysiaMyKasFrontRecognizer.getResult().getCity());
            args.put("Address",
                    malaysiaMyKasFrontRecognizer.getResult().getFullAddress());
            args.put("Surname And Given Names",
                    malaysiaMyKasFrontRecognizer.getResult().getFullName());
            args.put("NRIC Number",
                    malaysiaMyKasFrontRecognizer.getResult().getNric());
            args.put("Address State",
                    malaysiaMyKasFrontRecognizer.getResult().getOwnerState());
            args.put("Religion",
                    malaysiaMyKasFrontRecognizer.getResult().getReligion());
            args.put("Sex",
                    malaysiaMyKasFrontRecognizer.getResult().getSex());
            args.put("Address Street",
                    malaysiaMyKasFrontRecognizer.getResult().getStreet());
            args.put("Address Zipcode",
                    malaysiaMyKasFrontRecognizer.getResult().getZipcode());

            document.setTextExtracted(args);

            DMDSResult dmdsResult = new DMDSResult();
            dmdsResult.setDocument(document);

            // return details with the success frame
            return new ResponseData(dmdsResult,
                    successFrameGrabberRecognizer.getResult().getSuccessFrame());
        }
        // A null return is the only signal that no usable scan was made, so callers must check for
        // it.
        return null;
    }
}
