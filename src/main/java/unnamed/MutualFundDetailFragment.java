/*
 * Fragment showing one mutual fund: a donut chart drawn by a local HTML page in a WebView, plus a
 * fund list. onAttach requires the host to implement the investments listener, and onCreate reads
 * the fund from the arguments. When any fund is in USD, loadContent first sends a quotation
 * request and draws the chart once the request answers, whether with data or an error. Otherwise
 * it draws the chart directly. The chart data is injected as JavaScript after the page finishes
 * loading.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.widget.CustomWebView;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class MutualFundDetailFragment extends ContentStateFragment {
    /**
     * Argument key; onCreate reads the literal "funds", which must stay equal to this value.
     */
    public static final String MUTUAL_FUND = "funds";
    /**
     * Stays null if the fragment was created without arguments.
     */
    public MutualFund mMutualFund;
    public InvestmentsFragment.OnInvestmentsInteractionListener mListener;

    public static MutualFundDetailFragment newInstance(MutualFund param1) {
        MutualFundDetailFragment fragment = new MutualFundDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(MUTUAL_FUND, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadContent() {
        boolean hasDollarFunds = false;
        MutualFund mutualFund = this.mMutualFund;
        // A null fund or an empty fund list counts as having no USD funds, so the chart is loaded
        // directly.
        if (mutualFund != null && mutualFund.funds != null && !mutualFund.funds.isEmpty()) {
            for (Fund fund : mutualFund.funds) {
                if ("USD".equals(fund.currency.mnemonic)) {
                    hasDollarFunds = true;
                    break;
                }
            }
        }

        if (hasDollarFunds) {
            // Success and error both reload the chart, so the chart appears whatever the outcome;
            // the response data itself is not used here.
            ReceiptCallback callback = new ReceiptCallback() {

                @Override
                public void onReceiptReady(JsonObject data) {
                    MutualFundDetailFragment.reloadChart(MutualFundDetailFragment.this);
                }

                @Override
                public void onError(JsonObject message) {
                    MutualFundDetailFragment.reloadChart(MutualFundDetailFragment.this);
                }
            };
            SingleSelectQuotationRequest request =
                    new SingleSelectQuotationRequest(BanelcoSessionHelper.getUserId());
            // Casts the host to MacroAppCompatActivity; the request is sent with that activity's
            // screen title.
            MacroAppCompatActivity activity = (MacroAppCompatActivity) (this.getActivity());
            request.sendTo(activity.getScreenTitle(), new QuotationListenerDecorator(activity, callback));
        } else {
            this.loadDonutChart();
        }
    }

    public static void reloadChart(MutualFundDetailFragment instance) {
        instance.loadDonutChart();
    }

    public final void loadDonutChart() {

        // Returns early when the view is gone, for example when the quotation callback arrives
        // after the view was destroyed.
        if (getView() == null) {
            return;
        }

        final View root = getView();
        final View contentLayout = root.findViewById(R.id.contentLayout);

        // Runs only while the content is still hidden, so a repeated call does not add another
        // adapter or divider decoration.
        if (contentLayout.getVisibility() == View.GONE) {

            final CustomWebView webView = contentLayout.findViewById(R.id.donut_chart_web_view);

            if (this.mMutualFund.funds != null &&
                    !this.mMutualFund.funds.isEmpty()) {
                // A wide viewport plus overview mode makes the page fit the WebView's width.
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        // Totals fairShareValuation per currency; currencies other than ARS and
                        // USD are ignored.
                        double mAmountArs = 0;

                        double mAmountUsd = 0;

                        if (MutualFundDetailFragment.this.mMutualFund != null) {
                            // A parse failure stops summing at that fund and keeps the partial
                            // totals. For example, ARS "100.5" followed by USD "abc" gives ARS
                            // 100.5 and USD 0.
                            try {
                                if (MutualFundDetailFragment.this.mMutualFund.funds != null && !MutualFundDetailFragment.this.mMutualFund.funds.isEmpty()) {
                                    Iterator iterator = MutualFundDetailFragment.this.mMutualFund.funds.iterator();

                                    while (iterator.hasNext()) {
                                        Fund fund = (Fund) iterator.next();
                                        if ("ARS".equals(fund.currency.mnemonic)) {
                                            mAmountArs += Double.parseDouble(fund.fairShareValuation);
                                        } else if ("USD".equals(fund.currency.mnemonic)) {
                                            mAmountUsd += Double.parseDouble(fund.fairShareValuation);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        FciFlows.FormattedAmounts amount = new FciFlows.FormattedAmounts();
                        // Only a positive total is formatted; zero or a negative total becomes an
                        // empty string.
                        if (mAmountArs > 0) {
                            amount.arsAmount = MoneyFormat.formatAmount(mAmountArs);
                        } else {
                            amount.arsAmount = "";
                        }

                        if (mAmountUsd > 0) {
                            amount.usdAmount = MoneyFormat.formatAmount(mAmountUsd);
                        } else {
                            amount.usdAmount = "";
                        }

                        // The Handler binds to the current thread's looper, which is the UI thread
                        // inside onPageFinished. The half-second delay comes before the data
                        // injection.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            // Skips the injection if the fragment was detached during the delay.
                            if (!MutualFundDetailFragment.this.isAdded()) {
                                return;
                            }
                            // Sets the page globals donutData, donutColors, donutTitle, arsAmount
                            // and usdAmount, then calls createDashboard(). The title and the
                            // amounts are placed inside double-quoted JavaScript strings.
                            webView.loadUrl("javascript:(function() {donutData = " + FciFlows.buildFundsJson(MutualFundDetailFragment.this.mMutualFund) + ";donutColors = " + FciFlows.buildFundColorsJson(MutualFundDetailFragment.this.mMutualFund, root.getContext()) + ";donutTitle = \"" + MutualFundDetailFragment.this.getString(R.string.fci_donut_chart_title) + "\";" + "arsAmount = \"" + amount.formatArsAmount() + "\";" + "usdAmount = \"" + amount.formatUsdAmount() + "\";" + "createDashboard();})()");
                            // -2 is LayoutParams.WRAP_CONTENT, so the WebView takes the height of
                            // its filled page.
                            webView.getLayoutParams().height = -2;
                            webView.requestLayout();
                            webView.setVisibility(View.VISIBLE);
                        }, 500L);
                    }
                });

                // The chart container is shown right away, while the WebView itself becomes
                // visible only after the injection.
                View donutChart = root.findViewById(R.id.donut_chart);
                donutChart.setVisibility(View.VISIBLE);

                // Loading the asset is what triggers onPageFinished above.
                webView.loadUrl("file:///android_asset/html/donut_fci.html");
            } else {
                root.findViewById(R.id.donut_chart).setVisibility(View.GONE);
            }

            // The fund list is built whether or not the chart is shown.
            RecyclerView fundList = root.findViewById(R.id.fund_and_title_list);
            fundList.setLayoutManager(new ScrollLinearLayoutManager(this.getContext()));
            fundList.setAdapter(new FundListAdapter(this.mMutualFund, true, this.mListener));
            // The same pixel size is passed for both divider spacings.
            int spaceDp = this.getResources().getDimensionPixelSize(R.dimen.fci_fund_divider_space);
            fundList.addItemDecoration(new DividerItemDecoration(this.getContext(), spaceDp, spaceDp));
            // Making contentLayout visible is what makes the check above skip later calls.
            root.findViewById(R.id.state_manager).setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mutual_funds_detail, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener causes a RuntimeException on attach.
        if (!(context instanceof InvestmentsFragment.OnInvestmentsInteractionListener)) {
            throw new RuntimeException(context + " must implement OnInvestmentsFragmentInteractionListener");
        } else {
            this.mListener = (InvestmentsFragment.OnInvestmentsInteractionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.mMutualFund = (MutualFund) this.getArguments().getParcelable("funds");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment is detached.
        this.mListener = null;
    }
}
