/*
 * Fragment that shows a promotions page in a WebView and sends one statistics record after the
 * first load ends for a signed-in user. onCreateView inflates the binding. onViewCreated reads the
 * user data argument, attaches webViewClient, enables JavaScript and storage, and loads the URL
 * from resources. The client callbacks then stop the loading indicator. While firstAccess is true,
 * they call reportFirstAccess with N when a page finishes or S on an error, and whichever callback
 * runs first consumes the flag. viewCache memoizes view lookups by id against the fragment's root
 * view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoWebFragment extends MacroFragment {
    /**
     * Assigned in onCreateView; every later access checks it first and throws the
     * uninitialized-property exception if it is still null.
     */
    public HubPromosBinding binding;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views already found; it is filled by findCachedView and emptied in
     * onDestroyView and clearViewCache.
     */
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Taken from the userData argument; while it is null, neither page callback sends a statistic.
     */
    @Nullable
    public UserData muserData;
    /**
     * Starts true and is set false after the first report, so at most one record is sent per
     * fragment instance.
     */
    public boolean firstAccess = true;

    /**
     * Shared by both callbacks: loading is stopped first, and then the one-time report is sent if
     * a user is present.
     */
    @NotNull
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
            PromoWebFragment.this.cancelLoading();
            if (PromoWebFragment.this.muserData != null) {
                if (PromoWebFragment.this.firstAccess) {
                    // N marks a page that finished without an error being seen first.
                    PromoWebFragment.this.reportFirstAccess("N");
                    PromoWebFragment.this.firstAccess = false;
                }
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
            // Runs at the start of every page load, including redirects and navigations that start
            // inside the page.
            PromoWebFragment.this.hideLoading2();
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            PromoWebFragment.this.cancelLoading();
            error.toString();
            if (PromoWebFragment.this.muserData != null) {
                if (PromoWebFragment.this.firstAccess) {
                    // S goes into the statistic's error field. If this error arrives before
                    // onPageFinished, it consumes firstAccess and no N record follows.
                    PromoWebFragment.this.reportFirstAccess("S");
                    PromoWebFragment.this.firstAccess = false;
                }
            }
            super.onReceivedError(view, request, error);
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, so the fragment framework adds the returned
        // root view itself.
        HubPromosBinding hubPromosBindingInflate = HubPromosBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(hubPromosBindingInflate, "inflate(inflater, container, false)");
        this.binding = hubPromosBindingInflate;
        if (hubPromosBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = hubPromosBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that views from the destroyed hierarchy are not returned after the view is
        // recreated.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The arguments are read after this call, so muserData is still unset while it runs.
        showAlert(true, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, muserData keeps its previous value, which starts as null.
            this.muserData = (UserData) arguments.getParcelable("userData");
        }
        hideLoading2();
        HubPromosBinding hubPromosBinding = this.binding;
        if (hubPromosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebSettings settings = hubPromosBinding.webViewHubPromos.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        HubPromosBinding hubPromosBinding2 = this.binding;
        if (hubPromosBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached before loadUrl below so that the first load's callbacks already reach
        // webViewClient.
        hubPromosBinding2.webViewHubPromos.setWebViewClient(this.webViewClient);
        HubPromosBinding hubPromosBinding3 = this.binding;
        if (hubPromosBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        hubPromosBinding3.webViewHubPromos.getSettings().setJavaScriptEnabled(true);
        HubPromosBinding hubPromosBinding4 = this.binding;
        if (hubPromosBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        hubPromosBinding4.webViewHubPromos.setWebChromeClient(new WebChromeClient());
        HubPromosBinding hubPromosBinding5 = this.binding;
        if (hubPromosBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Database and DOM storage are enabled so the page can keep client-side data between
        // loads.
        hubPromosBinding5.webViewHubPromos.getSettings().setDatabaseEnabled(true);
        HubPromosBinding hubPromosBinding6 = this.binding;
        if (hubPromosBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        hubPromosBinding6.webViewHubPromos.getSettings().setDomStorageEnabled(true);
        HubPromosBinding hubPromosBinding7 = this.binding;
        if (hubPromosBinding7 != null) {
            // The page address comes from the string resource place_info_detail_web_url, not from
            // the arguments.
            hubPromosBinding7.webViewHubPromos.loadUrl(getString(R.string.place_info_detail_web_url));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void reportFirstAccess(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Every field except error is fixed here; the caller's N or S flag is the only value that
        // varies between records.
        StatisticEntity statisticEntity = new StatisticEntity();
        statisticEntity.product = CommonHelpers.createProduct("18");
        statisticEntity.currency = CommonHelpers.createCurrency("80");
        statisticEntity.lrtn = "17830";
        statisticEntity.statusExecution = "EJ";
        statisticEntity.error = type;
        statisticEntity.transactionValue = "0";
        // The header carries the user's systemUserId, read through the $AutoValue_UserData cast,
        // or null when no user data is present.
        MessageBuilder insertStatisticRequest = new InsertStatisticRequest(new RequestHeader(this.muserData == null ? null : (($AutoValue_UserData)muserData).systemUserId), statisticEntity);
        // The request is handed to a ResponseObserver; the fragment never sees the outcome.
        insertStatisticRequest.send(new ResponseObserver());
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up under the root view and caches it. It
     * returns null when the fragment has no view or the id is absent. Misses are not cached, so a
     * later call looks again.
     */
    @Nullable
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(viewId)) == null) {
                return null;
            }
            map.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
