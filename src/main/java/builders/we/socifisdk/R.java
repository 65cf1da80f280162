package builders.we.socifisdk;

public final class R {

    public static final class string {
        public static final int app_name = 2131951980;
        public static final int auth_service_market_user_as_unathorized = 2131952052;
        public static final int auth_url_is_empty = 2131952053;
        public static final int captive_portal_required = 2131952391;
        public static final int device_is_not_connected_to_wifi = 2131952880;
        public static final int network_auth_service_false = 2131954585;
        public static final int request_error = 2131955386;
        public static final int response_body_is_empty = 2131955406;
        public static final int response_converter_not_supported = 2131955407;
        public static final int unable_to_connect_wifi = 2131956270;
        public static final int unable_to_convert_response_from_json = 2131956271;
        public static final int unable_to_disconnect_from_wifi = 2131956272;
        public static final int unable_to_enable_network = 2131956273;
        public static final int unable_to_reach_check_connection_endpoint = 2131956276;
        public static final int wifi_not_found = 2131956484;
    }
}
