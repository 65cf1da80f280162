/*
 * Parcelable value type for a question, with no properties declared here.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Question implements Parcelable {

}
