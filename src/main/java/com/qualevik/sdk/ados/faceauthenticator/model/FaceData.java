package com.qualevik.sdk.ados.faceauthenticator.model;

/** Face capture sent to the ADoS server as JSON: the image format ("jpeg"/"png") and the image in Base64. */
public class FaceData {
    public String formatID;
    public String image;
}
