/*
 * Data-binding mapper that turns this module's seven layouts into their binding classes. A layout
 * resource ID is first mapped to a local code through a sparse array. The view's tag is then
 * checked against the exact expected tag string, and the matching binding is built. A
 * tag-to-resource map serves reverse lookups, a one-entry table names binding IDs, and the base
 * adapters mapper is declared as a dependency.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import ar.bramevan.virtualWallet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  public static final int LAYOUT_FEEDDETAIL = 1;

  public static final int LAYOUT_FRAGMENTAWAITINGSELLER = 2;

  public static final int LAYOUT_FRAGMENTTICKETPAYMENTMONEY = 3;

  public static final int LAYOUT_ITEMSUGGESTEDCONTACTO = 4;

  public static final int LAYOUT_PAYMENTMETHODCARDVIEW = 5;

  public static final int LAYOUT_SELECTACCOUNTITEMMODERN = 6;

  public static final int LAYOUT_SELECTADDCARDITEMMODERN = 7;

  /**
   * Maps layout resource IDs to local codes 1 to 7. SparseIntArray.get gives 0 for IDs not
   * present, which every lookup below treats as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Adding a layout needs an entry here, a case in the switch below and a tag in LayoutTagMap,
    // all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_detail, LAYOUT_FEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_awaiting_seller, LAYOUT_FRAGMENTAWAITINGSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_payment_money, LAYOUT_FRAGMENTTICKETPAYMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_contacto, LAYOUT_ITEMSUGGESTEDCONTACTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_card_view, LAYOUT_PAYMENTMETHODCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_account_item_modern, LAYOUT_SELECTACCOUNTITEMMODERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_add_card_item_modern, LAYOUT_SELECTADDCARDITEMMODERN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Declares the base adapters library's mapper as the single dependency of this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown resource ID gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to a binding, so it fails rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEEDDETAIL: {
          // Only the exact tag string is accepted; for example a feed_detail view tagged with
          // anything else throws IllegalArgumentException with the received tag in the message.
          if("layout/feed_detail_0".equals(tag)) {
            return new VirtualWalletItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for feed_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAWAITINGSELLER: {
          if("layout/fragment_awaiting_seller_0".equals(tag)) {
            return new FragmentAwaitingSellerBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for fragment_awaiting_seller is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTICKETPAYMENTMONEY: {
          if("layout/fragment_ticket_payment_money_0".equals(tag)) {
            return new TicketPaymentBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for fragment_ticket_payment_money is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUGGESTEDCONTACTO: {
          if("layout/item_suggested_contacto_0".equals(tag)) {
            return new ContactItemBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for item_suggested_contacto is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTMETHODCARDVIEW: {
          if("layout/payment_method_card_view_0".equals(tag)) {
            return new PaymentMethodCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for payment_method_card_view is invalid. Received: ", tag));
        }
        case  LAYOUT_SELECTACCOUNTITEMMODERN: {
          if("layout/select_account_item_modern_0".equals(tag)) {
            return new SelectAccountItemModernBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for select_account_item_modern is invalid. Received: ", tag));
        }
        case  LAYOUT_SELECTADDCARDITEMMODERN: {
          if("layout/select_add_card_item_modern_0".equals(tag)) {
            return new SelectableCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatStringObject("The tag for select_add_card_item_modern is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts this mapper does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No binding is built from several
    // views, so this method returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxes the stored resource ID, or gives 0 when the tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has a name, "_all"; SparseArray.get returns null for any other ID.
    return BrIdLookup.brIdNames.get(localId);
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // Keys are the exact tag strings that getDataBinder checks, each pointing back to its layout
      // resource ID.
      layoutIdsByTag = new HashMap<String, Integer>(7);

      layoutIdsByTag.put( "layout/feed_detail_0", R.layout.feed_detail);

      layoutIdsByTag.put( "layout/fragment_awaiting_seller_0", R.layout.fragment_awaiting_seller);

      layoutIdsByTag.put( "layout/fragment_ticket_payment_money_0", R.layout.fragment_ticket_payment_money);

      layoutIdsByTag.put( "layout/item_suggested_contacto_0", R.layout.item_suggested_contacto);

      layoutIdsByTag.put( "layout/payment_method_card_view_0", R.layout.payment_method_card_view);

      layoutIdsByTag.put( "layout/select_account_item_modern_0", R.layout.select_account_item_modern);

      layoutIdsByTag.put( "layout/select_add_card_item_modern_0", R.layout.select_add_card_item_modern);

    }
  }
}
