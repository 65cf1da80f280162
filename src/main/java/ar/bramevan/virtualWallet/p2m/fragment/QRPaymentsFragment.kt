/*
 * Shows a list of QR payments loaded through an activity-scoped view model, and sends empty
 * results and service failures to other screens. Both onViewCreated and onLoadMore observe the
 * view model's list with the same observer, so every delivered result goes through
 * handleLastPayments. The first non-empty result builds the adapter and divider on the
 * RecyclerView, and results that arrive later are appended to that adapter. Tapping an item turns
 * the payment into JSON with Gson and passes it as a navigation argument to the cancellation
 * screen.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_qrpayments_list.*
import unnamed.ActionQrPaymentsToCancellationDirections
import unnamed.DataResult
import unnamed.DividerItemDecoration
import unnamed.MessageFragment
import unnamed.QrCodePayment
import unnamed.QrPaymentAdapter
import unnamed.QrPaymentViewModel
import unnamed.QrPaymentsToGeneralErrorDirections
import unnamed.ServiceFailure
import unnamed.TypedBaseCallback

class QRPaymentsFragment : MessageFragment(), QrPaymentAdapter.Listener {

    /**
     * Scoped to the hosting activity, so the same view model instance outlives this fragment's
     * view.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()

    /**
     * Assigned only when the RecyclerView has no adapter yet, and updateAdapterItems reads it, so
     * the first-page branch must run before any append.
     */
    private lateinit var adapter: QrPaymentAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qrpayments_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbar = view.findViewById<Toolbar>(R.id.paymentsToolbar)

        setupToolbar(toolbar)

        // The spinner stays visible until the first result reaches handleLastPayments, which hides
        // it.
        progress_circular.visibility = View.VISIBLE
        viewModel.getPaymentsList().observe(viewLifecycleOwner, lastPaymentObserver)
    }

    override fun onItemClicked(qrCodePayment: QrCodePayment, anchor: View) {
        val qrPayment = Gson().toJson(qrCodePayment)
        val action =
            ActionQrPaymentsToCancellationDirections(qrPayment)
        findNavController().navigate(action)
    }

    override fun onLockedItemClicked() {
        showCustomToast(getString(R.string.not_avaliable_detail), Toast.LENGTH_SHORT)
    }

    override fun onLoadMore() {
        // Asks the view model for the list again. Because an adapter already exists by then, the
        // result takes the append path in handleLastPayments.
        viewModel.getPaymentsList().observe(viewLifecycleOwner, lastPaymentObserver)
    }

    /**
     * Kept as a single property so that every observe call registers this same instance.
     */
    private val lastPaymentObserver = Observer<TypedBaseCallback<ArrayList<QrCodePayment>>> {
        handleLastPayments(it)
    }

    private fun handleLastPayments(result: TypedBaseCallback<ArrayList<QrCodePayment>>) {
        progress_circular.visibility = View.GONE

        when (result) {
            is DataResult -> {

                // Only a null or empty result before any list is shown leaves for the
                // empty-state screen.
                if (result.data.isNullOrEmpty()) {
                    // A null adapter marks the first load. An empty page after that leaves the
                    // current list unchanged.
                    if (requireView().findViewById<RecyclerView>(R.id.paymentsList).adapter == null) {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_qr_paymentsFragment_to_noQRPaymentsFragment))
                    }
                } else {

                    val recyclerView: RecyclerView = requireView().findViewById(R.id.paymentsList)

                    if (recyclerView.adapter == null) {


                        recyclerView.layoutManager = LinearLayoutManager(context)
                        // The isNullOrEmpty check above guarantees that data is non-null here.
                        adapter = QrPaymentAdapter(result.data!!, true, this)
                        recyclerView.adapter = adapter

                        val padding = resources.getDimensionPixelSize(R.dimen.content_padding_sides)
                        recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                requireContext(),
                                padding,
                                padding
                            )
                        )
                    } else {
                        // The append is posted to the main looper, so it runs after the current
                        // observer callback returns rather than during it.
                        Handler(Looper.getMainLooper()).post {
                            updateAdapterItems(result)
                        }
                    }

                    recyclerView.visibility = View.VISIBLE
                }
            }

            is ServiceFailure -> {
                // This error code leads to the same empty-state screen as an empty first result.
                if (result.serviceError.errorCode == "QR_PAYMENT_NOT_FOUND") {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_qr_paymentsFragment_to_noQRPaymentsFragment))
                } else {
                    val action =
                        QrPaymentsToGeneralErrorDirections(
                            result.serviceError.errorMessage, null
                        ).apply {
                            // These extra arguments set the icon, the button label and the title
                            // of the general error screen.
                            arguments.put("icon", R.drawable.ic_info)
                            arguments.put("buttonText", R.string.back)
                            arguments.put("title", getString(R.string.qr_last_consumptions))
                        }
                    findNavController().navigate(action)
                }
            }
        }
    }

    private fun updateAdapterItems(result: TypedBaseCallback<ArrayList<QrCodePayment>>) {
        // The cast holds because this method is only called from the DataResult branch.
        val dataResult = result as DataResult<ArrayList<QrCodePayment>>

        adapter.appendValues(dataResult.data!!, false)
    }
}
