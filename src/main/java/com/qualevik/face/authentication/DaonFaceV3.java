package com.qualevik.face.authentication;

import android.content.res.AssetManager;

import java.io.Closeable;

/**
 * Wraps one native instance addressed by obj_ptr. A value of 0 means closed, and the instance
 * methods below check for it first.
 */
public class DaonFaceV3 implements Closeable {

    static {
        // Runs once when the class is initialised. The native methods below cannot be called
        // unless this library loads.
        System.loadLibrary("DaonFaceV3");
    }

    /**
     * Create instance of DaonFaceV3 that loads the default models from the app's assets
     * @see AssetManager
     * @param assets asset manager for the application
     * @throws DaonFaceV3Exception the exception if any occurs
     */
    public DaonFaceV3(AssetManager assets) throws DaonFaceV3Exception {
        // The default models are read from the "models" directory inside the app's assets.
        obj_ptr = createJNI(assets, "models");
    }

    /**
     * Create instance of DaonFaceV3 that loads the specified models from the apps assets
     * @see AssetManager
     * @param assets asset manager for the application
     * @param directory the directory in the assets folder containing the models
     * @throws DaonFaceV3Exception the exception if any occurs
     */
    public DaonFaceV3(AssetManager assets, String directory) throws DaonFaceV3Exception {
        obj_ptr = createJNI(assets, directory);
    }

    /**
     * Create instance of DaonFaceV3 that loads the models from the specified directory
     * @param directory the directory of the models
     * @throws DaonFaceV3Exception the exception if any occurs
     */
    public DaonFaceV3(String directory) throws DaonFaceV3Exception {
        // Passing null for the asset manager means the directory is read as a plain path rather
        // than from the app's assets.
        obj_ptr = createJNI(null, directory);
    }

    /**
     * Release the DaonFaceV3 instance and any resources associated with it.
     */
    @Override
    public void close(){
        // Makes close safe to repeat: a second call returns without releasing the native instance
        // again.
        if(obj_ptr == 0)
            return;

        releaseJNI(obj_ptr);
        // Clearing the pointer is what makes later createTemplate and skipRowsAfterFail calls
        // throw ERR_JNI instead of passing a released pointer.
        obj_ptr = 0;
    }

    /**
     * Extract a DaonFaceV3Template from the supplied image.
     *
     * @param data the image data
     * @param detWidth the width of the image
     * @param detHeight the height of the image
     * @param detStride the stride of the image
     * @param detFormat the image format
     * @return a DaonFaceV3Template created from the given image
     * @throws DaonFaceV3Exception the exception if any occurs
     */
    public DaonFaceV3Template createTemplate(byte[] data, int detWidth, int detHeight, int detStride, int detFormat) throws DaonFaceV3Exception {
        // Each call gets a freshly constructed DaonFaceV3Params.
        return createTemplate(data, detWidth, detHeight, detStride, detFormat, new DaonFaceV3Params());
    }

    /**
     * Extract a DaonFaceV3Template from the supplied image.
     *
     * @param data the image data
     * @param detWidth the width of the image
     * @param detHeight the height of the image
     * @param detStride the stride of the image
     * @param detFormat the image format
     * @param params the DaonFaceV3Params for template creation
     * @return a DaonFaceV3Template created from the given image
     * @throws DaonFaceV3Exception the exception if any occurs
     */
    public DaonFaceV3Template createTemplate(byte[] data, int detWidth, int detHeight, int detStride, int detFormat, DaonFaceV3Params params) throws DaonFaceV3Exception {
        if(obj_ptr == 0){
            throw new DaonFaceV3Exception(DaonFaceV3Exception.ERR_JNI, "close has been called on object");
        }
        long v3_template_ptr = createTemplateJNI(obj_ptr, data, detWidth, detHeight, detStride, detFormat, params);
        // The template keeps its own native pointer and has its own close. Closing this object
        // does not touch it.
        return new DaonFaceV3Template(v3_template_ptr);
    }

    /**
     * Set skipping rows after sparce row failure
     */
    public void skipRowsAfterFail(boolean on) throws DaonFaceV3Exception {
        if(obj_ptr == 0){
            throw new DaonFaceV3Exception(DaonFaceV3Exception.ERR_JNI, "close has been called on object");
        }
        skipRowsAfterFailJNI(obj_ptr, on);
    }

    /**
     * Get version
     */
    public static native String version();

    private native long createJNI(AssetManager assets, String directory) throws DaonFaceV3Exception;
    private native long createTemplateJNI(long ptr, byte[] data, int detWidth, int detHeight, int detStride, int detFormat, DaonFaceV3Params params) throws DaonFaceV3Exception;
    private native void releaseJNI(long ptr);
    private native void skipRowsAfterFailJNI(long ptr, boolean on);

    /**
     * Set by the constructors and reset to 0 by close.
     */
    public long obj_ptr = 0;
}
