/*
 * Describes a navigation action to a PDF viewing destination and holds its arguments in a map
 * keyed by name. The constructor fills pdfUrl, pdfData and concept, and getArguments copies each
 * key that is present into a Bundle. equals and hashCode compare or combine the same six keys plus
 * the fixed action ID. The showDownload, addTimeInFilename and header keys are treated as
 * optional: each use checks containsKey first or reads the value as possibly null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PdfViewerNavDirections implements NavDirections {
    /**
     * Raw map from argument name to value. A key may map to null, so containsKey, not a null
     * check, tells whether an argument was supplied.
     */
    public final HashMap arguments = new HashMap<>();

    /**
     * pdfUrl and pdfData are stored even when null, so both keys are present in every instance. A
     * null concept throws IllegalArgumentException, and the object is never built.
     */
    public PdfViewerNavDirections(@Nullable String pdfUrl, @Nullable String pdfData, @NonNull String concept) {
        this.arguments.put("pdfUrl", pdfUrl);
        this.arguments.put("pdfData", pdfData);
        if (concept == null) {
            throw new IllegalArgumentException("Argument \"concept\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("concept", concept);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PdfViewerNavDirections.class != obj.getClass()) {
            return false;
        }
        PdfViewerNavDirections other = (PdfViewerNavDirections) obj;
        // Each argument is compared in two steps: first whether both sides have the key, then the
        // values, where null matches only null.
        if (this.arguments.containsKey("pdfUrl") != other.arguments.containsKey("pdfUrl")) {
            return false;
        }
        if (getPdfUrl() != null ? !getPdfUrl().equals(other.getPdfUrl()) : other.getPdfUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("pdfData") != other.arguments.containsKey("pdfData")) {
            return false;
        }
        if (getPdfData() != null ? !getPdfData().equals(other.getPdfData()) : other.getPdfData() != null) {
            return false;
        }
        if (this.arguments.containsKey("concept") != other.arguments.containsKey("concept")) {
            return false;
        }
        if (getConcept() != null ? !getConcept().equals(other.getConcept()) : other.getConcept() != null) {
            return false;
        }
        if (this.arguments.containsKey("showDownload") != other.arguments.containsKey("showDownload")) {
            return false;
        }
        // The boolean is unboxed only when the key is present. Both sides have it at this point,
        // because the check above already returned false on a mismatch.
        if (this.arguments.containsKey("showDownload") && getShowDownload() != other.getShowDownload()) {
            return false;
        }
        if (this.arguments.containsKey("addTimeInFilename") != other.arguments.containsKey("addTimeInFilename")) {
            return false;
        }
        if (this.arguments.containsKey("addTimeInFilename") && getAddTimeInFilename() != other.getAddTimeInFilename()) {
            return false;
        }
        if (this.arguments.containsKey("header") != other.arguments.containsKey("header")) {
            return false;
        }
        if (getHeader() != null ? !getHeader().equals(other.getHeader()) : other.getHeader() != null) {
            return false;
        }
        return getActionId() == other.getActionId();
    }

    @Override
    public int getActionId() {
        return 2131362032;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are copied, so an absent optional argument is left out of
        // the Bundle rather than written as false or null. A present key that holds null is still
        // written.
        if (this.arguments.containsKey("pdfUrl")) {
            bundle.putString("pdfUrl", (String) this.arguments.get("pdfUrl"));
        }
        if (this.arguments.containsKey("pdfData")) {
            bundle.putString("pdfData", (String) this.arguments.get("pdfData"));
        }
        if (this.arguments.containsKey("concept")) {
            bundle.putString("concept", (String) this.arguments.get("concept"));
        }
        if (this.arguments.containsKey("showDownload")) {
            bundle.putBoolean("showDownload", ((Boolean) this.arguments.get("showDownload")).booleanValue());
        }
        if (this.arguments.containsKey("addTimeInFilename")) {
            bundle.putBoolean("addTimeInFilename", ((Boolean) this.arguments.get("addTimeInFilename")).booleanValue());
        }
        if (this.arguments.containsKey("header")) {
            bundle.putString("header", (String) this.arguments.get("header"));
        }
        return bundle;
    }

    /**
     * Unboxes the stored Boolean, so it throws NullPointerException when addTimeInFilename is
     * absent or null. equals and hashCode check containsKey before calling it.
     */
    public boolean getAddTimeInFilename() {
        return ((Boolean) this.arguments.get("addTimeInFilename")).booleanValue();
    }

    @NonNull
    public String getConcept() {
        return (String) this.arguments.get("concept");
    }

    @Nullable
    public String getHeader() {
        return (String) this.arguments.get("header");
    }

    @Nullable
    public String getPdfData() {
        return (String) this.arguments.get("pdfData");
    }

    @Nullable
    public String getPdfUrl() {
        return (String) this.arguments.get("pdfUrl");
    }

    /**
     * Has the same precondition as getAddTimeInFilename: the showDownload key must hold a non-null
     * Boolean.
     */
    public boolean getShowDownload() {
        return ((Boolean) this.arguments.get("showDownload")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Folds the six arguments in order with multiplier 31. Null strings and absent or false
        // booleans count as 0, and a true boolean counts as 1. A true showDownload is then
        // multiplied by 31 three more times, adding 31 * 31 * 31 = 29791 before the action ID.
        // Overflow wraps.
        int i = (((((((getPdfUrl() != null ? getPdfUrl().hashCode() : 0) + 31) * 31
                + (getPdfData() != null ? getPdfData().hashCode() : 0)) * 31
                + (getConcept() != null ? getConcept().hashCode() : 0)) * 31
                + (this.arguments.containsKey("showDownload") && getShowDownload() ? 1 : 0)) * 31
                + (this.arguments.containsKey("addTimeInFilename") && getAddTimeInFilename() ? 1 : 0)) * 31
                + (getHeader() != null ? getHeader().hashCode() : 0)) * 31;
        return getActionId() + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("ActionGlobalTyCDialogFragment(actionId=");
        builder.append(getActionId());
        builder.append("){pdfUrl=");
        builder.append(getPdfUrl());
        builder.append(", pdfData=");
        builder.append(getPdfData());
        builder.append(", concept=");
        builder.append(getConcept());
        builder.append(", showDownload=");
        // Reads the raw map value instead of calling getShowDownload, so an absent flag prints as
        // null and does not fail on unboxing.
        builder.append(this.arguments.get("showDownload"));
        builder.append(", addTimeInFilename=");
        builder.append(this.arguments.get("addTimeInFilename"));
        builder.append(", header=");
        builder.append(getHeader());
        builder.append("}");
        return builder.toString();
    }
}
