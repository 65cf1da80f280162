package com.qualevik.face.authentication;

import java.io.Closeable;

/**
 * Holds a native template by pointer. A value of 0 means empty, either freshly constructed or
 * after close or reset.
 */
public class DaonFaceV3Template implements Closeable {

    static {
        System.loadLibrary("DaonFaceV3");
    }

    /**
     * Construct a new empty Template
     */
    public DaonFaceV3Template() {
        obj_ptr = 0;
    }

    /**
     * Construct a new Template with pointer
     * @param ptr Template pointer
     */
    public DaonFaceV3Template(long ptr) throws DaonFaceV3Exception {
        // The pointer passed in is the one that close later hands to closeJNI.
        obj_ptr = ptr;
    }

    /**
     * Release the Template and any associated resources.
     */
    @Override
    public void close(){
        // There is no zero check here, so closeJNI is called even when obj_ptr is already 0.
        closeJNI(obj_ptr);
        obj_ptr = 0;
    }

    /**
     * Reset the Template to empty. This will call close on the template.
     */
    public void reset() throws DaonFaceV3Exception {
        close();
    }

    /**
     * Serialize the contents of template
     * @return the byte[] representing this template
     * @throws DaonFaceV3Exception the exception thrown in case of a problem
     */
    public byte[] serialize() throws DaonFaceV3Exception {
        return serialiseJNI(obj_ptr);
    }

    /**
     * Deserialize the supplied data into this template object.
     *
     * @param data - byte[] with the content of template
     * @throws DaonFaceV3Exception the exception thrown in case of a problem
     */
    public void deserialize(byte[] data) throws DaonFaceV3Exception {
        // Any previous native template is released once the new data has been loaded.
        long ptr = deserialiseJNI(data);
        if (obj_ptr != 0) {
            closeJNI(obj_ptr);
        }
        obj_ptr = ptr;
    }

    /**
     * Returns true when the template holds no data
     * @return true if empty
     * @throws DaonFaceV3Exception
     */
    public boolean isEmpty() throws DaonFaceV3Exception {
        return isEmptyJNI(obj_ptr);
    }

    /**
     * Both templates are passed by their raw pointers, and neither is closed by this call.
     */
    public static float match(DaonFaceV3Template t1, DaonFaceV3Template t2) throws DaonFaceV3Exception {
        return matchJNI(t1.obj_ptr, t2.obj_ptr);
    }

    /**
     * return Template version
     */
    public int version() throws DaonFaceV3Exception{
        return versionJNI(obj_ptr);
    }


    private native void closeJNI(long ptr);
    private native byte[] serialiseJNI(long ptr) throws DaonFaceV3Exception;
    private native long deserialiseJNI(byte[] data) throws DaonFaceV3Exception;
    private native boolean isEmptyJNI(long ptr) throws DaonFaceV3Exception;
    public static native float matchJNI(long obj_ptr1, long obj_ptr2) throws DaonFaceV3Exception;
    private native int versionJNI(long obj_ptr) throws  DaonFaceV3Exception;

    public long obj_ptr = 0;
}
