/*
 * Holds one recognizer session's outcome, namely status, parameters, an optional file and the
 * recognizer result, and carries it across a Parcel. The constructor reads the fields in the order
 * writeToParcel writes them: status, params, file path, result. The two methods must therefore
 * change together.
 */
package com.veldenia.smma.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.param.SmmaParams;

import java.io.File;

import org.slf4j.LoggerFactory;
import unnamed.MultiRecognizer;
import unnamed.ParcelSerializer;
import unnamed.SessionStatus;

/**
 * Abstract class holding the results of a recognizer session.
 * <p/>
 * The class also contains the original parameters of the session, as well
 * as the session status.
 */
public abstract class RecognizerSessionResult<T extends MultiRecognizer, P extends SmmaParams<T>> implements Parcelable {
    public static final String FIELD_NAME = RecognizerSessionResult.class.getSimpleName();
    public P params;
    public T result;
    public SessionStatus status = SessionStatus.None;
    public File file;

    public RecognizerSessionResult(Parcel in) {
        LoggerFactory.getLogger(getClass());
        final ClassLoader classLoader = getClass().getClassLoader();
        status = (SessionStatus) in.readSerializable();
        // params is rebuilt with this class's loader so that its concrete Parcelable subtype can
        // be found.
        params = (P) in.readParcelable(classLoader);
        file = null;
        // A null string stands for no file, so file stays null instead of pointing at a path.
        String filePath = in.readString();
        if (filePath != null) {
             file = new File(filePath);
        }
        result = (T) ParcelSerializer.deserialize(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(status);
        out.writeParcelable(params, flags);
        out.writeString(file == null ? null : file.toString());
        // A null result is written as a null string instead of being passed to the serializer.
        if (result == null) {
            out.writeString(null);
        } else {
            out.writeString(ParcelSerializer.getInstance().serialize(result));
        }
    }
}
