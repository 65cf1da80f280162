package com.qualevik.fido.client.sdk.authMan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The entries of a completed registration, one per registered authenticator. */
public class RegistrationResult<T> {

    private final List<T> entries;

    public RegistrationResult(List<? extends T> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<T>(entries));
    }

    public List<T> getEntries() {
        return entries;
    }
}
