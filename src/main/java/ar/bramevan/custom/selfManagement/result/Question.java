/*
 * Parcelable value type for one question; no members are declared here.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Question implements Parcelable {

}
