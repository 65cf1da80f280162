/*
 * Builds a ContactInfo from a JSON response through the companion's fromJson. Phone and email are
 * read by dotted paths, and the two verification flags come from an optional "generic" object.
 * Fields start as empty strings and false, so a missing or non-string value leaves that default in
 * place rather than null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public String phoneNumber;
    @NotNull
    public String mailAddress;
    public boolean hasVerifiedMail;
    public boolean hasVerifiedPhone;

    public ContactInfo() {
        phoneNumber = "";
        mailAddress = "";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final ContactInfo fromJson(@NotNull JsonObject jsonObject) {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            Object value;
            ContactInfo contactInfo = new ContactInfo();
            value = JsonUtils.getByPath("electronicsContact.customer.contactPhone.phoneNumber", jsonObject);
            // A missing path, or a value of another type such as a number, leaves the phone number
            // empty.
            boolean isPhoneString = value instanceof String;
            String phone = "";
            if (isPhoneString) {
                phone = (String) value;
            }
            contactInfo.phoneNumber = phone;
            value = JsonUtils.getByPath("electronicsContact.emailAddressComplete", jsonObject);
            String email = "";
            if (value instanceof String) {
                email = (String) value;
            }
            contactInfo.mailAddress = email;
            // Without a "generic" object both verification flags stay false; with one, an absent
            // key also gives false.
            JsonObject generic = jsonObject.optJsonObject("generic");
            if (generic != null) {
                contactInfo.hasVerifiedMail = generic.optBoolean("emailVerifiedStatus", false);
                contactInfo.hasVerifiedPhone = generic.optBoolean("phoneNumberVerifiedStatus", false);
            }
            return contactInfo;
        }
    }
}
