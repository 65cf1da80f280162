/*
 * Shows three collapsible sections, phone, TV/transport and Saeta, that act like an accordion:
 * opening one through selectOption collapses the other two and records its name in openOption.
 * onAttach takes the host context as the listener, onCreateView inflates the layout into binding,
 * and onViewCreated wires the click handlers and then opens the section named by openOption. Each
 * click first reports to DynatraceInstrumentation, then runs its action, and finally tracks the
 * click through ClickTracker in a finally block, so tracking still happens when the action throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;

import java.util.Objects;

public class RechargePrePayServicesFragment extends Fragment
{
    //region <override methods>

    public String openOption = "";

    @Override
    public void onAttach(@NonNull final Context context)
    {
        super.onAttach(context);

        // The host must implement OnRechargePrePayServicesListener. Otherwise attaching fails with
        // AppRuntimeException, whose message prefixes the context to the text.
        if (context instanceof OnRechargePrePayServicesListener)
        {
            mListener = (OnRechargePrePayServicesListener) context;
        }
        else
        {
            throw new AppRuntimeException(CommonHelpers.concatContextString(context , " must implement OnRechargePrePayServicesFragmentInteractionListener"));
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        // The cast throws ClassCastException for any other activity type. A null activity only
        // skips setting the toolbar title.
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

        if(activity != null)
        { activity.setToolbarTitleRes(2131955210); }

        // binding is set here and read by every later method, so onViewCreated and the section
        // helpers depend on this step running first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_pre_pay_services, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared on detach, so the button handlers, which call mListener without a null check,
        // must run only while the fragment is attached.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        // The phone header toggles its own section. Its accounts button reports true to
        // onAccountsToggled, while the TV/transport accounts button further down reports false.
        bindSectionHeader(binding.phoneHeader, binding.phoneContent, binding.phoneIndicator);
        binding.btnPhoneAccounts.setOnClickListener(v ->
            {
                DynatraceInstrumentation.onViewClicked(v);
                try
                {
                    mListener.onAccountsToggled(true);
                }
                finally
                {
                    ClickTracker.trackClick(ClickTracker.EventType.Clicked);
                }
            });
        binding.btnPhoneCardPoints.setOnClickListener(v ->
            {
                DynatraceInstrumentation.onViewClicked(v);
                try
                {
                    mListener.onPhoneCardPointsRequested();
                }
                finally
                {
                    ClickTracker.trackClick(ClickTracker.EventType.Clicked);
                }
            });

        bindSectionHeader(binding.tvTransportHeader, binding.tvTransportContent, binding.tvTransportIndicator);
        binding.btnTvTransportAccounts.setOnClickListener(v ->
            {
                DynatraceInstrumentation.onViewClicked(v);
                try
                {
                    mListener.onAccountsToggled(false);
                }
                finally
                {
                    ClickTracker.trackClick(ClickTracker.EventType.Clicked);
                }
            });

        bindSectionHeader(binding.saetaHeader, binding.saetaContent, binding.saetaIndicator);
        binding.btnSaetaAccounts.setOnClickListener(v ->
            {
                DynatraceInstrumentation.onViewClicked(v);
                try
                {
                    mListener.onSaetaAccountsRequested();
                }
                finally
                {
                    ClickTracker.trackClick(ClickTracker.EventType.Clicked);
                }
            });

        // openOption is null-checked first because a switch on a null String throws
        // NullPointerException. TvTransport and Saeta open their sections, and every other value,
        // including Phone, falls to the default and opens the phone section. The field survives
        // view recreation of the same fragment instance, so the section opened last is reopened.
        if (openOption != null)
        {
            switch (openOption)
            {
                case "TvTransport":
                {
                    expandSection(binding.tvTransportHeader, binding.tvTransportContent, binding.tvTransportIndicator);
                    selectOption(binding.tvTransportHeader);
                    break;
                }
                case "Saeta":
                {
                    expandSection(binding.saetaHeader, binding.saetaContent, binding.saetaIndicator);
                    selectOption(binding.saetaHeader);
                    break;
                }
                case "Phone":
                default:
                {
                    expandSection(binding.phoneHeader, binding.phoneContent, binding.phoneIndicator);
                    selectOption(binding.phoneHeader);
                    break;
                }
            }
        }
    }

    //endregion

    //region <listener interface>

    public interface OnRechargePrePayServicesListener
    {
        void onAccountsToggled(final boolean isPhone);

        void onPhoneCardPointsRequested();

        void onSaetaAccountsRequested();
    }

    //endregion

    //region <section handling>

    public final void bindSectionHeader(final View sectionHeader, final View sectionContent, final View sectionIndicator)
    {
        // The lambda captures the three views, so each header toggles only its own content and
        // indicator.
        sectionHeader.setOnClickListener((v) ->
            {
                DynatraceInstrumentation.onViewClicked(v);
                try
                {
                    toggleSection(sectionContent, sectionHeader, sectionIndicator);
                }
                finally
                {
                    ClickTracker.trackClick(ClickTracker.EventType.Clicked);
                }
            });
    }

    private void toggleSection(final View content, final View header, final View indicator)
    {
        // A GONE content view opens the section and, through selectOption, collapses the others.
        // Any other visibility collapses only this section, which can leave all three closed while
        // openOption keeps the last opened name.
        if (content.getVisibility() == View.GONE)
        {
            expandSection(header, content, indicator);
            selectOption(header);
        }
        else
        {
            collapseSection(header, content, indicator);
        }
    }

    public final void selectOption(View t)
    {
        // Headers are matched by reference, so a view that is not one of the three headers changes
        // nothing.
        if (t == binding.phoneHeader)
        {
            collapseSection(
                    binding.tvTransportHeader,
                    binding.tvTransportContent,
                    binding.tvTransportIndicator);
            collapseSection(
                    binding.saetaHeader,
                    binding.saetaContent,
                    binding.saetaIndicator);
            openOption = "Phone";
        }
        else if (t == binding.tvTransportHeader)
        {
            collapseSection(
                    binding.phoneHeader,
                    binding.phoneContent,
                    binding.phoneIndicator);
            collapseSection(
                    binding.saetaHeader,
                    binding.saetaContent,
                    binding.saetaIndicator);
            openOption = "TvTransport";
        }
        else if (t == binding.saetaHeader)
        {
            collapseSection(
                    binding.phoneHeader,
                    binding.phoneContent,
                    binding.phoneIndicator);
            collapseSection(
                    binding.tvTransportHeader,
                    binding.tvTransportContent,
                    binding.tvTransportIndicator);
            openOption = "Saeta";
        }
    }

    public final void expandSection(View header, View content, View indicator)
    {
        content.setVisibility(View.VISIBLE);
        indicator.setSelected(true);
        // The bottom padding is 16 scaled by xdpi over DENSITY_DEFAULT (160). For example, with
        // xdpi 320 it is 320 / 160 * 16 = 32 pixels, rounded to the nearest int. getContext must
        // be non-null, or requireNonNull throws.
        header.setPadding(
                header.getPaddingLeft(),
                header.getPaddingTop(),
                header.getPaddingRight(),
                Math.round(Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 16));
    }

    public final void collapseSection(View header, View content, View indicator)
    {
        content.setVisibility(View.GONE);
        indicator.setSelected(false);
        // Collapsing sets the bottom padding equal to the top padding, which removes the extra
        // bottom space that expandSection added.
        header.setPadding(
                header.getPaddingLeft(),
                header.getPaddingTop(),
                header.getPaddingRight(),
                header.getPaddingTop());
    }

    //endregion

    //region <members>

    public OnRechargePrePayServicesListener mListener;
    public RechargeAccountsBinding binding;

    //endregion
}
