/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code. This file answers the access
 * services of the credential jobs: processBiometricDeviceToUser (a phone's fingerprint login switched
 * on, event "A", or off, event "B", for the session's customer; job B20).
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Access (credential) services, registered into a {@link ServiceTable}. */
public final class AccessServices {

    private AccessServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processBiometricDeviceToUser", true, AccessServices::biometricDevice);
    }

    /** Adds ("A") or removes ("B") the phone among the customer's fingerprint-login devices. */
    static JsonObject biometricDevice(Call call) throws ServiceError {
        Customer c = call.customer();
        String device = str(call.body, "biometricDevice.universalIdentifier", "");
        String event = str(call.body, "generic.eventType", "");
        JsonArray devices = c.list("fingerprintDevices");
        JsonArray kept = new JsonArray();
        for (JsonElement d : devices) {
            if (!device.equals(str(d.getAsJsonObject(), "universalIdentifier"))) {
                kept.add(d);
            }
        }
        if ("A".equals(event)) {
            kept.add(obj("universalIdentifier", device, "brand", str(call.body, "biometricDevice.brand"),
                    "model", str(call.body, "biometricDevice.model")));
        } else if (!"B".equals(event)) {
            throw new ServiceError("EVENT_TYPE_NOT_VALID", "Tipo de evento desconocido: " + event);
        } else if (kept.size() == devices.size()) {
            throw new ServiceError("DATOS_BIOMETRICOS_INEXISTENTES", "El dispositivo no tiene la huella registrada");
        }
        c.seed.add("fingerprintDevices", kept);
        return obj("generic.eventType", event);
    }
}
