/*
 * Response holding an optional list of mail-provider wrappers, with a helper that flattens their
 * parts shippings into one list. The helper writes each provider's code into the PartsShipping
 * objects themselves, so the returned list holds those same objects. equals and hashCode rest on
 * the provider list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingByCustomerResponse {
    @Nullable
    public List<MailProviderWrapper> mailProviders;

    // Flattens the parts shippings of all providers, tagging each one with its provider's code.
    @NotNull
    public final List<PartsShipping> collectPartsShippings() {
        ArrayList<PartsShipping> partsShippings = new ArrayList<>();
        List<MailProviderWrapper> providers = this.mailProviders;
        // A null provider list gives an empty list, never null.
        if (providers == null) {
            return partsShippings;
        }
        for (MailProviderWrapper wrapper : providers) {
            for (PartsShippingWrapper part : wrapper.mailProvider.partsShippings) {
                PartsShipping partsShipping = part.partsShipping;
                // Each shipping is tagged in place, so a repeat call rewrites the same objects
                // with the same code. A shipping reached through two providers keeps the later
                // provider's code.
                partsShipping.mailProviderCode = wrapper.mailProvider.mailProviderCode;
                partsShippings.add(partsShipping);
            }
        }
        return partsShippings;
    }

    @NotNull
    public String toString() {
        return "ShippingByCustomerResponse(mailProviders=" + this.mailProviders + ')';
    }

    public int hashCode() {
        return this.mailProviders == null ? 0 : this.mailProviders.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShippingByCustomerResponse)) {
            return false;
        } else {
            ShippingByCustomerResponse response = (ShippingByCustomerResponse)other;
            if (!Intrinsics.areEqual(this.mailProviders, response.mailProviders)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
