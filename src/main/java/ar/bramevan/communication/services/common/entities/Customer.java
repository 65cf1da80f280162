/*
 * Models a customer: identity (document type and number, CUIT), names, address, contact data,
 * institution, branch, tax and activity data, and terms acceptance. Values reach the JSON tree
 * under "customer." in two ways. The setters and createCustomer write at once, while buildJson
 * copies the public fields in one pass, so some values depend on which path the caller used. A
 * Parcel carries the fields in one fixed order. The JsonObject constructor fills the fields from a
 * response and creates every nested object. The "encryptMsg" bundle flag decides whether "+" in
 * the token is escaped.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ElectronicsContact;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MessageBundleUtils;

/**
 * Customer component
 */
public class Customer extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "customer";
    public static final String ATT_NAME_PATH = "/customer";
    /**
     * This is sent as "customer.token.value", not under a key named after the field.
     */
    public String tokenValue;
    public String identificationNumber;
    public IdentificationType identificationType;
    public String entityBV;
    public Avatar avatar;
    public String firstName1;
    public String lastName1;
    public Address address;
    /**
     * buildJson writes neither this nor bankingTypeMnemonic. They reach the JSON only through
     * setIdentificationTypeMnemonic and createCustomer.
     */
    public String identificationTypeMnemonic;
    public String bankingTypeMnemonic;
    public String alias;
    /**
     * buildJson leaves out contactPhone and electronicsContact; only their setters merge them into
     * the JSON.
     */
    public ContactPhone contactPhone;
    public String entityMIS;
    public ElectronicsContact electronicsContact;
    public String name;
    public String signedTermsAndConditions;
    public String termsAndConditionsVersion;
    public Institution institution;
    public String personTypeCode;
    public SystemUser systemUser;
    public InsuranceType insuranceType;
    public OriginatingBranch originatingBranch;
    public Cuit cuit;
    public BasicIndividualData basicIndividualData;
    public VatCondition vatCondition; //IVA
    public Activity activity;

    public Customer() { }

    /** A customer identified by document type and number, of the given banking type. */
    public static Customer createCustomer(String identificationTypeMnemonic, String identificationNumber, String bankingTypeMnemonic) {
        // The identification type goes through its setter, so the field and
        // "customer.identificationType.mnemonic" are set together. The banking type is written
        // straight to "customer.bankingType.mnemonic". The identification number is only stored,
        // so it reaches the JSON only when buildJson runs.
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.setIdentificationTypeMnemonic(identificationTypeMnemonic);
        customer.bankingTypeMnemonic = bankingTypeMnemonic;
        customer.putValue("customer.bankingType.mnemonic", bankingTypeMnemonic);
        return customer;
    }

    public Customer(Parcel in) {
        tokenValue                  = in.readString();
        identificationNumber        = in.readString();
        // Each Parcelable field reads back null if null was written. Its own class loader lets
        // readParcelable locate that type's CREATOR.
        identificationType          = in.readParcelable(IdentificationType.class.getClassLoader());
        entityBV                    = in.readString();
        avatar                      = in.readParcelable(Avatar.class.getClassLoader());
        firstName1                  = in.readString();
        lastName1                   = in.readString();
        address                     = in.readParcelable(Address.class.getClassLoader());
        identificationTypeMnemonic  = in.readString();
        bankingTypeMnemonic         = in.readString();
        alias                       = in.readString();
        contactPhone                = in.readParcelable(ContactPhone.class.getClassLoader());
        entityMIS                   = in.readString();
        name                        = in.readString();
        signedTermsAndConditions    = in.readString();
        termsAndConditionsVersion   = in.readString();
        institution                 = in.readParcelable(Institution.class.getClassLoader());
        personTypeCode              = in.readString();
        systemUser                  = in.readParcelable(SystemUser.class.getClassLoader());
        // The tail order here is originatingBranch, insuranceType, cuit, vatCondition, activity,
        // basicIndividualData. It differs from the field declarations, so it must follow
        // writeToParcel, not the declarations.
        originatingBranch           = in.readParcelable((OriginatingBranch.class.getClassLoader()));
        insuranceType               = in.readParcelable((InsuranceType.class.getClassLoader()));
        cuit                        = in.readParcelable((Cuit.class.getClassLoader()));
        vatCondition                = in.readParcelable((VatCondition.class.getClassLoader()));
        activity                    = in.readParcelable((Activity.class.getClassLoader()));
        basicIndividualData         = in.readParcelable((BasicIndividualData.class.getClassLoader()));
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }

    };

    @Override
    public void buildJson() {
        // The token is sent only when it is non-empty. When encryptMsg is false (true is passed as
        // the default), every "+" becomes "%2B", so "ab+c" is sent as "ab%2Bc". The field itself
        // is overwritten, so afterwards tokenValue holds the escaped form, and a second buildJson
        // finds no "+" left to replace.
        if (!TextUtils.isEmpty(tokenValue)){
            if(!MessageBundleUtils.getBooleanOrDefault("encryptMsg", true))
                tokenValue = tokenValue.replaceAll("\\+","%2B");
            putValue(ROOT_PATH + ".token.value", tokenValue);
        }
        putValue(ROOT_PATH + ".identificationNumber", identificationNumber);
        // identificationType is merged whole here. createCustomer or setIdentificationTypeMnemonic
        // may already have written "customer.identificationType.mnemonic", and mergeFrom decides
        // how the two combine.
        mergeFrom(ROOT_PATH + ".identificationType", identificationType);
        putValue(ROOT_PATH + ".entityBV", entityBV);
        // The avatar is merged only when it is non-null and its avatarNumber is non-empty.
        if(avatar != null && !TextUtils.isEmpty(avatar.avatarNumber))
            mergeFrom(ROOT_PATH + ".avatar", avatar);
        putValue(ROOT_PATH + ".firstName1", firstName1);
        putValue(ROOT_PATH + ".lastName1", lastName1);
        mergeFrom(ROOT_PATH + ".address", address);
        putValue(ROOT_PATH + ".alias", alias);
        putValue(ROOT_PATH + ".entityMIS", entityMIS);
        mergeFrom(ROOT_PATH + ".institution", institution);
        // setName also writes this key, so running buildJson afterwards writes the field's current
        // value again.
        putValue(ROOT_PATH + ".name", name);
        putValue(ROOT_PATH + ".signedTermsAndConditions", signedTermsAndConditions);
        putValue(ROOT_PATH + ".termsAndConditionsVersion", termsAndConditionsVersion);
        putValue(ROOT_PATH + ".personTypeCode", personTypeCode);
        mergeFrom(ROOT_PATH + ".systemUser", systemUser);
        mergeFrom(ROOT_PATH + ".insuranceType", insuranceType);
        mergeFrom(ROOT_PATH + ".originatingBranch", originatingBranch);
        mergeFrom(ROOT_PATH + ".cuit", cuit);
        mergeFrom(ROOT_PATH + ".basicIndividualData", basicIndividualData);
        mergeFrom(ROOT_PATH + ".vatCondition", vatCondition);
        mergeFrom(ROOT_PATH + ".activity", activity);
    }

    public Customer setContactPhone(ContactPhone contactPhone){
        this.contactPhone = contactPhone;
        // mergeFrom runs at once, so the phone reaches the JSON even though buildJson never merges
        // contactPhone.
        mergeFrom(ROOT_PATH + ".contactPhone", contactPhone);
        return this;
    }

    public Customer setElectronicsContact(ElectronicsContact electronicsContact){
        this.electronicsContact = electronicsContact;
        // Like the phone, the electronic contact reaches the JSON only through this setter.
        mergeFrom(ROOT_PATH + ".electronicsContact", electronicsContact);
        return this;
    }

    public Customer setIdentificationTypeMnemonic(String identificationTypeMnemonic){
        this.identificationTypeMnemonic = identificationTypeMnemonic;
        // Storing the field and writing the JSON key in the same call keeps the two in step for
        // later parceling.
        putValue(ROOT_PATH + ".identificationType.mnemonic", identificationTypeMnemonic);
        return this;
    }

    public Customer setName(String name){
        this.name = name;
        putValue(ROOT_PATH + ".name", name);
        return this;
    }

    public Customer setTokenValue(String tokenValue){
        // The value goes only into the JSON tree and the tokenValue field is left unchanged. When
        // encryptMsg is false, replaceAll is called on the argument, so it must not be null.
        if(!MessageBundleUtils.getBooleanOrDefault("encryptMsg", true))
            tokenValue = tokenValue.replaceAll("\\+","%2B");
        putValue(ROOT_PATH + ".token.value", tokenValue);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes 25 values in exactly the order the Parcel constructor reads them. Reordering
        // one side only shifts every later value into the wrong field.
        dest.writeString(tokenValue);
        dest.writeString(identificationNumber);
        dest.writeParcelable(identificationType, flags);
        dest.writeString(entityBV);
        dest.writeParcelable(avatar, flags);
        dest.writeString(firstName1);
        dest.writeString(lastName1);
        dest.writeParcelable(address, flags);
        dest.writeString(identificationTypeMnemonic);
        dest.writeString(bankingTypeMnemonic);
        dest.writeString(alias);
        dest.writeParcelable(contactPhone, flags);
        dest.writeString(entityMIS);
        dest.writeString(name);
        dest.writeString(signedTermsAndConditions);
        dest.writeString(termsAndConditionsVersion);
        dest.writeParcelable(institution, flags);
        dest.writeString(personTypeCode);
        dest.writeParcelable(systemUser, flags);
        dest.writeParcelable(originatingBranch, flags);
        dest.writeParcelable(insuranceType, flags);
        dest.writeParcelable(cuit,flags);
        dest.writeParcelable(vatCondition, flags);
        dest.writeParcelable(activity,flags);
        dest.writeParcelable(basicIndividualData,flags);
    }

    public Customer(JsonObject pJson){
        // With a null JsonObject every field stays null. Otherwise each nested object is
        // constructed from whatever optJsonObject returns, including for absent keys, so those
        // fields are non-null afterwards, and strings get "" as the default. The two mnemonic
        // fields are not read. Nothing is written to the JSON tree here; buildJson does that from
        // these fields.
        if (pJson != null) {
            tokenValue                  = pJson.getString("tokenValue", "");
            identificationNumber        = pJson.getString("identificationNumber", "");
            identificationType          = new IdentificationType(pJson.optJsonObject("identificationType"));
            entityBV                    = pJson.getString("entityBV", "");
            avatar                      = new Avatar(pJson.optJsonObject("avatar"));
            firstName1                  = pJson.getString("firstName1", "");
            lastName1                   = pJson.getString("lastName1", "");
            address                     = new Address(pJson.optJsonObject("address"));
            alias                       = pJson.getString("alias", "");
            contactPhone                = new ContactPhone(pJson.optJsonObject("contactPhone"));
            entityMIS                   = pJson.getString("entityMIS", "");
            electronicsContact          = new ElectronicsContact(pJson.optJsonObject("electronicsContact"));
            name                        = pJson.getString("name", "");
            signedTermsAndConditions    = pJson.getString("signedTermsAndConditions", "");
            termsAndConditionsVersion   = pJson.getString("termsAndConditionsVersion", "");
            institution                 = new Institution(pJson.optJsonObject("institution"));
            personTypeCode              = pJson.getString("personTypeCode", "");
            originatingBranch           = new OriginatingBranch(pJson.optJsonObject("originatingBranch"));
            systemUser                  = new SystemUser(pJson.optJsonObject("systemUser"));
            insuranceType               = new InsuranceType(pJson.optJsonObject("insuranceType"));
            cuit                        = new Cuit(pJson.optJsonObject("cuit"));
            vatCondition                = new VatCondition(pJson.optJsonObject("vatCondition"));
            activity                    = new Activity(pJson.optJsonObject("activity"));
            basicIndividualData         = new BasicIndividualData(pJson.optJsonObject("basicIndividualData"));
        }
    }
}
