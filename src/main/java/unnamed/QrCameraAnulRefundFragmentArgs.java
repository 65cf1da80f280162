package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the refund camera (QrCameraAnulRefundFragment): the "annulment" flag that
 * PrismaAnnulmentToQrCameraRefundDirections sets; a scan asks for the refund only when it is true.
 */
public class QrCameraAnulRefundFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static QrCameraAnulRefundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QrCameraAnulRefundFragmentArgs result = new QrCameraAnulRefundFragmentArgs();
        bundle.setClassLoader(QrCameraAnulRefundFragmentArgs.class.getClassLoader());
        result.arguments.put("annulment", bundle.getBoolean("annulment", false));
        return result;
    }

    public boolean shouldRefund() {
        return (Boolean) arguments.get("annulment");
    }
}
