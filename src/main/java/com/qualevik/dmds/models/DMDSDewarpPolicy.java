package com.qualevik.dmds.models;

/** How the document image is straightened: NO_UP_SCALING never enlarges it beyond the camera frame. */
public enum DMDSDewarpPolicy {
    NO_UP_SCALING
}
