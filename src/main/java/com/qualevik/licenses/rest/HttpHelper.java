package com.qualevik.licenses.rest;

/** Runs HTTP calls for the licence fetch and reports the outcome to a listener. */
public interface HttpHelper {
    void restCallGET(String url, HttpResponseListener listener);
}
