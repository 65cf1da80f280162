package com.qualevik.dmds.models;

/** Format the quality images (DMDSDocument front/back quality bytes) are compressed to. */
public enum DMDSCompressFormat {
    PNG
}
