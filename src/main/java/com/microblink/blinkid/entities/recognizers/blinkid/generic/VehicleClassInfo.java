package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One vehicle class of a driver's licence, as read by the engine: when it became effective, when
 * it expires, the licence type and the class itself.
 */
public final class VehicleClassInfo {

    public final DateResult effectiveDate;
    public final DateResult expiryDate;
    @NonNull
    public final StringResult licenceType;
    @NonNull
    public final StringResult vehicleClass;

    @Keep
    public VehicleClassInfo(DateResult effectiveDate, DateResult expiryDate, @NonNull StringResult licenceType,
            @NonNull StringResult vehicleClass) {
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.licenceType = licenceType;
        this.vehicleClass = vehicleClass;
    }
}
