/*
 * Represents a logged-in user's session and answers questions about it. Its values live in the
 * generated subclass, so each method casts this object to $AutoValue_UserSession to read them.
 * Permission checks match security items by id after a Rol@ or ROL@ prefix is stripped from both
 * sides. buildSoftTokenHeader combines the id type codes, the id number and a soft token value
 * into a header. toUserContext copies identity, authentications, token, gender and entity into a
 * UserContext.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;
import ar.bramevan.virtualWallet.p2p.data.$AutoValue_Authentication;
import ar.bramevan.virtualWallet.p2p.data.Authentication;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
public abstract class UserSession implements Parcelable {

    public abstract UserSessionBuilder toBuilder();

    /** Whether the app runs in this environment (the build's flavor, e.g. "production"), case aside. */
    public boolean isEnvironment(String environment) {
        return unnamed.BuildConfig.FLAVOR.equalsIgnoreCase(environment);
    }

    /**
     * Removes every occurrence of Rol@ and ROL@, not just the leading one, but only when the id
     * starts with one of them. For example, "Rol@ADMIN" gives "ADMIN", while "XRol@A" stays
     * unchanged. Other casings such as rol@ are kept, and a null id throws NullPointerException.
     */
    public static String stripRolPrefix(String securityItemId) {
        if (securityItemId.startsWith("Rol@") || securityItemId.startsWith("ROL@")) {
            securityItemId = securityItemId.replace("Rol@", "").replace("ROL@", "");
        }
        return securityItemId;
    }

    /**
     * Formats the name as last name, comma, first name; for example, first "A" and last "B" give
     * "B, A".
     */
    public String getFullName() {
        $AutoValue_UserSession session = ($AutoValue_UserSession) this;
        return session.lastName + ", " + session.firstName;
    }

    @Nullable
    public ar.bramevan.communication.services.common.entities.SecurityItem findSecurityItem(String id) {
        for (ar.bramevan.communication.services.common.entities.SecurityItem securityItem : (($AutoValue_UserSession) this).securityItems) {
            if (stripRolPrefix(securityItem.securityItemId).equals(stripRolPrefix(id))) {
                return securityItem;
            }
        }

        return null;
    }

    public SecurityHeader buildSoftTokenHeader(String softTokenValue) {
        SecurityHeader securityHeader = new SecurityHeader();
        $AutoValue_UserSession session = ($AutoValue_UserSession) this;
        String prefixOfIdCodes = "SOFT_TOKEN_PRISMA-ARG-";
        // The customer type is the text between the first and second '=' with its semicolons
        // removed; for example, "a=DNI;" gives "DNI". A value with no '=' throws
        // ArrayIndexOutOfBoundsException.
        String customerType = session.idTypeOriginalCodes.split("=")[1].replace(";", "");
        // For example, customer type "DNI" and id number "123" give the alias
        // "SOFT_TOKEN_PRISMA-ARG-DNI-123".
        String keyAlias = prefixOfIdCodes + customerType + "-" + session.idNumber;
        String keyValue = session.idType + ";" + session.idNumber + ";" + softTokenValue;
        securityHeader.keyAlias = keyAlias;
        securityHeader.keyValue = keyValue;
        SUAuthentication monotributoEntrepreneur = null;
        ArrayList<SUAuthentication> authenticationArrayList = session.authentications;
        // Takes the first authentication whose typeId equals this exact code string. Without a
        // match, the header keeps only the alias and value, and its schema, weighting and method
        // stay unset.
        for (SUAuthentication authentication : authenticationArrayList) {
            if ((($AutoValue_SUAuthentication) authentication).typeId.equals("uriTech=METODO_AUTENTICACION@150;uriSFB=SOFT_TOKEN_PRISMA;")) {
                monotributoEntrepreneur = authentication;
                break;
            }
        }
        if (monotributoEntrepreneur != null) {
            $AutoValue_SUAuthentication authentication = ($AutoValue_SUAuthentication) monotributoEntrepreneur;
            securityHeader.authenticationMethodSchema = authentication.schemaId;
            securityHeader.authenticationMethodWeighting = authentication.dynamicWeighting;
            securityHeader.method = authentication.dynamicTypeId;
        }
        return securityHeader;
    }

    public boolean hasPermission(String securityItemId) {
        // The literal string "true" always counts as permitted and skips the lookup.
        return "true".equals(securityItemId) || findSecurityItem(securityItemId) != null;
    }

    public boolean isWeightedTwo(String securityItemId) {
        ar.bramevan.communication.services.common.entities.SecurityItem observadorSi = findSecurityItem(securityItemId);
        // True only when the item exists and its weighting is exactly the string "2"; a found item
        // with a null weighting throws.
        return observadorSi != null && observadorSi.weighting.equals("2");
    }

    public UserContext toUserContext() {
        // Uses a token of five empty strings when no real token is supplied.
        return toUserContext(new Token("", "", "", "", ""));
    }

    public UserContext toUserContext(Token token) {
        // Starts from UserContext.empty(), so any field not set here keeps that empty context's
        // value.
        UserContext.Builder builder = UserContext.empty().toBuilder();
        $AutoValue_UserSession session = ($AutoValue_UserSession) this;
        builder.setEmailAddressComplete(session.emailAddressComplete);
        builder.setFirstName(session.firstName);
        builder.setLastName(session.lastName);
        builder.setIdNumber(session.idNumber);
        builder.setIdTypeMnemonic(session.idType);
        builder.setPhoneNumber(session.phoneNumber);
        builder.setSystemUserId(session.userId);
        builder.setIdTypeOriginalCodes(session.idTypeOriginalCodes);
        ArrayList<SUAuthentication> authentications = session.authentications;
        ArrayList<Authentication> authenticationsList = new ArrayList<>();
        // Copies each SUAuthentication field by field into an Authentication. Any null field
        // aborts the whole conversion with a NullPointerException naming it; values built by
        // SUAuthentication.parseList are never null.
        for (SUAuthentication auth : authentications) {
            $AutoValue_Authentication.Builder authenticationBuilder = new $AutoValue_Authentication.Builder();
            $AutoValue_SUAuthentication suAuthentication = ($AutoValue_SUAuthentication) auth;
            String dynamicTypeId = suAuthentication.dynamicTypeId;
            if (dynamicTypeId == null) {
                throw new NullPointerException("Null dynamicTypeId");
            }
            authenticationBuilder.dynamicTypeId = dynamicTypeId;
            String dynamicWeighting = suAuthentication.dynamicWeighting;
            if (dynamicWeighting == null) {
                throw new NullPointerException("Null dynamicWeighting");
            }
            authenticationBuilder.dynamicWeighting = dynamicWeighting;
            String schemaId = suAuthentication.schemaId;
            if (schemaId == null) {
                throw new NullPointerException("Null schemaId");
            }
            authenticationBuilder.schemaId = schemaId;
            String typeId = suAuthentication.typeId;
            if (typeId == null) {
                throw new NullPointerException("Null typeId");
            }
            authenticationBuilder.typeId = typeId;
            authenticationsList.add(authenticationBuilder.build());
        }
        builder.setAuthentications(authenticationsList);
        builder.setToken(token);
        String gender = session.gender;
        // Gender and entity are written straight into the generated builder's fields, so this cast
        // requires the builder from toBuilder() to be $AutoValue_UserContext.Builder.
        $AutoValue_UserContext.Builder contextBuilder = ($AutoValue_UserContext.Builder) builder;
        contextBuilder.gender = gender;
        contextBuilder.entityMis = session.entityMIS;
        return contextBuilder.build();
    }

    // Readers of the session's values; the values live in the generated subclass.

    public String getFirstName() {
        return (($AutoValue_UserSession) this).firstName;
    }

    public String getLastName() {
        return (($AutoValue_UserSession) this).lastName;
    }

    public String userId() {
        return (($AutoValue_UserSession) this).userId;
    }

    /**
     * The get-prefixed and bare names return the same values, so callers can use either style.
     */
    public String getUserId() {
        return userId();
    }

    public String idType() {
        return (($AutoValue_UserSession) this).idType;
    }

    public String getIdType() {
        return idType();
    }

    public String getIdTypeOriginalCodes() {
        return (($AutoValue_UserSession) this).idTypeOriginalCodes;
    }

    public String idNumber() {
        return (($AutoValue_UserSession) this).idNumber;
    }

    public String getIdNumber() {
        return idNumber();
    }

    public ArrayList<SUAuthentication> authentications() {
        return (($AutoValue_UserSession) this).authentications;
    }

    public ArrayList<SUAuthentication> getAuthentications() {
        return authentications();
    }

    public String getEmailAddressComplete() {
        return (($AutoValue_UserSession) this).emailAddressComplete;
    }

    public String getPhoneNumber() {
        return (($AutoValue_UserSession) this).phoneNumber;
    }

    public String getEntityMIS() {
        return (($AutoValue_UserSession) this).entityMIS;
    }

    public String entityMIS() {
        return getEntityMIS();
    }

    public ArrayList<ar.bramevan.communication.services.common.entities.SecurityItem> securityItems() {
        return (($AutoValue_UserSession) this).securityItems;
    }

    public boolean hasSoftToken() {
        return (($AutoValue_UserSession) this).hasSoftToken;
    }

    public boolean hasSessionMODOActive() {
        return (($AutoValue_UserSession) this).hasSessionMODOActive;
    }

    @AutoValue.Builder
    public abstract static class UserSessionBuilder {
        public abstract UserSession build();
    }


}
