package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Product;

/**
 * Small builders and view helpers: entity references by their original code, and paired
 * visibility/text settings on a dialog's views.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** A currency reference that carries only its original code (for example "80"). */
    public static Currency createCurrency(String originalCodes) {
        Currency currency = new Currency();
        currency.originalCodes = originalCodes;
        return currency;
    }

    /** A product reference that carries only its original code. */
    public static Product createProduct(String originalCodes) {
        Product product = new Product();
        product.originalCodes = originalCodes;
        return product;
    }

    /** Sets the visibility of two views found under root. */
    public static void setVisibilityPair(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }

    /** Puts the text into textView and sets the visibility of the view with containerId. */
    public static void setTextAndVisibility(TextView textView, CharSequence text, View root, int containerId, int visibility) {
        textView.setText(text);
        root.findViewById(containerId).setVisibility(visibility);
    }
}
