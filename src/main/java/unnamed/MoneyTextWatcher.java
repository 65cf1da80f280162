/*
 * Keeps an amount field formatted as currency while the user types, and shrinks its font as the
 * text grows. Each non-empty change is reformatted through Utils.parseAmount and
 * Utils.formatCurrency. After every change the cursor moves to the end and the success callback
 * runs.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class MoneyTextWatcher implements TextWatcher {
    @NotNull
    public final EditText v;
    @NotNull
    public final Function0<Unit> success;

    public MoneyTextWatcher(@NotNull EditText v, @NotNull Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(success, "success");
        this.v = v;
        this.success = success;
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Empty text is left alone, so clearing the field does not trigger reformatting.
        if (!Intrinsics.areEqual(s.toString(), "")) {
            // Removing the watcher before setText and adding it back afterwards keeps setText from
            // re-entering onTextChanged in an endless loop.
            this.v.removeTextChangedListener((TextWatcher)this);
            String formatted = Utils.formatCurrency(Utils.parseAmount(s));
            this.v.setText(formatted);
            this.v.addTextChangedListener((TextWatcher)this);
        }

    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Base size 46, reduced by 3 for each character beyond 10.
        int lenCorrection = 3;
        int initialSize = 46;
        int lastCorrection = 10;
        // Shrink the text once it grows past the threshold length
        if (s.length() > lastCorrection) {
            // Worked values: 12 characters give 46 - 2 * 3 = 40, and 20 characters give 46 - 30 =
            // 16.
            this.v.setTextSize((float)(initialSize - (s.length() - lastCorrection) * lenCorrection));
        } else {
            this.v.setTextSize((float)initialSize);
        }

        // Puts the cursor after the last character, so typing continues at the end after
        // reformatting.
        this.v.setSelection(this.v.getText().length());
        // Runs after every change, including changes that leave the field empty.
        this.success.invoke();
    }
}
