package unnamed

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// ✅ Lógica secuencial de selección de cuota — ejecuta hasta que se elija cuota o se cumplan las iteraciones
class SelectInstallmentAction(
    private val attempt: Ref.IntRef,
    private val maxAttempts: Int,
    private val humanInteraction: Ref.BooleanRef,
    private val viewModel: QrPaymentViewModel,
    private val intentionId: Ref.ObjectRef<String>,
    private val intervalSeconds: Int
) {
    /**
     * State lives in Ref holders shared with the caller, so the attempt count, intention id and
     * interaction flag carry across calls.
     */
    suspend fun execute() {

        // Ejecuta la función remota y luego entra en un bucle de espera
        if (attempt.element <= maxAttempts && humanInteraction.element && !viewModel.cancelPolling) {
            // The first fetch happens only while attempts remain, interaction is pending and
            // polling is not cancelled. Otherwise execution goes straight to the final check.
            var iw: TypedBaseCallback<*>? =
                viewModel.repository.fetchCardDetails(viewModel.userData, intentionId.element)
            while (true) {
                // Log de depuración con número de iteración y estado actual

                println("iteration ${attempt.element} Human interaction-> ${humanInteraction.element}")

                // A failure posts Begin and returns without posting Wait.
                if (iw is ServiceFailure) {
                    // Si hay error, se notifica el fallo y se detiene el proceso

                    viewModel.pollingActionStep
                        .postValue(QrPaymentViewModel.PollingAction.Begin())
                    return

                } else if (iw is DataResult<*>) {
                    val data = iw.data

                    // Null data, or a result of another type, counts as a spent attempt and polls
                    // again.
                    if (data != null) {
                        // Cuando se obtiene el resultado, se evalúa si ya fue seleccionada la cuota
                        val data1 = data as InstallmentPaymentSelected
                        humanInteraction.element = data1.dataIntent.isHumanInteraction
                        // The returned intention id replaces the shared one, so the next fetch
                        // uses it.
                        intentionId.element = data1.dataIntent.idIntention
                        if (!humanInteraction.element) {
                            // Si ya fue seleccionada, se guarda y se detiene
                            viewModel.cuotaSelected = data1.installmentPayment
                            viewModel.pollingActionStep
                                .postValue(QrPaymentViewModel.PollingAction.Stop())
                            return
                        }
                    }
                }

                // With attempt starting at 1, maxAttempts 3 and interval 5, there are three
                // fetches and about 15 s of delay before the loop ends.
                attempt.element++
                delay(intervalSeconds * 1000L)

                // cancelPolling is read only after the delay, so a cancel during a wait still lets
                // that delay finish.
                if (attempt.element > maxAttempts || humanInteraction.element == false || viewModel.cancelPolling
                ) {
                    break
                }
                // Consulta el estado de selección de cuota
                iw = viewModel.repository.fetchCardDetails(viewModel.userData, intentionId.element)
            }
        }
        // Fin del bucle: si se cumplieron los intentos sin respuesta, se activa el efecto de espera

        if (humanInteraction.element == true && !viewModel.cancelPolling) {
            // Wait is also posted when no fetch ran because attempts were already used up.
            viewModel.pollingActionStep
                .postValue(QrPaymentViewModel.PollingAction.Wait())
        }
        println("iteration final ${attempt.element} Human interaction-> ${humanInteraction.element}")
    }
}
