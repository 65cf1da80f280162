/*
 * Data-binding base for a contact list item that holds the layout's views: the item container, the
 * name and last-name texts, a photo and an initial text. Being abstract, it only keeps these
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContacto;
    @NonNull
    public final TextView lastName;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView photoContacto;
    @NonNull
    public final TextView txtInicial;

    public ContactItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemContacto, TextView lastName, TextView name, ImageView photoContacto, TextView txtInicial) {
        // The binding component, root and local field count go to ViewDataBinding before the views
        // are kept as final fields.
        super(bindingComponent, root, localFieldCount);
        this.itemContacto = itemContacto;
        this.lastName = lastName;
        this.name = name;
        this.photoContacto = photoContacto;
        this.txtInicial = txtInicial;
    }

}
