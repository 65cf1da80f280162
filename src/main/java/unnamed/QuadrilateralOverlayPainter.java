/*
 * Darkens the canvas outside a detected quadrilateral. The constructor creates a single Paint with
 * alpha set to 100, and each call to `drawQuadrilateral` fills four paths with it. Each path joins
 * one edge of the quad to the matching canvas edge, so together the four cover the area outside
 * the quad.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.geometry.Point;
import com.microblink.blinkid.geometry.Quadrilateral;

public final class QuadrilateralOverlayPainter implements OverlayRenderer {

    /**
     * Created once in the constructor and reused for every draw; `getPaint` returns this same
     * instance.
     */
    public Paint paint = null;

    public QuadrilateralOverlayPainter() {
        this.paint = new Paint();
        final int ALPHA = 100;
        // Alpha is on a 0–255 scale, so 100 gives about 39 percent opacity.
        paint.setAlpha(ALPHA);
    }

    @Nullable
    @Override
    public final Paint getPaint() {
        return paint;
    }

    /**
     * Fills the part of the canvas outside the detected quadrilateral with the
     * semi-transparent paint, drawing one path between each quad edge and the
     * matching canvas edge.
     *
     * @param detectionQuad - detected quad
     * @param canvas        - canvas to draw on
     */
    @Override
    public final void drawQuadrilateral(
            @NonNull Quadrilateral detectionQuad,
            @NonNull Canvas canvas) {

        Paint paint = getPaint();

        // Point fields `llIIlIlIIl` and `IlIllIlIIl` are passed as x and y. This path goes from
        // quad point `llIIlIlIIl` to canvas corners (w, 0) and (0, 0), then to quad point
        // `IlIllIlIIl`. Filling closes the path back to the start. Example: on a 1000×800 canvas
        // with those points at (900, 100) and (100, 100), it fills the band above y = 100.
        Path topArea = new Path();
        topArea.moveTo(detectionQuad.llIIlIlIIl.llIIlIlIIl, detectionQuad.llIIlIlIIl.IlIllIlIIl);
        topArea.lineTo(canvas.getWidth(), 0f);
        topArea.lineTo(0f, 0f);
        topArea.lineTo(detectionQuad.IlIllIlIIl.llIIlIlIIl, detectionQuad.IlIllIlIIl.IlIllIlIIl);
        canvas.drawPath(topArea, paint);


        // Shares quad point `IlIllIlIIl` and canvas corner (0, 0) with the top path, so the two
        // regions meet along those edges.
        Path lateralLeftArea = new Path();
        lateralLeftArea.moveTo(detectionQuad.IlIllIlIIl.llIIlIlIIl, detectionQuad.IlIllIlIIl.IlIllIlIIl);
        lateralLeftArea.lineTo(0f, 0f);
        lateralLeftArea.lineTo(0f, canvas.getHeight());
        lateralLeftArea.lineTo(detectionQuad.llIIIlllll.llIIlIlIIl, detectionQuad.llIIIlllll.IlIllIlIIl);
        canvas.drawPath(lateralLeftArea, paint);

        // Runs from quad point `llIIIlllll` through the two bottom canvas corners to quad point
        // `IllIIIllII`.
        Path bottomArea = new Path();
        bottomArea.moveTo(detectionQuad.llIIIlllll.llIIlIlIIl, detectionQuad.llIIIlllll.IlIllIlIIl);
        bottomArea.lineTo(0f, canvas.getHeight());
        bottomArea.lineTo(canvas.getWidth(), canvas.getHeight());
        bottomArea.lineTo(detectionQuad.IllIIIllII.llIIlIlIIl, detectionQuad.IllIIIllII.IlIllIlIIl);
        canvas.drawPath(bottomArea, paint);

        // Closes the ring by going from quad point `IllIIIllII` back to the quad point where the
        // top path starts, through the two right-hand canvas corners.
        Path lateralRightArea = new Path();
        lateralRightArea.moveTo(detectionQuad.IllIIIllII.llIIlIlIIl, detectionQuad.IllIIIllII.IlIllIlIIl);
        lateralRightArea.lineTo(canvas.getWidth(), canvas.getHeight());
        lateralRightArea.lineTo(canvas.getWidth(), 0f);
        lateralRightArea.lineTo(detectionQuad.llIIlIlIIl.llIIlIlIIl, detectionQuad.llIIlIlIIl.IlIllIlIIl);
        canvas.drawPath(lateralRightArea, paint);
    }

}
