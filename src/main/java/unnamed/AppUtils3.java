/*
 * Static helpers that turn amounts into display strings, build enum and customer queries and hand
 * them to BSRequestManager for asynchronous sending with a wrapping callback, turn JSON arrays
 * into model lists, mask strings with asterisks, and map exceptions to service error results. The
 * class has no fields, so calls share no state. The enum and customer queries read channel and
 * customer data from BanelcoSessionHelper at call time, and replies arrive only through the
 * ReceiptCallback passed in.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

import ar.bramevan.DeepLinkHandlerActivity;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetEnumRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AppUtils3 {

    /**
     * Produces a plain dot-decimal string with exactly two decimals and no grouping. The formatter
     * first groups with '.' and uses ',' as decimal mark, then the dots are dropped and the comma
     * becomes a dot: 1234.5 gives "1.234,50", then "1234,50", then "1234.50". Rounding to two
     * places uses DecimalFormat's default half-even mode.
     */
    public static String formatCurrencyAmount(double amount) {
        var symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');

        var df = new DecimalFormat("0.00");
        df.setDecimalFormatSymbols(symbols);
        df.setGroupingSize(3);
        df.setGroupingUsed(true);
        df.setDecimalSeparatorAlwaysShown(true);

        String stringAmnt = df.format(amount);
        return stringAmnt.replace(".", "").replace(",", ".");
    }

    /**
     * Queries set InsuranceTypeInsert of enum InsuranceType for country "ar" and language "es" on
     * the session's channel; the reply reaches callback through ForwardingListener6.
     */
    public static void sendInsuranceTypeInsert(MacroAppCompatActivity activity, ReceiptCallback callback) {
        new RequestSender(activity, (($AutoValue_UserSession) BanelcoSessionHelper.buildUserSession()).userId);
        var forwardingCallback = new ForwardingListener6(callback);
        var paramsBuilder = new GenericParamsBuilder();
        paramsBuilder.setChannelId(BanelcoSessionHelper.getChannelMnemonic());
        paramsBuilder.setCountry("ar");
        paramsBuilder.setEnumName("InsuranceType");
        paramsBuilder.setLanguage("es");
        paramsBuilder.setScopeUri("");
        paramsBuilder.setSetName("InsuranceTypeInsert");
        var request = new SingleSelectEnumSetByNameRequest(paramsBuilder).buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI");
        BSRequestManager.sendRequestAsync(request, forwardingCallback);
    }

    /**
     * Same query shape for enum InsuranceTypeOrder and set InsuranceTypeInsertOrder, and it needs
     * no activity.
     */
    public static void sendInsuranceTypeOrder(ReceiptCallback callback) {
        var forwardingCallback = new ForwardingCallback7(callback);
        var paramsBuilder = new GenericParamsBuilder();
        paramsBuilder.setChannelId(BanelcoSessionHelper.getChannelMnemonic());
        paramsBuilder.setCountry("ar");
        paramsBuilder.setEnumName("InsuranceTypeOrder");
        paramsBuilder.setLanguage("es");
        paramsBuilder.setScopeUri("");
        paramsBuilder.setSetName("InsuranceTypeInsertOrder");
        var request = new SingleSelectEnumSetByNameRequest(paramsBuilder).buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI");
        BSRequestManager.sendRequestAsync(request, forwardingCallback);
    }

    /**
     * Requests the customer record built from the session's customer entity; the reply goes
     * through ForwardingCallback6.
     */
    public static void fetchCustomerInfo(MacroAppCompatActivity activity, ReceiptCallback callback) {
        new RequestSender(activity, (($AutoValue_UserSession) BanelcoSessionHelper.buildUserSession()).userId);
        var forwardingCallback = new ForwardingCallback6(callback);
        Customer customerEntity = BanelcoSessionHelper.getCustomerEntity();
        var request= (new SingleSelectCustomerRequest(customerEntity)).buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI");
        BSRequestManager.sendRequestAsync(request, forwardingCallback);
    }

    /**
     * The try sits inside the loop, so an element that throws WrappedException2 is logged and
     * skipped while the remaining elements are still parsed.
     */
    public static ArrayList<InsuranceType> parseInsuranceTypes(JsonArray insuranceTypes) {
        ArrayList<InsuranceType> list = new ArrayList<>();

        for (int i = 0; i < insuranceTypes.length(); ++i) {
            try {
                JsonObject insuranceType = (JsonObject)insuranceTypes.getObject(i).get("enum");
                list.add(new InsuranceType(insuranceType));
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public static String formatAmount(String amount) {
        return formatAmountText(amount, false);
    }

    /**
     * Accepts ',' or '.' as decimal mark, so "1234,5" parses as 1234.5. The parse is outside the
     * try: a null or non-numeric amount throws to the caller. Only a failure inside MoneyFormat
     * falls back to the bare double text, such as "1234.5". With removeCents every ",00" is
     * removed.
     */
    public static String formatAmountText(String amount, boolean removeCents) {
        Double amountDouble = Double.parseDouble(amount.replace(",", "."));
        try {
            return removeCents ? MoneyFormat.formatAmount(amountDouble).replace(",00","") : MoneyFormat.formatAmount(amountDouble);
        } catch (Exception e) {
            return String.valueOf(amountDouble);
        }
    }

    /**
     * A null amount yields "$-"; otherwise the FormatUtils text follows the "$" prefix.
     */
    public static String formatDollarAmount(Double amount) {
        StringBuilder builder;
        builder = (new StringBuilder()).append("$");
        if(amount == null) return "$-";
        var formatUtils = FormatUtils.Companion;
        double value = amount.doubleValue();
        return builder.append(formatUtils.formatAmount(value)).toString();
    }

    /**
     * Removes every ",00", so whole amounts lose their cents; null still gives "$-".
     */
    public static String formatDollarAmountNoCents(Double amount) {
        return formatDollarAmount(amount).replace(",00","");
    }

    // Follows a dot-separated path of nested objects and returns the string at its last key.
    @Nullable
    public static final String getNestedString(@NotNull JsonObject $this$getNestedString, @NotNull String path) {
        // For "a.b.c" the loop walks into objects a and b and optString reads key c; a one-segment
        // path skips the loop and reads from the receiver. A missing parent or any exception
        // yields null.
        List dot = StringsKt.split(path, new String[]{"."}, false, 0);

        try {
            int lastParentIndex = dot.size() - 2;
            JsonObject current = $this$getNestedString;
            if(lastParentIndex >= 0) {

                Object key;
                JsonObject current2;
                for(int i = 0; i <= lastParentIndex; ++i) {
                    key = dot.get(i);
                    current2 = current.optObject((String)key);
                    if(current2 == null) return null;
                    current = current2;
                }
            }

            Object key = dot.get(CollectionsKt.getLastIndex(dot));
            return current.optString((String)key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One try wraps the whole loop, so the first failing element stops parsing; elements already
     * added are kept and then sorted by Insurance's natural order.
     */
    public static ArrayList<Insurance> parseInsurances(JsonObject json) {
        ArrayList<Insurance> insurances = new ArrayList<>();

        try {
            JsonArray insurancesList = json.getArray("insurances");

            for(int i = 0; i < insurancesList.length(); ++i) {
                JsonObject insurance = insurancesList.getObject(i).optObject("insurance");
                insurances.add(new Insurance(insurance));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.sort(insurances);
        return insurances;
    }

    /**
     * A null array gives an empty list; the first WrappedException2 ends the loop and returns what
     * was parsed so far, unsorted.
     */
    public static ArrayList<Invoice> parseInvoices(JsonArray invoices) {
        ArrayList<Invoice> res = new ArrayList<>();
        if(invoices != null) {
            try {
                for (int i = 0; i < invoices.length(); i++) {
                    JsonObject invoice = invoices.getObject(i).getObject("invoice");
                    res.add(new Invoice(invoice));
                }
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Same pattern for "eftOriginCompany" objects: null input gives an empty list and the first
     * failure stops parsing.
     */
    public static List<EftOriginCompany> parseEftOriginCompanies(JsonArray eftOriginCompanyList) {
        ArrayList<EftOriginCompany> res = new ArrayList<>();
        if (eftOriginCompanyList != null) {
            try {
                for (int i = 0; i < eftOriginCompanyList.length(); i++) {
                    JsonObject eftOriginCompany = eftOriginCompanyList.getObject(i).getObject("eftOriginCompany");
                    res.add(new EftOriginCompany(eftOriginCompany));
                }
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * The activity only supplies the screen title the request is sent with.
     */
    public static void fetchServiceByName(String serviceName, MacroAppCompatActivity activity, ReceiptCallback callback) {
        InsurancePolicyDetailRequest request = new InsurancePolicyDetailRequest(serviceName);
        String title = activity.getScreenTitle();
        request.send(title, callback);
    }

    /**
     * Only a DeepLinkHandlerActivity is marked as processing a deep link and given the listener;
     * any other or null activity is left unchanged.
     */
    public static void setDeepLinkListener(@NotNull HeadersConsumer deepLinkListener, @Nullable Activity activity) {
        DeepLinkHandlerActivity deepLinkActivity = (activity instanceof DeepLinkHandlerActivity) ? (DeepLinkHandlerActivity) activity : null;
        if (deepLinkActivity != null) {
            deepLinkActivity.processingDeeplink = true;
            deepLinkActivity.deepLinkListener = deepLinkListener;
        }
    }

    // Replaces roughly the middle half of the value with asterisks.
    public static String maskMiddle(String value) {
        // Masks half the characters, rounding up for odd lengths. Length 8 gives maskChars 4 and
        // sides 2, so "abcdefgh" becomes "ab****gh"; length 5 gives 5/2 = 2, plus 0.5 rounds to 3,
        // sides 1, so "abcde" becomes "a***e". A null value throws.
        int maskChars = value.length()%2 == 0 ? Math.round(value.length()/2) : (int) Math.round(value.length()/2 + 0.5);
        int sides = (value.length() - maskChars)/2;
        // The padding call is skipped when maskChars is zero, which happens only for an empty
        // value.
        return value.substring(0, sides) + (maskChars > 0 ? padWithAsterisks("", maskChars) : "") + value.substring(value.length() - sides, value.length());
    }

    /**
     * Returns the long description of the first enum with the given mnemonic, or "" when none
     * matches.
     */
    public static String findEnumLongDesc(GetEnumRes.Success response, String mnemonic) {
        String res = "";
        for (BSEnum enumItem: (($AutoValue_GetEnumRes_Success) response).enumList) {
            if (mnemonic.equals((($AutoValue_BSEnum) enumItem).mnemonic)) {
                return (($AutoValue_BSEnum) enumItem).longDesc;
            }
        }
        return res;
    }

    /**
     * Sorts orderedTypes in place, reordering the caller's list. Each ordered mnemonic minus its
     * first two characters is looked up among the payment types, e.g. "01AB" matches "AB"; the
     * first match is collected in sorted order and unmatched payment types are dropped. An ordered
     * mnemonic shorter than two characters makes substring throw. If nothing matches, the
     * unfiltered paymentInsuranceTypes is returned.
     */
    public static ArrayList<InsuranceType> filterInsuranceTypes(ArrayList<InsuranceType> paymentInsuranceTypes, ArrayList<InsuranceType> orderedTypes) {
        ArrayList<InsuranceType> orderedPaymentTypes = new ArrayList<>();
        Collections.sort(orderedTypes, InsuranceType.COMPARE_BY_MNEMONIC);

        for (int i = 0; i < orderedTypes.size(); i++) {
            InsuranceType insuranceType = null;
            for (int j = 0; j < paymentInsuranceTypes.size(); j++) {
                if (paymentInsuranceTypes.get(j).mnemonic.equals(orderedTypes.get(i).mnemonic.substring(2))) {
                    insuranceType = paymentInsuranceTypes.get(j);
                    break;
                }
            }
            if (insuranceType != null) {
                orderedPaymentTypes.add(insuranceType);
            }
        }

        return (orderedPaymentTypes.size() >= 1) ? orderedPaymentTypes : paymentInsuranceTypes;
    }

    /**
     * Left-justifies aString in a field of size characters, then turns every space into '*',
     * including spaces inside aString: ("ab", 4) gives "ab**". A string longer than size is kept
     * whole.
     */
    public static String padWithAsterisks(String aString, int size){
        String spaceDash = "%1$-"+size+"s";                    // e.g. "%1$-10s"
        String paddedWithSpace = String.format(spaceDash,aString);  // String with space
        String paddedWithDash = paddedWithSpace.replace(' ','*'); // String with asterisks
        return paddedWithDash;
    }

    /**
     * For a CmmException with a non-empty serviceName, the exception's own cmmError is replaced by
     * a copy carrying that name before wrapping, so holders of the exception see the change. Any
     * other exception becomes an unknown-service result.
     */
    @NotNull
    public static final ServiceErrorResult3 toServiceError(@NotNull Exception $this$toServiceError, @NotNull String serviceName) {
        if ($this$toServiceError instanceof CmmException) {
            CmmException cmmException = (CmmException)$this$toServiceError;
            if(!serviceName.isEmpty()) {
                cmmException.cmmError = cmmException.cmmError.toBuilder().setServiceName(serviceName).build();
            }
            return new ServiceErrorResult3(cmmException);
        } else {
            return ServiceErrorResult3.Companion.ofUnknownService(serviceName);
        }
    }

    /**
     * Copies the CmmException error's source code, CMM code, text, severity and service name into
     * a ServiceError; any other exception maps to the general ServiceError.
     */
    @NotNull
    public static final ServiceFailure toWalletError(@NotNull Exception $this$toWalletError, @NotNull String serviceName) {
        ServiceError serviceError;
        if ($this$toWalletError instanceof CmmException) {
            CMMError cmmError = ((CmmException) $this$toWalletError).cmmError;
            $AutoValue_CMMError error = ($AutoValue_CMMError) cmmError;
            serviceError = new ServiceError(error.sourceCode, error.cmmCode, cmmError.toString(), error.severity.toString(), error.serviceName);
        } else {
            serviceError = ServiceError.Companion.general();
        }

        return new ServiceFailure(serviceError);
    }
}
