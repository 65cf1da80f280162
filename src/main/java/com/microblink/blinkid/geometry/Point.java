package com.microblink.blinkid.geometry;

import androidx.annotation.NonNull;

/**
 * A point (or a vector from the origin) in the plane: llIIlIlIIl is x, IlIllIlIIl is y. All
 * operations but k return a new point.
 */
public class Point {

    public float llIIlIlIIl;
    public float IlIllIlIIl;

    public Point(float x, float y) {
        this.llIIlIlIIl = x;
        this.IlIllIlIIl = y;
    }

    /** A copy of this point. */
    @NonNull
    public Point c() {
        return new Point(llIIlIlIIl, IlIllIlIIl);
    }

    /** Subtracts other from this point in place. */
    @NonNull
    public Point k(@NonNull Point other) {
        llIIlIlIIl -= other.llIIlIlIIl;
        IlIllIlIIl -= other.IlIllIlIIl;
        return this;
    }

    /** This point plus other. */
    @NonNull
    public Point m(@NonNull Point other) {
        return new Point(llIIlIlIIl + other.llIIlIlIIl, IlIllIlIIl + other.IlIllIlIIl);
    }

    /** This point minus other: the vector from other to this point. */
    @NonNull
    public Point j(@NonNull Point other) {
        return new Point(llIIlIlIIl - other.llIIlIlIIl, IlIllIlIIl - other.IlIllIlIIl);
    }

    /** This vector multiplied by factor. */
    @NonNull
    public Point l(float factor) {
        return new Point(llIIlIlIIl * factor, IlIllIlIIl * factor);
    }

    /** The point mirrored through the centre of the width x height box: (width - x, height - y). */
    @NonNull
    public Point e(float width, float height) {
        return new Point(width - llIIlIlIIl, height - IlIllIlIIl);
    }

    /** Length of this vector. */
    public float h() {
        return (float) Math.hypot(llIIlIlIIl, IlIllIlIIl);
    }

    /** The vector of this direction with the given length (the zero vector stays zero). */
    @NonNull
    public Point a(float length) {
        float norm = h();
        if (norm == 0f) {
            return new Point(0f, 0f);
        }
        return l(length / norm);
    }

    /** The vector of this direction with the given whole length, as a(length). */
    @NonNull
    public Point i(int length) {
        return a(length);
    }

    @NonNull
    @Override
    public String toString() {
        return "(" + llIIlIlIIl + ", " + IlIllIlIIl + ")";
    }
}
