/*
 * Three ways an account link can be classified: mono-product, none, or multi-product.
 */
package unnamed;

public enum AccountLinkType {
    MONO_PRODUCT,
    NO_ACCOUNT_LINKED,
    MULTI_PRODUCT;
}
