/*
 * Holds an authenticator's AAID, title, description and verified factor, set once through the
 * four-argument constructor and read back through getters; nothing checks the values.
 */
package com.qualevik.fido.client.sdk.model;

/** An authenticator the SDK offers: its AAID, display texts and the factor it verifies. */
public class Authenticator {
    public enum Factor { FACE, FINGERPRINT, PASSCODE, OTP }

    private String aaid;
    private String title;
    private String description;
    private Factor factor;

    /**
     * With this constructor all four fields stay null, since the class has no setters.
     */
    public Authenticator() {
    }

    public Authenticator(String aaid, String title, String description, Factor factor) {
        this.aaid = aaid;
        this.title = title;
        this.description = description;
        this.factor = factor;
    }

    public String getAaid() { return aaid; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public Factor getFactor() { return factor; }
}
