package com.qualevik.face.quality;

public final class R {

    public static final class string {

        /**
         * App Name as defined by "app_name" string resource
         */
        public static final int app_name = 2131951980;
    }
}
