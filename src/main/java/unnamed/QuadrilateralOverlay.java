package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.microblink.blinkid.geometry.Point;
import com.microblink.blinkid.geometry.Quadrilateral;

/**
 * Renders quadrilateral (`Quadrilateral`) in an Android {@link Canvas}
 */
public final class QuadrilateralOverlay implements OverlayRenderer {

    /**
     * Ratio of line length from quadrilateral edge to quadrilateral center. Quadrilateral lines will be
     * rendered in shape of "[".
     */
    public float cornerRatio = 0.3f;

    /**
     * Fixed line length in pixels. Set to zero or a negative number if you want relative line length, based
     * on quadrilateral segment length.
     */
    public int fixedLength = -1;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuadrilateralOverlay(@NonNull Context context) {
        // Integer division rounds densityDpi / 50 up. For example, 480 dpi gives 529 / 50 = 10.
        float strokeWidth = (context.getResources().getDisplayMetrics().densityDpi + 49) / 50;
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }


    ///////////////////////////////////////////////////
    // Overlay paints
    ///////////////////////////////////////////////////
    @Override
    @NonNull
    public final Paint getPaint() {
        return paint;
    }

    ///////////////////////////////////////////////////
    // Quadrilateral drawing
    ///////////////////////////////////////////////////
    @Override
    public final void drawQuadrilateral(@NonNull Quadrilateral quad, @NonNull Canvas canvas) {
        int height = canvas.getHeight();
        // This is integer division. For example, a 1080 x 1920 canvas gives max(135, 240) = 240.
        float canvasReferenceSize = Math.max(canvas.getWidth() / 8, height / 8);

        Point aDir = quad.IlIllIlIIl.j(quad.llIIlIlIIl).l(cornerRatio);
        Point bDir = quad.IllIIIllII.j(quad.llIIlIlIIl).l(cornerRatio);
        Point cDir = quad.llIIIlllll.j(quad.IllIIIllII).l(cornerRatio);
        Point dDir = quad.llIIIlllll.j(quad.IlIllIlIIl).l(cornerRatio);

        Point aStep;
        Point bStep;
        Point cStep;
        Point dStep;

        // Only a positive fixedLength is used. Zero or a negative value selects the computed
        // length below.
        if (fixedLength > 0) {
            aStep = aDir.i(fixedLength);
            bStep = bDir.i(fixedLength);
            cStep = cDir.i(fixedLength);
            dStep = dDir.i(fixedLength);
        } else {
            // minSize is the smallest of canvasReferenceSize and the four h() values, so
            // canvasReferenceSize is its upper bound.
            float minSize = Math.min(canvasReferenceSize, aDir.h());
            minSize = Math.min(minSize, bDir.h());
            minSize = Math.min(minSize, cDir.h());
            minSize = Math.min(minSize, dDir.h());

            aStep = aDir.a(minSize);
            bStep = bDir.a(minSize);
            cStep = cDir.a(minSize);
            dStep = dDir.a(minSize);
        }

        // The color is reset from quad on every call, so getPaint() returns the color of the last
        // quadrilateral drawn.
        paint.setColor(quad.IllIIIIllI);

        // Each corner gets two strokes built from that corner and two of the step points.
        Point a2 = quad.llIIlIlIIl.m(aStep);
        Point b2 = quad.llIIlIlIIl.m(bStep);
        drawEdge(canvas, quad.llIIlIlIIl, a2, b2);

        Point b3 = quad.IlIllIlIIl.j(aStep);
        Point d2 = quad.IlIllIlIIl.m(dStep);
        drawEdge(canvas, quad.IlIllIlIIl, b3, d2);

        Point c2 = quad.IllIIIllII.j(bStep);
        Point b4 = quad.IllIIIllII.m(cStep);
        drawEdge(canvas, quad.IllIIIllII, c2, b4);

        Point d3 = quad.llIIIlllll.j(dStep);
        Point c3 = quad.llIIIlllll.j(cStep);
        drawEdge(canvas, quad.llIIIlllll, d3, c3);
    }

    /**
     * Draws two lines that share the start point origin, one ending at firstEnd and one at secondEnd.
     */
    public final void drawEdge(Canvas canvas, Point origin, Point firstEnd, Point secondEnd) {
        canvas.drawLine(origin.llIIlIlIIl, origin.IlIllIlIIl, firstEnd.llIIlIlIIl, firstEnd.IlIllIlIIl, paint);
        canvas.drawLine(origin.llIIlIlIIl, origin.IlIllIlIIl, secondEnd.llIIlIlIIl, secondEnd.IlIllIlIIl, paint);
    }
}
