/*
 * Reads an ID number from a green book by plain OCR rather than a dedicated document recognizer: a
 * regex parser accepting digits and spaces runs inside a BlinkInputRecognizer through a
 * ParserGroupProcessor. After scanning, a Valid read is accepted only if, with spaces removed, it
 * is exactly 13 characters long, and it is returned under the Barcode Data key.
 * buildRecognizerBundle must run before buildResponseData, because it creates the parser chain
 * held in fields.
 */
package com.qualevik.dmds.recognizers.documents;

import android.text.TextUtils;

import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;
import com.qualevik.dmds.utils.DMDSDocumentUtils;
import com.qualevik.dmds.utils.DobsLogUtils;
import com.microblink.blinkid.entities.ocrengine.legacy.BlinkOCREngineOptions;
import com.microblink.blinkid.entities.parsers.Parser;
import com.microblink.blinkid.entities.parsers.config.fieldbyfield.FieldByFieldElement;
import com.microblink.blinkid.entities.parsers.regex.RegexParser;
import com.microblink.blinkid.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkinput.BlinkInputRecognizer;

import java.util.HashMap;

public class RSAGreenBookIdOcrDocument implements DocumentRecognizer {
    /**
     * Log tag for the DobsLogUtils call in buildResponseData.
     */
    public static final String TAG = RSAGreenBookIdOcrDocument.class.getSimpleName();
    public BlinkInputRecognizer blinkInputRecognizer;
    public FieldByFieldElement fieldByFieldElement;
    public DMDSOptions scanOptions;

    public ParserGroupProcessor mParserGroupProcessor;


    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        this.scanOptions = scanOptions;

        // These OCR options apply only to the regex parser they are passed to.
        BlinkOCREngineOptions ocrOptions = new BlinkOCREngineOptions();
        ocrOptions.setDetectFlippedText(false);
        ocrOptions.setColorDropoutEnabled(true);
        ocrOptions.setMinimalLineHeight(40);

        // digits and spaces only
        RegexParser regexParser = new RegexParser("[0-9 ]+", ocrOptions);
        regexParser.setUseSieve(false);

        // The element carries the parser; its parser field is both what the processor wraps and
        // what buildResponseData reads back.
        fieldByFieldElement = new FieldByFieldElement("title",
                "msg", regexParser);

        // The same parser object is read back in buildResponseData, so fieldByFieldElement
        // must stay the instance built here.
        mParserGroupProcessor = new ParserGroupProcessor(fieldByFieldElement.parser);

        // The recognizer receives the parser only through the processor group, and no frame
        // grabber is added, so no success frame is produced.
        blinkInputRecognizer = new BlinkInputRecognizer(mParserGroupProcessor);

        // finally, create RecognizerBundle with that recognizer
        return new RecognizerBundle(blinkInputRecognizer);
    }

    @Override
    public ResponseData buildResponseData() {
        // After scanning, collect the parser result


        if (((Parser.Result)fieldByFieldElement.parser.getResult()).getResultState() ==
                Parser.Result.State.Valid) {
            // convert to document fields map
            DMDSDocument document = new DMDSDocument();
            document.setDocumentType(DMDSDocumentUtils.extractDocumentTypeName(scanOptions));


            DobsLogUtils.logError(TAG, "OCR READ: " + ((Parser.Result)fieldByFieldElement.parser.getResult()).toString().replaceAll(" ",""));

        // Spaces are stripped before the length check, e.g. "123 4567 890 123" becomes
        // "1234567890123", 13 characters, and is accepted; 12 or 14 digits after stripping return
        // null.
        String strParsedResult = ((Parser.Result)fieldByFieldElement.parser.getResult()).toString().replaceAll(" ","");

         DMDSResult dmdsResult;
         // an ID number read is exactly 13 digits
         if (!TextUtils.isEmpty(strParsedResult) && strParsedResult.length() == 13) {
            HashMap<String, String> args = new HashMap<>();
            args.put("Barcode Data",strParsedResult);
             dmdsResult = new DMDSResult();
             document.setTextExtracted(args);
             dmdsResult.setDocument(document);
             // The frame argument is null because this bundle has no SuccessFrameGrabberRecognizer
             // to supply one.
             return new ResponseData(dmdsResult, null);
         } else {
             return null;
         }

        }
        // Reached when the parser result is not Valid.
        return null;
    }
}
