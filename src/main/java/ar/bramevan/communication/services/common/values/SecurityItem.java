/*
 * Declares the parcelable security item value built by generated code.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SecurityItem implements Parcelable {
}
