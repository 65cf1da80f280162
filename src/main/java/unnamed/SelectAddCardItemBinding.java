/*
 * Data-binding class for the select_add_card_item_modern row layout. It exposes the row's two
 * detail texts, the card container, the card image and the selection radio button as fields. bind
 * looks up the binding for an already inflated view through the default binding component and
 * casts it to this type, so it expects a view inflated from that layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.card.MaterialCardView;

public abstract class SelectAddCardItemBinding extends ViewDataBinding
{
    @NonNull
    public final TextView cardDetail1;
    @NonNull
    public final TextView cardDetail2;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView imageViewCard;
    @NonNull
    public final RadioButton optSelected;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed local fields. The
     * views come from the concrete subclass that inflates the layout.
     */
    public SelectAddCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardDetail1, TextView cardDetail2, MaterialCardView cardView, ImageView imageViewCard, RadioButton optSelected)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDetail1 = cardDetail1;
        this.cardDetail2 = cardDetail2;
        this.cardView = cardView;
        this.imageViewCard = imageViewCard;
        this.optSelected = optSelected;
    }

    public static SelectAddCardItemBinding bind(@NonNull View view)
    {
        return (SelectAddCardItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_add_card_item_modern);
    }
}
