/*
 * Keeps the amount text field and the seek bar in step, and rewrites each edit as a formatted
 * whole amount. In onTextChanged the watcher takes itself off the field, formats the typed text,
 * sets it back, moves the cursor and then adds itself again. In afterTextChanged it parses the
 * field, moves the seek bar to match, and enables the next button only when the amount is valid
 * and the terms switch is on. The owner's seekAmmountChange flag makes the watcher skip one text
 * change and clear the flag, so text the seek bar writes is not formatted again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.SeekBar;

public class AmountTextWatcher implements TextWatcher {

    /**
     * Text as it was before the current edit, saved in beforeTextChanged; onTextChanged compares
     * lengths to tell a deletion from an insertion.
     */
    public String previousText;
    public final AmountSelectionFragment owner;
    public final SeekBar amountSeekBar;

    public AmountTextWatcher(final AmountSelectionFragment owner, final SeekBar amountSeekBar) {
        this.owner = owner;
        this.amountSeekBar = amountSeekBar;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        final Integer newAmount = AmountSelectionFragment.parseAmount(owner, editable);

        if (owner.isValidAmount(newAmount)) {
            // Progress is an offset from minAmount: with minAmount 100 and an amount of 350, the
            // bar is set to 250.
            amountSeekBar.setProgress(newAmount - owner.minAmount);
            if (owner.acceptTycSwitch.isChecked()) {
                owner.btnNext.setEnabled(true);
            } else {
                owner.btnNext.setEnabled(false);
            }
        } else {
            // An amount that is not valid always disables next, whatever the switch says.
            owner.btnNext.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
        previousText = s.toString();
    }


    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // When the seek bar has just written the text, this single change is not formatted and the
        // flag is cleared.
        if (!owner.seekAmmountChange) {
            // Text equal to currentAmmount is what this watcher wrote last, so it is left alone;
            // this stops a loop after setText.
            if (!s.toString().equals(owner.currentAmmount)) {
                try {
                    // Taken off before setText so the new text does not call back into this
                    // method; it is added again on success and in the catch block.
                    owner.ammountEditText.removeTextChangedListener(this);
                    final String cleanString = AmountSelectionFragment.cleanAmount(owner,s.toString());

                    String amount = owner.getString(2131952874,
                            MoneyFormat.formatWholeAmount(Double.parseDouble(cleanString)));
                    owner.currentAmmount = amount;
                    owner.ammountEditText.setText(amount);
                    // diff is how many characters formatting added or removed compared with what
                    // the user has.
                    final int diff = amount.length() - s.length();
                    final int newCursorPosition;
                    // On a deletion the cursor goes to the end if more than one character was
                    // removed, otherwise it moves by diff from the edit point.
                    if (previousText.length() > s.length()) {
                        if (previousText.length() - s.length() > 1) {
                            newCursorPosition = amount.length();
                        } else {
                            newCursorPosition = start + diff;
                        }
                    } else {
                        // On an insertion the cursor goes one past the edit point plus diff,
                        // capped at the field length: with start 3 and diff 1 it goes to 5, or to
                        // 4 if the text is only 4 long.
                        newCursorPosition = Math.min(
                                start + diff + 1,
                                owner.ammountEditText.length());
                    }
                    owner.ammountEditText.setSelection(newCursorPosition);
                    owner.ammountEditText.addTextChangedListener(this);
                } catch (final Exception ignored) {
                    owner.ammountEditText.addTextChangedListener(this);
                    owner.ammountEditText
                            .setSelection(owner.ammountEditText.length());
                }
            }
        } else {
            owner.seekAmmountChange = false;
        }
    }
}
