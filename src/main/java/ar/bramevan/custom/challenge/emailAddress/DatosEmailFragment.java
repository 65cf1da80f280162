/*
 * Hosts the email step of a challenge flow and handles the toolbar back button. onCreateView sets
 * up the view model, inflates the layout, shows a progress dialog and requests the terms and
 * conditions URL. When the view model publishes that URL, the termConditionUrl observer dismisses
 * the dialog and creates and binds the EmailStepPresenter. onOptionsItemSelected and onDone read
 * the current step from presenter.liveData and send changes through presenter.sink, so they rely
 * on that observer having run first. A back press either moves between steps inside the flow or
 * leaves it, with the destination chosen by smTypeInt.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;
import ar.bramevan.custom.welcome.WelcomeActivity;

import unnamed.BSRequestManager;
import unnamed.BackToInputEvent;
import unnamed.DatosEmailState;
import unnamed.DatosEmailViewModelFactory;
import unnamed.DialogHelper;
import unnamed.EmailDoneEvent;
import unnamed.EmailStepHost;
import unnamed.EmailStepPresenter;
import unnamed.EventDispatcher;
import unnamed.MapType;
import unnamed.MassiveSelectEnumByNameService;
import unnamed.ProgressDialogManager;
import unnamed.RecoveryLauncher;
import unnamed.BanelcoSessionHelper;
import unnamed.Converter2;
import unnamed.ClearableUrlCallback;
import unnamed.TycViewModel;
import unnamed.UpdateStepEvent;
import unnamed.VerificationState2;

/**
 * The fragment passes itself to EmailStepPresenter as the EmailStepHost, whose onDone it
 * implements below.
 */
public class DatosEmailFragment extends Fragment implements EmailStepHost, DialogHelper.Callback2 {

    public TycViewModel viewModel;
    public View rootView;
    public EmailStepPresenter presenter;
    /**
     * Starts empty and holds the last URL delivered to the observer.
     */
    public String termsConditionsUrl = "";
    public DatosEmailNavigator mNavigator;

    /**
     * Both values go into the arguments Bundle under the keys "initialParameters" and "navigator".
     * onCreateView, onResume and onOptionsItemSelected read them back from there, and fragment
     * arguments survive recreation.
     */
    public static DatosEmailFragment newInstance(DatosEmailParameters initialParameters, DatosEmailNavigator navigator) {

        DatosEmailFragment fragment = new DatosEmailFragment();
        Bundle args = new Bundle();
        args.putParcelable("initialParameters", initialParameters);
        args.putParcelable("navigator", navigator);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Required for onOptionsItemSelected to receive the home (up) button.
        setHasOptionsMenu(true);
        // The factory receives this fragment, and the view model is scoped to the fragment.
        viewModel = ViewModelProviders.of(this, new DatosEmailViewModelFactory(this)).get(TycViewModel.class);
        rootView = inflater.inflate(R.layout.togl_fragment_datos_personales_email, container, false);
        // Set on the activity window, so the layout resizes when the soft keyboard opens, and the
        // mode stays in force for the whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mNavigator = (DatosEmailNavigator) getArguments().getParcelable("navigator");

        // The activity is the lifecycle owner here, so delivery follows the activity's lifecycle
        // rather than the fragment view's.
        viewModel.urlTyc.observe(getActivity(), termConditionUrl);

        // Dismissed by the termConditionUrl observer once a URL arrives.
        ProgressDialogManager.getInstance().showDialog(getActivity());

        // Requests the terms and conditions URL; the result is posted to the view model
        MassiveSelectEnumByNameService service = new MassiveSelectEnumByNameService("MB", "ar", "TermsConditionsEnrolment", "es", "");
        BSRequestManager.sendRequestAsync(service.buildMessage(BanelcoSessionHelper.getChannelMnemonic()), new ClearableUrlCallback(viewModel));

        return rootView;
    }




    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only the home button is handled here. salir starts true, and any step change inside the
        // flow clears it, which blocks the exits below that test it.
        if (item.getItemId() == android.R.id.home) {
            boolean salir = true;

            // Cast to the generated class so its fields can be read directly.
            $AutoValue_DatosEmailParameters parameters = ($AutoValue_DatosEmailParameters) getArguments().getParcelable("initialParameters");

            DatosEmailState state = (DatosEmailState) presenter.liveData.getValue();
            DatosEmailStep backStep = state.step;
            if (backStep instanceof DatosEmailStep.InsertHashCode) {

                $AutoValue_DatosEmailStep_InsertHashCode insertHashCode = ($AutoValue_DatosEmailStep_InsertHashCode) backStep;
                // After the maximum number of failed attempts, back dismisses through the
                // presenter instead of returning to the form.
                if (insertHashCode.maxFailAttempts) {
                    presenter.onCompleteDismissed();
                    salir = false;
                } else if (((DatosEmailState) presenter.liveData.getValue()).hasNoEmail()) {
                    // Go back from the hash code form to the email input form
                    presenter.formViewHashCode.setVisibility(View.GONE);
                    presenter.formView.setVisibility(View.VISIBLE);
                    // The saved input step brings back the earlier form state; when there is none,
                    // a BackToInputEvent is dispatched instead.
                    DatosEmailStep.Input inputStep = insertHashCode.inputStep;
                    Converter2 event = inputStep != null ? new UpdateStepEvent(inputStep) : new BackToInputEvent();
                    ((EventDispatcher) presenter.sink).dispatch(event);
                    salir = false;
                }
            }

            // A completed step goes back to the step stored in its rollback field.
            if (backStep instanceof DatosEmailStep.Complete) {

                $AutoValue_DatosEmailStep_Complete complete = ($AutoValue_DatosEmailStep_Complete) backStep;
                ((EventDispatcher) presenter.sink).dispatch(new UpdateStepEvent(complete.rollback));
                salir = false;
            }

            // From here the exit depends on smTypeInt. Value 6 reopens SelfManagementActivity with
            // the stored state. Values 7 and 9 log out whatever salir is.
            if (salir && parameters.smTypeInt == 6) {

                Intent intent = new Intent(getActivity(), SelfManagementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("selfManagementState", parameters.selfManagementState);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                // Values 4 and 8 finish this activity and open the soft token admin screen with
                // isBack set to true. CLEAR_TOP removes any activities above an existing instance
                // of that screen.
                if (salir && (parameters.smTypeInt == 4 || parameters.smTypeInt == 8)) {
                    getActivity().finish();

                    SoftTokenManagementState.SoftTokenManagementStateBuilder builder = parameters.softfManagementState.toBuilder();
                    builder.setIsBack(Boolean.TRUE);
                    SoftTokenManagementState stateBack = builder.build();
                    Intent intent = SoftTokenAdminActivity.createIntentForState(stateBack, (MacroAppCompatActivity) getActivity());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else if (parameters.smTypeInt == 7 || parameters.smTypeInt == 9){

                    ((MacroAppCompatActivity) requireActivity()).logout();

                } else if ((salir && parameters.smTypeInt == 5) || (parameters.showIdResumen && parameters.smTypeInt == 5)) {
                    // Value 5 is taken when leaving, or whenever showIdResumen is set. A SIMPLE
                    // client goes back to login, and a MIXTO client goes to WelcomeActivity.
                    if ((($AutoValue_LoginParameters) parameters.loginParameters).typeClient == MapType.SIMPLE) {

                        // The activity is finished first, and getActivity() is still used
                        // afterwards to build and start the login intent.
                        getActivity().finish();
                        Intent intent = LoginActivity.createLoginIntent(
                                parameters.loginManagementState,
                                parameters.loginParameters,
                                parameters.respondentUser,
                                false, true, (MacroAppCompatActivity) getActivity());
                        getActivity().startActivity(intent);

                    }
                    // A separate check from SIMPLE; since typeClient holds one value, at most one
                    // of the two branches runs.
                    if ((($AutoValue_LoginParameters) parameters.loginParameters).typeClient == MapType.MIXTO) {

                        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                        getActivity().startActivity(intent);

                    }
                } else if (salir && parameters.smTypeInt == 12) {
                    // Value 12 only closes the activity.
                    getActivity().finish();

                }
            }
            // Returns false whenever the press was handled inside the flow.
            return salir;
        }

        //Invoke superclass to handle all otherS cases.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDone() {

        // On the hash-code step, done only resets submitStatus to idle and keeps the rest of the
        // step. On any other step it dispatches EmailDoneEvent.
        DatosEmailState state = (DatosEmailState) presenter.liveData.getValue();
        DatosEmailStep step = state.step;
        if (step instanceof DatosEmailStep.InsertHashCode) {
            $AutoValue_DatosEmailStep_InsertHashCode.Builder builder =
                    new $AutoValue_DatosEmailStep_InsertHashCode.Builder((DatosEmailStep.InsertHashCode) step);
            VerificationState2 idle = VerificationState2.idle;
            // Applies the builder's non-null rule for submitStatus.
            if (idle == null) {
                throw new NullPointerException("Null submitStatus");
            }
            builder.submitStatus = idle;
            ((EventDispatcher) presenter.sink).dispatch(
                    new UpdateStepEvent(builder.build()));
        } else {
            ((EventDispatcher) presenter.sink).dispatch(
                    new EmailDoneEvent()
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Value 7 records both recovery screen tags through trackScreen each time the fragment
        // resumes.
        DatosEmailParameters parameters = (DatosEmailParameters) getArguments().getParcelable("initialParameters");
        if ((($AutoValue_DatosEmailParameters) parameters).smTypeInt == 7) {

            RecoveryLauncher.Companion.trackScreen(getContext(), (RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_VALIDACION_MAIL.tag));
            RecoveryLauncher.Companion.trackScreen(getContext(), (RecoveryLauncher.RecoveryScreen.RECUPERO_CLAVE_MAIL.tag));
        }
    }



    /**
     * A field initializer creates it at construction, so it already exists when onCreateView
     * registers it. Every delivered URL builds and binds a fresh presenter, which replaces the
     * previous one.
     */
    public final Observer<String> termConditionUrl = new Observer<String>() {
        @Override
        public void onChanged(@Nullable final String termsConditionsUrl) {

            ProgressDialogManager.getInstance().dismissDialog();

            // Built with the view's lifecycle owner, the view model's dispatcher and state, this
            // fragment as host, a dialog shower and the hosting activity.
            presenter = new EmailStepPresenter(getViewLifecycleOwner(),
                    viewModel.getDispatcher(),
                    rootView,
                    DatosEmailFragment.this,
                    viewModel.getState(),
                    new DialogHelper.DialogShower(DatosEmailFragment.this),
                    ((MacroAppCompatActivity) getActivity()));
            presenter.bind();

            // The parameter shadows the field, which is why the name is qualified.
            DatosEmailFragment.this.termsConditionsUrl = termsConditionsUrl;
        }
    };

}
