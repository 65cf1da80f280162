package com.qualevik.licenses.rest;

/** Receives the body of a finished HTTP call, or its failure. */
public interface HttpResponseListener {
    void onFailure();

    void onResponse(String response);
}
