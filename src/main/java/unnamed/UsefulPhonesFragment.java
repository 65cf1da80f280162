/*
 * Screen of help-line numbers. onCreateView inflates the layout, and loadContent finds each
 * number's text view in the host activity and attaches a click handler. Every handler wraps its
 * work in ClickTracker enter and exit calls. It removes a label prefix from the view's text where
 * one applies, then passes the rest to UsefulPhonesActivity to dial, or, for the WhatsApp view, to
 * open WhatsApp.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

public class UsefulPhonesFragment extends ContentStateFragment {

    /**
     * Removes every "Personas: " in the shown text, e.g. "Personas: 123" gives "123", before
     * dialing.
     */
    public static void onPersonasClick(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        // The finally block makes sure the exit event is recorded even if reading the text or
        // dialing throws.
        try {
            String number = view.getText().toString().replace("Personas: ", "");
            // The cast assumes the host is a MacroAppCompatActivity; any other host throws
            // ClassCastException.
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * The caller chooses the prefix; loadContent passes "Desde el exterior: " for the second
     * persons number.
     */
    public static void onPrefixedClick(UsefulPhonesFragment fragment, CustomFontTextView view, String prefix, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString().replace(prefix, "");
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Same steps as the persons handler, but removes "Selecta: " instead.
     */
    public static void onSelectaClick(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString().replace("Selecta: ", "");
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Prefix supplied by loadContent for the second Selecta number, removed wherever it occurs.
     */
    public static void onPrefixedSelectaClick(UsefulPhonesFragment fragment, CustomFontTextView view, String prefix, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString().replace(prefix, "");
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Dials the whole text as shown, with nothing removed.
     */
    public static void onPlainClick(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString();
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Removes the caller-given prefix from the second business number before dialing.
     */
    public static void onPrefixedPlainClick(UsefulPhonesFragment fragment, CustomFontTextView view, String prefix, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString().replace(prefix, "");
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Same as onPlainClick: the full text is dialed.
     */
    public static void onPlainClickAlt(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString();
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Also dials the full text, used for a separate view.
     */
    public static void onPlainClickOther(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString();
            UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Removes "WhatsApp " with its trailing space, then opens WhatsApp instead of dialing.
     */
    public static void onWhatsAppClick(UsefulPhonesFragment fragment, CustomFontTextView view, View clicked) {
        ClickTracker.onClickEnter(clicked);
        try {
            String number = view.getText().toString().replace("WhatsApp ", "");
            UsefulPhonesActivity.openWhatsApp((MacroAppCompatActivity) fragment.getActivity(), number);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    @Override
    public void loadContent() {
        // Does nothing when detached. Views are looked up in the activity, so a missing id gives
        // null and setOnClickListener throws.
        if (getActivity() != null) {
            CustomFontTextView tvPersons = getActivity().findViewById(R.id.tvPersons);
            // Each lambda captures its own view, so the handler reads that view's current text
            // when it is clicked.
            tvPersons.setOnClickListener(v -> UsefulPhonesFragment.onPersonasClick(this, tvPersons, v));
            CustomFontTextView tvPersons2 = getActivity().findViewById(R.id.tvPersons2);
            tvPersons2.setOnClickListener(v -> UsefulPhonesFragment.onPrefixedClick(this, tvPersons2, "Desde el exterior: ", v));
            CustomFontTextView tvSelecta = getActivity().findViewById(R.id.tvSelecta);
            tvSelecta.setOnClickListener(v -> UsefulPhonesFragment.onSelectaClick(this, tvSelecta, v));
            CustomFontTextView tvSelecta2 = getActivity().findViewById(R.id.tvSelecta2);
            tvSelecta2.setOnClickListener(v -> UsefulPhonesFragment.onPrefixedSelectaClick(this, tvSelecta2, "Desde el exterior: ", v));
            CustomFontTextView tvBusiness = getActivity().findViewById(R.id.tvBusiness);
            tvBusiness.setOnClickListener(v -> UsefulPhonesFragment.onPlainClick(this, tvBusiness, v));
            CustomFontTextView tvBusiness2 = getActivity().findViewById(R.id.tvBusiness2);
            tvBusiness2.setOnClickListener(v -> UsefulPhonesFragment.onPrefixedPlainClick(this, tvBusiness2, "Desde el exterior: ", v));
            CustomFontTextView tv604 = getActivity().findViewById(R.id.tv604);
            tv604.setOnClickListener(v -> UsefulPhonesFragment.onPlainClickAlt(this, tv604, v));
            CustomFontTextView tv900 = getActivity().findViewById(R.id.tv900);
            tv900.setOnClickListener(v -> UsefulPhonesFragment.onPlainClickOther(this, tv900, v));
            CustomFontTextView tvWhatsApp = getActivity().findViewById(R.id.tvWhatsApp);
            tvWhatsApp.setOnClickListener(v -> UsefulPhonesFragment.onWhatsAppClick(this, tvWhatsApp, v));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_useful_phone,container,false);
    }
}
