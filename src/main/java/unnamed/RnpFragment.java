/*
 * Shows the introduction screen of an RNP check and moves on to the document type screen when the
 * check reports success. The arguments bundle from newInstance2 holds a navigator and
 * RNPParameters; the step listener, the home button and showResultDialog all read them back from
 * it. onCreateView binds the inflated view to a view model's dispatcher and state through
 * RnpIntroductionObserver and hands it validationStepListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.welcome.WelcomeActivity;

public class RnpFragment extends Fragment {

    /**
     * Step outcomes: success moves to the document type screen, failure does nothing, and retry
     * either finishes with RESULT_OK or opens the welcome screen.
     */
    public final StepCallback2 validationStepListener = new StepCallback2() {

        @Override
        public void onSuccess() {
            showResultDialog(RnpFragment.this);
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onRetry(Boolean keepSession) {

            RNPParameters rnpParameters = requireArguments().getParcelable("rnpParameters");
            // Only SmsType.consolidada with keepSession false finishes this activity with
            // RESULT_OK. Any other type, or keepSession true, starts WelcomeActivity and leaves
            // this activity running. keepSession is a Boolean, so a null value throws
            // NullPointerException on unboxing. The cast requires the AutoValue parameters class.
            if(SmsType.consolidada == (($AutoValue_RNPParameters) rnpParameters).smType && !keepSession){
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }else{
                Intent welcomeIntent = new Intent(getActivity(), WelcomeActivity.class);
                requireActivity().startActivity(welcomeIntent);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Passing the fragment scopes the view model to it, so the view model survives
        // configuration changes while the fragment lives.
        RatesLoader viewModel = ViewModelProviders.of(this, new ViewModelFactory(this))
                .get(RatesLoader.class);

        // Lets this fragment receive onOptionsItemSelected, including presses of the home button.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.layout_rnp_intro, container, false);

        // getActivity() must be a MacroAppCompatActivity, or the cast throws.
        new RnpIntroductionObserver(getViewLifecycleOwner(), view,
                viewModel.getDispatcher(), viewModel.getState(),
                validationStepListener, (MacroAppCompatActivity)getActivity()).bind();
        return view;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home: first navigates to the error screen. Then, if the parameters name an activity
        // class, that class is instantiated by reflection only to test whether it is a
        // SelfManagementActivity; if it is, every activity in the task is finished. true is
        // returned on every path.
        if (item.getItemId() == android.R.id.home) {
            RNPNavigator navigator = requireArguments().getParcelable("navigator");
            navigator.navigateToError(this);

            RNPParameters parameters = requireArguments().getParcelable("rnpParameters");
            String activityName = (($AutoValue_RNPParameters) parameters).activity;
            if (activityName != null &&!activityName.isEmpty()){
                try{
                    // newInstance needs an accessible no-argument constructor. A bad name or a
                    // failed construction is caught and printed, and only the navigateToError step
                    // has taken effect.
                    Activity activity = (Activity) Class.forName(activityName).newInstance();
                    if ( activity instanceof SelfManagementActivity ) {
                        requireActivity().finishAffinity();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
           return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Use this to create the fragment: requireArguments in the listener, the menu handler and
     * showResultDialog throws IllegalStateException when no arguments were set.
     */
    public static RnpFragment newInstance2(RNPNavigator navigator, RNPParameters parameters) {
        Bundle args = new Bundle();
        args.putParcelable("navigator", navigator);
        args.putParcelable("rnpParameters", parameters);

        RnpFragment fragment = new RnpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the same navigator and parameters on to RnpDocumentTypeFragment, which then replaces
     * this fragment in the activity.
     */
    public static void showResultDialog(RnpFragment fragment) {
        RNPNavigator navigator = fragment.requireArguments().getParcelable("navigator");
        RNPParameters parameters =
                fragment.requireArguments().getParcelable("rnpParameters");

        Fragment resultFragment = RnpDocumentTypeFragment.newInstance(navigator, parameters);
        AppUtils.replaceFragment(fragment.requireActivity(), resultFragment, false);
    }

}
