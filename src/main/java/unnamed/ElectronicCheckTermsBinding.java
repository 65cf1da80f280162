/*
 * Abstract data-binding class for the electronic check terms screen. It holds final references to
 * the screen's buttons, switch, layouts, reminder text and terms WebView, each set once by the
 * constructor. The concrete binding supplies setViewModel, which receives the ToggleSink that the
 * layout's expressions read.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ElectronicCheckTermsBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontButton checkCancelBtn;

    @NonNull
    public final CustomFontButton checkNextBtn;

    @NonNull
    public final SwitchCompat checkSwitch;

    @NonNull
    public final LinearLayout electronicCheckTycContentLayout;

    @NonNull
    public final CustomFontTextView messageRemember;

    @NonNull
    public final LinearLayout messageRememberContainer;

    @NonNull
    public final WebView tycWebview;

    /**
     * Bindable, so layout expressions that read viewModel refresh when it changes through
     * setViewModel.
     */
    @Bindable
    public ToggleSink viewModel;

    /**
     * The three leading arguments go unchanged to ViewDataBinding, which uses _localFieldCount to
     * size its tracking of observed fields. The remaining arguments are the inflated layout's
     * views.
     */
    public ElectronicCheckTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton checkCancelBtn, CustomFontButton checkNextBtn, SwitchCompat checkSwitch, LinearLayout electronicCheckTycContentLayout, CustomFontTextView messageRemember, LinearLayout messageRememberContainer, WebView tycWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkCancelBtn = checkCancelBtn;
        this.checkNextBtn = checkNextBtn;
        this.checkSwitch = checkSwitch;
        this.electronicCheckTycContentLayout = electronicCheckTycContentLayout;
        this.messageRemember = messageRemember;
        this.messageRememberContainer = messageRememberContainer;
        this.tycWebview = tycWebview;
    }

    public abstract void setViewModel(@Nullable ToggleSink viewModel);
}
