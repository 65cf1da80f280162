/*
 * Enum-like transaction type under the root path "transactionType" that relies wholly on the base
 * class for JSON and, unlike its neighbours, is not Parcelable.
 */
package ar.bramevan.communication.services.common.entities;

import androidx.annotation.NonNull;

public class TransactionType extends EnumJsonStructure {
    public static final String ROOT_PATH = "transactionType";

    public TransactionType() {
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    @Override
    public void buildJson() {
        super.buildJson();
    }
}
