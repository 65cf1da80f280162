/*
 * Parcelable value type for a captured card side; its fields and behaviour come from the
 * $AutoValue_AutoCaptureSideDataCard subclass.
 */
package ar.bramevan.custom.challenge.toc_rnp.id_card;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoCaptureSideDataCard implements Parcelable {

}
