/*
 * Shows a check before it is rescued and hands it to the host on continue. onCreate keeps the JSON
 * string from the checkDetail argument, and onCreateView parses it into a CheckDetail, binds it
 * and wires the continue button to RescueListener.onRescue. The host is set in onAttach and
 * dropped in onDetach. Two ObservableBoolean flags hold the expanded state of the reference and
 * endorsement sections and are flipped by the click handlers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.CheckDetail;

import com.qualevik.dmds.R;

import org.jetbrains.annotations.NotNull;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link RescueListener} interface.
 */
public class RescueFragment2 extends Fragment {

    /**
     * Raw detail JSON; stays null when the fragment has no arguments.
     */
    public String checkDetailJsonStr;
    public CheckDetailBinding9 binding;
    public RescueListener mListener;

    public ObservableBoolean showReferenceSection;
    public ObservableBoolean showEndorsementSection;

    public RescueFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkDetailJsonStr = getArguments().getString("checkDetail");

        }
    }

    /**
     * The tracker exit is in finally, so it runs even if onRescue throws.
     */
    private void onContinueClicked(final CheckDetail checkDetail, View view) {
        ClickTracker.onClickEnter(view);
        try {
            mListener.onRescue(checkDetail);
        } finally {
            ActionTracker.exit(ActionTracker.Type.Clicked);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rescue_check, container, false);
        try {
            // If parsing throws JsonException, the trace is printed and the view is still
            // returned, but no detail is bound and no continue listener is set.
            JsonObject checkDetailJson = new JsonObject(checkDetailJsonStr);
            CheckDetail checkDetail = new CheckDetail(checkDetailJson);
            binding.setCheckDetail(checkDetail);
            // The lambda captures the detail parsed here, so continue always sends this same
            // instance.
            binding.continuarBtn.setOnClickListener((view) -> onContinueClicked(checkDetail, view));
        } catch (JsonException e) {
            e.printStackTrace();
        }

        // The layout's cancel variable gets the reference toggle, and its continue variable gets
        // the endorsement toggle.
        binding.setCancelClickListener(referenceHandler);
        binding.setContinueClickListener(endorsementHandler);

        // Created before the view is returned, so both exist before any click can reach the
        // handlers; a new view starts with both false.
        showEndorsementSection = new ObservableBoolean();
        showReferenceSection = new ObservableBoolean();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RescueListener, or attach fails at once.
        if (context instanceof RescueListener) {
            mListener = (RescueListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRescueFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public View.OnClickListener referenceHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClickEnter(v);
            try {
                // Flips the flag and hands the same ObservableBoolean to the section binding.
                showReferenceSection.set(!showReferenceSection.get());
                binding.referenceSection.setExpanded(showReferenceSection);
            } finally {
                ActionTracker.exit(ActionTracker.Type.Clicked);
            }
        }
    };

    public View.OnClickListener endorsementHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.onClickEnter(v);
            try {
                showEndorsementSection.set(!showEndorsementSection.get());
                binding.endorsementSection.setExpanded(showEndorsementSection);
            } finally {
                ActionTracker.exit(ActionTracker.Type.Clicked);
            }
        }
    };

    public interface RescueListener {

        void onRescue(CheckDetail checkDetail);
    }
}
