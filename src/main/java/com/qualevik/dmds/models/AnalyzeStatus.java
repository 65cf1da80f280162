package com.qualevik.dmds.models;

/** A reason a document or face image failed the quality check. */
public interface AnalyzeStatus {
    String getName();
}
