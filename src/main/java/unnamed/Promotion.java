/*
 * Value object for a promotion: background and landscape colors, landscape images for app and web,
 * a link type and value, a slug description, content and a promotion type. Equality, hashing and
 * the text form all cover the nine fields, so two promotions match only when every field matches.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Promotion {

    @NotNull
    public String backgroundColor;

    @NotNull
    public Content content;

    @NotNull
    public String landscapeApp;

    @NotNull
    public String landscapeBgcolor;

    @NotNull
    public String landscapeWeb;

    @NotNull
    public String linkType;

    @NotNull
    public String linkValue;

    @NotNull
    public PromotionType promotionType;

    @NotNull
    public String slugDescription;

    /**
     * Compares the fields one by one with Intrinsics.areEqual, which accepts nulls, and stops at
     * the first mismatch; promotionType is checked last.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Promotion)) {
            return false;
        }
        Promotion promotionX = (Promotion) object;
        if (!Intrinsics.areEqual(this.backgroundColor, promotionX.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, promotionX.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landscapeApp, promotionX.landscapeApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landscapeBgcolor, promotionX.landscapeBgcolor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landscapeWeb, promotionX.landscapeWeb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkType, promotionX.linkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkValue, promotionX.linkValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slugDescription, promotionX.slugDescription)) {
            return false;
        }
        return Intrinsics.areEqual(this.promotionType, promotionX.promotionType);
    }

    /**
     * Builds a chain: backgroundColor's hash times 31 plus content's hash, then each string field
     * folded in through CommonHelpers.hashTimes with 31 passed, and promotionType's hash added at
     * the end. Unlike equals, it calls hashCode on backgroundColor, content and promotionType
     * directly, so any of them being null throws.
     */
    @Override
    public int hashCode() {
        return this.promotionType.hashCode() + CommonHelpers.hashTimes(this.slugDescription, CommonHelpers.hashTimes(this.linkValue, CommonHelpers.hashTimes(this.linkType, CommonHelpers.hashTimes(this.landscapeWeb, CommonHelpers.hashTimes(this.landscapeBgcolor, CommonHelpers.hashTimes(this.landscapeApp, (this.content.hashCode() + (this.backgroundColor.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    @NotNull
    public String toString() {
        // The text begins with "PromotionX(" rather than the class name and lists the fields in
        // the same order as equals, e.g. PromotionX(backgroundColor=..., ..., promotionType=...).
        StringBuilder builder = CommonHelpers.startBuilder("PromotionX(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", landscapeApp=");
        builder.append(this.landscapeApp);
        builder.append(", landscapeBgcolor=");
        builder.append(this.landscapeBgcolor);
        builder.append(", landscapeWeb=");
        builder.append(this.landscapeWeb);
        builder.append(", linkType=");
        builder.append(this.linkType);
        builder.append(", linkValue=");
        builder.append(this.linkValue);
        builder.append(", slugDescription=");
        builder.append(this.slugDescription);
        builder.append(", promotionType=");
        builder.append(this.promotionType);
        builder.append(')');
        return builder.toString();
    }
}
