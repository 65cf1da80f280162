/*
 * Gathers everything about a single check and converts it among three forms: account, amount,
 * dates, status, type, reasons, beneficiaries, string flags, and lists of endorsements,
 * references, signatories and cessions. The JSON constructor reads a service JsonObject,
 * unwrapping each list item and dropping placeholder references. buildJson writes the fields back
 * under the "checkDetail" root and turns each list into a JsonArray through toJsonArray.
 * writeToParcel and the Parcel constructor move the same public fields through a Parcel in one
 * fixed order. The getFormatted methods derive display strings from the raw amount and date
 * strings.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.DateUtils;
import unnamed.JsonArray;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.MoneyFormat;
import unnamed.WrappedException2;

public class CheckDetail extends JsonBuilderBase implements Parcelable {

    /**
     * Prefix for every path written by buildJson, giving paths such as "checkDetail.amount".
     */
    public static final String ROOT_PATH = "checkDetail";

    public CheckDetail() {
        super();
    }

    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".account", account);
        mergeFrom(ROOT_PATH + ".characterType", characterType);
        mergeFrom(ROOT_PATH + ".eCheckStatus", eCheckStatus);
        mergeFrom(ROOT_PATH + ".checkType", checkType);
        mergeFrom(ROOT_PATH + ".statusReason", statusReason);
        putValue(ROOT_PATH + ".amount", amount);
        putValue(ROOT_PATH + ".issueDate", issueDate);
        putValue(ROOT_PATH + ".checkNumber", checkNumber);
        putValue(ROOT_PATH + ".checkIdentification", checkIdentification);
        putValue(ROOT_PATH + ".paidDate", paidDate);
        putValue(ROOT_PATH + ".eCheckStatusDescription", eCheckStatusDescription);
        putValue(ROOT_PATH + ".concept", concept);
        putValue(ROOT_PATH + ".paymentReason", paymentReason);
        putValue(ROOT_PATH + ".repudiationReason", repudiationReason);
        mergeFrom(ROOT_PATH + ".tenureBeneficiary", tenureBeneficiary);
        mergeFrom(ROOT_PATH + ".issueToBeneficiary", issueToBeneficiary);
        putValue(ROOT_PATH + ".isAgreed", isAgreed);
        putValue(ROOT_PATH + ".isIssuedCertificate", isIssuedCertificate);
        putValue(ROOT_PATH + ".isRequiringAgreement", isRequiringAgreement);
        putValue(ROOT_PATH + ".hasRequiringAgreementRejected", hasRequiringAgreementRejected);
        putValue(ROOT_PATH + ".cmc7", cmc7);
        putValue(ROOT_PATH + ".checkBookNumber", checkBookNumber);
        putValue(ROOT_PATH + ".grouperId", grouperId);
        putValue(ROOT_PATH + ".displayCode", displayCode);
        // Each list goes through toJsonArray, so a null list becomes an empty array rather than a
        // missing entry.
        putValue(ROOT_PATH + ".signatories", toJsonArray(signatories));
        putValue(ROOT_PATH + ".endorsements", toJsonArray(endorsements));
        // The JSON constructor fills references from the "paidReferences" key, but here they are
        // written under "references".
        putValue(ROOT_PATH + ".references", toJsonArray(references));
        putValue(ROOT_PATH + ".cancelReason", cancelReason);
        putValue(ROOT_PATH + ".isPendingCession", isPendingCession);
        putValue(ROOT_PATH + ".cessions", toJsonArray(cessions));
        mergeFrom(ROOT_PATH + ".cession", cession);
        putValue(ROOT_PATH + ".isCessionAdmited", isCessionAdmited);
        putValue(ROOT_PATH + ".rejectionDesc", rejectionDesc);
    }

    /**
     * Puts "$" and a space before MoneyFormat's rendering of the raw amount string. An amount of
     * "1500" gives "$ " followed by whatever formatStringAmount returns for "1500".
     */
    public String getFormattedAmount() {
        return String.format("%s %s", "$", MoneyFormat.formatStringAmount(amount));
    }

    public String getECheckStatusDescription() {
        return eCheckStatusDescription;
    }

    public String getFormattedIssueDate() {
        // A null or empty date returns "" without calling DateUtils; any other value is passed to
        // formatServiceDateToDisplay unchanged.
        if (this.issueDate != null && !this.issueDate.isEmpty()) {
            return DateUtils.formatServiceDateToDisplay(this.issueDate);
        }
        return "";
    }

    /**
     * Builds the json of every element of the list and collects them in a json array
     * @param list ArrayList of JsonBuilderBase elements
     * @return JsonArray
     */
    public final JsonArray toJsonArray(ArrayList<? extends JsonBuilderBase> list) {

        // Calls buildJson on each element before reading its json member, so the array reflects
        // the element's current fields and each element's own json is refreshed as a side effect.
        // A null list and an empty list both give an empty array.
        JsonArray jsonArray = new JsonArray();
        if (list != null) {
            for (JsonBuilderBase e : list) {

                e.buildJson();
                jsonArray.add(e.json);
            }
        }
        return jsonArray;
    }

    public String getFormattedPaidDate() {
        // Follows the same null-or-empty rule as getFormattedIssueDate, applied to paidDate.
        if (this.paidDate != null && !this.paidDate.isEmpty()) {
            return DateUtils.formatServiceDateToDisplay(this.paidDate);
        }
        return "";
    }

    public String getFormattedStampDateTime() {
        // Follows the same rule for stampDateTime, which comes only from JSON or a Parcel and is
        // never written by buildJson.
        if (this.stampDateTime != null && !this.stampDateTime.isEmpty()) {
            return DateUtils.formatServiceDateToDisplay(this.stampDateTime);
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must mirror this order exactly, including the four typed lists;
        // a mismatch shifts every later field.
        dest.writeParcelable(this.account, flags);
        dest.writeString(this.amount);
        dest.writeString(this.issueDate);
        dest.writeString(this.eCheckStatusDescription);
        dest.writeParcelable(this.eCheckStatus, flags);
        dest.writeString(this.paidDate);
        dest.writeString(this.checkNumber);
        dest.writeString(this.checkIdentification);
        dest.writeParcelable(this.characterType, flags);
        dest.writeParcelable(this.checkType, flags);
        dest.writeParcelable(this.statusReason, flags);
        dest.writeString(this.concept);
        dest.writeString(this.stampDateTime);
        dest.writeString(this.paymentReason);
        dest.writeString(this.repudiationReason);
        // writeTypedList writes a length followed by each element, or a -1 marker for a null list,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.endorsements);
        dest.writeTypedList(this.references);
        dest.writeParcelable(this.tenureBeneficiary, flags);
        dest.writeParcelable(this.issueToBeneficiary, flags);
        dest.writeString(this.isAgreed);
        dest.writeString(this.isIssuedCertificate);
        dest.writeString(this.isRequiringAgreement);
        dest.writeString(this.hasRequiringAgreementRejected);
        dest.writeString(this.cmc7);
        dest.writeString(this.checkBookNumber);
        dest.writeString(this.grouperId);
        dest.writeString(this.displayCode);
        dest.writeString(this.cancelReason);
        dest.writeString(this.isPendingCession);
        dest.writeTypedList(this.cessions);
        dest.writeString(this.isCessionAdmited);
        dest.writeString(this.rejectionDesc);
        dest.writeParcelable(this.cession, flags);
        dest.writeTypedList(this.signatories);
    }

    /**
     * Main constructor
     * @param checkDetail
     */
    public CheckDetail(final JsonObject checkDetail) {
        super();

        // A null checkDetail leaves every field null, including all four lists.
        if (checkDetail != null) {
            // Fill the member attributes
            this.account = new Account(checkDetail.optJsonObject("account"));
            this.eCheckStatus = new ECheckStatus(checkDetail.optJsonObject("eCheckStatus"));
            this.characterType = new CharacterType(checkDetail.optJsonObject("characterType"));
            this.amount = checkDetail.getString("amount", "");
            this.issueDate = checkDetail.getString("issueDate", "");
            this.eCheckStatusDescription = checkDetail.getString("eCheckStatusDescription", "");
            this.paidDate = checkDetail.getString("paidDate", "");
            this.checkNumber = checkDetail.getString("checkNumber", "");
            this.checkIdentification = checkDetail.getString("checkIdentification", "");
            this.checkType = new CheckType(checkDetail.optJsonObject("checkType"));
            this.statusReason = new StatusReason(checkDetail.optJsonObject("statusReason"));
            this.concept = checkDetail.getString("concept", "");
            this.stampDateTime = checkDetail.getString("stampDateTime", "");
            this.paymentReason = checkDetail.getString("paymentReason", "");
            this.repudiationReason = checkDetail.getString("repudiationReason", "");

            JsonArray endorsementJsonArray = checkDetail.optJsonArray("endorsements");
            // A missing endorsements array gives an empty list rather than null.
            if (endorsementJsonArray == null) {
                this.endorsements = new ArrayList<>();

            } else {
                JsonArray jArray = checkDetail.optJsonArray("endorsements");
                ArrayList<Endorsement> aux = new ArrayList<>();

                if (jArray != null) {
                    for (int i = 0; i < jArray.size(); i++) {
                        try {
                            // Each array item is expected to wrap the endorsement under an
                            // "endorsement" key. An item whose unwrapping throws WrappedException2
                            // is logged and skipped, so the list can be shorter than the array.
                            aux.add(new Endorsement((JsonObject) jArray.getJsonObject(i).getValue("endorsement")));
                        } catch (WrappedException2 wrappedException2) {
                            wrappedException2.printStackTrace();
                        }
                    }
                }
                this.endorsements = aux;
            }
            // References are read from "paidReferences", and each item wraps its data under a
            // "paidReference" key.
            JsonArray paidReferencesJsonArray = checkDetail.optJsonArray("paidReferences");
            if (paidReferencesJsonArray == null) {
                this.references = new ArrayList<>();

            } else {
                JsonArray jArray = checkDetail.optJsonArray("paidReferences");
                ArrayList<Reference> aux = new ArrayList<>();

                if (jArray != null) {
                    for (int i = 0; i < jArray.size(); i++) {
                        try {
                            Reference reference = new Reference((JsonObject) jArray.getJsonObject(i).getValue("paidReference"));
                            // Drops placeholder entries: a reference whose value or code is "-" is
                            // skipped. So a value "-" with code "A1" is left out, while a value
                            // "100" with code "A1" is kept.
                            if (!reference.value.equals("-") && !reference.code.equals("-"))
                                aux.add(reference);
                        } catch (WrappedException2 wrappedException2) {
                            wrappedException2.printStackTrace();
                        }
                    }
                }
                this.references = aux;
            }
            // Both beneficiaries are always created from their sub-objects when the input is
            // non-null.
            this.tenureBeneficiary = new Beneficiary(checkDetail.optJsonObject("tenureBeneficiary"));
            this.issueToBeneficiary = new Beneficiary(checkDetail.optJsonObject("issueToBeneficiary"));
            // Flag-like values such as isAgreed are kept as the strings the service sends, or ""
            // when absent.
            this.isAgreed = checkDetail.getString("isAgreed", "");
            this.isIssuedCertificate = checkDetail.getString("isIssuedCertificate", "");
            this.isRequiringAgreement = checkDetail.getString("isRequiringAgreement", "");
            this.hasRequiringAgreementRejected = checkDetail.getString("hasRequiringAgreementRejected", "");
            this.cmc7 = checkDetail.getString("cmc7", "");
            this.checkBookNumber = checkDetail.getString("checkBookNumber", "");
            this.grouperId = checkDetail.getString("grouperId", "");
            this.displayCode = checkDetail.getString("displayCode", "");

            JsonArray signatoryJsonArray = checkDetail.optJsonArray("signatories");
            ArrayList<Signatory> signatoryAux = new ArrayList<>();

            // Signatories always end up as a list: a missing or empty array gives an empty list,
            // and items whose unwrapping throws are logged and skipped.
            if (signatoryJsonArray != null && signatoryJsonArray.size() > 0) {
                for (int i = 0; i < signatoryJsonArray.size(); i++) {
                    try {
                        signatoryAux.add(new Signatory((JsonObject) signatoryJsonArray.getJsonObject(i).getValue("signatory")));
                    } catch (WrappedException2 wrappedException2) {
                        wrappedException2.printStackTrace();
                    }
                }
            }

            this.signatories = signatoryAux;
            this.cancelReason = checkDetail.getString("cancelReason", "");
            this.isPendingCession = checkDetail.getString("isPendingCession", "");


            JsonArray cessionJsonArray = checkDetail.optJsonArray("cessions");
            ArrayList<Cession> cessionAux = new ArrayList<>();

            // Cessions follow the same rule as signatories, with each item wrapping its data under
            // "cession", the same name as Cession's root path.
            if (cessionJsonArray != null && cessionJsonArray.size() > 0) {
                for (int i = 0; i < cessionJsonArray.size(); i++) {
                    try {
                        cessionAux.add(new Cession((JsonObject) cessionJsonArray.getJsonObject(i).getValue("cession")));
                    } catch (WrappedException2 wrappedException2) {
                        wrappedException2.printStackTrace();
                    }
                }
            }

            this.cessions = cessionAux;
            this.isCessionAdmited = checkDetail.getString("isCessionAdmited", "");
            this.rejectionDesc = checkDetail.getString("rejectionDesc","");
            // The single cession comes from its own "cession" key, apart from the cessions list.
            this.cession = new Cession(checkDetail.optJsonObject("cession"));
        }
    }

    /**
     * Parcel constructor
     * @param in
     */
    public CheckDetail(Parcel in) {
        // Reads back in exactly the writeToParcel order; the class loaders let the Parcel
        // instantiate the nested Parcelables.
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.amount = in.readString();
        this.issueDate = in.readString();
        this.eCheckStatusDescription = in.readString();
        this.eCheckStatus = in.readParcelable(ECheckStatus.class.getClassLoader());
        this.paidDate = in.readString();
        this.checkNumber = in.readString();
        this.checkIdentification = in.readString();
        this.characterType = in.readParcelable(CharacterType.class.getClassLoader());
        this.checkType = in.readParcelable(CheckType.class.getClassLoader());
        this.statusReason = in.readParcelable(StatusReason.class.getClassLoader());
        this.concept = in.readString();
        this.stampDateTime = in.readString();
        this.paymentReason = in.readString();
        this.repudiationReason = in.readString();
        // Typed lists are rebuilt with each element type's CREATOR, and come back null if a null
        // list was written.
        this.endorsements = in.createTypedArrayList(Endorsement.CREATOR);
        this.references = in.createTypedArrayList(Reference.CREATOR);
        this.tenureBeneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
        this.issueToBeneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
        this.isAgreed = in.readString();
        this.isIssuedCertificate = in.readString();
        this.isRequiringAgreement = in.readString();
        this.hasRequiringAgreementRejected = in.readString();
        this.cmc7 = in.readString();
        this.checkBookNumber = in.readString();
        this.grouperId = in.readString();
        this.displayCode = in.readString();
        this.cancelReason = in.readString();
        this.isPendingCession = in.readString();
        this.cessions = in.createTypedArrayList(Cession.CREATOR);
        this.isCessionAdmited = in.readString();
        this.rejectionDesc = in.readString();
        this.cession = in.readParcelable(Cession.class.getClassLoader());
        // Signatories are read last, matching their place as the final write.
        this.signatories = in.createTypedArrayList(Signatory.CREATOR);
    }

    /**
     * Android's entry point for rebuilding CheckDetail objects and arrays from a Parcel.
     */
    public static final Creator<CheckDetail> CREATOR = new Creator<CheckDetail>() {
        @Override
        public CheckDetail createFromParcel(Parcel in) {
            return new CheckDetail(in);
        }

        @Override
        public CheckDetail[] newArray(int size) {
            return new CheckDetail[size];
        }
    };

    public Account account;

    /**
     * Raw amount string; getFormattedAmount adds the currency sign for display.
     */
    public String amount;

    public String issueDate;

    public String eCheckStatusDescription;

    public ECheckStatus eCheckStatus;

    public String paidDate;

    public String checkNumber;

    public String checkIdentification;

    public CharacterType characterType;

    public CheckType checkType;

    public StatusReason statusReason;

    public String concept;

    /**
     * Filled from JSON and carried through Parcels, but left out of buildJson.
     */
    public String stampDateTime;

    public String paymentReason;

    public String repudiationReason;

    public ArrayList<Endorsement> endorsements;

    /**
     * Filled from the "paidReferences" array, minus entries whose value or code is "-".
     */
    public ArrayList<Reference> references;

    public Beneficiary tenureBeneficiary;

    public Beneficiary issueToBeneficiary;

    /**
     * Stored as a string rather than a boolean, like the other is/has flags.
     */
    public String isAgreed;

    public String isIssuedCertificate;

    public String isRequiringAgreement;

    public String cmc7;

    public String checkBookNumber;

    public String grouperId;

    public String displayCode;

    public String cancelReason;

    public String isPendingCession;

    /**
     * Holds the list of cessions; the separate cession field holds a single one read from its own
     * key.
     */
    public ArrayList<Cession> cessions;

    public String isCessionAdmited;

    public String rejectionDesc;

    public Cession cession;

    /**
     * Declared apart from the other flags, but it follows isRequiringAgreement in both buildJson
     * and Parcel order.
     */
    public String hasRequiringAgreementRejected;

    /**
     * Never null after the JSON constructor with a non-null input, but null after the Parcel
     * constructor if a null list was parcelled.
     */
    public ArrayList<Signatory> signatories;
}
