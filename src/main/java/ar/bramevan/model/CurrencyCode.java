package ar.bramevan.model;

import android.os.Parcelable;

import unnamed.JsonObject;

/**
 * Entidad usada para almacenar el codigo de una moneda.
 */
public class CurrencyCode extends Currency implements Parcelable {
    /**
     * Parses exactly like Currency, including the null-object case.
     */
    public CurrencyCode(JsonObject jo) {
        super(jo);
    }

}
