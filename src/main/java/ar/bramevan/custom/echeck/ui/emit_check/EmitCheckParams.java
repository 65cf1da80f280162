package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Shortcut para un bundle con todos los parametros que se tienen que ingresar para emitir un cheque
 */
@AutoValue
public abstract class EmitCheckParams implements Parcelable {

    /**
     * An empty builder type; ParamsBuilderImpl stores the field values.
     */
    @AutoValue.Builder
    public static abstract class ParamsBuilder {
    }
}
