/*
 * A request piece that carries a credit card operation id and, through a setter, a company flag.
 * buildJson writes "creditCard.operationId". setIsCompany writes "creditCard.isCompany" at once
 * and tags the XML node "/creditCard/isCompany" with a type attribute of java.lang.Boolean. The
 * parcel holds operationId alone.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseRequest;
import unnamed.JsonBuilderBase;
import unnamed.XmlNode;

/**
 * CreditCard component
 */
public class CreditCard extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH = "creditCard";
    public String operationId;

    public CreditCard() { }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".operationId", operationId);
    }

    public CreditCard setIsCompany(String isCompany){
        putValue(ROOT_PATH + ".isCompany", isCompany);
        // The JSON key uses dots, while the XML attribute path uses slashes with a leading one.
        // Both forms must change together if the root changes.
        addAttribute("/" + ROOT_PATH + "/isCompany", new XmlNode.Attribute2("type", "java.lang.Boolean"));
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationId);
    }

    public CreditCard(Parcel in) {
        operationId  = in.readString();
    }
}
