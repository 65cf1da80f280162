/*
 * Wraps a symbol and renders it in angle brackets, so the symbol T prints as <T>.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class TypeParameterName {

    @NotNull
    @JvmField
    public final String symbol;

    public TypeParameterName(@NotNull String symbol) {
        this.symbol = symbol;
    }

    @Override
    @NotNull
    public String toString() {
        return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithChar('<'), this.symbol, '>');
    }
}
