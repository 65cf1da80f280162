/*
 * Abstract data binding for a success result screen. It holds an image, title and description text
 * views, and three navigation buttons, all assigned once in the constructor, plus a bindable
 * message string whose setter a concrete subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class OkResultBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton gotoElectronicEcheq;
    @NonNull
    public final CustomFontButton gotoMyTickets;
    @NonNull
    public final CustomFontButton gotoStart;
    @NonNull
    public final ImageView imageOk;
    @NonNull
    public final CustomFontTextView okMsgDescription;
    @NonNull
    public final CustomFontTextView okMsgTitle;
    /**
     * Bindable variable that setMessage is declared to set; which view shows it is decided by the
     * layout's binding expressions, not here.
     */
    @Bindable
    public String mMessage;



    /**
     * The views are passed in by the concrete binding and stored unchanged; the super call
     * receives the binding component, the root view and the count of observed local fields.
     */
    public OkResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton gotoElectronicEcheq, CustomFontButton gotoMyTickets, CustomFontButton gotoStart, ImageView imageOk, CustomFontTextView okMsgDescription, CustomFontTextView okMsgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoElectronicEcheq = gotoElectronicEcheq;
        this.gotoMyTickets = gotoMyTickets;
        this.gotoStart = gotoStart;
        this.imageOk = imageOk;
        this.okMsgDescription = okMsgDescription;
        this.okMsgTitle = okMsgTitle;
    }

    public abstract void setMessage(@Nullable String mMessage);
}
