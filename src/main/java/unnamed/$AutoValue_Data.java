/*
 * Holds a reply's identity document fields as immutable public strings, with equals, hashCode and
 * toString built over all nine of them. Null checks happen only in the constructor, which throws
 * NullPointerException naming the field. The nested builder carries the same nine fields as
 * mutable strings with no checks of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The identity document read by TOC ("data" of the document code): names, gender, numbers and
 * dates as sent. issuingDate, nationality, expirationDate and nationalIdentificationNumber may be
 * null; the rest are required. AutoValue_Data adds the gson adapter.
 */
public abstract class $AutoValue_Data extends CheckDetailValue {
    @Nullable
    public final String issuingDate;
    @Nullable
    public final String nationality;
    @Nullable
    public final String expirationDate;
    public final String familyName;
    public final String gender;
    @Nullable
    public final String nationalIdentificationNumber;
    public final String name;
    public final String documentNumber;
    public final String dateOfBirth;

    /**
     * All nine parameters are Strings in this fixed order, so swapping two arguments compiles
     * without any warning.
     */
    public $AutoValue_Data(@Nullable String issuingDate, @Nullable String nationality, @Nullable String expirationDate, String familyName, String gender, @Nullable String nationalIdentificationNumber, String name, String documentNumber, String dateOfBirth) {
        this.issuingDate = issuingDate;
        this.nationality = nationality;
        this.expirationDate = expirationDate;
        // Checks run in parameter order, so when several required values are null the message
        // names the first of familyName, gender, name, documentNumber and dateOfBirth that is
        // null, and no object is created.
        if (familyName == null) {
            throw new NullPointerException("Null familyName");
        }
        this.familyName = familyName;
        if (gender == null) {
            throw new NullPointerException("Null gender");
        }
        this.gender = gender;
        this.nationalIdentificationNumber = nationalIdentificationNumber;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (documentNumber == null) {
            throw new NullPointerException("Null documentNumber");
        }
        this.documentNumber = documentNumber;
        if (dateOfBirth == null) {
            throw new NullPointerException("Null dateOfBirth");
        }
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof accepts any subclass, so instances of two different subclasses with equal
        // fields compare equal.
        if (!(o instanceof $AutoValue_Data)) {
            return false;
        }
        $AutoValue_Data that = ($AutoValue_Data) o;
        // Objects.equals treats two nulls as equal, so optional fields that are absent on both
        // sides still match.
        return Objects.equals(this.issuingDate, that.issuingDate)
                && Objects.equals(this.nationality, that.nationality)
                && Objects.equals(this.expirationDate, that.expirationDate)
                && Objects.equals(this.familyName, that.familyName)
                && Objects.equals(this.gender, that.gender)
                && Objects.equals(this.nationalIdentificationNumber, that.nationalIdentificationNumber)
                && Objects.equals(this.name, that.name)
                && Objects.equals(this.documentNumber, that.documentNumber)
                && Objects.equals(this.dateOfBirth, that.dateOfBirth);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the same nine fields as equals, keeping equal objects at equal
        // hashes; null fields contribute zero.
        return Objects.hash(issuingDate, nationality, expirationDate, familyName, gender, nationalIdentificationNumber, name, documentNumber, dateOfBirth);
    }

    @Override
    public String toString() {
        // Null optional fields print as the text null, so a Data with no nationality shows
        // nationality=null.
        return "Data{"
                + "issuingDate=" + issuingDate
                + ", nationality=" + nationality
                + ", expirationDate=" + expirationDate
                + ", familyName=" + familyName
                + ", gender=" + gender
                + ", nationalIdentificationNumber=" + nationalIdentificationNumber
                + ", name=" + name
                + ", documentNumber=" + documentNumber
                + ", dateOfBirth=" + dateOfBirth
                + "}";
    }

    /**
     * These fields are plain mutable strings with no null checks; a missing required value is
     * rejected only by the $AutoValue_Data constructor.
     */
    public static class IdentityDocumentBuilder extends CheckDetailValue.Builder {
        public String issuingDate;
        public String nationality;
        public String expirationDate;
        public String familyName;
        public String gender;
        public String nationalIdentificationNumber;
        public String name;
        public String documentNumber;
        public String dateOfBirth;
    }
}
