/*
 * Single-method callback that receives one non-null DeliveryAddressType.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultListener3 {
    void onResult(@NotNull DeliveryAddressType deliveryAddressType);
}
