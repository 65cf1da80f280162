package unnamed;

import android.view.MotionEvent;

/**
 * Interfaz consumida por los clientes que están interesados en manejar eventos de
 * tipo MotionEvent de forma específica sobre la pantalla.
 */
public interface OnTouchEventListener {
    /**
     * The method returns nothing, so it never reports the event as consumed.
     */
    void onTouchEvent(MotionEvent motionEvent);
}
