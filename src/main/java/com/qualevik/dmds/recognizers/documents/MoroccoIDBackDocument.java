/*
 * Configures a BlinkID recognizer for the back of a Moroccan ID card and converts a finished scan
 * into a DMDSResult with five text fields, the result images and the success frame.
 * buildRecognizerBundle has to be called before buildResponseData, since it fills the recognizer
 * and options fields that buildResponseData reads. The bundle holds only the
 * SuccessFrameGrabberRecognizer; the card recognizer inside it is reached through its own field.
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
import com.microblink.blinkid.entities.recognizers.blinkid.morocco.MoroccoIdBackRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

public class MoroccoIDBackDocument implements DocumentRecognizer
{
    /**
     * Read directly after scanning for the text fields, even though the bundle contains only the
     * wrapper around it.
     */
    public MoroccoIdBackRecognizer moroccoIdBackRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    /**
     * Kept so buildResponseData can name the document type from the same options the recognizer
     * was built with.
     */
    public DMDSOptions scanOptions;

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;
        moroccoIdBackRecognizer = new MoroccoIdBackRecognizer();
        // Image DPI and glare detection follow the caller's options rather than values fixed here.
        moroccoIdBackRecognizer.setFullDocumentImageDpi(scanOptions.getFullDocumentImageDpi());
        moroccoIdBackRecognizer.setDetectGlare(scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, moroccoIdBackRecognizer);

        // Create SuccessFrameGrabberRecognizer wrapping MoroccoIdBackRecognizer
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(moroccoIdBackRecognizer);

        // finally, create RecognizerBundle with that recognizer
        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        // After scanning, collect results from all recognizers in bundle
        MoroccoIdBackRecognizer.Result mibResult = moroccoIdBackRecognizer.getResult();
        // Any state other than Valid reaches the return null at the end, so a card that was not
        // read to a Valid state gives no data at all.
        if (mibResult.getResultState() == Recognizer.Result.State.Valid) {
            // convert to document fields map
            DMDSDocument document = new DMDSDocument();
            document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
            // Images come from the wrapper's result, which is the recognizer registered in the
            // bundle.
            MBUtils.extractResultImages(successFrameGrabberRecognizer.getResult(), document);
            HashMap<String, String> args = new HashMap<>();
            args.put("Document Number",
                    moroccoIdBackRecognizer.getResult().getDocumentNumber());
            args.put("Civil Status Number",
                    moroccoIdBackRecognizer.getResult().getCivilStatusNumber());
            args.put("Sex",
                    moroccoIdBackRecognizer.getResult().getSex());
            args.put("Address",
                    moroccoIdBackRecognizer.getResult().getAddress());
            // Only the expiry date is converted through dateToString; the other four values are
            // stored unchanged.
            args.put("Date Of Expiry",
                    DMDSDocumentUtils.dateToString(
                            moroccoIdBackRecognizer.getResult().getDateOfExpiry()));

            document.setTextExtracted(args);

            DMDSResult dmdsResult = new DMDSResult();
            dmdsResult.setDocument(document);

            // return details with the success frame
            return new ResponseData(dmdsResult,
                    successFrameGrabberRecognizer.getResult().getSuccessFrame());

        }
        // Returning null rather than an empty result means callers must treat null as a failed
        // scan.
        return null;
    }
}
