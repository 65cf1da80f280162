/*
 * Holds the navigation arguments of a PDF dialog in one map keyed by argument name, which every
 * getter, equals, hashCode and toBundle read. Instances come from fromBundle, which requires
 * pdfUrl, pdfData and concept and copies any optional flags and header it finds. They also come
 * from Builder, which takes the three required values up front and lets optional ones be set
 * before build. toBundle writes back only the keys present in the map, so an unset optional
 * argument stays absent in the bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PdfDialogArgs implements NavArgs {
  /**
   * Keys are argument names and values are String or Boolean; an absent key is kept distinct from
   * a stored null, and equals checks both.
   */
  public final HashMap arguments = new HashMap();

  public PdfDialogArgs() {
  }

  @NonNull
  public static PdfDialogArgs fromBundle(@NonNull Bundle bundle) {
    PdfDialogArgs __result = new PdfDialogArgs();
    // pdfUrl and pdfData must be present as keys but may hold null, while concept is the only
    // argument whose null value is rejected.
    if (CommonHelpers.bundleHasKey(PdfDialogArgs.class, bundle, "pdfUrl")) {
      String pdfUrl = bundle.getString("pdfUrl");
      __result.arguments.put("pdfUrl", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pdfData")) {
      String pdfData = bundle.getString("pdfData");
      __result.arguments.put("pdfData", pdfData);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("concept")) {
      String concept;
      concept = bundle.getString("concept");
      if (concept == null) {
        throw new IllegalArgumentException("Argument \"concept\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("concept", concept);
    } else {
      throw new IllegalArgumentException("Required argument \"concept\" is missing and does not have an android:defaultValue");
    }
    // Optional arguments are stored only when the bundle has them, so the map can tell an unset
    // flag from one set to false.
    if (bundle.containsKey("showDownload")) {
      boolean showDownload = bundle.getBoolean("showDownload");
      __result.arguments.put("showDownload", showDownload);
    }
    if (bundle.containsKey("addTimeInFilename")) {
      boolean addTimeInFilename = bundle.getBoolean("addTimeInFilename");
      __result.arguments.put("addTimeInFilename", addTimeInFilename);
    }
    if (bundle.containsKey("header")) {
      String header = bundle.getString("header");
      __result.arguments.put("header", header);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAddTimeInFilename() {
    return (boolean) arguments.get("addTimeInFilename");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getConcept() {
    return (String) arguments.get("concept");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getHeader() {
    return (String) arguments.get("header");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPdfData() {
    return (String) arguments.get("pdfData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPdfUrl() {
    return (String) arguments.get("pdfUrl");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowDownload() {
    return (boolean) arguments.get("showDownload");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is copied only if present, so passing the result to fromBundle sees the same key
    // set, and a missing required key would make fromBundle throw.
    if (arguments.containsKey("pdfUrl")) {
      String pdfUrl = (String) arguments.get("pdfUrl");
      __result.putString("pdfUrl", pdfUrl);
    }
    if (arguments.containsKey("pdfData")) {
      String pdfData = (String) arguments.get("pdfData");
      __result.putString("pdfData", pdfData);
    }
    if (arguments.containsKey("concept")) {
      String concept = (String) arguments.get("concept");
      __result.putString("concept", concept);
    }
    if (arguments.containsKey("showDownload")) {
      boolean showDownload = (boolean) arguments.get("showDownload");
      __result.putBoolean("showDownload", showDownload);
    }
    if (arguments.containsKey("addTimeInFilename")) {
      boolean addTimeInFilename = (boolean) arguments.get("addTimeInFilename");
      __result.putBoolean("addTimeInFilename", addTimeInFilename);
    }
    if (arguments.containsKey("header")) {
      String header = (String) arguments.get("header");
      __result.putString("header", header);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PdfDialogArgs.class != object.getClass()) {
        return false;
    }
    PdfDialogArgs that = (PdfDialogArgs) object;
    // Presence is compared before value because get returns null both for an absent key and for a
    // stored null, which would otherwise look equal.
    if (arguments.containsKey("pdfUrl") != that.arguments.containsKey("pdfUrl")) {
      return false;
    }
    if (getPdfUrl() != null ? !getPdfUrl().equals(that.getPdfUrl()) : that.getPdfUrl() != null) {
      return false;
    }
    if (arguments.containsKey("pdfData") != that.arguments.containsKey("pdfData")) {
      return false;
    }
    if (getPdfData() != null ? !getPdfData().equals(that.getPdfData()) : that.getPdfData() != null) {
      return false;
    }
    if (arguments.containsKey("concept") != that.arguments.containsKey("concept")) {
      return false;
    }
    if (getConcept() != null ? !getConcept().equals(that.getConcept()) : that.getConcept() != null) {
      return false;
    }
    if (arguments.containsKey("showDownload") != that.arguments.containsKey("showDownload")) {
      return false;
    }
    // The flag values are compared only when the key is present, since reading an absent flag
    // through its getter would fail on unboxing.
    if (arguments.containsKey("showDownload") && getShowDownload() != that.getShowDownload()) {
      return false;
    }
    if (arguments.containsKey("addTimeInFilename") != that.arguments.containsKey("addTimeInFilename")) {
      return false;
    }
    if (arguments.containsKey("addTimeInFilename") && getAddTimeInFilename() != that.getAddTimeInFilename()) {
      return false;
    }
    if (arguments.containsKey("header") != that.arguments.containsKey("header")) {
      return false;
    }
    if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPdfUrl() != null ? getPdfUrl().hashCode() : 0);
    result = 31 * result + (getPdfData() != null ? getPdfData().hashCode() : 0);
    result = 31 * result + (getConcept() != null ? getConcept().hashCode() : 0);
    // An absent flag and a false flag both add 0, so unequal instances can share a hash, which the
    // hashCode contract allows. With all strings null and both flags true, the running value goes
    // 1, 31, 961, 29791, 923522, 28629183 and finally 887504673 after header.
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("showDownload")) ? 1 : 0);
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("addTimeInFilename")) ? 1 : 0);
    result = 31 * result + (getHeader() != null ? getHeader().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return CommonHelpers.newStringBuilder("TyCDialogFragmentArgs{pdfUrl=")
        .append(getPdfUrl())
        .append(", pdfData=").append(getPdfData())
        .append(", concept=").append(getConcept())
        .append(", showDownload=").append(getShowDownload())
        .append(", addTimeInFilename=").append(getAddTimeInFilename())
        .append(", header=").append(getHeader())
        .append("}").toString();
  }

  @SuppressWarnings("unchecked")
  private PdfDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String pdfUrl, @Nullable String pdfData, @NonNull String concept) {
      this.arguments.put("pdfUrl", pdfUrl);
      this.arguments.put("pdfData", pdfData);
      this.arguments.put("concept", concept);
    }

    @NonNull
    public PdfDialogArgs build() {
      return new PdfDialogArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShowDownload(boolean showDownload) {
      this.arguments.put("showDownload", showDownload);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAddTimeInFilename(boolean addTimeInFilename) {
      this.arguments.put("addTimeInFilename", addTimeInFilename);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHeader(@Nullable String header) {
      this.arguments.put("header", header);
      return this;
    }
  }
}
