package unnamed

import android.view.View

/**
 * Kotlin forms of FaqViewManager's item builders, with the defaults of the static helpers:
 * no detail resource (-1), no extra text, collapsed, no id, no action and no listener.
 */
fun FaqViewManager.addFaqItem(
    titleRes: Int,
    bodyRes: Int = -1,
    linkText: String = "",
    multiLine: Boolean = false,
    action: FaqNavigation.FaqAction? = null,
    onClick: View.OnClickListener? = null
) {
    FaqViewManager.addFaqItem(this, titleRes, bodyRes, linkText, multiLine, null, action, onClick, 0)
}

/** Title and detail given as ready text. */
fun FaqViewManager.addSimpleFaqItem(title: String?, detail: String?) {
    FaqViewManager.addSimpleFaqItem(this, title, detail, null, false, null, null, null, 4)
}
