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

    public QuadrilateralOverlay(@NonNull Context c) {
        // Integer division rounds densityDpi / 50 up. For example, 480 dpi gives 529 / 50 = 10.
        float strokeWidth = (c.getResources().getDisplayMetrics().densityDpi + 49) / 50;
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
    public final void drawQuadrilateral(@NonNull Quadrilateral q, @NonNull Canvas canvas) {
        int height = canvas.getHeight();
        // This is integer division. For example, a 1080 x 1920 canvas gives max(135, 240) = 240.
        float canvasReferenceSize = Math.max(canvas.getWidth() / 8, height / 8);

        Point aDir = q.IlIllIlIIl.j(q.llIIlIlIIl).l(cornerRatio);
        Point bDir = q.IllIIIllII.j(q.llIIlIlIIl).l(cornerRatio);
        Point cDir = q.llIIIlllll.j(q.IllIIIllII).l(cornerRatio);
        Point dDir = q.llIIIlllll.j(q.IlIllIlIIl).l(cornerRatio);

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

        // The color is reset from q on every call, so getPaint() returns the color of the last
        // quadrilateral drawn.
        paint.setColor(q.IllIIIIllI);

        // Each corner gets two strokes built from that corner and two of the step points.
        Point a2 = q.llIIlIlIIl.m(aStep);
        Point b2 = q.llIIlIlIIl.m(bStep);
        drawEdge(canvas, q.llIIlIlIIl, a2, b2);

        Point b3 = q.IlIllIlIIl.j(aStep);
        Point d2 = q.IlIllIlIIl.m(dStep);
        drawEdge(canvas, q.IlIllIlIIl, b3, d2);

        Point c2 = q.IllIIIllII.j(bStep);
        Point b4 = q.IllIIIllII.m(cStep);
        drawEdge(canvas, q.IllIIIllII, c2, b4);

        Point d3 = q.llIIIlllll.j(dStep);
        Point c3 = q.llIIIlllll.j(cStep);
        drawEdge(canvas, q.llIIIlllll, d3, c3);
    }

    /**
     * Draws two lines that share the start point x, one ending at p1 and one at p2.
     */
    public final void drawEdge(Canvas canvas, Point x, Point p1, Point p2) {
        canvas.drawLine(x.llIIlIlIIl, x.IlIllIlIIl, p1.llIIlIlIIl, p1.IlIllIlIIl, paint);
        canvas.drawLine(x.llIIlIlIIl, x.IlIllIlIIl, p2.llIIlIlIIl, p2.IlIllIlIIl, paint);
    }
}
