/*
 * Holds final references to the views of a success screen layout on top of a data binding base
 * class. A concrete subclass supplies the views, and the superclass receives the root view, the
 * binding component and the field count.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class SuccessLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnGoHome;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtMessage;
    @NonNull
    public final CustomFontTextView txtSubtitle;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The remaining views are stored as
     * given, with no null check despite the annotations.
     */
    public SuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton btnGoHome, Guideline glineLeft, Guideline glineRight, ImageView imageSuccessActivated, CustomFontTextView txtMessage, CustomFontTextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoHome = btnGoHome;
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.imageSuccessActivated = imageSuccessActivated;
        this.txtMessage = txtMessage;
        this.txtSubtitle = txtSubtitle;
    }
}
