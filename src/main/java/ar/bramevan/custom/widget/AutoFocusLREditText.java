package ar.bramevan.custom.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Para todos los edit text que se deset moverse del foco a direccion left-right
 * sin soltar el teclado, unicamente agregando en xml el parametro nextFocusDown
 * con el valor al elemento siguiente en el formulario, y nextFocusLeft para
 * definir el elemento anterior del formulario
 *
 */
public class AutoFocusLREditText extends AppCompatEditText {

    public AutoFocusLREditText(Context context) {
        super(context);
        setupFocusListeners();
    }

    public AutoFocusLREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFocusListeners();
    }

    public AutoFocusLREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupFocusListeners();
    }

    public final void setupFocusListeners(){
        this.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any non-empty change jumps focus to the nextFocusDown view. The lookup runs from the
            // root view, so the target may sit anywhere in the window. With no nextFocusDown set
            // the id is NO_ID, findViewById returns null, and focus stays.
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    final View root = AutoFocusLREditText.this.getRootView();
                    if (root.findViewById(AutoFocusLREditText.this.getNextFocusDownId()) != null)
                        root.findViewById(AutoFocusLREditText.this.getNextFocusDownId()).requestFocus();
                }
            }
        });

        this.setOnKeyListener((v, keyCode, event) -> {
            // Delete moves back to nextFocusLeft only once the field is already empty. Returning
            // false still lets the EditText handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                final View root = AutoFocusLREditText.this.getRootView();
                if (TextUtils.isEmpty(AutoFocusLREditText.this.getText()) && root.findViewById(AutoFocusLREditText.this.getNextFocusLeftId()) != null)
                    root.findViewById(AutoFocusLREditText.this.getNextFocusLeftId()).requestFocus();
            }
            return false;
        });
    }
}
