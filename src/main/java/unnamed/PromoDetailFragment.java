/*
 * Builds the view in code, with no layout: a WebView that loads the url argument.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A promotion's page inside PromoBottomSheet: the web page of its "url" argument. */
public final class PromoDetailFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView page = new WebView(requireContext());
        // requireArguments throws when the fragment has no arguments; a missing url key loads an
        // empty string.
        page.loadUrl(requireArguments().getString("url", ""));
        return page;
    }
}
