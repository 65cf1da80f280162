/*
 * Callback that receives the card numbers a user entered. It is Parcelable, so an implementer can
 * be written into a Parcel.
 */
package ar.bramevan.custom.challenge.validate_card;

import android.os.Parcelable;

import ar.bramevan.custom.challenge.validate_card.values.StructureCardNumber;

/**
 * Listener for the view events.
 */
public interface OnValidateCardListener extends Parcelable {

  void onCardValidated(StructureCardNumber structureCardNumber);

}
