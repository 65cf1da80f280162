package com.microblink.blinkid.geometry;

import androidx.annotation.NonNull;

/**
 * An axis-parallel rectangle: llIIlIlIIl and IlIllIlIIl are its left and top, IllIIIllII and
 * llIIIlllll its width and height (relative units of the scanning region).
 */
public class Rectangle {

    public float llIIlIlIIl;
    public float IlIllIlIIl;
    public float IllIIIllII;
    public float llIIIlllll;

    public Rectangle(float x, float y, float width, float height) {
        this.llIIlIlIIl = x;
        this.IlIllIlIIl = y;
        this.IllIIIllII = width;
        this.llIIIlllll = height;
    }

    @NonNull
    @Override
    public String toString() {
        return "Rectangle{x=" + llIIlIlIIl + ", y=" + IlIllIlIIl + ", width=" + IllIIIllII + ", height=" + llIIIlllll + "}";
    }
}
