/*
 * Shows a list of insurance coverages in a bottom sheet. The caller assigns
 * insurancePackAssistanceDetails before the view is created. onCreateView then inflates the
 * layout, gives the RecyclerView a vertical layout manager and a divider, binds an adapter built
 * from that list, and makes the back icon dismiss the sheet.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.communication.services.common.entities.InsuranceCoverage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BaseDataBinding
import unnamed.DividerItemDecoration
import unnamed.InsuranceCoverageAdapter3

class PackDetailBottomSheet : BottomSheetDialogFragment() {
    /**
     * This is read only once, when onCreateView builds the adapter, so assigning a new list after
     * the view exists does not change what is shown; it defaults to empty, which gives an empty
     * list.
     */
    var insurancePackAssistanceDetails: List<InsuranceCoverage> = ArrayList()

    private lateinit var binding: BaseDataBinding

    private lateinit var adapterLoansList: InsuranceCoverageAdapter3


    companion object {
        const val TAG = "PackDetailBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseDataBinding.inflate(inflater, container, false)

        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPackDetail.layoutManager = linearLayoutManager
        binding.rvPackDetail.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                0
            )
        )

        // The adapter is created on every onCreateView, so a recreated view picks up whatever list
        // the field holds at that moment.
        adapterLoansList = InsuranceCoverageAdapter3(insurancePackAssistanceDetails)
        binding.rvPackDetail.adapter = adapterLoansList

        binding.ivBack.setOnClickListener {
            this.dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
