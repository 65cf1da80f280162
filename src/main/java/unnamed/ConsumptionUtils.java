/*
 * Static helpers that turn middleware consumption and credit card JSON into the JSON strings the
 * catalog reads. buildHistoryJson loads the configured history entries and passes each one to
 * buildCategoryJson. That method resolves a category's color and icon, formats amounts through
 * formatValue and normalizes the period history through parseCategoryHistory and
 * parseCategoryPeriod. buildCreditCardJson sums "$" entries with sumDollarAmounts and formats
 * limits the same way. Output strings are put together by concatenation. Most builders catch
 * exceptions, log them and return what was built so far, so callers get a string even for
 * malformed input.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class ConsumptionUtils {
    public static final String CONSUMPTIONS_DASHBOARD_CHANNEL = "node8z@net.technisys.RF.03.85@PR.58@DB-MB-BI";
    public static final String CREDIT_CARDS_DASHBOARD_CHANNEL = "node9z@net.technisys.RF.03.86@PR.58@DB-MB-BI";
    public static final String HISTORY_CONSUMPTIONS_CHANNEL = "node6z@net.technisys.RF.03.82@PR.58@DB-MB-BI";
    public static final String TOTAL_CONSUMPTIONS = "us.totalCompsumptions";
    public static final String CONSUMPTION_CATEGORIES = "us.consumptionCategories";
    public static final String CONSUMPTION_CREDIT_CARD_CATEGORIES = "us.consumptionCreditCards";
    public static final String CREDIT_CARDS = "us.creditCards";
    public static final String GENERIC_DATE = "us.dashboard.generic.date";
    /* WF */
    public static final String WF_CONSUMPTION_CATEGORIES = "wf.consumptionDetailHistories";
    public static final String WF_CONSUMPTION_CREDIT_CARDS = "wf.consumptionCreditCards";
    /* Categories */
    public static final String AUTOMOVIL = "AUTOMOVIL";
    public static final String GASTRONOMIA = "GASTRONOMIA";
    public static final String HOGAR = "HOGAR";
    public static final String INDUMENTARIA = "INDUMENTARIA";
    public static final String OTROS = "OTROS";
    public static final String SUPERMERCADOS = "SUPERMERCADOS";
    public static final String TURISMO = "TURISMO";
    /* Attributes */
    public static final String ATT_FORMATED_TOTAL = "formatedTotal";
    public static final String ATT_FORMATED_VALUE = "formatedValue";
    public static final String ATT_CURRENCY = "moneda";
    public static final String ATT_TOTAL = "total";
    public static final String ATT_VALUE = "value";
    public static final String ATT_LABEL = "label";
    /* Symbols */
    public static final String ARS_SYMBOL = "$";
    /* Functionalities */
    public static final String HISTORY_CONSUMPTIONS_FUNCTIONALITY = "RF-03-82";


    /**
     * Devuelve la suma de los amount cuyas currency son $
     *
     * @param detail json con los movimientos
     * @return suma de los gastos en pesos
     */
    public static double sumDollarAmounts(JsonArray detail) {
        // Running total, so an empty array returns 0.0.
        double aux = 0d;
        String currency;
        for (int i = 0; i < detail.length(); i++) {
            currency = (String) JsonUtils.getByPath("amount.currency.shortDesc", detail.get(i));
            // A null currency is skipped because the constant sits on the left of equals, and only
            // an exact "$" counts.
            if (ARS_SYMBOL.equals(currency)) {
                // Only matching entries are parsed, so a non-numeric value there throws
                // NumberFormatException out of the method. Example: entries ("$", "10.5") and
                // (another symbol, "3") give 10.5.
                aux = aux + Double.parseDouble((String) JsonUtils.getByPath("amount.value", detail.get(i)));
            }
        }

        return aux;
    }

    public static String colorToHex(Context context, int color) {
        Resources resources = context.getResources();
        // getColor returns ARGB. The mask drops the alpha byte and %06X pads to six uppercase hex
        // digits, so 0x80FF8800 becomes "#FF8800" and 0xFF0000FF becomes "#0000FF".
        return String.format("#%06X", (0xFFFFFF & resources.getColor(color)));
    }

    /**
     * Asigna un color a una categoría de gastos.
     *
     * @param context  Contexto para acceder a los recursos de color
     * @param category La categoría que se va a evaluar
     * @return El valor hexadecimal (RGB) o una cadena vacía si no existe la categoría en el catálogo.
     */
    public static String categoryColor(Context context, String category) {
        String colorHexadecimal = "";
        // Switching on a String throws NullPointerException for a null category, and a code with
        // no case keeps the empty default.
        switch (category) {
            case AUTOMOVIL:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryAutomovil);
                break;
            case GASTRONOMIA:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryGastronomia);
                break;
            case HOGAR:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryHogar);
                break;
            case INDUMENTARIA:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryIndumentaria);
                break;
            case SUPERMERCADOS:
                colorHexadecimal = colorToHex(context, R.color.colorCategorySupermercado);
                break;
            case TURISMO:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryTurismo);
                break;
            case OTROS:
                colorHexadecimal = colorToHex(context, R.color.colorCategoryOtros);
                break;
        }

        return colorHexadecimal;
    }

    public static JsonObject formatValue(String value) {
        JsonObject json = new JsonObject();

        try {
            // Parsing comes before any put, so non-numeric or null input leaves the object empty
            // ({}), and callers embed it as it is.
            double amount = Double.parseDouble(value);
            // valor keeps the original text, not the parsed double, so "10.50" stays "10.50".
            json.put("valor", value);
            json.put("formateado", MoneyFormat.formatAmount(amount));
        } catch (Exception e) {
            // Failures are logged and swallowed, and the only sign of them is the missing keys.
            e.printStackTrace();
        }

        return json;
    }

    public static String buildHistoryJson(Activity activity) {
        StringBuilder auxHistory = new StringBuilder("[");
        JsonArray array;
        JsonObject jsonObject;
        String json;

        String separator = "";

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String aux = configManager.buildKey(WF_CONSUMPTION_CATEGORIES, HISTORY_CONSUMPTIONS_FUNCTIONALITY);
            // The cast assumes the stored value is a JsonArray. A different type or a null result
            // is caught below and yields "[]".
            array = (JsonArray) configManager.loadValue(aux);

            for (int i = 0; i < array.length(); i++) {
                // Each entry holds the category data under consumptionDetailHistory.
                // buildCategoryJson returns a string that opens with { and closes with } even when
                // it fails, so two entries give "[{...},{...}]".
                jsonObject = array.getObject(i).getObject("consumptionDetailHistory");
                json = buildCategoryJson(activity, jsonObject);
                auxHistory.append(separator); // primero lo appendeo porque la primera vez todavia no hay json que anteponer
                separator = ",";
                auxHistory.append(json);
            }

            auxHistory.append("]");

        } catch (Exception e) {
            e.printStackTrace();

            // Any failure drops the entries already appended and returns an empty array string.
            return "[]";
        }

        return auxHistory.toString();
    }

    public static String cardLogoUrl(Activity activity, String type) {
        // Every logo path shares the prefix images/<density qualifier>/, which is taken from the
        // activity.
        String base = CommonHelpers.concatThreeStrings("images/", AppUtils2.getDensityQualifier(activity), "/");
        String name;
        switch (type) {
            case "visa":
                name = "logo_VISA.png";
                break;
            case "master":
                name = "logo_MASTER.png";
                break;
            case "amex":
                name = "logo_AMEX.png";
                break;
            case "makro":
                name = "logo_MAKRO.png";
                break;
            // An unknown brand leaves only the directory prefix, ending in "/", with no file name.
            // A null type throws NullPointerException at the switch.
            default:
                name = "";
                break;
        }
        return CommonHelpers.concatTwoStrings(base, name);
    }

    public static String categoryIconUrl(Activity activity, String category) {
        String path = AppUtils2.getDensityQualifier(activity);
        String url;

        // Unlike cardLogoUrl, an unknown category returns an empty string rather than the bare
        // prefix. Example: HOGAR gives images/<qualifier>/hogar-01.png, and SUPERMERCADOS maps to
        // the singular supermercado-01.png.
        switch (category) {
            case AUTOMOVIL:
                url = CommonHelpers.concatThreeStrings("images/", path, "/automovil-01.png");
                break;
            case HOGAR:
                url = CommonHelpers.concatThreeStrings("images/", path, "/hogar-01.png");
                break;
            case GASTRONOMIA:
                url = CommonHelpers.concatThreeStrings("images/", path, "/gastronomia-01.png");
                break;
            case INDUMENTARIA:
                url = CommonHelpers.concatThreeStrings("images/", path, "/indumentaria-01.png");
                break;
            case SUPERMERCADOS:
                url = CommonHelpers.concatThreeStrings("images/", path, "/supermercado-01.png");
                break;
            case TURISMO:
                url = CommonHelpers.concatThreeStrings("images/", path, "/turismo-01.png");
                break;
            case OTROS:
                url = CommonHelpers.concatThreeStrings("images/", path, "/otros-01.png");
                break;
            default:
                url = "";
        }

        return url;
    }

    /**
     * Adapta la respuesta de MW al catálogo
     * */
    public static JsonObject parseCategoryPeriod(JsonObject json) throws WrappedException2 {
        // All four values are read from the nested consumptionCategory object and cast to String,
        // so a non-string value throws ClassCastException.
        String anio = (String) JsonUtils.getByPath("consumptionCategory.period.year", json);
        String mes = (String) JsonUtils.getByPath("consumptionCategory.period.month", json);
        String monto = (String) JsonUtils.getByPath("consumptionCategory.totalAmount", json);
        String moneda = (String) JsonUtils.getByPath("consumptionCategory.currency.shortDesc", json);

        JsonObject jPeriod = new JsonObject();
        jPeriod.put("anio", anio);
        jPeriod.put("mes", mes);
        // importe is the nested object from formatValue (valor plus formateado), not a plain
        // number. buildCategoryJson later reads importe.valor from it.
        jPeriod.put("importe", formatValue(monto));
        jPeriod.put("moneda", moneda);

        return jPeriod;
    }

    /**
     * Adapta los consumptionsCategoriesHistory de MW al catálogo
     * */
    public static JsonArray parseCategoryHistory(JsonObject json) {
        JsonArray jArray = new JsonArray();
        try {
            // The history may arrive as an array or as a single object, and both are normalized to
            // an array. A missing key or any other type yields an empty one.
            Object auxCatHist = json.get("consumptionsCategoriesHistory");
            if (auxCatHist instanceof JsonArray) {
                JsonArray consumptionHistories = (JsonArray) auxCatHist;
                for (int i = 0; i < consumptionHistories.length(); i++) {
                    JsonObject jPeriod = parseCategoryPeriod(consumptionHistories.getObject(i));
                    // Entries are put at their source index, so the output order matches the
                    // input.
                    jArray.put(i, jPeriod);
                }
            } else if (auxCatHist instanceof JsonObject) {
                JsonObject consumptionHistory = (JsonObject) auxCatHist;
                JsonObject jPeriod = parseCategoryPeriod(consumptionHistory);
                jArray.add(jPeriod);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jArray;
    }

    public static String buildCategoryJson(Activity activity, JsonObject jsonValue) {
        String json = "{";
        String aux;

        try {
            String categoria = (String) JsonUtils.getByPath("consumptionCategory.category", jsonValue);
            // When an error object is present, json starts with an Error entry holding its cmmMsg
            // (empty if absent). The category fields are still appended after it.
            JsonObject errorObject = jsonValue.optObject("error");
            if (errorObject != null) {
                String errorMsg = errorObject.optString("cmmMsg", "");
                json = CommonHelpers.concatTwoStrings("{\"Error\":", JsonObject.quote(errorMsg));
            }
            String date = jsonValue.getString("date");
            date = DateUtils.formatServiceDateToDisplay(date);
            String fecha = activity.getString(R.string.consumption_history_date, date);

            String color = categoryColor(activity, categoria);
            String imagen = categoryIconUrl(activity, categoria);
            // saldo and the two amounts are formatValue objects inserted without quotes, so they
            // appear as nested JSON objects such as {"valor":"100",...}.
            String saldo = formatValue((String) JsonUtils.getByPath("totalComsumptions.consumptionCategory.totalAmount", jsonValue)).toString();
            String montoDebito = formatValue((String) JsonUtils.getByPath("totalComsumptions.consumptionCategory.totalAmountDebit", jsonValue)).toString();
            String montoCredito = formatValue((String) JsonUtils.getByPath("totalComsumptions.consumptionCategory.totalAmountCredit", jsonValue)).toString();
            String moneda = (String) JsonUtils.getByPath("totalComsumptions.consumptionCategory.currency.shortDesc", jsonValue);
            JsonArray historico = parseCategoryHistory(jsonValue);

            // aux collects every field and is joined to json only at the end. Any exception before
            // that join leaves the result as "{}", or as just the Error entry closed with "}".
            aux = CommonHelpers.concatThreeStrings("\"categoria\": \"", categoria, "\",");
            aux = CommonHelpers.concatThreeStrings(aux, "\"fecha\": \"", fecha);
            aux = CommonHelpers.concatThreeStrings(aux, "\",", "\"color\": \"");
            aux = CommonHelpers.concatThreeStrings(aux, color, "\",");
            aux = CommonHelpers.concatThreeStrings(aux, "\"imagen\": \"", imagen);
            aux = CommonHelpers.concatThreeStrings(aux, "\",", "\"saldo\": ");
            aux = CommonHelpers.concatThreeStrings(aux, saldo, ",");
            aux = CommonHelpers.concatThreeStrings(aux, "\"montoDebito\": ", montoDebito);
            aux = CommonHelpers.concatThreeStrings(aux, ",", "\"montoCredito\": ");
            aux = CommonHelpers.concatThreeStrings(aux, montoCredito, ",");
            aux = CommonHelpers.concatThreeStrings(aux, "\"moneda\": \"", moneda);
            aux = CommonHelpers.concatThreeStrings(aux, "\",", "\"sumaHistorico\": ");
            // sumaHistorico adds the raw valor of every period. Example: periods with valor "100"
            // and "50.5" give 150.5. If reading or parsing one period fails, the sum keeps what
            // was added before it and building continues.
            double suma = 0.0;
            try {
                int i = 0;
                while (i < historico.length()) {
                    suma += Double.parseDouble((String) JsonUtils.getByPath("importe.valor", historico.getObject(i)));
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            aux = CommonHelpers.concatThreeStrings(aux, String.valueOf(suma), ",");
            aux = CommonHelpers.concatThreeStrings(aux, "\"historico\": ", historico.toString());
            // The comma is needed only when json already holds the Error entry, that is, when it
            // is longer than the bare "{".
            json = CommonHelpers.concatThreeStrings(json, json.length() > 1 ? "," : "", aux);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The closing brace is added on every path, including after an exception.
        return CommonHelpers.concatTwoStrings(json, "}");
    }

    //Permite convertir el objeto JsonObject a un string formateando de manera completa el objeto adaptado
    public static String buildCreditCardJson(JsonObject jsonValue) {
        String tipoTarjeta;
        String numeroTarjeta;
        String json = "{";
        String aux;

        try {
            // Brand and number are read first, and a failure here returns "{}".
            tipoTarjeta = (String) JsonUtils.getByPath("creditCard.creditCardAccount.brand.shortDesc", jsonValue);
            numeroTarjeta = (String) JsonUtils.getByPath("creditCard.customerOperationPermission.customerOperation.operationId", jsonValue);

            json = CommonHelpers.concatThreeStrings("{\"tipo\":\"", tipoTarjeta, "\",");
            json = CommonHelpers.concatThreeStrings(json, "\"numero\":\"", numeroTarjeta);
            json = CommonHelpers.concatTwoStrings(json, "\"");

            JsonObject error = jsonValue.optObject("error");
            // With an error, only tipo, numero and the Error text are emitted, and limits and
            // balances are skipped.
            if (error != null) {
                String errorDescription = error.optString("cmmMsg", "");
                json = CommonHelpers.concatThreeStrings(json, ",\"Error\":", JsonObject.quote(errorDescription));
            } else {

                String limite = (String) JsonUtils.getByPath("limit.value", jsonValue);
                String disponibleContado = (String) JsonUtils.getByPath("availableConsumption.value", jsonValue);
                String disponibleCuota = (String) JsonUtils.getByPath("availableInstallments.value", jsonValue);
                // All four sums are computed before anything is appended, so a failing array
                // leaves only tipo and numero before the closing brace. Each sum counts only "$"
                // entries.
                double saldoImpagos = sumDollarAmounts(jsonValue.getArray("unpaidBalances"));
                double autorizaciones = sumDollarAmounts(jsonValue.getArray("authorizations"));
                double consumos = sumDollarAmounts(jsonValue.getArray("consumptions"));
                double cuotasPendientes = sumDollarAmounts(jsonValue.getArray("pendingInstallments"));

                json = CommonHelpers.concatThreeStrings(json, ",\"limite\":", formatValue(limite).toString());
                json = CommonHelpers.concatThreeStrings(json, ",", "\"Disponible Contado\":");
                json = CommonHelpers.concatThreeStrings(json, formatValue(disponibleContado).toString(), ",");
                json = CommonHelpers.concatThreeStrings(json, "\"Disponible Cuotas\":", formatValue(disponibleCuota).toString());
                json = CommonHelpers.concatThreeStrings(json, ",", "\"Saldo Impago\":");
                // Sums go through String.valueOf and back through formatValue, so 1234.5 becomes
                // valor "1234.5" and an empty array gives "0.0".
                json = CommonHelpers.concatThreeStrings(json, formatValue(String.valueOf(saldoImpagos)).toString(), ",");
                json = CommonHelpers.concatThreeStrings(json, "\"Autorizaciones\":", formatValue(String.valueOf(autorizaciones)).toString());
                json = CommonHelpers.concatThreeStrings(json, ",", "\"Consumos\":");
                json = CommonHelpers.concatThreeStrings(json, formatValue(String.valueOf(consumos)).toString(), ",");
                json = CommonHelpers.concatThreeStrings(json, "\"Cuotas Pendientes\":", formatValue(String.valueOf(cuotasPendientes)).toString());
                json = CommonHelpers.concatThreeStrings(json, ",", "\"");
                // moneda is always "$", which matches the only currency summed above.
                json = CommonHelpers.concatThreeStrings(json, "moneda\":\"", ARS_SYMBOL);
                json = CommonHelpers.concatTwoStrings(json, "\"");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The closing brace is appended on every path. After an exception, the string keeps the
        // fields completed so far.
        return CommonHelpers.concatTwoStrings(json, "}");
    }
}
