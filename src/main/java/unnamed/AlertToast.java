/*
 * Builds a long toast that shows a title and a description on two lines, centered on screen; the
 * constructor only creates it, so a caller must show it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlertToast {
    public static final String TAG = "Alert";
    @Nullable
    public Toast toast;

    @SuppressLint("ShowToast")
    public AlertToast(@NonNull  String titulo,@NonNull  String descripcion){
        Context context = ConfigManager.getAppContext();
        if(context == null){
            // Without an application context no toast can be made, so callers must check for null
            // before using it.
            toast = null;
        } else {
            toast = Toast.makeText(context,  titulo + "\n" + descripcion, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            TextView v = toast.getView() != null ? toast.getView().findViewById(android.R.id.message) : null;
            if( v != null) v.setGravity(Gravity.CENTER);
        }
    }
}
