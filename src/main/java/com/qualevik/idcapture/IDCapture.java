package com.qualevik.idcapture;

import android.content.res.AssetManager;

import java.io.Closeable;

/**
 * IDCapture is a class that interfaces with the native ID capture library to facilitate reading identity
 * documents.
 *
 */

public class IDCapture implements Closeable {

    static {
        // Runs once, when the class is first initialized. If the library cannot be loaded, the JVM
        // throws UnsatisfiedLinkError and no instance can be made.
        System.loadLibrary("DaonIDCapture");
    }

    //Holds the pointer to the native object. 0 once released.
    public long obj_ptr = 0;

    /**
     * IDCaptureResult that has the best result from processing an image
     */
    public IDCaptureResult bestResult;

    /**
     * IDCaptureResult that has the current result from processing an image
     */
    public IDCaptureResult currentResult;

    /**
     * ID Quality information.
     */
    public Quality qualityObj;



    /**
     * ID Face information.
     */
    public Face faceObj;

    /**
     * Cached image bytes, filled by the native image calls and set back to null by any processing
     * call that produces a new best result. The plain fields hold JPEG and the _PNG fields hold
     * PNG, of the same kind of image.
     */
    public byte[] croppedID;
    public byte[] croppedID_PNG;
    public byte[] dewarpedID;
    public byte[] dewarpedID_PNG;
    public byte[] faceIMG;
    public byte[] faceIMG_PNG;
    public byte[] fullFrame;
    public byte[] fullFrame_PNG;

    /**
     * Constructor
     *
     * @param AM AssetManager used to read the "models" assets. This can be retrieved from an Activity:
     * <code>Activity.getAssets()</code>
     * @throws IDCaptureException on native error
     */
    public IDCapture(AssetManager AM) throws IDCaptureException{
        // If createJNI throws, construction fails before any result object is made, and there is
        // nothing to close. This constructor reads the models from the "models" asset directory.
        obj_ptr = createJNI(AM, "models");

        bestResult = new IDCaptureResult();
        currentResult = new IDCaptureResult();
        // Quality and Face hold no data of their own. Being inner classes, they read bestResult of
        // this instance on every call, so one object of each follows the latest best result for
        // the instance's whole life.
        qualityObj = new Quality();
        faceObj = new Face();
    }

    /**
     * Constructor
     *
     * @param modelDir Directory that has the model files.
     * @throws IDCaptureException on native error
     */
    public IDCapture(String modelDir) throws IDCaptureException{
        // Passes no AssetManager, so modelDir is the only model location the native side receives.
        obj_ptr = createJNI(null, modelDir);

        bestResult = new IDCaptureResult();
        currentResult = new IDCaptureResult();
        qualityObj = new Quality();
        faceObj = new Face();
    }

//-----Process single image frame--------------------------------

    /**
     * Process an image frame to analyze for identity documents
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param boundBox an IDCaptureSearchBox object with the appropriate document bounding box configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageFrame(byte[] byteStream, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox, String config) throws IDCaptureException{
        // Every image overload passes -1 for the three channel starts and for the increment. Only
        // the raw overloads forward caller values, so these four arguments are all that separates
        // the two kinds of input on the way to the native side.
        return processFrame(byteStream, -1, -1, -1, -1, idConfig, boundBox, config);
    }

    /**
     * Process an image frame to analyze for identity documents
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param boundBox an IDCaptureSearchBox object with the appropriate document bounding box configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageFrame(byte[] byteStream, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox) throws IDCaptureException{
        return processFrame(byteStream, -1, -1, -1, -1, idConfig, boundBox, null);
    }

    /**
     * Process an image frame to analyze for identity documents
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageFrame(byte[] byteStream, IDCaptureConfig idConfig) throws IDCaptureException{
        return processFrame(byteStream, -1, -1, -1, -1, idConfig, null, null);
    }

    /**
     * Process an image frame to analyze for identity documents
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageFrame(byte[] byteStream, IDCaptureConfig idConfig, String config) throws IDCaptureException{
        return processFrame(byteStream, -1, -1, -1, -1, idConfig, null, config);
    }

    /**
     * Process a raw image frame to analyze for identity documents
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param boundBox an IDCaptureSearchBox object with the appropriate document bounding box configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawFrame(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox, String config) throws IDCaptureException{
        // The channel arguments come in red, blue, green order, not red, green, blue. They are all
        // ints, so a swap compiles silently. For interleaved RGB bytes (R at 0, G at 1, B at 2,
        // three bytes per pixel) the call is processRawFrame(data, 0, 2, 1, 3, cfg).
        return processFrame(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, boundBox, config);
    }

    /**
     * Process a raw image frame to analyze for identity documents
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param boundBox an IDCaptureSearchBox object with the appropriate document bounding box configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawFrame(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox) throws IDCaptureException{
        return processFrame(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, boundBox, null);
    }

    /**
     * Process a raw image frame to analyze for identity documents
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawFrame(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig) throws IDCaptureException{
        return processFrame(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, null, null);
    }

    /**
     * Process a raw image frame to analyze for identity documents
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawFrame(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, String config) throws IDCaptureException{
        return processFrame(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, null, config);
    }

    /**
     * Process an image frame to analyze the quality of identity documents.
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageQuality(byte[] byteStream, IDCaptureConfig idConfig) throws IDCaptureException{
        // Overloads without illuminationRequested pass a new eight-element array of zeros on every
        // call, never one shared between calls.
        return processQuality(byteStream, -1, -1, -1, -1, idConfig, new int[8], null);
    }

    /**
     * Process an image frame to analyze the quality of identity documents.
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageQuality(byte[] byteStream, IDCaptureConfig idConfig, String config) throws IDCaptureException{
        return processQuality(byteStream, -1, -1, -1, -1, idConfig, new int[8], config);
    }

    /**
     * Process an image frame to analyze the quality of identity documents.
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param illuminationRequested use this vector to request only certain sets of illuminations.
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageQuality(byte[] byteStream, IDCaptureConfig idConfig, int[] illuminationRequested) throws IDCaptureException{
        return processQuality(byteStream, -1, -1, -1, -1, idConfig, illuminationRequested, null);
    }

    /**
     * Process an image frame to analyze the quality of identity documents.
     *
     * @param byteStream the image data
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param illuminationRequested use this vector to request only certain sets of illuminations.
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processImageQuality(byte[] byteStream, IDCaptureConfig idConfig, int[] illuminationRequested, String config) throws IDCaptureException{
        return processQuality(byteStream, -1, -1, -1, -1, idConfig, illuminationRequested, config);
    }

    /**
     * Process a raw image frame to analyze the quality of identity documents.
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawQuality(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, String config) throws IDCaptureException{
        // Same red, blue, green order as processRawFrame. Without illuminationRequested, a fresh
        // eight-element array is sent.
        return processQuality(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, new int[8], config);
    }

    /**
     * Process a raw image frame to analyze the quality of identity documents.
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawQuality(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig) throws IDCaptureException{
        return processQuality(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, new int[8], null);
    }

    /**
     * Process a raw image frame to analyze the quality of identity documents.
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param illuminationRequested use this vector to request only certain sets of illuminations.
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawQuality(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, int[] illuminationRequested) throws IDCaptureException{
        return processQuality(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, illuminationRequested, null);
    }

    /**
     * Process a raw image frame to analyze the quality of identity documents.
     *
     * @param byteStream the raw image data
     * @param redStart the first pixel when data is the red channel in row major order
     * @param blueStart the first pixel when data is the blue channel in row major order
     * @param greenStart the first pixel when data is the green channel in row major order
     * @param incrementsBy for every pixel, move this many indexes in the byteStream for this channel
     * @param idConfig an IDCaptureConfig object with the appropriate document processing configuration
     * @param illuminationRequested use this vector to request only certain sets of illuminations.
     * @param config optional configuration string passed to the native library
     * @return an IDCaptureResult object corresponding to the inputs of the function
     * @throws IDCaptureException
     */
    public IDCaptureResult processRawQuality(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, int[] illuminationRequested, String config) throws IDCaptureException{
        return processQuality(byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, illuminationRequested, config);
    }

    //--------------------------------------------------------------------
    //  Video Processing
    //--------------------------------------------------------------------

    /**
     * Starts a video processing session in the native library.
     */
    public void startVideoProcess(){
        // Uses obj_ptr as it stands. Unlike the process methods, it makes no check on it first.
        startVideoProcessJNI(obj_ptr);
    }

    /**
     * Stops the video processing session in the native library.
     */
    public void stopVideoProcess(){
        // Same as startVideoProcess; the pointer is passed without a check.
        stopVideoProcessJNI(obj_ptr);
    }

    /**
     * This will release any native resources. Must call after instance is no longer needed.
     * This is called automatically when using Java's try-with-resources:
     * <pre>{@code
     * try(IDCapture tc = new IDCapture(assets)){
     *     //Do stuff
     * }catch(IDCaptureException ex){
     *     //Error handling
     * }finally{
     * }}</pre>
     */
    @Override
    public void close(){
        // Zeroing obj_ptr after the release makes close idempotent. A second close, or
        // try-with-resources after a manual close, does not release the native object twice. The
        // process methods then fail with 73605 instead of passing on the old pointer.
        if(obj_ptr != 0) {
            releaseJNI(obj_ptr);
            obj_ptr = 0;
        }
    }

    //--------------------------------------------------------------------
    //  Private methods
    //--------------------------------------------------------------------
    private IDCaptureResult processFrame(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox, String config) throws IDCaptureException{
        // A released instance (obj_ptr 0) is rejected before any other work, with error code
        // 73605. processQuality uses the same code and message.
        if(obj_ptr == 0){
            throw new IDCaptureException(73605, "release has been called on object");
        }

        // faceObj is a public field and a caller may have set it to null. It is rebuilt here so
        // getFace and toString have an object again. processQuality does not do this.
        if (faceObj == null){
            faceObj = new Face();
        }

        // Runs on every call, before the native call. A null idConfig throws NullPointerException
        // here, before the native library is reached.
        idConfig.prepJNI();

        // The native call returns nothing, so the caller only sees what it leaves in currentResult
        // and bestResult. Both are read after this line, which is why the face check and the cache
        // reset below must follow it rather than come before it.
        processFrameJNI(obj_ptr, byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, boundBox, config);

        // When the best result carries face data but no face was found, that data is cleared. A
        // null face is left as it is.
        if(bestResult.face != null && !bestResult.face.isFound){

            bestResult.face.clear();
        }

        // A new best result invalidates the cached images
        if(bestResult.isUpdated){
            // The eight image fields are filled lazily by the getters and kept until this reset,
            // so they always belong to the best result that was current when they were fetched.
            // Clearing them here makes the next getter call go back to the native library. Without
            // this, a getter would keep returning images of an earlier document after a better
            // frame replaced it.
            fullFrame = null;
            croppedID = null;
            dewarpedID = null;
            faceIMG = null;

            fullFrame_PNG = null;
            croppedID_PNG = null;
            dewarpedID_PNG = null;
            faceIMG_PNG = null;
        }

        // Returns whatever object currentResult holds after the native call. In this class that
        // field is only assigned in the constructors.
        return currentResult;
    }

    /**
     * Same steps as processFrame, but through processQualityJNI and with illuminationRequested in
     * place of a search box.
     */
    private IDCaptureResult processQuality(byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, int[] illuminationRequested, String config) throws IDCaptureException{
        if(obj_ptr == 0){
            throw new IDCaptureException(73605, "release has been called on object");
        }

        idConfig.prepJNI();

        // Runs only after the release check and prepJNI, in the same order as processFrame.
        processQualityJNI(obj_ptr, byteStream, redStart, blueStart, greenStart, incrementsBy, idConfig, illuminationRequested, config);

        // Checked only after the native call, since that call may change bestResult.face.
        if(bestResult.face != null && !bestResult.face.isFound){

            // Same rule as in processFrame: face data of the best result is cleared when no face
            // was found.
            bestResult.face.clear();
        }

        // A new best result invalidates the cached images
        if(bestResult.isUpdated){
            // Same reset as in processFrame. A quality call can also produce a new best result,
            // and that makes the cached images stale.
            fullFrame = null;
            croppedID = null;
            dewarpedID = null;
            faceIMG = null;

            fullFrame_PNG = null;
            croppedID_PNG = null;
            dewarpedID_PNG = null;
            faceIMG_PNG = null;
        }

        return currentResult;
    }
    //--------------------------------------------------------------------
    // Detail Face Object
    //--------------------------------------------------------------------

    /**
     *Provides details about the face found within the ID.
     */
    public class Face{
        /**
         * Returns the upper-left X coordinate of the face.
         * @return corner of the face.
         */
        public int getUpperLeftX(){ return bestResult.face.UpperLeftX; }

        /**
         * Returns the upper-left Y coordinate of the face.
         * @return corner of the face.
         */
        public int getUpperLeftY(){ return bestResult.face.UpperLeftY; }

        /**
         * Returns the lower-right X coordinate of the face.
         * @return corner of the face.
         */
        public int getLowerRightX(){ return bestResult.face.LowerRightX; }

        /**
         * Returns the lower-right Y coordinate of the face.
         * @return corner of the face.
         */
        public int getLowerRightY(){ return bestResult.face.LowerRightY; }

        //--------------------------------------------------------------------
        //  Image Utilities
        //--------------------------------------------------------------------

        /**
         * This function will return a JPEG image of the face.
         * @return the JPEG image bytes of the face.
         * @throws IDCaptureException on native error
         */
        public byte[] getJPEG() throws IDCaptureException{
            // 0.0 is the scale factor used when the caller gives none. It is passed to the native
            // library as is.
            return getJPEG(0.0);
        }

        /**
         * This function will return a PNG image of the face.
         * @return the PNG image bytes of the face.
         * @throws IDCaptureException on native error
         */
        public byte[] getPNG() throws IDCaptureException{
            // Same default scale factor as getJPEG(). The PNG has its own cache field.
            return getPNG(0.0);
        }

        /**
         * This function will return a JPEG image of the face.
         * @param scaleFactor scale factor passed to the native face extraction
         * @return the JPEG image bytes of the face
         * @throws IDCaptureException on native error
         */
        public byte[] getJPEG(double scaleFactor) throws IDCaptureException{
            // The null jsonConfig is passed on to the native library only when no face JPEG is
            // cached yet.
            return getJPEG(scaleFactor, null);
        }

        /**
         * This function will return a PNG image of the face.
         * @param scaleFactor scale factor passed to the native face extraction
         * @return the PNG image bytes of the face
         * @throws IDCaptureException on native error
         */
        public byte[] getPNG(double scaleFactor) throws IDCaptureException{
            // The null jsonConfig is passed on only when no face PNG is cached yet.
            return getPNG(scaleFactor, null);
        }

        /**
         * This function will return a JPEG image of the face.
         * @param scaleFactor scale factor passed to the native face extraction
         * @param jsonConfig optional configuration string passed to the native library
         * @return the JPEG image bytes of the face
         * @throws IDCaptureException on native error
         */
        public byte[] getJPEG(double scaleFactor, String jsonConfig) throws IDCaptureException{
            // The cache only checks for null. Once faceIMG holds bytes, later calls with another
            // scaleFactor or jsonConfig return those same bytes until a new best result clears the
            // field. If the native call leaves the field null, null is returned and the next call
            // tries again.
            if(faceIMG == null) {
                faceJPEGJNI(obj_ptr, scaleFactor, jsonConfig);
            }
            return faceIMG;
        }

        /**
         * This function will return a PNG image of the face.
         * @param scaleFactor scale factor passed to the native face extraction
         * @param jsonConfig optional configuration string passed to the native library
         * @return the PNG image bytes of the face
         * @throws IDCaptureException on native error
         */
        public byte[] getPNG(double scaleFactor, String jsonConfig) throws IDCaptureException{
            // Same rule as the JPEG path, with faceIMG_PNG as a separate cache. A JPEG fetched at
            // one scale and a PNG fetched at another can both be held at once.
            if(faceIMG_PNG == null) {
                facePNGJNI(obj_ptr, scaleFactor, jsonConfig);
            }
            return faceIMG_PNG;
        }

        /**
         * Get data for the face of the best result
         * @return String describing the face
         */
        @Override
        public String toString(){
            // Reads bestResult.face at call time, so the text changes with each new best result
            // rather than describing the face as it was when this object was made.
            return bestResult.face.toString();
        }
    }

    //--------------------------------------------------------------------
    // Detail Quality Object
    //--------------------------------------------------------------------

    /**
     * Provides details about the quality of the ID processed, taken from the best result.
     */
    public class Quality{
        /**
         * @return true if quality data is available.
         */
        public boolean isAvailable() { return bestResult.quality.isAvailable; }

        /**
         * Returns GONIO score.
         * @return a score based on the minimum internal angle of the ID.
         */
        public double getMinInternalAngle() { return bestResult.quality.MinInternalAngle; }

        /**
         * Returns GONIO score.
         * @return a score based on the maximum internal angle of the ID.
         */
        public double getMaxInternalAngle() { return bestResult.quality.MaxInternalAngle; }

        /**
         * Returns GONIO score.
         * @return a score based on the sum of the internal angles of the ID.
         */
        public double getSumInternalAngle() { return bestResult.quality.SumInternalAngle; }

        /**
         * Returns DISTORT score.
         * @return a metric of the horizontal distortion of the ID.
         */
        public double getHorizDistort() { return bestResult.quality.HorizDistort; }

        /**
         * Returns DISTORT score.
         * @return a metric of the vertical distortion of the ID.
         */
        public double getVertDistort() { return bestResult.quality.VertDistort; }

        /**
         * Returns SHARPNESS score.
         * @return a metric of the local blur of the ID.
         */
        public double getLocalBlur() { return bestResult.quality.LocalBlur; }

        /**
         * Returns SHARPNESS score.
         * @return a metric of the global blur of the ID.
         */
        public double getGlobalBlur() { return bestResult.quality.GlobalBlur; }

        /**
         * Returns BRIGHTNESS score.
         * @return an adaptive glare metric of the ID.
         */
        public double getGlareAdaptive() { return bestResult.quality.GlareAdaptive; }

        /**
         * Returns BRIGHTNESS score.
         * @return a fixed glare metric of the ID.
         */
        public double getGlareFixed() { return bestResult.quality.GlareFixed; }

        /**
         * Returns SHAPE score.
         * @return a metric of the aspect ratio of the ID.
         */
        public double getAspectRatio() { return bestResult.quality.AspectRatio; }

        /**
         * Returns SCALE score.
         * @return a score of the current size of the ID.
         */
        public double getSize() { return bestResult.quality.Size; }

        /**
         * Returns the summary quality score.
         * @return the summary score.
         */
        public double getSummary() { return bestResult.quality.Summary; }

        /**
         * Returns QUALITY value of the document.
         * @return the estimated dots per inch in the source document.
         */
        public int getDPIsource() { return bestResult.quality.DPIsource; }

        /**
         * Returns QUALITY value of document.
         * @return the estimated dots per inch in the dewarped document.
         */
        public int getDPIdewarped() { return bestResult.quality.DPIdewarped; }

        /**
         * Returns DIMENSION dewarp.
         * @return Final output document's width in pixels.
         */
        public int getIDDewarpedWidth() { return bestResult.quality.IDDewarpedWidth; }

        /**
         * Returns DIMENSION dewarp.
         * @return Final output document's height in pixels.
         */
        public int getIDDewarpedHeight() { return bestResult.quality.IDDewarpedHeight; }

        /**
         * Returns DIMENSION source.
         * @return Source document's width in pixels.
         */
        public int getIDSourceWidth() { return bestResult.quality.IDSourceWidth; }

        /**
         * Returns DIMENSION source.
         * @return Source document's height in pixels.
         */
        public int getIDSourceHeight() { return bestResult.quality.IDSourceHeight; }


        /**
         * Delegates to the quality part of bestResult, so the text follows the latest best result.
         */
        @Override
        public String toString(){
            return bestResult.quality.toString();
        }

    }

    //--------------------------------------------------------------------
    // Location Utility Methods and Getters
    //--------------------------------------------------------------------

    public int getUpperLeftX(){ return bestResult.UpperLeftX; }
    /**
     * These corner getters read bestResult at call time, not currentResult. A frame that does not
     * become the new best result leaves them unchanged.
     */
    public int getUpperLeftY(){ return bestResult.UpperLeftY; }
    public int getUpperRightX(){ return bestResult.UpperRightX; }
    public int getUpperRightY(){ return bestResult.UpperRightY; }
    public int getLowerRightX(){ return bestResult.LowerRightX; }
    public int getLowerRightY(){ return bestResult.LowerRightY; }
    public int getLowerLeftX(){ return bestResult.LowerLeftX; }
    public int getLowerLeftY(){ return bestResult.LowerLeftY; }

    /**
     * Always the object created in the constructor; its values follow bestResult.
     */
    public Quality getQuality(){ return qualityObj; }
    /**
     * Returns null when the best result has no face found, so callers must check before using the
     * result.
     */
    public Face getFace() { if(bestResult.face.isFound){ return faceObj; } else{ return null; } }

    /**
     * Passes a null config. It only reaches the native library when fullFrame is not cached yet.
     */
    public byte[] getFullFrameJPEG() throws IDCaptureException{
        return getFullFrameJPEG(null);
    }

    public byte[] getFullFramePNG() throws IDCaptureException{
        return getFullFramePNG(null);
    }

    public byte[] getCroppedIDJPEG() throws IDCaptureException{
        return getCroppedIDJPEG(null);
    }

    public byte[] getCroppedIDPNG() throws IDCaptureException{
        return getCroppedIDPNG(null);
    }

    /**
     * This function will return the JPEG image of the ID after the dewarp process.
     * @return the image bytes
     * @throws IDCaptureException on native error
     */
    public byte[] getDewarpedIDJPEG() throws IDCaptureException{
        return getDewarpedIDJPEG(null);
    }

    /**
     * This function will return the PNG image of the ID after the dewarp process.
     * @return the image bytes
     * @throws IDCaptureException on native error
     */
    public byte[] getDewarpedIDPNG() throws IDCaptureException{
        return getDewarpedIDPNG(null);
    }

    /**
     * Same lazy rule as the face images. The config only takes effect on the first call after a
     * new best result cleared the cache. Later calls return the stored bytes whatever config they
     * pass.
     */
    public byte[] getFullFrameJPEG(String config) throws IDCaptureException{
        if(fullFrame == null) {
            fullFrameJPEGJNI(obj_ptr, config);
        }
        return fullFrame;
    }

    public byte[] getFullFramePNG(String config) throws IDCaptureException{
        // The PNG cache is separate from the JPEG one, so each format is fetched from the native
        // library once per best result.
        if(fullFrame_PNG == null) {
            fullFramePNGJNI(obj_ptr, config);
        }
        return fullFrame_PNG;
    }

    public byte[] getCroppedIDJPEG(String config) throws IDCaptureException{
        // Filled by croppedIDJPEGJNI. The bytes stay until a new best result clears them.
        if(croppedID == null) {
            croppedIDJPEGJNI(obj_ptr, config);
        }
        return croppedID;
    }

    public byte[] getCroppedIDPNG(String config) throws IDCaptureException{
        if(croppedID_PNG == null) {
            croppedIDPNGJNI(obj_ptr, config);
        }
        return croppedID_PNG;
    }

    public byte[] getDewarpedIDJPEG(String config) throws IDCaptureException{
        // Filled by dewarpedIDJPEGJNI. The config of later calls is ignored while this field holds
        // bytes.
        if(dewarpedID == null) {
            dewarpedIDJPEGJNI(obj_ptr, config);
        }
        return dewarpedID;
    }

    public byte[] getDewarpedIDPNG(String config) throws IDCaptureException{
        // Filled by dewarpedIDPNGJNI; cached separately from the JPEG version.
        if(dewarpedID_PNG == null) {
            dewarpedIDPNGJNI(obj_ptr, config);
        }
        return dewarpedID_PNG;
    }


    /**
     * This function will return the height in pixels of the ID.
     * @return the height of the ID, DIMENSIONS
     */
    public int getIDHeight(){
        // Passes a null config to the native library on every call.
        return getIDHeight(null);
    }

    /**
     * This function will return the width in pixels of the ID.
     * @return the width of the ID, DIMENSIONS
     */
    public int getIDWidth(){
        return getIDWidth(null);
    }

    /**
     * This function will return the height in pixels of the ID.
     * @param config optional configuration string passed to the native library
     * @return the height of the ID, DIMENSIONS
     */
    public int getIDHeight(String config){
        // Not cached: each call goes to the native library, and config applies every time, unlike
        // the image getters.
        return getIDHeightJNI(obj_ptr, config);
    }

    /**
     * This function will return the width in pixels of the ID.
     * @param config optional configuration string passed to the native library
     * @return the width of the ID, DIMENSIONS
     */
    public int getIDWidth(String config){
        // Not cached, like getIDHeight; each call reaches the native library.
        return getIDWidthJNI(obj_ptr, config);
    }


    /**
     * Reports the flag left by the most recent processing call. Whenever it is true, that call
     * also cleared the image caches.
     */
    public boolean isResultUpdated(){
        return bestResult.isUpdated;
    }

    /**
     * Reflects bestResult at call time, after the most recent processing call.
     */
    public boolean isResultAvailable(){
        return bestResult.isAvailable;
    }

    //--------------------------------------------------------------------
    // Utilities
    //--------------------------------------------------------------------

    /**
     * Get version of the library
     * @return version string
     */
    public static native String version();

    /**
     * Print ID Capture Result data for debug purposes
     * @return a readable summary of the best result
     */
    @Override
    public String toString(){
        // Describes bestResult only; currentResult is not included.
        StringBuffer s = new StringBuffer("IDCaptureResult{");
        s.append(" isAvailable: ").append(bestResult.isAvailable).append(" isUpdated: ").append(bestResult.isUpdated);
        s.append(", upperLeftX: ").append(bestResult.UpperLeftX).append(", upperLeftY: ").append(bestResult.UpperLeftY);
        s.append(", upperRightX: ").append(bestResult.UpperRightX).append(", upperRightY: ").append(bestResult.UpperRightY);
        s.append(", lowerRightX: ").append(bestResult.LowerRightX).append(", lowerRightY: ").append(bestResult.LowerRightY);
        s.append(", lowerLeftX: ").append(bestResult.LowerLeftX).append(", lowerLeftY: ").append(bestResult.LowerLeftY);
        // faceObj is a public field and may be null here. processFrame rebuilds it, but
        // processQuality and the getters do not.
        s.append(", ").append(qualityObj.toString()).append(faceObj != null ? ", " + faceObj.toString() : ", Face: null").append("}");

        return s.toString();
    }

    //--------------------------------------------------------------------
    // JNI Interface
    //--------------------------------------------------------------------

    private native long createJNI(Object objAM, String fpModelsDir) throws IDCaptureException;

    /**
     * Called only from close, which passes a non-zero pointer and zeroes the field afterwards.
     */
    private native void releaseJNI(long obj_ptr) ;

    /**
     * Has no return value; the native side reports through the result objects held by this
     * instance and through IDCaptureException.
     */
    private native void processFrameJNI(long obj_ptr, byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, IDCaptureSearchBox boundBox, String config) throws IDCaptureException;

    private native void processQualityJNI(long obj_ptr, byte[] byteStream, int redStart, int blueStart, int greenStart, int incrementsBy, IDCaptureConfig idConfig, int[] illuminationRequested, String config) throws IDCaptureException;

    private native void startVideoProcessJNI(long obj_ptr);

    private native void stopVideoProcessJNI(long obj_ptr);

    /**
     * Fills croppedID, which getCroppedIDJPEG then returns; nothing is returned directly.
     */
    private native void croppedIDJPEGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Fills croppedID_PNG, read by getCroppedIDPNG once this returns.
     */
    private native void croppedIDPNGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Native call that fills dewarpedID.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void dewarpedIDJPEGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Native call that fills dewarpedID_PNG.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void dewarpedIDPNGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Native call that fills faceIMG with the face found in the ID image.
     * @param scalingFactor scale factor for the face image.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void faceJPEGJNI(long obj_ptr, double scalingFactor, String jsonConfig) throws IDCaptureException;

    /**
     * Native call that fills faceIMG_PNG with the face found in the ID image.
     * @param scalingFactor scale factor for the face image.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void facePNGJNI(long obj_ptr, double scalingFactor, String jsonConfig) throws IDCaptureException;

    /**
     * Native call that fills fullFrame.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void fullFrameJPEGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Native call that fills fullFrame_PNG.
     * @param obj_ptr pointer to object in C memory space
     * @throws IDCaptureException on native error
     */
    private native void fullFramePNGJNI(long obj_ptr, String config) throws IDCaptureException;

    /**
     * Native get document height.
     * @param obj_ptr
     * @return document height.
     */
    private native int getIDHeightJNI(long obj_ptr, String config);

    /**
     * Native get document width.
     * @param obj_ptr
     * @return document width.
     */
    private native int getIDWidthJNI(long obj_ptr, String config);

}
