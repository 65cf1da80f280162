/*
 * Data binding class that keeps final references to a success screen's views: three buttons, an
 * image, and a title and description text view. The constructor passes its first three arguments
 * to ViewDataBinding and stores the other six as given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class SuccessScreenBinding4 extends ViewDataBinding {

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
     * Argument order must match: the three buttons come first, then the image, then the
     * description before the title.
     */
    public SuccessScreenBinding4(Object bindingComponent, View root, int localFieldCount, CustomFontButton gotoElectronicEcheq, CustomFontButton gotoMyTickets, CustomFontButton gotoStart, ImageView imageOk, CustomFontTextView okMsgDescription, CustomFontTextView okMsgTitle) {
        super(bindingComponent, root, localFieldCount);
        this.gotoElectronicEcheq = gotoElectronicEcheq;
        this.gotoMyTickets = gotoMyTickets;
        this.gotoStart = gotoStart;
        this.imageOk = imageOk;
        this.okMsgDescription = okMsgDescription;
        this.okMsgTitle = okMsgTitle;
    }
}
