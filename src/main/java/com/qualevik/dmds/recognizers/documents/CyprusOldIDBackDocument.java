/*
 * Builds the recognizer setup for the back of an old Cyprus identity card and maps a valid scan
 * into a ResponseData holding the document type, images and three text fields.
 * buildRecognizerBundle stores the options and recognizers in fields, and buildResponseData reads
 * them. So buildResponseData must only be called after a bundle has been built and the scan has
 * run. The card recognizer is wrapped in a success-frame grabber, and only that wrapper is placed
 * in the bundle.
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
import com.microblink.blinkid.entities.recognizers.blinkid.cyprus.CyprusOldIdBackRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.HashMap;

import unnamed.JsonUtils;

public class CyprusOldIDBackDocument implements DocumentRecognizer {

  public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;
  public CyprusOldIdBackRecognizer cyprusOldIdBackRecognizer;
  public DMDSOptions scanOptions;

  @Override
  public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
    this.scanOptions = scanOptions;
    cyprusOldIdBackRecognizer = new CyprusOldIdBackRecognizer();
    int fullDocumentImageDpi = scanOptions.getFullDocumentImageDpi();
    // The DPI is handed to JsonUtils.checkDpi before it is written to the native context, so
    // whatever that check does happens before any native setting is applied.
    JsonUtils.checkDpi(fullDocumentImageDpi);
    CyprusOldIdBackRecognizer.fullDocumentImageDpiNativeSet(cyprusOldIdBackRecognizer.nativeContext, fullDocumentImageDpi);
    CyprusOldIdBackRecognizer.detectGlareNativeSet(cyprusOldIdBackRecognizer.nativeContext, scanOptions.isGlareDetectionEnabled());
    MBUtils.enableAllImages(scanOptions, cyprusOldIdBackRecognizer);
    successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(cyprusOldIdBackRecognizer);

    return new RecognizerBundle(successFrameGrabberRecognizer);
  }

  @Override
  public ResponseData buildResponseData() {
    CyprusOldIdBackRecognizer.Result processResult = cyprusOldIdBackRecognizer.result;
    // A null return tells the caller there is nothing to report; no partial data is built from a
    // result that is not Valid.
    if (processResult.getResultState() != Recognizer.Result.State.Valid) {
      return null;
    }

    DMDSDocument document = new DMDSDocument();
    document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));
    MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);

    HashMap<String, String> data = new HashMap<>();
    // Both dates go through DMDSDocumentUtils.dateToString; the expiry value is read from the
    // expiresOn getter but stored under the Date Of Expiry label.
    data.put("Date Of Birth", DMDSDocumentUtils.dateToString(CyprusOldIdBackRecognizer.Result.dateOfBirthNativeGet(processResult.nativeContext)));
    data.put("Date Of Expiry", DMDSDocumentUtils.dateToString(CyprusOldIdBackRecognizer.Result.expiresOnNativeGet(processResult.nativeContext)));
    data.put("Sex", CyprusOldIdBackRecognizer.Result.sexNativeGet(processResult.nativeContext));
    document.setTextExtracted(data);

    DMDSResult result = new DMDSResult();
    result.setDocument(document);

    // The returned frame is taken from the grabber's result, which is filled when the wrapped card
    // recognizer succeeds.
    return new ResponseData(result, successFrameGrabberRecognizer.getResult().getSuccessFrame());
  }
}
