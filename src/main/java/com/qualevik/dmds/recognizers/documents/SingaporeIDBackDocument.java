/*
 * Configures a BlinkID recognizer for the back of a Singapore identity card and turns its valid
 * result into the app's response model. buildRecognizerBundle must run first: it creates both
 * recognizers and keeps the scan options in fields, which buildResponseData later reads to fill in
 * the document type, images, four text fields and the success frame.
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
import com.microblink.blinkid.entities.recognizers.blinkid.singapore.SingaporeIdBackRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

public class SingaporeIDBackDocument implements DocumentRecognizer {
    public SingaporeIdBackRecognizer singaporeIdBackRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;

        singaporeIdBackRecognizer = new SingaporeIdBackRecognizer();
        singaporeIdBackRecognizer.setFullDocumentImageDpi(scanOptions.getFullDocumentImageDpi());
        singaporeIdBackRecognizer.setDetectGlare(scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, singaporeIdBackRecognizer);

        // The bundle holds only the frame-grabber wrapper around the ID recognizer, so the ID
        // recognizer's result is read through the field kept here rather than from the bundle.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(singaporeIdBackRecognizer);
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {

        SingaporeIdBackRecognizer.Result result = singaporeIdBackRecognizer.result;
        // Any result state other than Valid makes the method return null, so callers never receive
        // a partially filled document.
        if (result.getResultState() == Recognizer.Result.State.Valid) {
            DMDSDocument document = new DMDSDocument();
            document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));

            MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);

            // Keys are display labels, and the two dates pass through dateToString before they are
            // stored.
            final HashMap<String, String> textExtracted = new HashMap<>();
            textExtracted.put("Address", result.getAddress());
            textExtracted.put("Address Change Date", DMDSDocumentUtils.dateToString(result.getAddressChangeDate()));
            textExtracted.put("Document Number", result.getCardNumber());
            textExtracted.put("Date Of Issue", DMDSDocumentUtils.dateToString(result.getDateOfIssue()));

            document.setTextExtracted(textExtracted);

            final DMDSResult dmdsResult = new DMDSResult();
            dmdsResult.setDocument(document);

            // The success frame comes from the wrapper, which keeps the camera frame on which the
            // wrapped recognizer succeeded.
            return new ResponseData(dmdsResult,
                                    successFrameGrabberRecognizer.getResult().getSuccessFrame());
        }

        return null;
    }
}
