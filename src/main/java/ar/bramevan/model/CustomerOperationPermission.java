/*
 * Wraps a CustomerOperation and gives it a masked text form through toString. Construction and
 * parceling only pass the nested operation through. The display path reads operationId and picks
 * one of two maskers, depending on an "isCleanPin" value looked up through ConfigManager3's
 * context.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConfigManager3;
import unnamed.EmailMasker;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;

public class CustomerOperationPermission implements Parcelable {
    public CustomerOperation customerOperation;

    public CustomerOperationPermission() {}

    public CustomerOperationPermission(JsonObject jo) {
        if (jo != null) {
            this.customerOperation = new CustomerOperation(
                    jo.getJsonObject("customerOperation"));
        }
    }

    public CustomerOperationPermission(Parcel in) {
        this.customerOperation = in.readParcelable(CustomerOperation.class.getClassLoader());
    }

    /**
     * Returns an empty string when there is no operation. The branch depends only on whether the
     * lookup yields any non-null value, not on what that value is. A non-null value applies the
     * fixed mask pattern with MoneyFormat; a null value passes operationId to EmailMasker.
     */
    @Override
    public String toString() {
        String hidden = "";
        if (this.customerOperation != null) {
            String cbu = this.customerOperation.operationId;

            ConfigManager3 cm3 = ConfigManager3.getInstance();

            Object resultKey = JsonUtils.getValue("isCleanPin", cm3.context);

            if(resultKey != null){
                // CBU enmascarada con máscara de "....######"
                if (cbu == null)
                    return hidden;

                // A null id has already returned the empty string above, so only a present id
                // reaches applyMask.
                hidden = MoneyFormat.applyMask(cbu, "....######", true);
            }else{
                hidden = EmailMasker.mask(cbu);
            }
        }

        return hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customerOperation, flags);
    }

    public static final Creator<CustomerOperationPermission> CREATOR = new Creator<CustomerOperationPermission>() {
        @Override
        public CustomerOperationPermission createFromParcel(Parcel in) {
            return new CustomerOperationPermission(in);
        }

        @Override
        public CustomerOperationPermission[] newArray(int size) {
            return new CustomerOperationPermission[size];
        }
    };
}
