package com.qualevik.idcapture;

/** Auto-generated R class. */
public final class R {

    public static final class string {
        public static final int app_name =                  0x7F13016C;
    }
}
