/*
 * Copies a service-supplied cycle count and delay into a QrPaymentViewModel and runs a completion
 * callback. It then selects the installment using the stored values and the model's idIntention.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CycleDelayConfigHandler extends Lambda<Unit> implements Function1<Map<String, Integer>, Unit> {
    public final QrPaymentViewModel cycleConfig;
    public final Function0<Unit> onComplete;

    @Override
    public Unit invoke(Map<String, Integer> arg) {
        Map checkParameters = arg;
        Intrinsics.checkNotNullParameter(checkParameters, "delayService");
        // The map must be a HashMap; any other Map implementation fails this cast.
        HashMap delayService = (HashMap)checkParameters;
        Object cycle = delayService.get("BVASPI");
        // A missing BVASPI or BVASPT entry throws here and stops the rest. If only BVASPT is
        // missing, the cycle count has already been set.
        Intrinsics.checkNotNull(cycle);
        this.cycleConfig.setNCycle(((Number)cycle).intValue());
        Object delay = delayService.get("BVASPT");
        Intrinsics.checkNotNull(delay);
        this.cycleConfig.setNDelay(((Number)delay).intValue());
        // onComplete runs before selectInstallment, which reads back the two values just set.
        this.onComplete.invoke();
        this.cycleConfig.selectInstallment(this.cycleConfig.getNCycle(), this.cycleConfig.getNDelay(), this.cycleConfig.idIntention);
        return Unit.INSTANCE;
    }

    public CycleDelayConfigHandler(QrPaymentViewModel cycleConfig, Function0<Unit> onComplete) {
        super(1);
        this.cycleConfig = cycleConfig;
        this.onComplete = onComplete;
    }

}
