package ar.bramevan.virtualWallet.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wallet screens' spinner: the hint-row spinner of the app widgets.
 */
public class MaterialSpinner extends ar.bramevan.custom.widget.MaterialSpinner {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
