package com.qualevik.face.detector;

import android.content.res.AssetManager;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * DaonFaceDetector class is used to perform face detection on a given image
 */
public class DaonFaceDetector
    implements Closeable
{

    static {
        // The native library loads once when the class initialises, before any constructor or the
        // static version() can call into it.
        System.loadLibrary("DaonFaceDetector");
    }

    /**
     * The result of face detection.
     */
    public enum Result {
        /**
         * No face was found.
         */
        no_face,

        /**
         * One face was found.
         */
        single_face,

        /**
         * Multiple faces were found.
         */
        multiple_faces
    }

    /**
     * Constructor.
     * @param assetManager Apk Assets.
     * @throws DaonFaceDetectorException if native component could not be instantiated
     */
    public DaonFaceDetector(AssetManager assetManager) throws DaonFaceDetectorException {
        // The model folder defaults to "models" inside the APK assets.
        obj_ptr = createJNI(assetManager, "models");
    }

    /**
     * Constructor.
     * @param assetManager Apk Assets.
     * @param modelFolder Path to model file location under assets folder.
     * @throws DaonFaceDetectorException if native component could not be instantiated
     */
    public DaonFaceDetector(AssetManager assetManager, String modelFolder) throws DaonFaceDetectorException {
        obj_ptr = createJNI(assetManager, modelFolder);
    }

    /**
     * Constructor.
     * @param modelFolder Path to model file location.
     * @throws DaonFaceDetectorException if native component could not be instantiated
     */
    public DaonFaceDetector(String modelFolder) throws DaonFaceDetectorException {
        // Passes a null AssetManager; per the constructor docs, modelFolder here is not a path
        // under the assets folder.
        obj_ptr = createJNI(null, modelFolder);
    }

    /**
     * Get the version of the native detection component.
     * @return Version string.
     */
    public static native String version();

    /** Release native detection component. */
    @Override
    public void close() {
        // An obj_ptr of 0 marks a closed native object. Returning early makes repeated close()
        // calls harmless, and releaseJNI never receives the same handle twice.
        if (obj_ptr == 0)
            return;
        releaseJNI(obj_ptr);
        // Zeroing the handle makes later detect and skipRowsAfterFail calls throw ERR_JNI instead
        // of passing a released handle to native code.
        obj_ptr = 0;
    }

    /**
     * Detect all faces in image.
     * @param img Image data.
     * @param width Width of image.
     * @param height Height of image.
     * @param channels Number of channels in image.
     * @param rotation Rotation of image.
     * @param faces Collection for detected faces.
     * @param detectorParams Initial detection parameters.
     * @return Detection result.
     * @throws DaonFaceDetectorException error during detection
     */
    public Result detectAllFaces(byte[] img, int width, int height, int channels, int rotation, Collection<DaonFaceDetectorData> faces, DetectorParams detectorParams)
        throws DaonFaceDetectorException
    {
        // Every public call checks the handle first, because the native methods receive obj_ptr
        // directly.
        if (obj_ptr == 0)
            throw new DaonFaceDetectorException(DaonFaceDetectorException.ERR_JNI, "close has been called on object");
        Result result = Result.no_face;
        // This one-element array is an out-parameter; the native call writes the face count into
        // index 0.
        int [] numFaces = { 0 };
        // A fresh DetectorBox is passed to meet the native signature, and its contents are not
        // returned to the caller.
        DetectorBox detectorBox = new DetectorBox();
        ArrayList<DaonFaceDetectorData> fs = detectFacesJNI(obj_ptr, img, width, height, channels, rotation, false, numFaces, detectorParams, detectorBox);
        // With a count of 0, faces is left unchanged, no_face is returned and the returned list is
        // not read.
        if (numFaces[0] == 0)
            return result;
        // The caller's collection is appended to, not cleared, so earlier contents remain.
        faces.addAll(fs);
        // The result follows the native count, not the list size. For example, 1 gives single_face
        // and 3 gives multiple_faces.
        result = (numFaces[0] == 1) ? Result.single_face : Result.multiple_faces;
        return result;
    }

    /**
     * Detect a single face in image, using a new DetectorBox.
     * @param img Image data.
     * @param width Width of image.
     * @param height Height of image.
     * @param channels Number of channels in image.
     * @param rotation Rotation of image.
     * @param face Placeholder for detected face.
     * @param detectorParams Initial detection parameters.
     * @return Detection result.
     * @throws DaonFaceDetectorException error during detection
     */
    public Result detectSingleFace(byte[] img, int width, int height, int channels, int rotation, DaonFaceDetectorData face, DetectorParams detectorParams)
        throws DaonFaceDetectorException
    {
        // This overload is for callers that do not need the capture results.
        return detectSingleFace(img, width, height, channels, rotation, face, detectorParams, new DetectorBox());
    }

    /**
     * Detect a single face in image, using the provided DetectorBox.
     * @param img Image data.
     * @param width Width of image.
     * @param height Height of image.
     * @param channels Number of channels in image.
     * @param rotation Rotation of image.
     * @param face Placeholder for detected face.
     * @param detectorParams Initial detection parameters.
     * @param detectorBox Placeholder for capture results.
     * @return Detection result.
     * @throws DaonFaceDetectorException error during detection
     */
    public Result detectSingleFace(byte[] img, int width, int height, int channels, int rotation, DaonFaceDetectorData face, DetectorParams detectorParams, DetectorBox detectorBox)
        throws DaonFaceDetectorException
    {
        if (obj_ptr == 0)
            throw new DaonFaceDetectorException(DaonFaceDetectorException.ERR_JNI, "close has been called on object");
        int [] numFaces = { 0 };
        ArrayList<DaonFaceDetectorData> faces = detectFacesJNI(obj_ptr, img, width, height, channels, rotation, true, numFaces, detectorParams, detectorBox);
        // Any count above 1 maps to multiple_faces.
        Result result =(numFaces[0] == 1) ? Result.single_face : ((numFaces[0] == 0) ? Result.no_face : Result.multiple_faces);
        // face is updated only when exactly one face was found. For no_face or multiple_faces it
        // keeps whatever values it already held.
        if (numFaces[0] == 1){
            face.image = faces.get(0).image;
            face.faceConfidence = faces.get(0).faceConfidence;
            face.width = faces.get(0).width;
            face.height = faces.get(0).height;
            face.leftEyeX = faces.get(0).leftEyeX;
            face.leftEyeY = faces.get(0).leftEyeY;
            face.rightEyeX = faces.get(0).rightEyeX;
            face.rightEyeY = faces.get(0).rightEyeY;
            face.noseX = faces.get(0).noseX;
            face.noseY = faces.get(0).noseY;
            face.leftMouthX = faces.get(0).leftMouthX;
            face.leftMouthY = faces.get(0).leftMouthY;
            face.rightMouthX = faces.get(0).rightMouthX;
            face.rightMouthY = faces.get(0).rightMouthY;
        }
        return result;
    }

    /**
     * Set flag to check all rows and cols
     *
     * @param checkAllRowsCols Flag passed to the native detector
     * @throws DaonFaceDetectorException if the detector has been closed
     */
    public void skipRowsAfterFail(boolean checkAllRowsCols) throws DaonFaceDetectorException {
        if (obj_ptr == 0)
            throw new DaonFaceDetectorException(DaonFaceDetectorException.ERR_JNI, "close has been called on object");
        skipRowsAfterFailJNI(obj_ptr, checkAllRowsCols);
    }

    private native long createJNI(AssetManager assetManager, String modelFolder) throws DaonFaceDetectorException;

    private native void releaseJNI(long ptr);

    private native void skipRowsAfterFailJNI(long ptr, boolean checkAllRowsCols);

    /**
     * Returns the detected faces and writes their count to numFaces[0]. Callers decide the result
     * from that count.
     */
    private native ArrayList<DaonFaceDetectorData> detectFacesJNI(long ptr, byte[] img, int width, int height, int channels, int rotation,
                                                    boolean singleFace, int [] numFaces, DetectorParams detectorParams, DetectorBox detectorBox)
        throws DaonFaceDetectorException;

    /**
     * 0 means there is no native object. The constructors set it from createJNI, and close()
     * resets it.
     */
    public long obj_ptr = 0;
}
