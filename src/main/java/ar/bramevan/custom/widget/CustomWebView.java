/*
 * WebView whose constructors all call configureSettings. That method enables JavaScript and DOM
 * storage, turns off the cache and fits wide pages to the screen; in debuggable builds it also
 * enables remote debugging of web contents. Each finger lift (ACTION_UP) triggers performClick
 * before the event goes to the normal WebView handling.
 */
package ar.bramevan.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public int maxHeight = 0;

    public CustomWebView(Context context) {
        super(context);
        configureSettings(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureSettings(context);
    }

    /**
     * Configura las propiedades necesarias para el WebView
     *
     * @param context
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void configureSettings(Context context) {
        // The debug flag comes from the application's own manifest flags;
        // setWebContentsDebuggingEnabled is static and applies to every WebView in the process.
        boolean isDebug = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Calling performClick on lift fires any OnClickListener and accessibility click
            // event; the event still reaches super, so scrolling and links keep working.
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
