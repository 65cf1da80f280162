/*
 * Shows one text view made of a plain string followed by a second string tinted in one color, and
 * passes taps on that view to the hosting activity. The host must implement the nested listener
 * interface. onAttach stores the host as mListener and onDetach clears it. The click handler calls
 * onLinkClick between the ClickTracker enter and exit calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * A simple {@link Fragment} subclass.
 */
public class AboutSoftTokenFragment extends Fragment {

    /**
     * Set in onAttach and reset to null in onDetach, so it holds the host only while the fragment
     * is attached.
     */
    public OnAboutSoftTokenFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a host without the interface crash on attach, not on the first tap.
        if (context instanceof OnAboutSoftTokenFragmentInteractionListener){
            mListener = (OnAboutSoftTokenFragmentInteractionListener) context;
        }else {
            throw new RuntimeException(context.toString()+
                    " must implement OnAboutSoftTokenFragmentInteractionListener");
        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public AboutSoftTokenFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(2131558778, container, false);
        CustomFontTextView aboutHyperlinkVTV = (CustomFontTextView) v.findViewById(2131365737);
        SpannableString hintAsSpannable = new SpannableString(getText(2131956005));
        // The span runs from index 0 to the full length, so the whole second string is colored;
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
        hintAsSpannable.setSpan(new ForegroundColorSpan(getResources().
                getColor(2131099776)), 0, hintAsSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the span of hintAsSpannable, so only the trailing part of the
        // joined text is colored.
        aboutHyperlinkVTV.setText(TextUtils.concat(getString(2131956004), hintAsSpannable));
        aboutHyperlinkVTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onViewClicked(view);
                // trackExit runs on both the normal path and the throwing path, so every
                // onViewClicked gets its exit call, and any Throwable is then rethrown unchanged.
                try {
                    mListener.onLinkClick();
                    ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
                } catch (Throwable e) {
                    ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
                    throw e;
                }
            }
        });
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnAboutSoftTokenFragmentInteractionListener{
        void onLinkClick();
    }
}
