package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Driver's licence details read by the engine: restrictions, endorsements, the licence class,
 * conditions and the information on every vehicle class.
 */
public final class DriverLicenseDetailedInfo {

    public final StringResult restrictions;
    public final StringResult endorsements;
    public final StringResult vehicleClass;
    public final StringResult conditions;
    @NonNull
    public final VehicleClassInfo[] vehicleClassesInfo;

    @Keep
    public DriverLicenseDetailedInfo(StringResult restrictions, StringResult endorsements, StringResult vehicleClass,
            StringResult conditions, @NonNull VehicleClassInfo[] vehicleClassesInfo) {
        this.restrictions = restrictions;
        this.endorsements = endorsements;
        this.vehicleClass = vehicleClass;
        this.conditions = conditions;
        this.vehicleClassesInfo = vehicleClassesInfo;
    }
}
