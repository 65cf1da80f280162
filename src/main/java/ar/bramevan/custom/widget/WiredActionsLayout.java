package ar.bramevan.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A form's part (fields and their buttons) that shows only when its screen's code wires one of its buttons.
 * fragment_atm_key_input holds two such parts, one a screen: AtmKeyInputFragment wires "Continuar" under its
 * field, AtmKeyInputFragment2 "Confirmar" and "Cancelar" under its own; the part whose buttons nobody
 * listens to is hidden once the screen is attached, so the key is asked once, with one button to go on.
 * fragment_soft_token_unlink_step1 likewise: SoftTokenUnlinkStep1Fragment wires "Desvincular",
 * SoftTokenUnlinkStep1Fragment2 "Confirmar".
 */
public class WiredActionsLayout extends LinearLayout {

    public WiredActionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Button && child.hasOnClickListeners()) {
                return;
            }
        }
        setVisibility(GONE);
    }
}
