/*
 * Holds one wallet activity entry with five non-null fields. Equality compares all five fields,
 * hashCode folds them with a multiplier of 31, and toString prints them under the label
 * "WalletActivityX".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletActivityItem {
    @NotNull
    public FeedData2 feedData;
    @NotNull
    public String imageUrl;
    @NotNull
    public String referenceContext;
    @NotNull
    public String referenceId;
    @NotNull
    public String walletActivityId;

    @NotNull
    public final FeedData2 getFeedData() {
        return this.feedData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletActivityItem)) {
            return false;
        }
        WalletActivityItem walletActivityItem = (WalletActivityItem) obj;
        // Intrinsics.areEqual tolerates nulls, so equals does not throw even if a field was set to
        // null.
        return Intrinsics.areEqual(this.feedData, walletActivityItem.feedData) && Intrinsics.areEqual(this.imageUrl, walletActivityItem.imageUrl) && Intrinsics.areEqual(this.referenceContext, walletActivityItem.referenceContext) && Intrinsics.areEqual(this.referenceId, walletActivityItem.referenceId) && Intrinsics.areEqual(this.walletActivityId, walletActivityItem.walletActivityId);
    }

    @Override
    public int hashCode() {
        // feedData and walletActivityId are dereferenced directly, so hashCode throws
        // NullPointerException if either is null. The fields are public and mutable, so changing
        // one after the item is stored in a hash-based collection changes its hash.
        int hashCode = this.feedData.hashCode() * 31;
        int imageUrlHash = CommonHelpers.addHashCode(this.imageUrl, hashCode, 31);
        int referenceContextHash = CommonHelpers.addHashCode(this.referenceContext, imageUrlHash, 31);
        int referenceIdHash = CommonHelpers.addHashCode(this.referenceId, referenceContextHash, 31);
        // The last field's hash is added without a further multiplication by 31.
        return this.walletActivityId.hashCode() + referenceIdHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Logs show the label "WalletActivityX" rather than the class name.
        StringBuilder builder = CommonHelpers.newStringBuilder("WalletActivityX(feedData=");
        builder.append(this.feedData);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", referenceContext=");
        builder.append(this.referenceContext);
        builder.append(", referenceId=");
        builder.append(this.referenceId);
        builder.append(", walletActivityId=");
        return CommonHelpers.appendAndBuild(builder, this.walletActivityId, ')');
    }
}
