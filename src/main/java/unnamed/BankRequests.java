/*
 * Wraps calls to the movement-log receipt service: it checks response status codes, rewrites
 * receipt HTML for display, and fetches movement logs. requestLastSixMonths computes a date range
 * and delegates to requestLogMovs. requestLogMovs sends the request asynchronously, and a proxy
 * callback passes each successful response to ConfigManager3.trackEvent under the WF_LOG_MOVS
 * mapping before handing it to the caller. getLogMovs and getTransactionsBank read arrays back
 * from the ConfigManager3 singleton by resolving a wf.* key against the same event identifier, and
 * they return whatever was parsed before any failure.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.myTickets.TransactionBank;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BankRequests {

    public static final String PERSON_TYPE_MNEMONIC = "P";
    public static final String ACCOUNT_BOOKS = "accountBooks";

    /**
     * Keys resolved through ConfigManager3; WF_LOG_MOVS is both the mapping target tracked after a
     * movement-log response and the key getLogMovs resolves.
     */
    public static final String WF_TRANSACTIONS_TYPE_BANK = "wf.transactionsTypeBank";
    public static final String WF_CREDIT_ACCOUNTSBOOKS = "wf.accountBooks";
    public static final String WF_CHANNELS = "wf.channels";
    public static final String WF_LOG_MOV = "wf.logMov";
    public static final String WF_LOG_MOVS = "wf.logMovs";
    public static final String WF_TRANSACTIONS_BANK = "wf.transactionsBank";

    /**
     * Compares generic.processResultCode to OK ignoring case, so ok passes too; a missing or null
     * code, a non-string value (ClassCastException) or any lookup failure yields false instead of
     * throwing.
     */
    public static boolean isResultOk (JsonObject jsonObjectResponse) {
        boolean result = false;
        try {
            final String processResultCode = (String)JsonUtils.getValue("generic.processResultCode", jsonObjectResponse);
            result = ("OK".equalsIgnoreCase(processResultCode));
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Applies a fixed sequence of text substitutions to receipt HTML; html must be non-null, and
     * several steps only match the output of earlier ones, so reordering them breaks the result.
     */
    public static String adaptHtml(String html){
        // The trailing space matters: border="1" cellpadding="2" becomes border="0"
        // cellpadding="2" with two spaces, exactly what the table-spacing substitution below looks
        // for.
        html = html.replace("border=\"1\"", "border=\"0\" ");
        // The 60% logo style inserted here is what the heading branch at the end narrows to 35%.
        html = html.replace("<td height=\"80\" align=\"center\" />", " <td   align=\"center\"><img  style=\"width: 60%; height: auto;\" src=\"https://www.bank.example/imagen/logo-bank-ch.jpg\"></img></td> ");
        html = html.replace("<td height=\"80\" align=\"center\" />", " <td   align=\"center\"><img  style=\"width: 60%; height: auto;\" src=\"https://www.bank.example/imagen/logo-bank-ch.jpg\"></img></td> ");
        html = html.replace("width=\"380\"", "");
        html = html.replace("height=\"80\"", "");
        html = html.replace("width=\"80%\"", "");
        html = html.replace("width=\"90%\"", "");
        html = html.replaceAll("width=\"100%\"", "");
        html = html.replaceAll("nowrap=\"true\"", "");
        // Must run before the case-insensitive pattern below, which matches this CDATA form rather
        // than the raw nbsp cell.
        html = html.replaceAll("<td>&nbsp;</td>", "<td><![CDATA[&nbsp;]]></td>");
        html = html.replace("border=\"0\"  cellpadding=\"2\"", "border=\"0\"  style=\"border-spacing: 20px; border-collapse: separate;\" class=\"info\"" );
        // The p rule injected here is matched verbatim by the heading branch below, so editing
        // either string requires editing the other.
        html = html.replace("<body align=\"center\">" , new StringBuilder().append("<body align=\"center\">")
                .append("<style type=\"text/css\">  table.info td:nth-of-type(1) {white-space: nowrap; width:50%; height: auto;} body{ width: 100%; height:100VP;  margin:0px;}  table{} p{ font-size: 40px; } img{ height:auto; width:80%; }</style>")
                .toString());
        // Stripping newlines and tabs lets the multi-tag patterns below, which have no whitespace
        // between tags, match markup that was spread over lines.
        html = html.replace("\n","");
        html = html.replace("\t","");
        html = html.replace("/([\t]+(?=[\t])|^\\s+|\\s+$)/g","");
        html = html.trim().replace("\n","");
        html = html.replace("\t","");
        html = html.replace("\t","");

        // Collapses the nested spacer table before the first text paragraph into a padded
        // left-aligned paragraph; the next line drops the matching closing cell after the
        // paragraph ending in precedentemente.
        html = html.replaceAll("(?i)<td align=\"center\"><table><tr><td><!\\[CDATA\\[&nbsp;\\]\\]></td></tr></table><table cellpadding=\"2\"><tr><td><p class=\"textoP\">" , "<table cellpadding=\"2\"><tr><p align=\"left\" style=\"padding-left: 20px;\">");
        html = html.replaceAll("(?i)precedentemente\\.</p></td></tr></table></td>", "precedentemente.</p></tr></table>");
        html = html.replaceAll("<p class=\"textoP\"><font size=\"5\">", "<p class=\"textoP\" style=\"font-size:80px;\">");



        // Receipts with this bold heading get a font family, a colour chosen by the session
        // preference flag (1C2E51 when set, otherwise black), a smaller logo with margins, a 70%
        // inner table and line breaks around the heading.
        if(html.contains("<b>Ingreso de dinero</b>")){
            html = html.replace("p{ font-size: 40px; }", CommonHelpers.newBuilderWithString("p{ font-size: 40px; font-family:Arial; color: #")
                    .append(BanelcoSessionHelper.isNoPreferenceFlagSet() ? "1C2E51" : "000000")
                    .append("; }")
                    .toString());
            html = html.replace("<img  style=\"width: 60%; height: auto;\"", "<img  style=\"width: 35%; margin-top:30px; margin-bottom:15px; height: auto;\"");
            html = html.replace("<td align=\"center\"><table  cellpadding=\"2\">", "<td align=\"center\"><table  cellpadding=\"2\"  width=\"70%\">");
            html = html.replace("<p class=\"textoP\"><b>Ingreso de dinero</b></p>", "<p class=\"textoP\" style=\"font-size:45px;\"></br><b>Ingreso de dinero</b></p></br>");
        }

        return html;
    }

    /**
     * Sends the request asynchronously; the caller's callback still gets the response when
     * tracking throws, and errors are forwarded untracked.
     */
    public static void requestLogMovs (final MacroAppCompatActivity activity, final ReceiptCallback callback, final String firstResult, final String maxResults, final String startDate, final String endDate, final String accountmnemonic, final String productMnemonic) {
        ChannelElement channelElem=new ChannelElement();
        channelElem.mnemonic=accountmnemonic;

        final MessageBuilder message = new LogMovTicketRequest(firstResult, maxResults, channelElem, startDate, endDate, "10", productMnemonic);

        ReceiptCallback callbackProxy = new ReceiptCallback() {

            @Override
            public void onReceiptReady (JsonObject jsonObjectResponse) {
                try {
                    // Maps the response field logMovs to WF_LOG_MOVS, the same key and event
                    // identifier getLogMovs later resolves.
                    KeysMapping keysMapping = new KeysMapping();
                    keysMapping.keysMapping.put("logMovs", WF_LOG_MOVS);
                    ConfigManager3.getInstance().trackEvent(keysMapping.keysMapping, jsonObjectResponse, "RF-02-30");
                } catch (Exception e){
                    e.printStackTrace();
                }
                callback.onReceiptReady(jsonObjectResponse);
            }

            @Override
            public void onError (JsonObject jsonObjectError) {
                callback.onError(jsonObjectError);
            }
        };

        BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.02.30@PR.58@DB-MB-BI"), callbackProxy);

    }

    /**
     * Calendar clamps the day when the target month is shorter, so running on a 31st whose
     * sixth-previous month has 30 days starts on the 30th; paging and mnemonics are passed as 0, 0
     * and empty strings.
     */
    public static void requestLastSixMonths(final MacroAppCompatActivity activity, final ReceiptCallback callback){

        Date currentDate = new Date();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -6);
        Date lastSixMonthsDate = c.getTime();

        final String startDate = DateUtils.formatServiceDate(lastSixMonthsDate);
        final String endDate = DateUtils.formatServiceDate(currentDate);

        requestLogMovs(activity, callback,"0","0", startDate, endDate,"","" );
    }

    /**
     * Builds one TransactionBank per array element from its transactionBank child; any exception,
     * including a missing array, is printed and the list built so far is returned, so callers get
     * an empty or partial list, never null.
     */
    public static List<TransactionBank> getTransactionsBank(){
        List<TransactionBank> transactionBankList = new ArrayList<>();

        try {

            ConfigManager3 manager = ConfigManager3.getInstance();
            String resolvedPath = manager.resolveKey(WF_TRANSACTIONS_BANK, "RF-02-30");
            JsonArray transactionBankArray = (JsonArray)manager.readResponse(resolvedPath);

            for(int i = 0; i < transactionBankArray.size(); i++){
                JsonObject jsonObject = transactionBankArray.getJsonObject(i).getJsonObject("transactionBank");
                TransactionBank transactionBank = new TransactionBank(jsonObject);
                transactionBankList.add(transactionBank);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transactionBankList;
    }

    /**
     * Same pattern as getTransactionsBank over the WF_LOG_MOVS array, adding whatever parseLogMov
     * returns for each logMov child.
     */
    public static ArrayList<LogMovItem> getLogMovs(){

        ArrayList<LogMovItem> logMovList = new ArrayList<>();

        try {

            ConfigManager3 manager = ConfigManager3.getInstance();
            String resolvedPath = manager.resolveKey(WF_LOG_MOVS, "RF-02-30");
            JsonArray logMovArray = (JsonArray)manager.readResponse(resolvedPath);

            for(int i = 0; i < logMovArray.size(); i++){
                JsonObject jsonObject = logMovArray.getJsonObject(i).getJsonObject("logMov");
                LogMovItem logMov =  LogMovItem.parseLogMov(jsonObject);
                logMovList.add(logMov);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return logMovList;
    }

}
