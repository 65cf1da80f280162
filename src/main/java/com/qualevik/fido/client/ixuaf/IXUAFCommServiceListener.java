package com.qualevik.fido.client.ixuaf;

/** Receives the outcome of one server call made by the app's IXUAFCommService. */
public interface IXUAFCommServiceListener {
    void onComplete(ServerCommResult result);
}
