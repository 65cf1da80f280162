/*
 * Sets up BlinkID recognition of the back of an Australian driver's licence and turns a valid scan
 * into a response. buildRecognizerBundle must run first: it stores the options and creates the two
 * recognizers that buildResponseData later reads from fields. The licence recognizer is wrapped in
 * a success-frame grabber, so the response can carry the frame on which recognition succeeded,
 * next to the extracted images and text fields.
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
import com.microblink.blinkid.entities.recognizers.blinkid.australia.AustraliaDlBackRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;

import java.util.Map;

import unnamed.JsonUtils;

public class AustralianDLBackDocument implements DocumentRecognizer {
	
	public AustraliaDlBackRecognizer australiaDlBackRecognizer;
	public DMDSOptions scanOptions;
	public SuccessFrameGrabberRecognizer successFrameGrabberRecognizer;

	@Override
	public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
		this.scanOptions = scanOptions;
		australiaDlBackRecognizer = new AustraliaDlBackRecognizer();

		int fullDocumentImageDpi = scanOptions.getFullDocumentImageDpi();
		// The DPI from the options is validated here, before it is written into the native
		// context.
		JsonUtils.validateDpi(fullDocumentImageDpi);
		AustraliaDlBackRecognizer.fullDocumentImageDpiNativeSet(australiaDlBackRecognizer.nativeContext, fullDocumentImageDpi);
		
		AustraliaDlBackRecognizer.detectGlareNativeSet(australiaDlBackRecognizer.nativeContext, scanOptions.isGlareDetectionEnabled());
		
		// Enable all the images required for this recognition
		MBUtils.enableAllImages(scanOptions, australiaDlBackRecognizer);

		// The bundle holds only the grabber, which passes frames to the wrapped licence recognizer
		// and keeps the successful frame.
		successFrameGrabberRecognizer = new SuccessFrameGrabberRecognizer(australiaDlBackRecognizer);

		return new RecognizerBundle(successFrameGrabberRecognizer);
	}

	@Override
	public ResponseData buildResponseData() {
		AustraliaDlBackRecognizer.Result result = australiaDlBackRecognizer.result;
		// Any state other than Valid yields null, so callers must handle a missing response.
		if (result.getResultState() != Recognizer.Result.State.Valid) {
			return null;
		}
		
		DMDSDocument document = new DMDSDocument();
		
		document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));

		// Images are read from the grabber's result, not from the licence recognizer's own result.
		MBUtils.extractResultImages(successFrameGrabberRecognizer.result, document);
		
		Map<String, String> textExtracted = BlinkIdExtractor.extractAustraliaDlBackResults(result);
		// A null map leaves the document's extracted text unset.
		if (textExtracted != null) {
			document.setTextExtracted(textExtracted);
		}
		
		DMDSResult dmdsResult = new DMDSResult();
		dmdsResult.setDocument(document);
		
		return new ResponseData(dmdsResult, successFrameGrabberRecognizer.getResult().getSuccessFrame());
	}	
}
