package com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult;

/**
 * One vehicle class of a driver's licence as encoded in its barcode: when it became effective,
 * when it expires, the licence type and the class itself.
 */
public final class BarcodeVehicleClassInfo {

    public final DateResult effectiveDate;
    public final DateResult expiryDate;
    @NonNull
    public final String licenceType;
    @NonNull
    public final String vehicleClass;

    @Keep
    public BarcodeVehicleClassInfo(DateResult effectiveDate, DateResult expiryDate, @NonNull String licenceType,
            @NonNull String vehicleClass) {
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.licenceType = licenceType;
        this.vehicleClass = vehicleClass;
    }
}
