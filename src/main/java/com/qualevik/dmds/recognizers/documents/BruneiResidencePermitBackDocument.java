/*
 * Configures a BlinkID recognizer for the back of a Brunei residence permit and converts a
 * successful scan into a DMDS response. The response holds race, address, issue date and the
 * parsed machine-readable zone. buildRecognizerBundle stores the options, the recognizer and its
 * success-frame wrapper in public fields, which buildResponseData then reads. The bundle must
 * therefore be built and scanned before a response is requested. A missing MRZ native handle ends
 * the response step with a RuntimeException.
 */
package com.qualevik.dmds.recognizers.documents;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;
import com.qualevik.dmds.utils.BlinkIdExtractor;
import com.qualevik.dmds.utils.DMDSDocumentUtils;
import com.qualevik.dmds.utils.MBUtils;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkid.brunei.BruneiResidencePermitBackRecognizer;
import com.microblink.blinkid.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonUtils;

public class BruneiResidencePermitBackDocument implements DocumentRecognizer {

    /**
     * Source of the printed fields and of the MRZ handle; replaced whenever buildRecognizerBundle
     * runs.
     */
    public BruneiResidencePermitBackRecognizer bruneiResidencePermitBackRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
    public DMDSOptions scanOptions;

    public BruneiResidencePermitBackDocument() {
    }

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        // Retained so that the document type name in the response matches the options used for
        // this scan.
        this.scanOptions = scanOptions;
        this.bruneiResidencePermitBackRecognizer = new BruneiResidencePermitBackRecognizer();
        int scanOptionsDpi = scanOptions.getFullDocumentImageDpi();
        JsonUtils.validateDpi(scanOptionsDpi);
        // The DPI is passed to validateDpi and then set on the native context together with the
        // glare detection flag.
        BruneiResidencePermitBackRecognizer.fullDocumentImageDpiNativeSet(bruneiResidencePermitBackRecognizer.nativeContext, scanOptionsDpi);
        BruneiResidencePermitBackRecognizer.detectGlareNativeSet(bruneiResidencePermitBackRecognizer.nativeContext,
                scanOptions.isGlareDetectionEnabled());
        MBUtils.enableAllImages(scanOptions, bruneiResidencePermitBackRecognizer);
        // The wrapper is the only bundle member; it runs this recognizer and keeps the frame on
        // which it succeeded.
        successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(bruneiResidencePermitBackRecognizer);

        return new RecognizerBundle(successFrameGrabberRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        BruneiResidencePermitBackRecognizer.Result result = bruneiResidencePermitBackRecognizer.result;
        // Returns null for any state other than Valid, so the MRZ handle is read only from valid
        // results.
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }
        DMDSDocument dmdsDocument = new DMDSDocument();
        dmdsDocument.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
        MBUtils.extractResultImages(successFrameGrabberRecognizer.result, dmdsDocument);
        HashMap<String, String> textExtracted = new HashMap<>();
        // Race and address are stored as read from the native context, while the issue date is
        // converted with dateToString.
        textExtracted.put("Race", BruneiResidencePermitBackRecognizer.Result.raceNativeGet(result.nativeContext));
        textExtracted.put("Address", BruneiResidencePermitBackRecognizer.Result.addressNativeGet(result.nativeContext));
        textExtracted.put("Date Of Issue",
                DMDSDocumentUtils.dateToString(BruneiResidencePermitBackRecognizer.Result.dateOfIssueNativeGet(result.nativeContext)));
        // The MRZ is exposed as a raw native handle. A value of zero means there is no native
        // object to wrap, so the method throws instead of building an MrzResult around it.
        long mrzResultContext = BruneiResidencePermitBackRecognizer.Result.mrzResultNativeGet(result.nativeContext);
        if (mrzResultContext == 0L) {
            throw new RuntimeException("Invalid native context for mrzResult");
        }
        // The handle is wrapped in an MrzResult bound to this result and flattened into a
        // key/value map. If the map is null, the MRZ result stays unset but the printed fields are
        // still returned.
        Map<String, String> mrzTextExtracted = BlinkIdExtractor.extractMrzData(new MrzResult(mrzResultContext, result));
        if (mrzTextExtracted!= null) {
            dmdsDocument.setMrzResult(mrzTextExtracted);
        }
        dmdsDocument.setTextExtracted(textExtracted);
        // Set all information in the dmdsResult
        DMDSResult dmdsResult = new DMDSResult();
        dmdsResult.setDocument(dmdsDocument);

        // The success frame comes from the wrapper's result, not from the inner recognizer.
        return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
    }
}
