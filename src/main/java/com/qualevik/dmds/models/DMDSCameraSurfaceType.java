package com.qualevik.dmds.models;

/** The kind of surface the camera preview draws on. */
public enum DMDSCameraSurfaceType {
    DEFAULT
}
