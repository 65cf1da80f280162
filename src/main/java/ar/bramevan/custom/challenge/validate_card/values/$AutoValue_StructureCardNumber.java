/*
 * Holds one required list of card-number strings and bases equality, hashing and the text form
 * only on that list. The nested Builder takes the list, and build() hands it to the parcelable
 * subclass AutoValue_StructureCardNumber. The list is kept as the same reference passed in.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import java.util.List;

public abstract class $AutoValue_StructureCardNumber extends StructureCardNumber {

  public final List<String> numerosTarjeta;

  public $AutoValue_StructureCardNumber(
      List<String> numerosTarjeta) {
    // A null list is refused here, so equals, hashCode and toString can use the field without null
    // checks.
    if (numerosTarjeta == null) {
      throw new NullPointerException("Null numerosTarjeta");
    }
    this.numerosTarjeta = numerosTarjeta;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StructureCardNumber) {
      StructureCardNumber that = (StructureCardNumber) o;
      return (this.numerosTarjeta.equals((($AutoValue_StructureCardNumber) that).numerosTarjeta));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With an empty list, whose hashCode is 1, the result is 1 * 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= numerosTarjeta.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "StructureCardNumber{"
        + "numerosTarjeta=" + numerosTarjeta
        + "}";
  }

  public static class Builder extends StructureCardNumber.Builder {
    public List<String> numerosTarjeta;

    @Override
    public StructureCardNumber.Builder setNumerosTarjeta(List<String> numerosTarjeta) {
      if (numerosTarjeta == null) {
        throw new NullPointerException("Null numerosTarjeta");
      }
      this.numerosTarjeta = numerosTarjeta;
      return this;
    }

    @Override
    public StructureCardNumber build() {
      // This is reached when setNumerosTarjeta was never called; the setter itself rejects null
      // with a NullPointerException.
      if (this.numerosTarjeta == null) {
        throw new IllegalStateException("Missing required properties: numerosTarjeta");
      }
      return new AutoValue_StructureCardNumber(this.numerosTarjeta);
    }
  }

}
