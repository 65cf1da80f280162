package com.qualevik.face.authentication;

/** Application-specific resources. */
public final class R {
    public static final class string {
        public static final int app_name = 2131951980;
    }
}
