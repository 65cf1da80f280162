/*
 * Shows the electronic check terms and conditions from a bundled HTML asset in a WebView. The page
 * sits inside a data-bound layout backed by a ToggleSink view model, which receives the fragment's
 * listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

public class EcheckTermsFragment extends Fragment {
    public ElectronicCheckTermsBinding binding;
    public Listener mListener;
    public ToggleSink mViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
	// Runs after onCreateView in the fragment lifecycle, so binding is already inflated when the
	// asset URL is loaded.
	binding.tycWebview.loadUrl("file:///android_asset/html/echeck_terms_and_conditions.html");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.electronic_check_terms_and_conditions_fragment, container, false);
        // ViewModelProviders scopes the view model to this fragment, so the same instance survives
        // configuration changes, and its listener is reassigned on each view creation.
        mViewModel = ViewModelProviders.of(this).get(ToggleSink.class);
        mViewModel.mListener = mListener;
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    public interface Listener {

    }
}
