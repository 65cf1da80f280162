package ar.bramevan.custom.login;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.bramevan.R;

import unnamed.BanelcoSessionHelper;
import unnamed.JsonObject;

/**
 * The data of the logged-in customer that the simple-app customer confirms on the data requirement screen
 * (SimpleDataRequirementActivity, B7): name, document, e-mail and mobile phone as the login stored them in the
 * session (us.customer). Each row is a label and its value; a datum the session lacks is left out.
 */
public class SimpleDataView extends LinearLayout {

    public SimpleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        JsonObject customer = BanelcoSessionHelper.getCustomer();
        if (customer == null) {
            return;
        }
        row(R.string.simple_data_name, (customer.optString("firstName1", "") + " " + customer.optString("lastName1", "")).trim());
        JsonObject type = customer.optObject("identificationType");
        row(R.string.simple_data_document, ((type == null ? "" : type.optString("mnemonic", "")) + " "
                + customer.optString("identificationNumber", "")).trim());
        JsonObject email = customer.optObject("electronicsContact");
        row(R.string.simple_data_email, email == null ? "" : email.optString("emailAddressComplete", ""));
        JsonObject phone = customer.optObject("contactPhone");
        row(R.string.simple_data_phone, phone == null ? "" : phone.optString("phoneNumber", ""));
    }

    private void row(int label, String value) {
        if (value.isEmpty()) {
            return;
        }
        TextView name = new TextView(getContext());
        name.setText(label);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(name);
        TextView text = new TextView(getContext());
        text.setText(value);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(text);
    }
}
