package com.qualevik.dmds.models;

/**
 * FIRST is declared before SECOND, so FIRST.compareTo(SECOND) is negative.
 */
public enum DocumentSide {
    FIRST,
    SECOND
}
