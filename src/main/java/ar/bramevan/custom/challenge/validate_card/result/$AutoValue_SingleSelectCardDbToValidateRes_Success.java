/*
 * Immutable value describing the card found by the earlier lookup: an operation id, subproduct and
 * brand texts, card type id, card description and a hasCard flag. Every string may be null, and
 * equals, hashCode and toString each treat null as a value of its own. ValidateCardActivity reads
 * operationId from it to tie the validation request to this lookup.
 */
package ar.bramevan.custom.challenge.validate_card.result;

import javax.annotation.Nullable;

public abstract class $AutoValue_SingleSelectCardDbToValidateRes_Success extends SingleSelectCardDbToValidateRes.Success {

  /**
   * Becomes the operation id of the CardDbValidationRequest sent in onCardValidated.
   */
  public final String operationId;

  public final String subproductMnemonic;

  public final String subproductShortDesc;

  public final String subproductLongDesc;

  public final String brandMnemonic;

  public final String sCardTypeId;

  public final String cardLongDesc;

  /**
   * The only field that cannot be null.
   */
  public final boolean hasCard;

  public $AutoValue_SingleSelectCardDbToValidateRes_Success(
      @Nullable String operationId,
      @Nullable String subproductMnemonic,
      @Nullable String subproductShortDesc,
      @Nullable String subproductLongDesc,
      @Nullable String brandMnemonic,
      @Nullable String sCardTypeId,
      @Nullable String cardLongDesc,
      boolean hasCard) {
    this.operationId = operationId;
    this.subproductMnemonic = subproductMnemonic;
    this.subproductShortDesc = subproductShortDesc;
    this.subproductLongDesc = subproductLongDesc;
    this.brandMnemonic = brandMnemonic;
    this.sCardTypeId = sCardTypeId;
    this.cardLongDesc = cardLongDesc;
    this.hasCard = hasCard;
  }

  @Override
  public String toString() {
    // A null field prints as the text "null".
    return "Success{"
        + "operationId=" + operationId + ", "
        + "subproductMnemonic=" + subproductMnemonic + ", "
        + "subproductShortDesc=" + subproductShortDesc + ", "
        + "subproductLongDesc=" + subproductLongDesc + ", "
        + "brandMnemonic=" + brandMnemonic + ", "
        + "sCardTypeId=" + sCardTypeId + ", "
        + "cardLongDesc=" + cardLongDesc + ", "
        + "hasCard=" + hasCard
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two nulls in the same field count as equal, while null against a non-null value does not.
    // Any ProcessCardDbValidationRes-style sibling is not involved, because only
    // SingleSelectCardDbToValidateRes.Success instances are compared.
    if (o instanceof SingleSelectCardDbToValidateRes.Success) {
      $AutoValue_SingleSelectCardDbToValidateRes_Success that = ($AutoValue_SingleSelectCardDbToValidateRes_Success) o;
      return ((this.operationId == null) ? (that.operationId == null) : this.operationId.equals(that.operationId))
           && ((this.subproductMnemonic == null) ? (that.subproductMnemonic == null) : this.subproductMnemonic.equals(that.subproductMnemonic))
           && ((this.subproductShortDesc == null) ? (that.subproductShortDesc == null) : this.subproductShortDesc.equals(that.subproductShortDesc))
           && ((this.subproductLongDesc == null) ? (that.subproductLongDesc == null) : this.subproductLongDesc.equals(that.subproductLongDesc))
           && ((this.brandMnemonic == null) ? (that.brandMnemonic == null) : this.brandMnemonic.equals(that.brandMnemonic))
           && ((this.sCardTypeId == null) ? (that.sCardTypeId == null) : this.sCardTypeId.equals(that.sCardTypeId))
           && ((this.cardLongDesc == null) ? (that.cardLongDesc == null) : this.cardLongDesc.equals(that.cardLongDesc))
           && (this.hasCard == that.hasCard);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null string contributes 0 after its multiply step. When every string is null and hasCard
    // is false, the hash is therefore the chain of multiplications with only 1237 XORed in at the
    // end.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (operationId == null) ? 0 : this.operationId.hashCode();
    h$ *= 1000003;
    h$ ^= (subproductMnemonic == null) ? 0 : this.subproductMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= (subproductShortDesc == null) ? 0 : this.subproductShortDesc.hashCode();
    h$ *= 1000003;
    h$ ^= (subproductLongDesc == null) ? 0 : this.subproductLongDesc.hashCode();
    h$ *= 1000003;
    h$ ^= (brandMnemonic == null) ? 0 : this.brandMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= (sCardTypeId == null) ? 0 : this.sCardTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (cardLongDesc == null) ? 0 : this.cardLongDesc.hashCode();
    h$ *= 1000003;
    h$ ^= hasCard ? 1231 : 1237;
    return h$;
  }

}
