/*
 * Drives a RecyclerView list of contact rows. Each row shows a photo or an initials or logo
 * avatar, the name and the number, and scheduled entries also show a tag or a spinner. Rows come
 * from datasetContacto. Photos are looked up by each contact's getDuration() value and statuses by
 * its hashCode(), in maps filled from outside. A row click goes through the view holder to the
 * listener, which is cast to BusquedaContactoFragment, with the contact and its status if one
 * exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ContactsAdapter extends RecyclerView.Adapter{
    /**
     * Rows in display order. Entries that are not ContactAvatarItem get the italic placeholder
     * style.
     */
    public List<ContactInfo2> datasetContacto;
    public ContactListener listener;
    /**
     * Bitmaps keyed by the Long from getDuration(). A key that is present with a null value still
     * falls back to initials.
     */
    public Map<Long, Bitmap> photos;
    /**
     * Status per contact, keyed by the contact's hashCode(). It is null until assigned from
     * outside, so every lookup checks it first.
     */
    public Map<Integer, ModoStatus> statusMODOHashMap;

    public ContactsAdapter(ContactListener listener) {
        this.listener = listener;
        photos = new HashMap<Long, Bitmap>();
        datasetContacto = new ArrayList<ContactInfo2>();
    }

    /**
     * Filters the dataset to its ContactAvatarItem entries, keeping their order, into a new list.
     */
    public List<ContactAvatarItem> getContactsOnly() {
        List<ContactAvatarItem> contacts = new ArrayList<ContactAvatarItem>();
        for (int i = 0; i < this.datasetContacto.size(); i++) {
            if (this.datasetContacto.get(i) instanceof ContactAvatarItem) {
                contacts.add((ContactAvatarItem) this.datasetContacto.get(i));
            }
        }
        return contacts;
    }

    /**
     * Caches the child views of one item_contacto row so binding does not repeat findViewById. It
     * is an inner class so it can reach the adapter's maps and listener.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout constraintLayout;
        public final TextView txtInicial;
        public final TextView txtContacto;
        public final TextView txtNumero;
        public final ImageView photo;
        public final ProgressBar progress;
        public final ImageView imageTag;

        public ContactViewHolder(ConstraintLayout itemView) {
            super(itemView);
            this.constraintLayout = itemView;
            this.txtInicial = (TextView) itemView.findViewById(R.id.txtInicial);
            this.photo = (ImageView) itemView.findViewById(R.id.photoContacto);
            this.progress = itemView.findViewById(R.id.progress_circular);
            this.imageTag = itemView.findViewById(R.id.imageTag);
            this.txtContacto = (TextView) itemView.findViewById(R.id.txtContacto);
            this.txtNumero = (TextView) itemView.findViewById(R.id.txtNroTel);
        }

        private ContactsAdapter outerAdapter() {
            return ContactsAdapter.this;
        }

        /**
         * Reports the click to instrumentation, then passes the contact and its status to the
         * listener. The status is null when the map is unset or has no entry. The finally block
         * records the click event even if the listener throws, and a listener of another type
         * fails the cast.
         */
        public static void onContactClick(ContactViewHolder contactViewHolder, ContactInfo2 contacto, View view) {
            DynatraceInstrumentation.onViewClicked(view);
            try {
                Map<Integer, ModoStatus> statusMap = contactViewHolder.outerAdapter().statusMODOHashMap;
                ((BusquedaContactoFragment) contactViewHolder.outerAdapter().listener).onContactSelected(contacto, statusMap == null ? null : statusMap.get(contacto.hashCode()));
            } finally {
                ClickTracker.track(ClickTracker.ClickEvent.Clicked);
            }
        }
    }
    @NotNull
    public ContactViewHolder createContactView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The layout's root must
        // be a ConstraintLayout for the cast to succeed.
        ConstraintLayout convertView = (ConstraintLayout) inflater.inflate(R.layout.item_contacto, parent, false);
        return new ContactViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return datasetContacto.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Integer pos = Integer.valueOf(position);
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        final ContactInfo2 contact = datasetContacto.get(position);

        // The listener is replaced on every bind, so a recycled holder reports the contact now at
        // this position.
        contactViewHolder.constraintLayout.setOnClickListener(v -> {
            ContactViewHolder.onContactClick(contactViewHolder, contact, v);
        });

        if (contact instanceof ContactAvatarItem) {
                contactViewHolder.txtContacto.setTypeface(null, Typeface.NORMAL);
                Bitmap b = null;
                // Both containsKey and a non-null bitmap are required before the photo replaces
                // the initials.
                boolean hasPhoto = contactViewHolder.outerAdapter().photos.containsKey(contact.getDuration());
                if (hasPhoto) {
                    b = contactViewHolder.outerAdapter().photos.get(contact.getDuration());
                }

                if (hasPhoto && b != null) {
                    contactViewHolder.txtInicial.setVisibility(View.GONE);
                    contactViewHolder.photo.setImageBitmap(b);
                } else {
                    contactViewHolder.txtInicial.setVisibility(View.VISIBLE);

                    String inicial1 = "";
                    // Empty names are skipped so substring(0, 1) cannot throw.
                    if (((ContactAvatarItem) contact).firstName.length() > 0) {
                        inicial1 = ((ContactAvatarItem) contact).firstName.substring(0, 1).toUpperCase(Locale.ROOT);
                    }
                    String inicial2 = "";
                    if (((ContactAvatarItem) contact).lastName.length() > 0) {
                        inicial2 = ((ContactAvatarItem) contact).lastName.substring(0, 1).toUpperCase(Locale.ROOT);
                    }
                    // Only ASCII letters count as initials. For example, firstName "ana" and
                    // lastName "Álvarez" give just "A", because "Á" fails the pattern.
                    inicial1 = inicial1.matches("[a-zA-Z]") ? inicial1 : "";
                    inicial2 = inicial2.matches("[a-zA-Z]") ? inicial2 : "";

                    String inicial = inicial1 + inicial2;
                    if (!inicial.equals("")) {
                        contactViewHolder.txtInicial.setText(inicial);
                        // Background alternates by position parity: even rows get
                        // back_circle_contacts and odd rows get back_circle_contacts2.
                        contactViewHolder.photo.setImageDrawable(
                                ContextCompat.getDrawable(contactViewHolder.photo.getContext(),
                                        pos.intValue() % 2 == 0 ? R.drawable.back_circle_contacts : R.drawable.back_circle_contacts2));
                    } else {
                        // With no usable initial, the text is cleared and the logo placeholder is
                        // shown, again alternating by parity.
                        contactViewHolder.txtInicial.setText("");
                        contactViewHolder.photo.setImageDrawable(
                                ContextCompat.getDrawable(contactViewHolder.photo.getContext(),
                                        pos.intValue() % 2 == 0 ? R.drawable.ic_icon_with_logo : R.drawable.ic_icon_with_logo2));
                    }
                }
        } else {
            // Entries that are not avatar items always get the logo placeholder and an italic
            // name.
            contactViewHolder.txtInicial.setVisibility(View.VISIBLE);
            contactViewHolder.txtInicial.setText("");
            contactViewHolder.photo.setImageDrawable(
                    ContextCompat.getDrawable(contactViewHolder.photo.getContext(),
                            pos.intValue() % 2 == 0 ? R.drawable.ic_icon_with_logo : R.drawable.ic_icon_with_logo2));
            contactViewHolder.txtContacto.setTypeface(null, Typeface.ITALIC);
        }

        // Only scheduled contacts get a tag or spinner. All other rows hide both.
        if (contact.isScheduled()) {
            // When the map has no entry for this contact, both the tag and the spinner are hidden.
            if (statusMODOHashMap != null && !statusMODOHashMap.containsKey(contact.hashCode())) {
                contactViewHolder.imageTag.setVisibility(View.GONE);
                contactViewHolder.progress.setVisibility(View.GONE);
            }else if (statusMODOHashMap != null && statusMODOHashMap.containsKey(contact.hashCode())) {
                switch (statusMODOHashMap.get(contact.hashCode())) {
                    // LOADING shows the spinner in place of the tag.
                    case LOADING:
                        contactViewHolder.progress.setVisibility(View.VISIBLE);
                        contactViewHolder.imageTag.setVisibility(View.GONE);
                        break;
                    // HAS_MODO shows the modo drawable and NO_MODO shows ic_invitar. In both cases
                    // the spinner is hidden.
                    case HAS_MODO:
                        contactViewHolder.imageTag.setVisibility(View.VISIBLE);
                        contactViewHolder.progress.setVisibility(View.GONE);
                        contactViewHolder.imageTag.setImageDrawable(ContextCompat.getDrawable(
                                contactViewHolder.imageTag.getContext(), R.drawable.modo));
                        break;
                    case NO_MODO:
                        contactViewHolder.imageTag.setVisibility(View.VISIBLE);
                        contactViewHolder.progress.setVisibility(View.GONE);
                        contactViewHolder.imageTag.setImageDrawable(ContextCompat.getDrawable(
                                contactViewHolder.imageTag.getContext(), R.drawable.ic_invitar));
                        break;
                }
            }
        } else {
            contactViewHolder.imageTag.setVisibility(View.GONE);
            contactViewHolder.progress.setVisibility(View.GONE);
        }

        // The name line comes from getDefaultStatus() and the number line from getValueOrDash(),
        // set for every row type.
        contactViewHolder.txtContacto.setText(contact.getDefaultStatus());
        contactViewHolder.txtNumero.setText(contact.getValueOrDash());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return this.createContactView(parent);
    }
}
