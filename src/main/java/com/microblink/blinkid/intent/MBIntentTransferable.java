package com.microblink.blinkid.intent;

import android.os.Parcelable;

/**
 * Data that a scan screen hands over through its intent. Too large for the intent itself, it is
 * written as a parcel to the app's intent-data file store (IntentDataWriter) and read back from
 * there.
 */
public interface MBIntentTransferable extends Parcelable {
}
