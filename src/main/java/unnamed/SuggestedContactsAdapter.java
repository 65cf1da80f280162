/*
 * RecyclerView adapter for suggested contacts held in datasetContacto. Each row shows the first
 * and last name, their upper-case initials, and a circle background that alternates between two
 * drawables by position. A tap runs the click instrumentation, builds a ContactAvatarItem and a
 * ModoStatus from the contact, and hands both to the listener, cast to BusquedaContactoFragment.
 * The dataset starts empty, and callers change it directly. No method here notifies the
 * RecyclerView, so the caller must do that after changing the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class SuggestedContactsAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable. getItemCount and onBindViewHolder read it on every call, so its contents
     * must match what the RecyclerView was last notified about.
     */
    public ArrayList<SuggestedContact> datasetContacto;
    public ContactListener listener;

    public SuggestedContactsAdapter(ContactListener listener) {
        this.listener = listener;
        this.datasetContacto = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.datasetContacto.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is ignored.
        return createViewHolder(parent);
    }

    @NotNull
    public ContactViewHolder createViewHolder(@NonNull ViewGroup parent) {

        // The cast requires the root of item_suggested_contacto to be a ConstraintLayout;
        // otherwise row creation throws ClassCastException.
        ConstraintLayout v = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggested_contacto,
                        parent, false);

        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        SuggestedContact suggestedContact = datasetContacto.get(position);
        Integer indexInList = Integer.valueOf(position);

        // The click listener captures the contact bound at this moment. Rebinding a recycled
        // holder replaces it, so a row never sends a stale contact.
        contactViewHolder.constraintLayout.setOnClickListener(
                v -> ContactViewHolder.handleItemClick(contactViewHolder, suggestedContact, v)
        );
        contactViewHolder.txtLastName.setText(suggestedContact.getLastName());
        contactViewHolder.txtName.setText(suggestedContact.getFirstName());
        TextView txtInicial = contactViewHolder.txtInicial;
        StringBuilder initials = new StringBuilder();
        String lastInitial = "";
        String firstInitial;
        // Initials are the first character of each name, upper-cased with Locale.ROOT so the
        // result does not depend on the device language. Example: "ana" and "perez" give "AP"; an
        // empty first name with "perez" gives "P". Both names must be non-null because length() is
        // called on them.
        if (suggestedContact.getFirstName().length() > 0) {
            String firstChar = String.valueOf(StringsKt.first(suggestedContact.getFirstName()));
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            firstInitial = firstChar.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(firstInitial, "this as java.lang.String).toUpperCase(locale)");
        } else {
            firstInitial = "";
        }
        initials.append(firstInitial);
        if (suggestedContact.getLastName().length() > 0) {
            String firstChar = String.valueOf(StringsKt.first(suggestedContact.getLastName()));
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            lastInitial = firstChar.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(lastInitial, "this as java.lang.String).toUpperCase(locale)");
        }
        initials.append(lastInitial);
        txtInicial.setText(initials.toString());
        ImageView imageView = contactViewHolder.imageLogo;
        // Even positions get back_circle_contacts and odd ones get back_circle_contacts2. For
        // example, position 0 uses the first drawable and position 3 the second.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), indexInList % 2 == 0 ? R.drawable.back_circle_contacts : R.drawable.back_circle_contacts2));

    }

    /**
     * Inner, non-static class, so sendToFragment can reach the enclosing adapter's listener.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout constraintLayout;
        public final ImageView imageLogo;
        public final TextView txtInicial;
        public final TextView txtName;
        public final TextView txtLastName;

        public ContactViewHolder(ConstraintLayout v) {
            super(v);
            this.constraintLayout = v;
            this.imageLogo = v.findViewById(R.id.photoContacto);
            this.txtInicial = v.findViewById(R.id.txtInicial);
            this.txtName = v.findViewById(R.id.name);
            this.txtLastName = v.findViewById(R.id.lastName);
        }

        /**
         * The finally block records the click event even if sendToFragment throws. Any such
         * exception still propagates to the caller.
         */
        public static void handleItemClick(ContactViewHolder contactViewHolder, SuggestedContact suggestedContact, View v) {
            DynatraceInstrumentation.onViewClicked(v);
            try {
                contactViewHolder.sendToFragment(suggestedContact);
            } finally {
                ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
            }
        }

        private void sendToFragment(SuggestedContact suggestedContact) {
            ContactListener contactListener = SuggestedContactsAdapter.this.listener;
            // The display name joins the two names with a space only when both are non-empty:
            // "Ana" and "Perez" give "Ana Perez", while "" and "Perez" give "Perez". The phone
            // number, the constant 1L, both names and TRUE are passed through unchanged.
            ContactAvatarItem contactAvatarItem = new ContactAvatarItem(
                    new StringBuilder().append(suggestedContact.getFirstName())
                            .append((suggestedContact.getFirstName().length() > 0)
                                    && (suggestedContact.getLastName().length() > 0)
                                    ? " "
                                    : "")
                            .append(suggestedContact.getLastName())
                            .toString(),

                    suggestedContact.phoneNumber,
                    1L, suggestedContact.getFirstName(), suggestedContact.getLastName(), Boolean.TRUE);
            // virtualWalletRegistered selects HAS_MODO or NO_MODO. The listener must really be a
            // BusquedaContactoFragment, otherwise the cast throws ClassCastException.
            ModoStatus modoStatus = suggestedContact.virtualWalletRegistered ? ModoStatus.HAS_MODO : ModoStatus.NO_MODO;
            ((BusquedaContactoFragment) contactListener).onContactSelected(contactAvatarItem, modoStatus);

        }
    }
}
