/*
 * Holds the six string properties of a BSEnum as public final fields and gives them value
 * semantics. The constructor rejects any null argument. equals, hashCode and toString all walk the
 * same six fields in the same order: mnemonic, shortDesc, longDesc, originalCodes, id, name.
 * BSEnum.create and BSEnum.fromJson build instances through this constructor and pass empty
 * strings for the properties they do not have.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

/**
 * Implementación de {@link BSEnum} generada por Google Auto Value.
 */
public abstract class $AutoValue_BSEnum extends BSEnum {

    public final String mnemonic;
    public final String shortDesc;
    public final String longDesc;
    public final String originalCodes;
    public final String id;
    public final String name;

    /**
     * Each argument is checked for null in declaration order before it is stored, so the first
     * null aborts construction with a NullPointerException whose message names that argument;
     * empty strings pass the check.
     */
    public $AutoValue_BSEnum(
            String mnemonic,
            String shortDesc,
            String longDesc,
            String originalCodes,
            String id,
            String name) {
        if (mnemonic == null) {
            throw new NullPointerException("Null mnemonic");
        }
        this.mnemonic = mnemonic;
        if (shortDesc == null) {
            throw new NullPointerException("Null shortDesc");
        }
        this.shortDesc = shortDesc;
        if (longDesc == null) {
            throw new NullPointerException("Null longDesc");
        }
        this.longDesc = longDesc;
        if (originalCodes == null) {
            throw new NullPointerException("Null originalCodes");
        }
        this.originalCodes = originalCodes;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two values are equal only when all six fields match by String.equals; the identity check
        // above returns early when the same instance is compared.
        if (o instanceof BSEnum) {
            $AutoValue_BSEnum that = ($AutoValue_BSEnum) o;
            return ((this.mnemonic.equals(that.mnemonic)))
                    && ((this.shortDesc.equals(that.shortDesc)))
                    && ((this.longDesc.equals(that.longDesc)))
                    && ((this.originalCodes.equals(that.originalCodes)))
                    && ((this.id.equals(that.id)))
                    && ((this.name.equals(that.name)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes into h in the same order that equals compares them: multiply
        // by 1000003, then XOR the next hash, with int overflow wrapping silently. After the first
        // step h is 1000003 ^ mnemonic.hashCode(), so every field's contribution depends on its
        // position, and reordering these lines changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= this.mnemonic.hashCode();
        h *= 1000003;
        h ^= this.shortDesc.hashCode();
        h *= 1000003;
        h ^= this.longDesc.hashCode();
        h *= 1000003;
        h ^= this.originalCodes.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field, including empty ones, as BSEnum{mnemonic=..., shortDesc=..., ...} in
        // field order.
        return "BSEnum{"
                + "mnemonic=" + mnemonic
                + ", shortDesc=" + shortDesc
                + ", longDesc=" + longDesc
                + ", originalCodes=" + originalCodes
                + ", id=" + id
                + ", name=" + name
                + "}";
    }
}
