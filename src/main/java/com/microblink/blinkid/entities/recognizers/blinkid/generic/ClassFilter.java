package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

/**
 * Object that is used for filtering acceptable document classes.
 */
public interface ClassFilter extends Parcelable {

    /**
    * Function that is used to determine whether scanned class should be accepted as valid or not.
    *
    * @param classInfo - object containing information about the scanned class
    * @return <code>true</code> if scanned class passes the filter.
    *         <code>false</code> if scanned class doesn't pass the filter.
    */
    @WorkerThread
    boolean accept(@NonNull ClassInfo classInfo);
}
