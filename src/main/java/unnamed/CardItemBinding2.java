/*
 * Abstract data-binding base that exposes a card, an icon and a text view as final fields. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * stores the three views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardBtn;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardText;

    public CardItemBinding2(Object bindingComponent, View view, int localFieldCount, CardView cardView, ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.cardBtn = cardView;
        this.cardIcon = imageView;
        this.cardText = textView;
    }
}
