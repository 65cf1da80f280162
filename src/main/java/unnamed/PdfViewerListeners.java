/*
 * Holds the callbacks for a PDF viewer's drawing, load, page change, scroll, render, tap, long
 * press, link and error events. Each field stays null until assigned.
 */
package unnamed;

public class PdfViewerListeners {
    public CanvasDrawer onDrawAllListener;
    public CanvasDrawer onDrawListener;
    public ErrorCallback2 onErrorListener;
    public IndexListener onLoadCompleteListener;
    public LongPressListener onLongPressListener;
    public IntPairCallback onPageChangeListener;
    public ValueChangeListener onPageScrollListener;
    public IntCallback onRenderListener;
    public TouchEventHandler onTapListener;
    public PdfLinkHandler linkHandler;
    public ErrorListener onPageErrorListener;
}
