/*
 * Fragment screen that shows a header image and a debit phone label which dials its number when
 * tapped. onCreateView inflates the layout and picks the header; loadContent later wires the
 * label's click listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

public class UsefulPhonesFragment2 extends ContentStateFragment {

  public CustomFontTextView debitPhone;

  public static void onDebitPhoneClick(UsefulPhonesFragment2 fragment, View view) {
    DynatraceInstrumentation.onViewClicked(view);
    try {
      // Strips the "Para denuncias: " prefix and rewrites "(011) " as "011", so "Para denuncias:
      // (011) 1234" dials "0111234".
      String phone = fragment.debitPhone.getText().toString().replaceAll("Para denuncias: ", "")
          .replace("(011) ", "011");
      UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) fragment.getActivity(), phone);
    } finally {
      ClickTracker.track(ClickTracker.ClickEvent.Clicked);
    }

  }

  @Override
  public void loadContent() {
    if (getActivity() != null) {
      // Looked up through the activity, not this fragment's view; with no activity the listener is
      // not set.
      debitPhone = (CustomFontTextView) getActivity().findViewById(R.id.debit_phone);
      debitPhone.setOnClickListener((v) -> {
        onDebitPhoneClick(UsefulPhonesFragment2.this, v);
      });
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(2131559135, container, false);

    ImageView header = view.findViewById(R.id.banelco_header);
    // The flag alone decides which of the two header images is shown.
    if(BanelcoSessionHelper.isNoPreferenceFlagSet()) {
      header.setImageResource(2131232755);
    } else {
      header.setImageResource(2131232756);
    }
    return view;
  }

}
