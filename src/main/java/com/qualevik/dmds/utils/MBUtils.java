package com.qualevik.dmds.utils;

import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.Image;
import com.qualevik.dmds.models.DMDSDocument;
import com.qualevik.dmds.models.DMDSOptions;

import unnamed.EasingType;
import unnamed.FullDocumentImageOptionsListener;

/**
 * Helpers between the BlinkID recognizers and the scan's own document model.
 */
public class MBUtils {

    /**
     * Turns the recognizers' image orientation into the clockwise rotation, in degrees, that
     * brings the camera frame upright. Landscape-right is the sensor's own orientation, so it
     * needs none; a null orientation is treated the same way.
     */
    public static int orientation2Rotation(EasingType orientation) {
        if (orientation == null) {
            return 0;
        }
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                return 90;
            case ORIENTATION_LANDSCAPE_LEFT:
                return 180;
            case ORIENTATION_PORTRAIT_UPSIDE:
                return 270;
            case ORIENTATION_LANDSCAPE_RIGHT:
            default:
                return 0;
        }
    }

    /**
     * Asks the recognizer to return the full document image with its result. Recognizers that
     * cannot return one are left as they are; the options are taken for the dpi already set by
     * the caller and need nothing more here.
     */
    public static void enableAllImages(DMDSOptions scanOptions, Recognizer<?> recognizer) {
        if (recognizer instanceof FullDocumentImageOptionsListener) {
            ((FullDocumentImageOptionsListener) recognizer).setEnabled(true);
        }
    }

    /**
     * Stores the frame the scan succeeded on, turned upright, as the document's unprocessed image.
     * Nothing is stored when the grabber holds no frame.
     */
    public static void extractResultImages(SuccessFrameGrabberRecognizer.Result result, DMDSDocument document) {
        Image image = result.getSuccessFrame();
        if (image == null) {
            return;
        }
        int rotation = orientation2Rotation(image.getImageOrientation());
        document.setUnprocessedImage(DMDSDocumentUtils.rotateImage(image.convertToBitmap(), rotation));
    }
}
