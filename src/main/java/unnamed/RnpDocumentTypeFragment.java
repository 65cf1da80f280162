/*
 * Lets the user pick between two document types before the flow continues. newInstance stores the
 * navigator and parameters as parcelables in the arguments; onCreateView reads the parameters
 * back, preselects the second option and wires the next button through onNextClicked, which wraps
 * submitDocumentType in click tracking. Submitting maps the checked button to ARG1 or ARG2, copies
 * the parameters with that documentType and asks the navigator to show a dialog; the home action
 * replaces this fragment with the one RnpFragment.newInstance2 builds.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.widget.CustomFontButton;

public class RnpDocumentTypeFragment extends Fragment {

  public final static String NAVIGATOR_KEY = "navigator";

  public static final String RNP_PARAMETERS = "rnpParameters";

  public RNPParameters mRnpParameters;

  public View view;

  /**
   * The arguments bundle is restored when the system recreates a fragment, so later code reads
   * both values from it instead of from fields.
   */
  public static RnpDocumentTypeFragment newInstance(RNPNavigator navigator, RNPParameters rnpParameters) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(NAVIGATOR_KEY, navigator);
    bundle.putParcelable(RNP_PARAMETERS, rnpParameters);

    RnpDocumentTypeFragment fragment = new RnpDocumentTypeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  // Click handler wrapped by the click tracking callbacks
  public static void onNextClicked(RnpDocumentTypeFragment fragment, RadioButton dni, RadioButton dniExt, View view) {
    // onClickEnter runs first and onExit sits in finally, so the second call happens even when submitting
    // throws.
    ClickTracker.onClickEnter(view);
    try {
      fragment.submitDocumentType(dni, dniExt);
    } finally {
      ClickTracker.onExit(ClickTracker.Action.Clicked);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_rnp_document_type, container, false);
    setHasOptionsMenu(true);
    // mRnpParameters is assigned only here, so submitting and the home action depend on
    // onCreateView having run.
    mRnpParameters = requireArguments().getParcelable(RNP_PARAMETERS);

    CustomFontButton btnNext = view.findViewById(R.id.btnNext);
    RadioButton rbDni = view.findViewById(R.id.rbDni);
    RadioButton rbDniExt = view.findViewById(R.id.rbDniExt);
    // Starting with this option checked means ARG2 is submitted if the user changes nothing.
    rbDniExt.setChecked(true);

    btnNext.setOnClickListener(view -> onNextClicked(this, rbDni, rbDniExt, view));

    return view;
  }

  private void submitDocumentType(RadioButton dni, RadioButton dniExt) {

    String documentId = "";

    if (dni.isChecked()) {
      documentId = "ARG1";
    } else if (dniExt.isChecked()) {
      documentId = "ARG2";
    }

    // With neither option checked documentId stays empty and the click does nothing.
    if (!documentId.equals(""))  {

      RNPNavigator navigator = requireArguments().getParcelable(NAVIGATOR_KEY);
      // The builder from toBuilder is cast to the generated type so documentType can be assigned
      // directly before building the new parameters.
      $AutoValue_RNPParameters.Builder builder = ($AutoValue_RNPParameters.Builder) mRnpParameters.toBuilder();
      builder.documentType = documentId;

      navigator.showDialog(this, builder.build(), "front", "inicializacion");
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    int id = item.getItemId();

    if (id == android.R.id.home) {
      RNPNavigator navigator = requireArguments().getParcelable(NAVIGATOR_KEY);
      Fragment fragment = RnpFragment.newInstance2(navigator, mRnpParameters);
      AppUtils.replaceFragment(requireActivity(), fragment, false);
    }

    // The superclass result is returned even after handling home, so the item is not reported as
    // consumed here.
    return super.onOptionsItemSelected(item);

  }
}
