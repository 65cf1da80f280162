/*
 * Passes a compound button's checked state to the view model of an
 * ElectronicCheckTermsBindingImpl. The target must be that class or the cast fails, and a null
 * view model makes the change a no-op.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final CheckedChangeListener.CheckedChangeTarget target;
   public final int position;

   public CheckedChangeListener(CheckedChangeListener.CheckedChangeTarget target, int position) {
      this.target = target;
      this.position = position;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      ToggleSink viewModel = ((ElectronicCheckTermsBindingImpl) this.target).viewModel;
      if (viewModel != null) {
         viewModel.setChecked(isChecked);
      }
   }

   public interface CheckedChangeTarget {
   }
}
