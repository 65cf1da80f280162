/*
 * Shows a read-only detail screen for one judicial payment order, which arrives as a parcelable
 * under the intent extra key "judicialPaymentOrder". onCreate inflates the data-bound layout, sets
 * up the toolbar with up navigation, and copies each order field into its view, using an empty
 * string wherever a field is null. Two codes on the order decide the layout. The payment-method
 * code picks which account section is visible. The order-type code picks between a fee, retention
 * and tax breakdown and a plain document line. Options-menu taps are recorded by two click
 * trackers, and the home item goes back.
 */
package ar.bramevan.custom.accountDetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.custom.common.JudicialPaymentOrder
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.PaymentDetailBinding
import unnamed.formatStringAmount

class OPJDetailActivity : MacroAppCompatActivity() {

    /**
     * Assigned only in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opj_detail)
        binding.toolbar.title = getString(R.string.orden_pago_judicial)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // If the extras or the parcelable are absent, every view keeps whatever text the layout
        // gives it, and no error is raised.
        val extras = intent.extras
        if (extras != null) {
            val op = extras.getParcelable<JudicialPaymentOrder>("judicialPaymentOrder")
            if (op != null) {
                binding.nNumeroJuzgado.text = (op.nNumeroJuzgado ?: "")
                binding.nOrdenPago.text = (op.nOrdenPago ?: "")
                binding.cBisExpedienteAnio.text = (op.cBisExpedienteAnio ?: "")
                binding.fEmision.text = (op.fEmision ?: "")
                binding.fEmision.text = (op.fEmision ?: "")
                binding.fPago.text = (op.fPago ?: "")
                binding.eEstado.text = (op.eEstado ?: "")
                binding.dTordenPago.text = (op.dTordenPago ?: "")
                binding.dFormaPago.text = (op.dFormaPago ?: "")
                // A null payment code is compared as "". Code "2" shows the bank account line. For
                // example, a null account with currency "ARS" builds " (ARS)", which trim turns
                // into "(ARS)".
                if ((op.cFormaPago ?: "") == "2") {
                    binding.layoutCtaBancaria.visibility = View.VISIBLE
                    binding.cuentaBancoMacro.text = ((op.cCtaCredito ?: "") + " (" + (op.dMoneda ?: "") + ")").trim()
                    binding.dNombreCtaC.text = op.dNombreCtaC ?: ""
                } else {
                    binding.layoutCtaBancaria.visibility = View.GONE
                }
                // This check is separate from the one above, so at most one of the two account
                // sections is visible. Any other code, null included, hides both.
                if ((op.cFormaPago ?: "") == "3") {
                    binding.layoutCBU.visibility = View.VISIBLE
                    binding.cCbu.text = op.cCbu ?: ""
                    binding.cIdTributaria.text = op.cIdTributaria ?: ""
                } else {
                    binding.layoutCBU.visibility = View.GONE
                }

                binding.dObservaciones.text = (op.dObservaciones ?: "")
                binding.nJuicio.text = (op.nJuicio ?: "")
                binding.nOficio.text = (op.nOficio ?: "")

                // Both branches set the visibility of every optional section, so the screen never
                // keeps state left over from the layout defaults. With type "H" the headline
                // amount comes from iMontoOp and the net amount gets its own row. Otherwise the
                // headline shows iNeto and the net row is hidden.
                if ((op.cTordenPago ?: "") == "H") {
                    binding.montoOP.text = ((op.iMontoOp ?: "")).formatStringAmount()
                    binding.layoutINeto.visibility = View.VISIBLE
                    binding.iNeto.text = ((op.iNeto ?: "")).formatStringAmount()
                    binding.layoutDetalleImporteAbonar.visibility = View.VISIBLE
                    binding.iHonorarios.text = ((op.iHonorarios ?: "")).formatStringAmount()
                    binding.iHonorariosInt.text = ((op.iHonorariosInt ?: "")).formatStringAmount()
                    binding.iIvaHonorar.text = ((op.iIvaHonorar ?: "")).formatStringAmount()
                    binding.iCapital.text = ((op.iCapital ?: "")).formatStringAmount()
                    binding.iCapitalInt.text = ((op.iCapitalInt ?: "")).formatStringAmount()
                    binding.iGastos.text = ((op.iGastos ?: "")).formatStringAmount()
                    binding.layoutDetalleRetenciones.visibility = View.VISIBLE
                    binding.iRetIvaHon.text = ((op.iRetIvaHon ?: "")).formatStringAmount()
                    binding.iRetGan.text = ((op.iRetGan ?: "")).formatStringAmount()
                    binding.iRetIiBb.text = ((op.iRetIiBb ?: "")).formatStringAmount()
                    binding.iIngBrutosInt.text = ((op.iIngBrutosInt ?: "")).formatStringAmount()
                    binding.iGananciasInt.text = ((op.iGananciasInt ?: "")).formatStringAmount()
                    binding.iMontoColegio.text = ((op.iMontoColegio ?: "")).formatStringAmount()
                    binding.layoutTipoYNoDocumento.visibility = View.GONE
                    binding.layoutTDatosBeneficiarioVarios.visibility = View.VISIBLE
                    // Two spaces separate the tax-id type from its number. If one part is missing,
                    // trim removes the leftover padding: a null dIdTrib with nIdTrib "20" gives
                    // "20".
                    binding.tipoYNoIdTributaria.text = ((op.dIdTrib ?: "") + "  " + (op.nIdTrib ?: "")).trim()
                    binding.cCondIva.text = (op.cCondIva ?: "")
                    binding.cCondGanan.text = (op.cCondGanan ?: "")
                    binding.cMatricula.text = (op.cMatricula ?: "")
                    binding.cIngBrutos.text = (op.cIngBrutos ?: "")
                } else {
                    binding.montoOP.text = (op.iNeto ?: "").formatStringAmount()
                    binding.layoutINeto.visibility = View.GONE
                    binding.layoutDetalleImporteAbonar.visibility = View.GONE
                    binding.layoutDetalleRetenciones.visibility = View.GONE
                    binding.layoutTipoYNoDocumento.visibility = View.VISIBLE
                    // Same join-and-trim pattern with a single space: "DNI" with a null number
                    // gives "DNI".
                    binding.tipoYNoDocumento.text = ((op.dTipoDoc ?: "") + " " + (op.cNroDoc ?: "")).trim()
                    binding.layoutTDatosBeneficiarioVarios.visibility = View.GONE
                }

                binding.dBeneficiario.text = (op.dBeneficiario ?: "")
            }
        }
    }

    /**
     * The home item calls onBackPressed and still falls through to super, whose result is
     * returned. ClickTracker2 sits in finally, so it records the tap even if either call throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ClickTracker.onOptionsItemSelected(item)

        val result =  try {
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
            super.onOptionsItemSelected(item)
        } finally  {
            ClickTracker2.onItemClicked(ClickTracker2.ClickEvent.OptionsItemSelected)
        }

        return result
    }

    /**
     * Both base-class hooks return empty strings for this screen.
     */
    override fun getScreenTitle(): String {
        return ""
    }

    override fun getFunctionality(): String {
        return ""
    }
}
