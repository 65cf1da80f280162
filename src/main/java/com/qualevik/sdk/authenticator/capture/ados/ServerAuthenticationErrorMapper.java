/*
 * Turns a numeric server authentication status into user-facing text. A static map from status
 * codes to string resource IDs is filled once, when the class loads. getErrorString resolves the
 * mapped resource through the caller's Context, so the text comes from that Context's resources.
 * For codes not in the map it falls back to a generic message that contains the status. A single
 * shared instance is exposed through getInstance.
 */
package com.qualevik.sdk.authenticator.capture.ados;

import android.content.Context;

import com.qualevik.sdk.authenticator.common.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonHelpers;

public class ServerAuthenticationErrorMapper implements IServerAuthenticationErrorMapper {
    
    /**
     * Keys are status codes and values are resource IDs from the common module's R class, not
     * text; turning an ID into text needs a Context.
     */
    public static Map<Integer, Integer> errorStringIds = new HashMap<>();
    
    static {
        errorStringIds.put(748, R.string.auth_error_748);
        errorStringIds.put(749, R.string.auth_error_749);
        errorStringIds.put(750, R.string.auth_error_750);
        errorStringIds.put(797, R.string.auth_error_797);
        errorStringIds.put(798, R.string.auth_error_798);
        errorStringIds.put(799, R.string.auth_error_799);
        errorStringIds.put(800, R.string.auth_error_800);
        errorStringIds.put(801, R.string.auth_error_801);
        errorStringIds.put(802, R.string.auth_error_802);
        errorStringIds.put(803, R.string.auth_error_803);
        errorStringIds.put(1006, R.string.auth_error_1006);
        errorStringIds.put(1007, R.string.auth_error_1007);
        errorStringIds.put(1009, R.string.auth_error_1009);
        errorStringIds.put(1002, R.string.auth_error_1002);
        errorStringIds.put(1003, R.string.auth_error_1003);
        errorStringIds.put(1004, R.string.auth_error_1004);
        errorStringIds.put(1008, R.string.auth_error_1008);
        errorStringIds.put(1001, R.string.auth_error_1001);
        errorStringIds.put(751, R.string.auth_error_751);
        errorStringIds.put(752, R.string.auth_error_752);
        errorStringIds.put(753, R.string.auth_error_753);
        errorStringIds.put(754, R.string.auth_error_754);
        errorStringIds.put(756, R.string.auth_error_756);
        errorStringIds.put(757, R.string.auth_error_757);
        errorStringIds.put(758, R.string.auth_error_758);
        errorStringIds.put(759, R.string.auth_error_759);
        errorStringIds.put(760, R.string.auth_error_760);
        errorStringIds.put(761, R.string.auth_error_761);
        errorStringIds.put(762, R.string.auth_error_762);
        errorStringIds.put(763, R.string.auth_error_763);
        errorStringIds.put(775, R.string.auth_error_775);
        errorStringIds.put(783, R.string.auth_error_783);
        errorStringIds.put(812, R.string.auth_error_812);
        errorStringIds.put(851, R.string.auth_error_851);
        errorStringIds.put(852, R.string.auth_error_852);
        errorStringIds.put(853, R.string.auth_error_853);
        errorStringIds.put(854, R.string.auth_error_854);
        errorStringIds.put(855, R.string.auth_error_855);
        errorStringIds.put(856, R.string.auth_error_856);
        errorStringIds.put(857, R.string.auth_error_857);
        errorStringIds.put(858, R.string.auth_error_858);
        errorStringIds.put(859, R.string.auth_error_859);
        errorStringIds.put(929, R.string.auth_error_929);
        errorStringIds.put(1005, R.string.auth_error_1005);
        errorStringIds.put(1010, R.string.auth_error_1010);
        errorStringIds.put(1011, R.string.auth_error_1011);
        errorStringIds.put(1012, R.string.auth_error_1012);
        errorStringIds.put(1014, R.string.auth_error_1014);

        errorStringIds.put(913, R.string.auth_error_913);
        errorStringIds.put(914, R.string.auth_error_914);
        errorStringIds.put(915, R.string.auth_error_915);
        errorStringIds.put(916, R.string.auth_error_916);
        errorStringIds.put(917, R.string.auth_error_917);
        errorStringIds.put(918, R.string.auth_error_918);
        errorStringIds.put(919, R.string.auth_error_919);

        errorStringIds.put(927, R.string.auth_error_927);
        errorStringIds.put(928, R.string.auth_error_928);
        errorStringIds.put(929, R.string.auth_error_929);
    }
    
    /**
     * Created eagerly at class load; the class keeps no per-instance state, so every caller gets
     * the same behaviour.
     */
    public static final ServerAuthenticationErrorMapper instance = new ServerAuthenticationErrorMapper();
    
    public static ServerAuthenticationErrorMapper getInstance() {
        return instance;
    }
    
    @Override
    public String getErrorString(Context context, int status) {
        if (errorStringIds.containsKey(status)) {
            return context.getResources().getString(errorStringIds.get(status));
        }
        // The fallback text is a fixed English literal rather than a resource, so it is not
        // localized.
        return CommonHelpers.concatStringIntString("Authentication failed: error ", status, ".");
    }
}
