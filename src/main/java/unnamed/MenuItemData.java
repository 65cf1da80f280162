/*
 * Immutable row data for a menu: a required title and row type, plus an optional value, image
 * resource and image URL. The three-argument constructor passes a null URL and the NORMAL type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemData {
    @NotNull
    public final String title;
    @Nullable
    public final String value;
    @Nullable
    public final Integer imageResource;
    @Nullable
    public final String imageUrl;
    @NotNull
    public final RowType type;

    public MenuItemData(String title, String value, Integer imageResource) {
        this(title, value, imageResource, null, RowType.NORMAL, 0);
    }

    // Set bits of mask put the matching parameters back to their defaults.
    public MenuItemData(String title, String value, Integer imageResource, String imageUrl, RowType type, int mask) {
        // Bit 4 clears imageResource, bit 8 clears imageUrl and bit 0x10 forces NORMAL. For
        // example, mask 0x18 keeps imageResource but nulls the URL and resets the type. Defaults
        // apply before the null checks, so a null type passes when bit 0x10 is set.
        if ((mask & 4) != 0) {
            imageResource = null;
        }
        if ((mask & 8) != 0) {
            imageUrl = null;
        }
        if ((mask & 0x10) != 0) {
            type = RowType.NORMAL;
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.value = value;
        this.imageResource = imageResource;
        this.imageUrl = imageUrl;
        this.type = type;
    }
}
