/*
 * Typed access to the views of a confirmation screen: two navigation buttons, an image and two
 * text views, for the fragment that shows it. inflate is the way in. It hands the layout to data
 * binding's internal inflater with the default binding component, and the views arrive through the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding for the fragment_renew_loans_ok layout. The views are handed in through the constructor and
 * stay fixed for the binding's lifetime.
 */
public abstract class TicketConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton gotoMyTickets;

    @NonNull
    public final CustomFontButton gotoStart;

    @NonNull
    public final ImageView imageOk;

    @NonNull
    public final CustomFontTextView okMsgTitle;

    @NonNull
    public final CustomFontTextView subtitleConfirmation;

    /**
     * _localFieldCount and the binding component go to the superclass unchanged; the remaining
     * arguments fill the final view fields.
     */
    public TicketConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton gotoMyTickets, CustomFontButton gotoStart, ImageView imageOk, CustomFontTextView okMsgTitle, CustomFontTextView subtitleConfirmation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoMyTickets = gotoMyTickets;
        this.gotoStart = gotoStart;
        this.imageOk = imageOk;
        this.okMsgTitle = okMsgTitle;
        this.subtitleConfirmation = subtitleConfirmation;
    }

    /**
     * root supplies layout parameters and may be null; with attachToRoot true, the inflated view
     * is also added to it.
     */
    @NonNull
    public static TicketConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TicketConfirmationBinding>inflateInternal(inflater, R.layout.fragment_renew_loans_ok, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
