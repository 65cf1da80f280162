/*
 * Models a customer operation that can be rebuilt from a JSON object, written back to a JSON tree
 * under the "customerOperation" key, and passed between Android components as a Parcel. The JSON
 * constructor stores the incoming object, wrapped under that key, as the inherited json tree. It
 * then copies each field and builds nested entities from their sub-objects. buildJson writes the
 * fields back through the inherited putValue and mergeFrom helpers. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and toString gives a short label for
 * display.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import unnamed.EmailMasker;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.OwnershipCuitsBody;
import unnamed.JsonException;

public class CustomerOperation extends JsonBuilderBase implements Parcelable {

    /**
     * Prefix of every JSON path written by buildJson, and the key under which the JSON constructor
     * wraps its input.
     */
    public static final String ROOT_PATH = "customerOperation";

    /**
     * ELEMENTOS ANIDADOS DE CUSTOMEROPERATION
     * */
    public Subproduct subproduct;
    public Type type;
    public Currency currency;
    public Brand brand;
    public Customer customer;
    public CustomerOperationRelated customerOperationRelated;
    public OwnershipCuitsBody ownershipCuits;

    /**
     * ELEMENTOS DE CLASE
     * */
    public String customerOperationId;
    public String existsBalance;
    public String dateTo;
    public String entityNumber;
    public String isMilitarySociety;
    public String bukNumber;
    public String bukNumberHash;
    public String operationId;
    public String shortDesc;
    public String country;

    public CustomerOperation() { }

    @Override
    public void buildJson() {
        // Each path is ROOT_PATH plus "." plus the field's JSON name, for example
        // "customerOperation.dateTo". Plain strings go through putValue and nested entities
        // through mergeFrom.
        putValue(ROOT_PATH + ".isMilitarySociety", isMilitarySociety);
        putValue(ROOT_PATH + ".customerOperationId", customerOperationId);
        mergeFrom(ROOT_PATH + ".brand", brand);
        putValue(ROOT_PATH + ".entityNumber", entityNumber);
        mergeFrom(ROOT_PATH + ".customerOperationRelated", customerOperationRelated);
        putValue(ROOT_PATH + ".dateTo", dateTo);
        putValue(ROOT_PATH + ".existsBalance", existsBalance);
        mergeFrom(ROOT_PATH + ".customer", customer);
        putValue(ROOT_PATH + ".shortDesc", shortDesc);
        mergeFrom(ROOT_PATH + ".currency", currency);
        putValue(ROOT_PATH + ".operationId", operationId);
        mergeFrom(ROOT_PATH + ".subproduct", subproduct);
        mergeFrom(ROOT_PATH + ".type", type);
        putValue(ROOT_PATH + ".country", country);
        putValue(ROOT_PATH + ".bukNumberHash", bukNumberHash);
        putValue(ROOT_PATH + ".bukNumber", bukNumber);
    }

    @Override
    public String toString() {
        // Builds "<subproduct shortDesc> <currency shortDesc> <masked operationId>". A missing
        // part is left empty but both spaces are kept: with only a currency shortDesc of "ARS" the
        // result is " ARS ", and with nothing set it is two spaces.
        String ret = "";
        if((subproduct != null) && (!TextUtils.isEmpty(subproduct.shortDesc)))
            ret = subproduct.shortDesc;
        ret = ret.concat(" ");
        if((currency != null) && (!TextUtils.isEmpty(currency.shortDesc)))
            ret = ret.concat(currency.shortDesc);
        ret = ret.concat(" ");
        // The operation id appears in the label only after passing through EmailMasker.mask.
        if(!TextUtils.isEmpty(operationId))
            ret = ret.concat(EmailMasker.mask(operationId));
        return ret;
    }

    /**
     * PARCELABLE INTERFACE
     * */
    public static final Parcelable.Creator<CustomerOperation> CREATOR = new Parcelable.Creator() {
        public CustomerOperation createFromParcel(Parcel in) {
            return new CustomerOperation(in);
        }

        public CustomerOperation[] newArray(int size) {
            return new CustomerOperation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor. Adding, removing or moving
        // a field means changing both, or every later field is read into the wrong member.
        dest.writeString(customerOperationId);
        dest.writeString(existsBalance);
        dest.writeParcelable(subproduct, flags);
        dest.writeString(dateTo);
        dest.writeParcelable(customerOperationRelated, flags);
        dest.writeParcelable(brand, flags);
        dest.writeString(entityNumber);
        dest.writeString(isMilitarySociety);
        dest.writeString(bukNumber);
        dest.writeString(bukNumberHash);
        dest.writeParcelable(currency, flags);
        dest.writeString(operationId);
        dest.writeString(shortDesc);
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(type, flags);
        dest.writeString(country);
    }

    public CustomerOperation(@Nullable JsonObject fromJson){
        if(fromJson != null) {
            try {
                // Wraps the input as {"customerOperation": fromJson}, so the inherited json tree
                // has the same shape that buildJson writes to.
                JsonObject rootJson = new JsonObject();
                rootJson.put(ROOT_PATH, fromJson);
                json = rootJson;
            } catch (JsonException e) {
                e.printStackTrace();
            }
            // Missing strings fall back to the "" default passed in. Each nested entity is
            // constructed here from whatever getObject returns, so after this branch none of them
            // is null.
            customerOperationId = fromJson.getString("customerOperationId", "");
            existsBalance = fromJson.getString("existsBalance", "");
            subproduct = new Subproduct((fromJson.getObject("subproduct")));
            dateTo = fromJson.getString("dateTo", "");
            customerOperationRelated = new CustomerOperationRelated(fromJson.getObject("customerOperationRelated"));
            brand = new Brand(fromJson.getObject("brand"));
            entityNumber = fromJson.getString("entityNumber", "");
            isMilitarySociety = fromJson.getString("isMilitarySociety", "");
            bukNumber = fromJson.getString("bukNumber", "");
            bukNumberHash = fromJson.getString("bukNumberHash", "");
            currency = new Currency(fromJson.getObject("currency"));
            operationId = fromJson.getString("operationId", "");
            shortDesc = fromJson.getString("shortDesc", "");
            customer = new Customer(fromJson.getObject("customer"));
            type = new Type(fromJson.getObject("type"));
            country = fromJson.getString("country", "");
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, each nested entity with its own
     * class's loader. This constructor does not set json.
     */
    public CustomerOperation(Parcel in) {
        customerOperationId = in.readString();
        existsBalance = in.readString();
        subproduct = in.readParcelable(Subproduct.class.getClassLoader());
        dateTo = in.readString();
        customerOperationRelated = in.readParcelable(CustomerOperationRelated.class.getClassLoader());
        brand = in.readParcelable(Brand.class.getClassLoader());
        entityNumber = in.readString();
        isMilitarySociety = in.readString();
        bukNumber = in.readString();
        bukNumberHash = in.readString();
        currency = in.readParcelable(Currency.class.getClassLoader());
        operationId = in.readString();
        shortDesc = in.readString();
        customer = in.readParcelable(Customer.class.getClassLoader());
        type = in.readParcelable(Type.class.getClassLoader());
        country = in.readString();
    }

}
