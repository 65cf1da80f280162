/*
 * Lists the delivery stages of an item, each carrying a fixed Spanish label for display.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum DeliveryStatus {
    STARTED("En proceso"),
    DISTRIBUCION("En distribución"),
    DOMICILIO("Entregada"),
    SUCURSAL("En sucursal");

    @NotNull
    public final String description;

    DeliveryStatus(String description) {
        this.description = description;
    }

}
