package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import ar.bramevan.R;

/**
 * One question of a FAQ list: a header (the title and a selection indicator) and a body (the
 * answer as HTML and, when given, a link text that runs mOnClickListener). The header and body
 * carry the tags FaqViewManager looks them up by; the body starts open only when expanded.
 */
public final class FaqItemView {
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final String title;
    public final String detail;
    public final String textValue;
    public final boolean expanded;
    public View.OnClickListener mOnClickListener;

    public FaqItemView(LayoutInflater inflater, ViewGroup parent, String title, String detail, String textValue, boolean expanded) {
        this.inflater = inflater;
        this.parent = parent;
        this.title = title;
        this.detail = detail;
        this.textValue = textValue;
        this.expanded = expanded;
    }

    public View createView() {
        Context context = inflater.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setTag(context.getString(R.string.faq_view_manager_title_tag));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View indicator = new View(context);
        indicator.setId(R.id.indicator);
        indicator.setSelected(expanded);
        header.addView(indicator, 0, 0);
        item.addView(header);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setTag(context.getString(R.string.global_position_matches));
        TextView detailView = new TextView(context);
        detailView.setText(HtmlCompat.fromHtml(detail == null ? "" : detail, HtmlCompat.FROM_HTML_MODE_LEGACY));
        body.addView(detailView);
        if (textValue != null && !textValue.isEmpty()) {
            TextView link = new TextView(context);
            link.setText(textValue);
            link.setOnClickListener(mOnClickListener);
            body.addView(link);
        }
        body.setVisibility(expanded ? View.VISIBLE : View.GONE);
        item.addView(body);
        return item;
    }
}
