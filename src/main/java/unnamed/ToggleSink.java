package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * View model of the e-check terms screen: whether the terms switch is on (the "next" button is
 * enabled only then) and the listener the screen's buttons report to. It is observable as a
 * whole, so the bound layout re-reads it whenever the switch changes.
 */
public class ToggleSink extends ViewModel implements Observable {

    public final ObservableBoolean isCheckedTyC = new ObservableBoolean(false);
    public EcheckTermsFragment.Listener mListener;

    private transient PropertyChangeRegistry callbacks;

    /** Called by the terms switch; every registered binding is told that the model changed. */
    public void setChecked(boolean checked) {
        isCheckedTyC.set(checked);
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, 0, null);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }
}
