/*
 * Data-binding class for an ok-message layout. It holds the title and description text views, an
 * image, and three buttons labelled for electronic echeqs, tickets and the start screen.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class OkMessageBinding extends ViewDataBinding {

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
     * The root view, bindingComponent and localFieldCount go to ViewDataBinding. The six views are
     * stored unchanged so callers can set their text and click listeners.
     */
    public OkMessageBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton gotoElectronicEcheq, CustomFontButton gotoMyTickets, CustomFontButton gotoStart, ImageView imageOk, CustomFontTextView okMsgDescription, CustomFontTextView okMsgTitle) {
        super(bindingComponent, view, localFieldCount);
        this.gotoElectronicEcheq = gotoElectronicEcheq;
        this.gotoMyTickets = gotoMyTickets;
        this.gotoStart = gotoStart;
        this.imageOk = imageOk;
        this.okMsgDescription = okMsgDescription;
        this.okMsgTitle = okMsgTitle;
    }
}
