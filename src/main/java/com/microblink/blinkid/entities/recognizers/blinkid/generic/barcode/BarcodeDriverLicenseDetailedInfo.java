package com.microblink.blinkid.entities.recognizers.blinkid.generic.barcode;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Driver's licence details as encoded in its barcode: restrictions, endorsements, the licence
 * class, conditions and the information on every vehicle class. Empty text stands for a field the
 * barcode does not hold.
 */
public final class BarcodeDriverLicenseDetailedInfo {

    @NonNull
    public final String restrictions;
    @NonNull
    public final String endorsements;
    @NonNull
    public final String vehicleClass;
    @NonNull
    public final String conditions;
    @NonNull
    public final BarcodeVehicleClassInfo[] vehicleClassesInfo;

    @Keep
    public BarcodeDriverLicenseDetailedInfo(@NonNull String restrictions, @NonNull String endorsements,
            @NonNull String vehicleClass, @NonNull String conditions, @NonNull BarcodeVehicleClassInfo[] vehicleClassesInfo) {
        this.restrictions = restrictions;
        this.endorsements = endorsements;
        this.vehicleClass = vehicleClass;
        this.conditions = conditions;
        this.vehicleClassesInfo = vehicleClassesInfo;
    }
}
