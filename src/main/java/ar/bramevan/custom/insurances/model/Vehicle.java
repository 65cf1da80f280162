/*
 * Holds a vehicle's descriptive data, such as chassis, motor, model, year, color, usage and
 * several flag fields, all kept as the strings read from JSON. The JSON constructor copies
 * nineteen keys plus the raw JSON text. The Parcelable support writes and reads twenty strings in
 * one matching order.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Vehicle implements Parcelable {
    public String sVehicleId;
    public String chassis;
    public String creditor1, creditor2;
    public String fabricationYear;
    /**
     * These flags are kept as strings, not converted to booleans; a missing key gives "".
     */
    public String hasAlarm, hasCNG, hasGarage, hasTechnicalVerification;
    public String informationCode;
    public String model;
    public String motor;
    public String ownPropulsion;
    public String paintColor;
    public String patentNumber;
    public String route;
    public String trademark;
    public String typeDesc;
    public String usage;
    /**
     * Holds the raw text of the source JSON object. Only the JSON constructor sets it, and the
     * parcel carries it last.
     */
    public String entity;

    public Vehicle() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sVehicleId);
        parcel.writeString(chassis);
        parcel.writeString(creditor1);
        parcel.writeString(creditor2);
        parcel.writeString(fabricationYear);
        parcel.writeString(hasAlarm);
        parcel.writeString(hasCNG);
        parcel.writeString(hasGarage);
        parcel.writeString(hasTechnicalVerification);
        parcel.writeString(informationCode);
        parcel.writeString(model);
        parcel.writeString(motor);
        parcel.writeString(ownPropulsion);
        parcel.writeString(paintColor);
        parcel.writeString(patentNumber);
        parcel.writeString(route);
        parcel.writeString(trademark);
        parcel.writeString(typeDesc);
        parcel.writeString(usage);
        parcel.writeString(entity);
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator() {
        @Override
        public Vehicle createFromParcel(Parcel parcel) {
            return new Vehicle(parcel);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    public Vehicle(JsonObject json) {
        // A null json leaves every field null, while a present object with a missing key yields ""
        // for that field, so the two cases can be told apart.
        if(json != null) {
            // Keeps the whole object, including keys that no field below reads.
            entity = json.toString();

            this.sVehicleId = json.optString("sVehicleId", "");
            this.chassis = json.optString("chassis", "");
            this.creditor1 = json.optString("creditor1", "");
            this.creditor2 = json.optString("creditor2", "");
            this.fabricationYear = json.optString("fabricationYear", "");
            this.hasAlarm = json.optString("hasAlarm","");
            this.hasCNG = json.optString("hasCNG","");
            this.hasGarage = json.optString("hasGarage", "");
            this.hasTechnicalVerification = json.optString("hasTechnicalVerification", "");
            this.informationCode = json.optString("informationCode", "");
            this.model = json.optString("model", "");
            this.motor = json.optString("motor", "");
            this.ownPropulsion = json.optString("ownPropulsion", "");
            this.paintColor = json.optString("paintColor", "");
            this.patentNumber = json.optString("patentNumber", "");
            this.route = json.optString("route", "");
            this.trademark = json.optString("trademark", "");
            this.typeDesc = json.optString("typeDesc", "");
            this.usage = json.optString("usage", "");
        }
    }

    public Vehicle(Parcel parcel) {
        // Reads mirror writeToParcel one for one, so entity is read last because it was written
        // last.
        sVehicleId = parcel.readString();
        chassis = parcel.readString();
        creditor1 = parcel.readString();
        creditor2 = parcel.readString();
        fabricationYear = parcel.readString();
        hasAlarm = parcel.readString();
        hasCNG = parcel.readString();
        hasGarage = parcel.readString();
        hasTechnicalVerification = parcel.readString();
        informationCode = parcel.readString();
        model = parcel.readString();
        motor = parcel.readString();
        ownPropulsion = parcel.readString();
        paintColor = parcel.readString();
        patentNumber = parcel.readString();
        route = parcel.readString();
        trademark = parcel.readString();
        typeDesc = parcel.readString();
        usage = parcel.readString();
        entity = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
