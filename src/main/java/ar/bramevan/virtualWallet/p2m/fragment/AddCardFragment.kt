package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import unnamed.AddCardClickAction
import unnamed.AddCardToInputCvvAction
import unnamed.LocationMapFragment
import unnamed.PaymentMethodSelectedHandler
import unnamed.QrPaymentViewModel
import unnamed.WalletCard
import unnamed.WalletCardAdapter2

/**
 * The ways to pay's last tile, "Agregar tarjeta": the customer's cards that are not in the wallet yet
 * (QrPaymentViewModel.loadCardsToAdd), one chosen with its radio button (PaymentMethodSelectedHandler makes it the
 * way to pay and enables the button); the button (AddCardClickAction) asks its security code, which adds it to the
 * wallet before the payment's confirmation.
 */
class AddCardFragment : LocationMapFragment() {
    private val viewModel by activityViewModels<QrPaymentViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.addCardToolbar)
        setupToolbar(toolbar)
        toolbar.title = getString(R.string.subtitle_add_card)
        val button = getViewCached(R.id.buttonAddCard)!!
        // Enabled once a card is chosen.
        button.isEnabled = false
        button.setOnClickListener { AddCardClickAction(this).invoke() }
        val list = view.findViewById<RecyclerView>(R.id.recyclerCardsToAdd)
        list.layoutManager = LinearLayoutManager(context)
        showLoading()
        viewModel.loadCardsToAdd({ cards ->
            hideLoading()
            @Suppress("UNCHECKED_CAST")
            list.adapter = WalletCardAdapter2(cards.walletCards, context, PaymentMethodSelectedHandler(this) as (WalletCard) -> Unit)
        }, { error ->
            hideLoading()
            showError(error)
        })
    }

    /** The card chosen (the view model's paymentMethodSelected) goes on to its security code, then to the payment. */
    fun onAddCardClick() {
        findNavController().navigate(AddCardToInputCvvAction(false))
    }

    fun getViewCached(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: AddCardFragment) = fragment.viewModel
    }
}
