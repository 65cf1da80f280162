package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.geometry.Quadrilateral;

/**
 * Draws a detected quadrilateral onto the scan overlay's canvas with its own paint.
 */
public interface OverlayRenderer {

    @Nullable
    Paint getPaint();

    void drawQuadrilateral(@NonNull Quadrilateral quadrilateral, @NonNull Canvas canvas);
}
