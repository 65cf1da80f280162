package unnamed

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher personalizado para gestionar la entrada de montos en un `AmountInput`.
 * Aplica validaciones en tiempo real para asegurar que el monto cumpla con el formato de moneda deseado.
 *
 * @param view el componente `AmountInput` donde se manejarán las entradas de monto.
 * @param onAmountUpdated callback que se ejecuta cuando el monto ha sido actualizado.
 */
class AmountTextWatcher2(
    private val view: AmountInput,
    private val onAmountUpdated: () -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Método no utilizado pero requerido por la interfaz TextWatcher
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Each setText below fires this watcher again with the new text, so every rewrite must
        // produce text that ends in the early return. For example, "00" becomes "0" and a lone
        // separator becomes "0.".
        if (s.toString() == "00") {
            view.editText.setText("0")
        } else if (s.toString() == "." || s.toString() == AmountInput.toggleSeparator(".")) {

            view.editText.setText("0" + ".")
        } else  if (s.toString().contains(AmountInput.toggleSeparator("."))) {
            // The alternate separator becomes "." only when no "." exists yet. Otherwise it is
            // dropped, so at most one decimal point is kept.
            if (!s.toString().contains(".")) {
                view.editText.setText(s.toString().replace(AmountInput.toggleSeparator("."), "."))
            } else {
                view.editText.setText(s.toString().replace(AmountInput.toggleSeparator("."), ""))
            }
        } else {
            // Text is kept only with at most one ".", at most two decimals and a value no greater
            // than 9,999,999.99. Otherwise the last character is removed, for example "12.345"
            // becomes "12.34".
            if (!(Utils.countOccurrences(s.toString(), ".") > 1) && !(s.toString().contains(".") && s.toString().substring(s.toString().indexOf(".") + 1).length > 2)) {
                if (s.toString().isEmpty() || !(Utils.parseDouble(s.toString()).toDouble() > 9_999_999.99)) {
                    view.editText.setSelection(view.editText.text.length)
                    return
                }
            }
            view.editText.setText(s.toString().substring(0, s.toString().length - 1))
        }

        view.editText.setSelection(view.editText.text.length)
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        // Clearing the field also clears the displayed amount and still notifies the listener.
        if (s.isEmpty()) {
            view.viewAmount.text = ""
            onAmountUpdated()
            return
        }

        // Rejected text is not formatted here, because onTextChanged has already trimmed it and
        // this watcher runs again.
        if (!shouldProcessInput(s.toString())) return

        val updatedInput = s.toString()
        val amountParts = updatedInput.split(".")
        val updatedAmount = Utils.parseDouble(updatedInput).toDouble()

        // Formatear el monto gradualmente
        var formattedAmount = "$" + MoneyFormatter.Companion.formatAmount(updatedAmount).replace(",00", "")

        if (formattedAmount.contains(",")) {
            formattedAmount = formattedAmount.replace(Regex("0+$"), "")
        }

        val integerPart = formattedAmount.split(",")[0]

        // The decimal digits are shown exactly as typed, not as formatted. "12.50" keeps ",50",
        // and "12." splits into an empty part, so the display ends in a comma.
        if (amountParts.size > 1) {
            val decimalPart = amountParts[1]
            view.viewAmount.text = "$integerPart,$decimalPart"
        } else {
            view.viewAmount.text = if (updatedInput.contains(".")) formattedAmount + ',' else formattedAmount
        }

        onAmountUpdated()
    }

    // Función auxiliar para realizar todas las validaciones de entrada en un solo lugar
    private val shouldProcessInput = shouldProcessInput@{ input: String ->
        val regexVerifyDecimalCurrency = if ("." == ".") "," else "."

        val isInvalidFormat = input == "00" ||
                input == "." ||
                input.contains(regexVerifyDecimalCurrency) ||
                Utils.countOccurrences(input, ".") > 1

        if (!isInvalidFormat) {
            // These are the same limits onTextChanged enforces: two decimals and a maximum of
            // 9,999,999.99.
            if (input.contains(".")) {
                val decimalPartLength = input.substring(input.indexOf(".") + 1).length
                if (decimalPartLength > 2) {
                    return@shouldProcessInput false // Más de 2 decimales
                }
            }
            if (input.isNotEmpty()) {
                val parsedAmount = Utils.parseDouble(input).toDouble()
                if (parsedAmount > 9_999_999.99) {
                    return@shouldProcessInput false
                }
            }
            return@shouldProcessInput true
        } else {

            // This is reached for "00", ".", more than one ".", or any comma, since
            // regexVerifyDecimalCurrency always evaluates to ",".
            return@shouldProcessInput false
        }
    }
}
