package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 *  Delegado al cual se le asigna el seguimiento de una receipt de la entidad.
 */
public class TrackingDelegate implements ReceiptCallback{

    // region Fields

    public final MacroAppCompatActivity activity;
    /**
     * Results are forwarded to this callback after tracking; it is stored without a null check, so
     * a null callback fails when a result arrives.
     */
    public final ReceiptCallback responseCallback;

    // endregion Fields

    // region Constructor

    /**
     * Crea el delegate de seguimiento, dado el callback de respuesta.
     * @param activity Actividad que instanció el delegado.
     * @param callback Callback de respuesta al que se delegan los resultados.
     */
    public TrackingDelegate(final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        this.activity = activity;
        this.responseCallback = callback;
    }

    // endregion Constructor

    // region Implementations

    @Override
    public void onError(final JsonObject jsonObjectn) {
        this.responseCallback.onError(jsonObjectn);

    }

    @Override
    public void onReceiptReady(final JsonObject jsonObjectn) {

        // Read outside the try, so an exception here skips the response callback.
        final String functionality = activity.getFunctionality();

        // Tracking failures are only printed, so the response callback is reached whether or not
        // tracking succeeds.
        try{

            final TrackingEvent trackingEvent = new TrackingEvent();
            trackingEvent.keysMapping.put("loanFixed", "wf.loanFixed");
            trackingEvent.keysMapping.put("generic.isUvi", "wf.isUvi");

            ConfigManager3.getInstance().trackReceipt(trackingEvent, jsonObjectn, functionality);

        } catch (final Exception e) {

            e.printStackTrace();
        }

        this.responseCallback.onReceiptReady(jsonObjectn);
    }

    // endregion Implementations
}
