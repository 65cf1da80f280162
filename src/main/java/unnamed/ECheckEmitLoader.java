/*
 * Gathers the data needed to open the electronic-check emission screen; run delegates to
 * loadEmitData. The load first requires two availability checks and a server-side timetable check
 * to pass, and throws CmmException if any fails. It then fetches the accounts and keeps only ARS
 * current accounts, and finally loads three enumeration lists. Every request goes through the
 * ECheckService built in the constructor with the same UserSession, which is also put into the
 * returned EmissionData.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.util.UIMessage;

import java.util.ArrayList;

public class ECheckEmitLoader implements Step {
    public final UserSession session;
    public final ECheckService transactionHelper;

    public ECheckEmitLoader(ClientContext context, UserSession userSession) {
        this.session = userSession;
        this.transactionHelper = new ECheckService(context, userSession);
    }

    @Override
    public Object run(Object obj) throws CmmException {
        return loadEmitData();
    }

    public EmitCheckState.DataState loadEmitData() throws CmmException {
        ECheckService eCheckService = this.transactionHelper;
        // If either check fails, loading stops before any request is sent, with an error built
        // from a string resource.
        if (!eCheckService.isHeccoEnabled() || !eCheckService.isVirtualBankOnline()) {
            CMMError buildCMMError = CommonHelpers.buildCMMError(2131952988);
            throw new CmmException(buildCMMError);
        }
        // Asks the server whether the present moment lies outside the 07:00 to 20:00 window. If
        // outOfTimetable is true, the load aborts with the timetable message.
        ApiRequest limitRequest = new AutoValue_LimitTimeOperation("07:00", "20:00").buildVerifyLimitRequest();
        JsonObject limitResponse = ((RequestSender) eCheckService.client).sendRequest(limitRequest);
        try {
            if (limitResponse.getJsonObject("generic").getBoolean("outOfTimetable")) {
                throw new CmmException(CMMError.createWithMessage(new UIMessage.FromResource(R.string.horario_emitir_cheque, "0", "0")));
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
            throw new CmmException(CMMError.createFatal(limitRequest.serviceName));
        }
        ArrayList<ECheckAccount> allAccounts = eCheckService.fetchAccounts(2131954689);
        ArrayList<ECheckAccount> currentAccounts = new ArrayList<>();
        // An account is kept only when its currency mnemonic is ARS and its product type is
        // CURRENT_ACCOUNT. For example, a USD current account or an ARS savings account is
        // dropped. The cast requires every account to be the AutoValue implementation.
        for (ECheckAccount eCheckAccount : allAccounts) {
            $AutoValue_ECheckAccount accountValue = ($AutoValue_ECheckAccount) eCheckAccount;
            if ("ARS".equals(accountValue.currencyMnemonic) && "CURRENT_ACCOUNT".equals(accountValue.productTypeMnemonic)) {
                currentAccounts.add(eCheckAccount);
            }
        }
        JsonArray enums = null;
        if (this.transactionHelper == null) {
            throw null;
        }
        BanelcoSessionHelper.getChannelMnemonic();
        ApiRequest enumRequest = new MassiveSelectEnumByNameService("EM", "ar", "CharacterType", "es", "").buildMessage("");
        JsonObject enumResponse = ((RequestSender) this.transactionHelper.client).sendRequest(enumRequest);
        try {
            // If the array cannot be read, the exception is only printed and enums stays null when
            // it is passed to parseEnums.
            enums = enumResponse.getJsonArray("enums");
        } catch (WrappedException2 e2) {
            e2.printStackTrace();
        }
        ArrayList<BSEnum> characterTypes = ECheckService.parseEnums(enums);
        // The remaining two lists come from fetchEnums, each given a field name and an enumeration
        // name.
        ArrayList<BSEnum> checkTypes = this.transactionHelper.fetchEnums("checkType", "ECheckTypes");
        ArrayList<BSEnum> reasonsSent = this.transactionHelper.fetchEnums("eCheckReasonSent", "ECheckReasonSentBasic");
        return new EmissionData(this.session, currentAccounts, characterTypes, checkTypes, reasonsSent);
    }
}
