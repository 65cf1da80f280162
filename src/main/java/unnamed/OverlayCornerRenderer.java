/*
 * Draws a white, round-capped rounded-rectangle stroke over a detected quadrilateral. The paint is
 * built once in the constructor and returned by getPaint, so changes made through it affect later
 * draws. drawCorners reads the config as a Keyframe and moves two of the four corners according to
 * its interpolator, using its time value. It then rebuilds a quadrilateral and draws a rectangle
 * spanning two of its points.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.geometry.Point;
import com.microblink.blinkid.geometry.Quadrilateral;

public final class OverlayCornerRenderer implements OverlayRenderer {

    /**
     * Declared as OverlayConfig but read back as Keyframe in drawCorners, so it must hold a
     * Keyframe.
     */
    public OverlayConfig config;
    public Paint strokePaint;

    public OverlayCornerRenderer(@NonNull Keyframe config, @NonNull Context context) {
        this.config = config;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(Color.WHITE);

        // stroke width scales with the screen density
        int miniside = (context.getResources().getDisplayMetrics().densityDpi + 49) / 50;

        this.strokePaint.setStrokeWidth(miniside);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Nullable
    @Override
    public Paint getPaint() {
        return strokePaint;
    }

    @Override
    public void drawCorners(@NonNull Quadrilateral quadrilateral, @NonNull Canvas canvas) {
        Keyframe config = (Keyframe) this.config;
        Quadrilateral clippedQuad = quadrilateral;

        Point corner0 = clippedQuad.llIIlIlIIl;
        Point corner1 = clippedQuad.IlIllIlIIl;
        Point corner2 = clippedQuad.llIIIlllll;
        Point corner3 = clippedQuad.IllIIIllII;

        // The config's time is passed to l on every corner offset, whichever case runs.
        float scale = config.time;

        // adjust two corners depending on the current orientation
        Quadrilateral basedCorners = null;

        // LOCATE, SCAN, TOUCH and READ each change a different pair of corners and leave the other
        // two as read. Every case builds the result with the arguments in the order corner0,
        // corner1, corner3, corner2.
        switch (config.interpolator) {
            case LOCATE:
                Point diag03 = corner0.j(corner3);
                Point diag03start = diag03.l(scale);
                corner3 = corner3.m(diag03start);

                Point diag12 = corner1.j(corner2);
                Point diag12start = diag12.l(scale);
                corner2 = corner2.m(diag12start);

                basedCorners = new Quadrilateral(corner0, corner1, corner3, corner2);
                break;
            case SCAN:
                Point diag30 = corner3.j(corner0);
                Point diag30start = diag30.l(scale);
                corner0 = corner0.m(diag30start);

                Point diag21 = corner2.j(corner1);
                Point diag21start = diag21.l(scale);
                corner1 = corner1.m(diag21start);

                basedCorners = new Quadrilateral(corner0, corner1, corner3, corner2);
                break;
            case TOUCH:
                Point diag10 = corner1.j(corner0);
                Point diag10start = diag10.l(scale);
                corner0 = corner0.m(diag10start);

                Point diag23 = corner2.j(corner3);
                Point diag23start = diag23.l(scale);
                corner3 = corner3.m(diag23start);

                basedCorners = new Quadrilateral(corner0, corner1, corner3, corner2);
                break;
            case READ:
                Point diag01 = corner0.j(corner1);
                Point diag01start = diag01.l(scale);
                corner1 = corner1.m(diag01start);

                Point diag32 = corner3.j(corner2);
                Point diag32start = diag32.l(scale);
                corner2 = corner2.m(diag32start);

                basedCorners = new Quadrilateral(corner0, corner1, corner3, corner2);
                break;
            // ILLEGAL only logs an error. It, and any value without a case, leaves basedCorners
            // null, so nothing is drawn.
            case ILLEGAL:
                Logger4.error(config, "Illegal orientation set as current orientation!");
                break;
        }

        if (basedCorners == null) {
            return;
        }

        basedCorners = basedCorners.a();

        // Left and top come from the llIIlIlIIl point of the quadrilateral returned by a(), and
        // right and bottom come from its llIIIlllll point, with 30 px corner radii.
        canvas.drawRoundRect(new RectF(
                basedCorners.llIIlIlIIl.llIIlIlIIl,
                basedCorners.llIIlIlIIl.IlIllIlIIl,
                basedCorners.llIIIlllll.llIIlIlIIl,
                basedCorners.llIIIlllll.IlIllIlIIl
        ), 30, 30, strokePaint);
    }
}
