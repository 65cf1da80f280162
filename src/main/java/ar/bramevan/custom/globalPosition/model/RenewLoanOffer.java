/*
 * Declares a Parcelable value type holding a show flag and an amount for a loan renewal offer.
 */
package ar.bramevan.custom.globalPosition.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RenewLoanOffer
        implements Parcelable
{
    public abstract boolean showOffer();

    public abstract double amount();
}
