/*
 * Shows the term picked on a seek bar. Each progress change reads the term at that index from the
 * fragment's terms list, writes it with the months label into termText, and stores the bare value
 * as the view's tag. Touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

public class TermSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TermSelectionFragment fragment;

    public TermSeekBarListener(TermSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If terms.get(3) is 12, progress 3 shows "12 " plus the months string; an out-of-range
        // index throws here, is swallowed, and leaves termText unchanged.
        try {
            String mesesString = this.fragment.terms.get(progress).toString();
            this.fragment.termText.setText(mesesString + " " + this.fragment.getString(R.string.months));
            this.fragment.termText.setTag(mesesString);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
