package unnamed;

/**
 * Told when the page of a TracingWebViewClient has finished loading.
 */
public interface PageListener {
    void onPageFinished();
}
