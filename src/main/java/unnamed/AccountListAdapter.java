/*
 * Shows a list of accounts in a RecyclerView whose first row is a header built from a view passed
 * in by the caller. The constructor puts a blank AccountItem at index 0 of mValues so that list
 * positions and list indexes match. getItemViewType marks position 0 as the header,
 * onCreateViewHolder hands back the single header holder for that type, and onBindViewHolder fills
 * every other row. Row clicks and action-button clicks go to the fragment listener with the row's
 * AccountItem.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index 0 holds the blank header item and the real accounts follow, so the size is the account
     * count plus one. For example, 3 accounts give 4 rows.
     */
    public final List<AccountItem> mValues = new ArrayList<>();
    public final AccountsFragment.OnAccountsFragmentInteractionListener mListener;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 0;

    /**
     * Made once in the constructor and returned every time the header type is requested.
     */
    public HeaderViewHolder headerVH;

    public AccountListAdapter(List<AccountItem> items, View headerView, AccountsFragment.OnAccountsFragmentInteractionListener listener) {
        // Without this blank item, position 1 would show the second account and the first account
        // would never be shown.
        mValues.add(0, new AccountItem());
        mValues.addAll(items);
        mListener = listener;
        headerVH = new HeaderViewHolder(headerView);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, so nothing is bound to it here. Its holder is not an
        // AccountViewHolder, and the cast below would fail for it.
        if (position > 0) {
            final AccountViewHolder viewHolder = (AccountViewHolder) holder;

            final AccountItem item = mValues.get(position);
            viewHolder.item = item;

            String alias = item.alias;
            // A null or empty alias falls back to the account name in title case.
            if (!TextUtils.isEmpty(alias)) {
                viewHolder.aliasView.setText(alias);
            } else {
                viewHolder.aliasView.setText(AppUtils2.toTitleCase(item.name));
            }
            Context context = viewHolder.rootView.getContext();

            // A zero balance counts as non-negative, so it is shown in green.
            if (item.balance >= 0) {
                viewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                viewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.red));
            }
            viewHolder.balanceView.setText(item.getBalanceFormatted());
            // The spoken description is built from the same formatted text that is displayed.
            viewHolder.balanceView.setContentDescription(SpokenTextUtils.amountToSpeech(item.getBalanceFormatted())); // TalkBack

            viewHolder.numberView.setText(EmailMasker.mask(item.number));
            // The masked number, with its "...." run removed, is put into the
            // account_number_description string resource for TalkBack.
            String cdn = context.getString(R.string.account_number_description, EmailMasker.mask(item.number).replace("....", ""));
            viewHolder.numberView.setContentDescription(cdn);

            // Actions
            viewHolder.actionButton.setOnClickListener(null);
            // The listener captures this bind's item and holder. Setting it again on every bind
            // means a recycled row reports its current account, not the one it showed before.
            viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynatraceInstrumentation.onViewClicked(v);
                    // ClickTracker.exit runs whether the listener returns or throws, and any
                    // throwable is rethrown after it.
                    try {
                        mListener.onAccountOptionsClicked(item, viewHolder.actionButton);
                        ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
                        return;
                    } catch (Throwable t) {
                        ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
                        throw t;
                    }
                }
            });
            viewHolder.rootView.setOnClickListener(null);
            // This works like the action button but calls onAccountSelected. A tap anywhere on the
            // row selects that account.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynatraceInstrumentation.onViewClicked(v);
                    try {
                        mListener.onAccountSelected(item);
                        ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
                        return;
                    } catch (Throwable t) {
                        ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
                        throw t;
                    }
                }
            });
            // The tag lets code that holds only the row view find its AccountItem.
            viewHolder.itemView.setTag(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The same header holder comes back each time. The header view is inflated by the caller,
        // not here.
        if (viewType == TYPE_HEADER) {
            return headerVH;
        }
        // The view is inflated with attachToRoot false because RecyclerView attaches row views
        // itself.
        final View view = CommonHelpers.inflateLayout(parent, R.layout.account_item, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up the row's child views once by id so that binding does not search the layout again.
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind, so it always matches the account the row is showing now.
         */
        public AccountItem item;

        public final View rootView;
        public final CustomFontTextView aliasView;
        public final CustomFontTextView balanceView;
        public final CustomFontTextView numberView;
        public final ImageButton actionButton;

        public AccountViewHolder(View view) {
            super(view);

            rootView = view;
            aliasView = view.findViewById(R.id.alias);
            balanceView = view.findViewById(R.id.balance);
            numberView = view.findViewById(R.id.account_number);
            actionButton = view.findViewById(R.id.action_button);
        }
    }
}
