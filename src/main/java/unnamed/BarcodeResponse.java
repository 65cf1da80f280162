/*
 * Holds a parsed barcode lookup result with three optional sections, and converts a JsonObject
 * into it through Gson. fromJson forwards to Companion.parse, which turns the input into text,
 * reparses it as a Gson tree and maps that tree onto this class. Any failure on the way surfaces
 * as a ParseException. equals, hashCode and toString all use the same three fields, so two results
 * are equal exactly when every section matches.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.text.ParseException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BarcodeResponse {
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * No constructor assigns these sections, so each stays null unless Gson fills it from a matching
   * key while parse runs.
   */
  @Nullable
  public final BarCodeComposition barCodeComposition = null;

  @Nullable
  public final GenericInvoiceData generic = null;

  @Nullable
  public final InvoiceCriteria invoice = null;

  /** Parses a barcode lookup response (see Companion.parse). */
  @NotNull
  public static BarcodeResponse fromJson(@NotNull JsonObject json) throws ParseException {
    return Companion.parse(json);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    @NotNull
    public final BarcodeResponse parse(@NotNull JsonObject json) throws ParseException {
      Intrinsics.checkNotNullParameter(json, "json");
      try {
      // The input is this package's JsonObject, not a Gson tree, so it goes through text first.
      // Malformed text or a top-level value that is not an object throws here.
      Object object = new Gson().fromJson(JsonParser.parseString(json.toString()).getAsJsonObject(), BarcodeResponse.class);
      Intrinsics.checkNotNullExpressionValue(object, "{Gson().fromJson(\n      \u2026FromBarcode::class.java)}");
      return (BarcodeResponse) object;
      } catch (Exception e) {
        e.printStackTrace();
        throw new ParseException(e.getMessage(), 0);
      }
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BarcodeResponse)) {
      return false;
    }
    BarcodeResponse barcodeResponse = (BarcodeResponse) obj;
    if (!Intrinsics.areEqual(this.barCodeComposition, barcodeResponse.barCodeComposition)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.generic, barcodeResponse.generic)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.invoice, barcodeResponse.invoice)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three hashes as (a*31 + b)*31 + c, with a null field counted as 0. For example,
    // hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
    int compositionHash = (this.barCodeComposition == null ? 0 : this.barCodeComposition.hashCode()) * 31;
    int compositionGenericHash = (compositionHash + (this.generic == null ? 0 : this.generic.hashCode())) * 31;
    return compositionGenericHash + (this.invoice != null ? this.invoice.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder builder = CommonHelpers.newBuilderWithString("InvoiceFromBarcode(barCodeComposition=");
    builder.append(this.barCodeComposition);
    builder.append(", generic=");
    builder.append(this.generic);
    builder.append(", invoice=");
    builder.append(this.invoice);
    builder.append(')');
    return builder.toString();
  }
}
