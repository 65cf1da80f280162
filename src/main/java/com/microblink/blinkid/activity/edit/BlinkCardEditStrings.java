package com.microblink.blinkid.activity.edit;

/**
 * Error texts of the BlinkCard edit screen, one per failed validation; LabeledEditText shows the
 * one that matches a field's result.
 */
public class BlinkCardEditStrings {

    public String errorInvalidCardNumber;
    public String errorInvalidDate;
    public String errorCardExpired;
    public String errorRequiredFieldMissing;
    public String errorInvalidIban;
    public String errorInvalidSecurityCode;
}
