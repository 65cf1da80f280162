/*
 * Holds the state of a paged list of electronic checks and loads it from a remote service. A
 * spinner choice, a search filter or a request for more rows each end in fetchChecks. fetchChecks
 * builds an ElectronicCheckDetailRequest from the tray code, the filter values and the customer
 * identification read from stored user data, then sends it asynchronously. The reply callback
 * publishes a ViewState, stores the pagination text and hands the parsed rows to appendChecks.
 * appendChecks keeps the accumulated list and emits either all of it or only the new page.
 * loadMoreChecks relies on the pagination text and the filter saved by earlier calls.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.ECheckDateType;
import ar.bramevan.communication.services.common.entities.ECheckRoleType;
import ar.bramevan.communication.services.common.entities.ECheckStatus;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import java.util.ArrayList;
import java.util.Date;

public class CheckListViewModel extends ViewModel {


    /**
     * Display texts of the tray spinner. onSpinnerItemSelected compares the selected adapter item
     * against these exactly, so they must equal the adapter's strings.
     */
    public static final String ALL_TEXT = "Todos";
    public static final String ISSUED_TEXT = "Emitidos";
    public static final String ENDORSED_TEXT = "Endosados a favor de terceros";
    public static final String PENDING_ACTIONS_TEXT = "Con acciones pendientes";
    public static final String CEDED_TEXT = "Cedidos";

    /**
     * valueSpinner keeps the last selected spinner text. checksListLiveData receives either the
     * whole accumulated list or only a new page, as decided in appendChecks.
     */
    public String valueSpinner;      public MutableLiveData<ArrayList<CheckDetail>> checksListLiveData = new MutableLiveData<>();
    /**
     * queryTraySelected is the tray code sent with every request and is set from the spinner.
     * checksList accumulates the rows received since the last initial request.
     */
    public String queryTraySelected; public ArrayList<CheckDetail> checksList = new ArrayList<>();
    /**
     * hasNoMoreChecks becomes true when the pagination text lacks hasMoreElements=true or when a
     * follow-up page request fails.
     */
    public boolean addMoreChecks = false; public MutableLiveData<Boolean> hasNoMoreChecks = new MutableLiveData<>();

    public MutableLiveData<Boolean> searchChecksPressed = new MutableLiveData<>();
    public MutableLiveData<Boolean> newCheckPressed = new MutableLiveData<>();
    /**
     * Carries loading and error states only for initial requests, while every successful reply,
     * including later pages, sets success.
     */
    public MutableLiveData<ViewState> checksListResponse = new MutableLiveData<>();
    /**
     * Set by applySearchFilter and read by loadMoreChecks so that later pages repeat the same
     * criteria; null means no filter has been applied.
     */
    public ReportFilter mSearchFilterSelected;
    /**
     * Raw pagination text from the metadata of the last reply. loadMoreChecks reads it as
     * semicolon-separated key=value pairs.
     */
    public String mPaginationInfo;
    public MutableLiveData<Object> prepareRescueStatus = new MutableLiveData<>();

    public static final String ALL = "RECEIVED"; // RECEIVED - Recibidos (Bandeja de entrada)
    /**
     * Tray codes sent in the request. Each one pairs with one display text above.
     */
    public static final String ISSUED = "ISSUED";
    public static final String ENDORSED = "ENDORSED";
    public static final String PENDING_ACTIONS = "PENDING_ACTIONS";
    public static final String CEDED = "CEDED";

    /**
     * Reads the customer identification number from stored user data through basicIndividualData,
     * customer and cuit. A parse failure on that path is logged and yields an empty string.
     */
    public static String loadCustomerCuit(){
        String cuit;
        try {
            JsonObject inputUserIdData = (JsonObject) JsonUtils.getStoredValue("us", ConfigManager3.getInstance().context);
            cuit = inputUserIdData.getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit").getString("identificationNumber");
        } catch (WrappedException2 e) {
            e.printStackTrace();
            cuit = "";
        }
        return cuit;
    }

    /**
     * Empty strings mean an unused filter. isInitialRequest chooses between a fresh list with
     * loading and error states and an appended page whose failure only ends paging. dateFrom and
     * dateTo must be non-null because isEmpty is called on them.
     */
    public final void fetchChecks(String queryTray, String pagination, String status, String rol, String dateType, String checkNumber,
                             String identificationType,  String identificationNumber,
                             String dateFrom, String dateTo, boolean isInitialRequest) {
        if(isInitialRequest) {
            checksListResponse.setValue(ViewState.ofLoading());
        }
        String dateToAux = "";
        Date tempDate;
        // Converts a display date to the service format. An empty or unparsable date is sent as an
        // empty string.
        if(!dateTo.isEmpty()) {
            tempDate = DateUtils.parseDisplayDate(dateTo);
            if(tempDate != null) {
                dateToAux = DateUtils.formatServiceDate(tempDate);
            }
        }
        String dateFromAux = "";
        if(!dateFrom.isEmpty()) {
            tempDate = DateUtils.parseDisplayDate(dateFrom);
            if(tempDate != null) {
                dateFromAux = DateUtils.formatServiceDate(tempDate);
            }
        }

        GenericParamsBuilder genericParams = new GenericParamsBuilder();

        // Add mandatory query tray
        genericParams.addAttribute("/generic/queryTray",
                new XmlNode.Attribute2("type", "java.lang.String"));
        genericParams.putValue("generic.queryTray", queryTray);

        // Add filter parameters
        genericParams.addAttribute("/generic/roleTypeIdentificacionNumber",
                new XmlNode.Attribute2("type", "java.lang.String"));
        // Callers without an identification filter pass the customer's own identification number
        // here.
        genericParams.putValue("generic.roleTypeIdentificacionNumber", identificationNumber);
        genericParams.setDateFrom(dateFromAux);
        genericParams.setDateTo(dateToAux);

        ECheckStatus eCheckStatus = new ECheckStatus();
        eCheckStatus.setMnemonic(status);
        EndorsementRole endorsementRole = null;
        // The role text is matched case-insensitively against each EndorsementRole desc, and the
        // enum name becomes the mnemonic. A null or empty role, or one with no match, sends an
        // empty mnemonic.
        if(rol!=null && !rol.isEmpty()) {
            for (EndorsementRole item : EndorsementRole.values()) {
                if (item.desc.equalsIgnoreCase(rol)) {
                    endorsementRole = item;
                    break;
                }
            }
        }
        ECheckRoleType eCheckRoleType = new ECheckRoleType();
        eCheckRoleType.setMnemonic( endorsementRole != null ? endorsementRole.name() : "");
        ECheckDateType eCheckDateType = new ECheckDateType();
        eCheckDateType.setMnemonic(dateType);

        // Only the check number is set; an empty JsonObject backs the rest of the entity.
        CheckDetail checkDetail = new CheckDetail(new JsonObject());
        checkDetail.checkNumber = checkNumber;

        IdentificationType identificationTypeEntity = new IdentificationType();
        identificationTypeEntity.setMnemonic(identificationType);

        Customer customer = new Customer();
        // The customer is always taken from stored user data, whatever the filter values are.
        customer.identificationNumber = loadCustomerCuit();



        ReceiptCallback handler = new ReceiptCallback() {

            @Override
            public void onError(JsonObject output) {

                // Only an initial request reports errors to the screen, using the service message
                // when one exists. A failed later page only marks the list as exhausted.
                if(isInitialRequest){
                    String errorMessage = MacroUtils.getErrorMessage(output);

                    if(errorMessage!=null){
                        checksListResponse.setValue(ViewState.ofError(errorMessage));
                    }else {
                        checksListResponse.setValue(ViewState.ofError("Actualmente no es posible efectuar esta transacci\u00f3n, por favor int\u00e9ntalo m\u00e1s tarde."));
                    }
                }else {
                    hasNoMoreChecks.setValue(true);
                }
            }

            @Override
            public void onReceiptReady(JsonObject output) {
                // Success is posted before parsing, so it is set even when the body cannot be
                // read.
                checksListResponse.setValue(ViewState.ofSuccess());

                // An initial request replaces the list. A non-empty pagination token marks this
                // reply as a follow-up page, so only its rows are emitted.
                boolean clean = isInitialRequest;
                boolean isPagination = !TextUtils.isEmpty(pagination);

                try {
                    JsonObject checkMetadata = output.getJsonObject("metadata");
                    mPaginationInfo = checkMetadata.getString("paginationInfo");
                    JsonArray tempChecksList = output.getJsonArray("checkDetails");
                    appendChecks(clean, isPagination, tempChecksList);
                }catch (WrappedException2 e1){
                    e1.printStackTrace();

                    String message = e1.getMessage();
                    // This depends on the exact exception text. A reply without checkDetails
                    // is handled as an empty result for this request. Any other parse error leaves
                    // the list and LiveData as they were, although mPaginationInfo may already be
                    // updated.
                    if(message.equals( "No value for checkDetails")){
                        appendChecks(clean, isPagination, new JsonArray());
                    }
                }
            }
        };

        ElectronicCheckDetailRequest electronicCheckDetailRequest = new ElectronicCheckDetailRequest(
                genericParams,
                eCheckStatus,
                eCheckRoleType,
                eCheckDateType,
                checkDetail,
                identificationTypeEntity,
                pagination,
                customer
        );

        // The reply arrives later through handler, so when this method returns only the loading
        // state may have changed.
        BSRequestManager.sendRequestAsync(
                electronicCheckDetailRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), handler);
    }

    /**
     * Performs the same stored-data lookup as loadCustomerCuit, as an instance method.
     */
    public final String getCustomerCuit(){
        String cuit;
        try {
            JsonObject inputUserIdData = (JsonObject) JsonUtils.getStoredValue("us", ConfigManager3.getInstance().context);
            cuit = inputUserIdData.getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit").getString("identificationNumber");
        } catch (WrappedException2 e) {
            e.printStackTrace();
            cuit = "";
        }
        return cuit;
    }

    public String getValueSpinner(){
        return valueSpinner;
    }

    /**
     * Maps the chosen text to its tray code and starts a fresh query without filters. For example,
     * choosing Emitidos sends ISSUED with empty pagination. A text that matches no case leaves
     * queryTraySelected as it was.
     */
    public void onSpinnerItemSelected(AdapterView<?> parent, int position) {
        valueSpinner = (String) parent.getAdapter().getItem(position);
        addMoreChecks = false;
        switch (valueSpinner) {
            case ALL_TEXT:
                queryTraySelected = ALL;
                break;
            case ISSUED_TEXT:
                queryTraySelected = ISSUED;
                break;
            case ENDORSED_TEXT:
                queryTraySelected = ENDORSED;
                break;
            case PENDING_ACTIONS_TEXT:
                queryTraySelected = PENDING_ACTIONS;
                break;
            case CEDED_TEXT:
                queryTraySelected = CEDED;
                break;
        }
        String customerCuit = getCustomerCuit();
        fetchChecks(queryTraySelected, "",
                "", "", "", "",
                "", customerCuit,
                "", "", true);
    }

    /**
     * Requests the next page only when mPaginationInfo contains the exact token
     * hasMoreElements=true. For hasMoreElements=true;nextElementId=40 the pagination sent is
     * nextElementId=40.
     */
    public void loadMoreChecks() {
        addMoreChecks = true;
        boolean hasMoreElements = false;
        String nextElementId = "";

        if (!TextUtils.isEmpty(mPaginationInfo)) {
            String temp[] = mPaginationInfo.split(";");
            for (String s : temp) {
                if(s.equals("hasMoreElements=true")){
                    hasMoreElements = true;
                    break;
                }
            }
        }

        if(hasMoreElements){
            if (!TextUtils.isEmpty(mPaginationInfo)) {
                String temp[] = mPaginationInfo.split(";");

                for (String s : temp) {
                    if (s.contains("nextElementId")) {
                        s = s.replace("nextElementId=", "");
                        // The value passes through an int, so 040 is sent as 40, and a non-numeric
                        // value throws NumberFormatException.
                        int value = Integer.parseInt(s);
                        nextElementId = "nextElementId=" + value;
                        break;
                    }
                }
            }

            String customerCuit = getCustomerCuit();
            // Validate if we has a searching criteria.
            if(mSearchFilterSelected == null){
                fetchChecks(queryTraySelected, nextElementId,
                        "", "", "", "",
                        "", customerCuit,
                        "", "", false);
            }else {
                if(mSearchFilterSelected.searchByNumber) {
                    fetchChecks(queryTraySelected, nextElementId,
                            "", "", "", mSearchFilterSelected.checkNumber,
                            "", customerCuit,
                            "", "", false);
                }else {
                    fetchChecks(queryTraySelected, nextElementId,
                            mSearchFilterSelected.status, mSearchFilterSelected.rol,
                            mSearchFilterSelected.dateType.name(), "",
                            mSearchFilterSelected.identificationType, mSearchFilterSelected.identificationNumber,
                            mSearchFilterSelected.dateFrom, mSearchFilterSelected.dateTo, false);
                }
            }
        }else {
            hasNoMoreChecks.setValue(true);
        }
    }

    /**
     * Stores the filter for later pages and starts a fresh query in the current tray. A search by
     * number ignores every other filter field.
     */
    public void applySearchFilter(ReportFilter searchFilterSelected) {
        addMoreChecks = false;
        mSearchFilterSelected = searchFilterSelected;

        String customerCuit = getCustomerCuit();

        if(searchFilterSelected.searchByNumber) {
            // String queryTray, String pagination, String status, String rol, String dateType, String checkNumber
            fetchChecks(queryTraySelected, "",
                    "", "", "", searchFilterSelected.checkNumber,
                    "", customerCuit,
                    "", "", true);
        }else { // Search By Filter
            // String queryTray, String pagination, String status, String rol, String dateType, String checkNumber

            fetchChecks(queryTraySelected, "",
                    searchFilterSelected.status, searchFilterSelected.rol, searchFilterSelected.dateType.name(), "",
                    searchFilterSelected.identificationType, searchFilterSelected.identificationNumber,
                    searchFilterSelected.dateFrom, searchFilterSelected.dateTo, true);
        }
    }

    /**
     * Turns a reply array into CheckDetail rows and adds them to checksList, which is cleared
     * first when clean is true.
     */
    public final void appendChecks(boolean clean, boolean isPagination, JsonArray checksJsonArray){

        if(clean) {
            checksList.clear();
        }

        ArrayList<CheckDetail> tempChecksList = new ArrayList<>();

        for (int i = 0; i < checksJsonArray.length(); i++) {
            try {
                // Each element must wrap its row under checkDetail. An element that fails to parse
                // is logged and skipped, and the rest are kept.
                JsonObject temp = (JsonObject) checksJsonArray.get(i);
                CheckDetail checkDetail = new CheckDetail((JsonObject) temp.get("checkDetail"));
                tempChecksList.add(checkDetail);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }

        checksList.addAll(tempChecksList);

        // Decides the data load into the Live Data.
        // If the pagination enabled it sends only the new pagination part to the adapter, otherwise
        // it sends the complete Collection.
        if(!isPagination) {
            // Emits the shared list object itself, which later pages go on extending.
            checksListLiveData.setValue(checksList);
        }else {
            checksListLiveData.setValue(tempChecksList);
        }
    }
}
