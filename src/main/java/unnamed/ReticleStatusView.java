package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Status line under the scan reticle; when the screen has a viewfinder, hints also go to it.
 */
public class ReticleStatusView extends FrameLayout {
    @NonNull
    public final TextView statusText;
    @Nullable
    public ViewfinderHost viewfinderHost;

    public ReticleStatusView(@NonNull Context context) {
        super(context);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
