/*
 * A data binding for the barcode scan layout that exposes its simulation button, flash button and
 * camera surface as typed fields. The binding component, root view and local field count pass to
 * ViewDataBinding, while the three views are kept as final fields set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScanLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSimulation;
  @NonNull
  public final ImageView flashButton;
  @NonNull
  public final SurfaceView scanBarCode;

  public ScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSimulation, ImageView flashButton, SurfaceView scanBarCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSimulation = btnSimulation;
    this.flashButton = flashButton;
    this.scanBarCode = scanBarCode;
  }

  /**
   * Inflates with the app's default binding component, and attaches to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout must be the one this binding belongs to, or the cast throws.
    return (ScanLayoutBinding)inflateInternal(inflater, R.layout.scan_barcode_reader_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
