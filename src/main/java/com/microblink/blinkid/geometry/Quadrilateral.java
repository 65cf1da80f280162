package com.microblink.blinkid.geometry;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

/**
 * Four corners of a detected shape: llIIlIlIIl upper left, IlIllIlIIl upper right, IllIIIllII
 * lower left, llIIIlllll lower right; IllIIIIllI is the colour it is drawn in and lIlIIIIlIl a
 * flag that the drawing animation carries to its result once it nears a flagged end shape.
 */
public class Quadrilateral {

    public Point llIIlIlIIl;
    public Point IlIllIlIIl;
    public Point IllIIIllII;
    public Point llIIIlllll;
    public int IllIIIIllI;
    public boolean lIlIIIIlIl;

    /** All four corners at the origin. */
    public Quadrilateral() {
        this(new Point(0f, 0f), new Point(0f, 0f), new Point(0f, 0f), new Point(0f, 0f));
    }

    public Quadrilateral(@NonNull Point upperLeft, @NonNull Point upperRight, @NonNull Point lowerLeft,
                         @NonNull Point lowerRight) {
        this.llIIlIlIIl = upperLeft;
        this.IlIllIlIIl = upperRight;
        this.IllIIIllII = lowerLeft;
        this.llIIIlllll = lowerRight;
    }

    /** From x, y pairs going round the shape: upper left, upper right, lower right, lower left. */
    public Quadrilateral(@NonNull @Size(8) float[] points) {
        this(new Point(points[0], points[1]), new Point(points[2], points[3]), new Point(points[6], points[7]),
                new Point(points[4], points[5]));
    }

    /** A copy with copies of the corners, the same colour and flag. */
    @NonNull
    public Quadrilateral a() {
        Quadrilateral copy = new Quadrilateral(llIIlIlIIl.c(), IlIllIlIIl.c(), IllIIIllII.c(), llIIIlllll.c());
        copy.IllIIIIllI = IllIIIIllI;
        copy.lIlIIIIlIl = lIlIIIIlIl;
        return copy;
    }

    /** True when all four corners are at the origin (nothing was detected). */
    public boolean b() {
        return isOrigin(llIIlIlIIl) && isOrigin(IlIllIlIIl) && isOrigin(IllIIIllII) && isOrigin(llIIIlllll);
    }

    private static boolean isOrigin(Point point) {
        return point.llIIlIlIIl == 0f && point.IlIllIlIIl == 0f;
    }

    @NonNull
    @Override
    public String toString() {
        return "Quadrilateral{upperLeft=" + llIIlIlIIl + ", upperRight=" + IlIllIlIIl + ", lowerLeft="
                + IllIIIllII + ", lowerRight=" + llIIIlllll + "}";
    }
}
