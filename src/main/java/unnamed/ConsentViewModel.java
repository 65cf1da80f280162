/*
 * Loads three lists of enum short descriptions (date, role and status types) through
 * BSRequestManager and exposes each through a pair of LiveData: a ViewState for loading, error or
 * success, and the list itself. Each load method posts loading, builds a request with a
 * MessageBuilder and sends it asynchronously. Its callback stores the parsed list before posting
 * success, or posts an error made from the error JSON. loadStatusTypes and loadStatusTypesByCode
 * write the same two LiveData, so the response that arrives last wins.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class ConsentViewModel extends ViewModel {

    /**
     * State LiveData, one for each list below. A field is set to loading when its load starts and
     * to success or error when the response arrives.
     */
    public MutableLiveData<ViewState> getRolType = new MutableLiveData<>();
    public MutableLiveData<ViewState> getStatusTypes = new MutableLiveData<>();
    public MutableLiveData<ViewState> getDateTypes = new MutableLiveData<>();

    public MutableLiveData<ArrayList<String>> rolTypes = new MutableLiveData<>();
    public MutableLiveData<ArrayList<String>> statusTypes = new MutableLiveData<>();
    public MutableLiveData<ArrayList<String>> dateTypes = new MutableLiveData<>();


    /**
     * Collects enums[i].enum.shortDesc in order; for example,
     * [{enum:{shortDesc:A}},{enum:{shortDesc:B}}] gives [A, B]. Any exception stops the loop and
     * returns the entries gathered so far, so a null array or a malformed first entry yields an
     * empty list.
     */
    public static ArrayList<String> parseEnumValues(JsonArray enums) {
        ArrayList<String> atmCashTransferList = new ArrayList<>();
        try {
            for( int i=0;i<enums.size();i++ ) {
                JsonObject entry = enums.getJsonObject(i);
                String operItem = entry.getObject("enum").getString("shortDesc");
                atmCashTransferList.add(operItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return atmCashTransferList;
    }


    public void loadDateTypes() {

        // LiveData.setValue must run on the main thread, so every load method must be called from
        // it. Loading is posted before the request is built or sent.
        getDateTypes.setValue(ViewState.ofLoading());

        // Date types are selected by enum name alone, with fixed channel, country and language
        // values. The role and status loads also pass an enum set name.
        MessageBuilder dateTypeRequest = new MassiveSelectEnumByNameService("MB", "ar", "eCheckDateType", "es", "");
        ApiRequest dateTypeResponse = dateTypeRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI");

        ReceiptCallback accountsReceiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                getDateTypes.setValue(ViewState.ofError(error.toString()));
            }

            @Override
            public void onReceiptReady(JsonObject jTransfersResponse) {
                try {
                    // The list is set before the success state, so an observer that reacts to
                    // success already sees the new list. If the enums array cannot be read,
                    // success is still posted and the previous list stays.
                    dateTypes.setValue(parseEnumValues(jTransfersResponse.getArray("enums")));
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
                getDateTypes.setValue(ViewState.ofSuccess());
            }
        };

        BSRequestManager.sendRequestAsync(dateTypeResponse, accountsReceiptCallback);

    }


    public void loadRolTypes(String enumName, String enumClassPath) {

        getRolType.setValue(ViewState.ofLoading());

        GenericParamsBuilder params = new GenericParamsBuilder();
        params.setChannelId("MB");
        params.setCountry("ar");
        params.setEnumName(enumName);
        params.setLanguage("es");
        params.setScopeUri("");
        // The second argument of the load method becomes the set name, while the first becomes the
        // enum name.
        params.setSetName(enumClassPath);


        MessageBuilder rolTypeRequest = new SingleSelectEnumSetByNameRequest(params);
        ApiRequest rolTypeResponse = rolTypeRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI");

        ReceiptCallback accountsReceiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                getRolType.setValue(ViewState.ofError(error.toString()));
            }

            @Override
            public void onReceiptReady(JsonObject jTransfersResponse) {
                try {
                    rolTypes.setValue(parseEnumValues(jTransfersResponse.getArray("enums")));
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
                getRolType.setValue(ViewState.ofSuccess());
            }
        };

        BSRequestManager.sendRequestAsync(rolTypeResponse, accountsReceiptCallback);

    }

    public void loadStatusTypes(String enumName, String enumClassPath) {

        getStatusTypes.setValue(ViewState.ofLoading());

        GenericParamsBuilder params = new GenericParamsBuilder();
        params.setChannelId("MB");
        params.setCountry("ar");
        params.setEnumName(enumName);
        params.setLanguage("es");
        params.setScopeUri("");
        params.setSetName(enumClassPath);


        MessageBuilder dateTypeRequest = new SingleSelectEnumSetByNameRequest(params);
        ApiRequest dateTypesResponse = dateTypeRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI");
        ReceiptCallback accountsReceiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                getStatusTypes.setValue(ViewState.ofError(error.toString()));
            }

            @Override
            public void onReceiptReady(JsonObject jTransfersResponse) {
                try {
                    statusTypes.setValue(parseEnumValues(jTransfersResponse.getArray("enums")));
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
                getStatusTypes.setValue(ViewState.ofSuccess());
            }
        };

        BSRequestManager.sendRequestAsync(dateTypesResponse, accountsReceiptCallback);

    }

    /**
     * Fills the same status LiveData as loadStatusTypes, but selects by enum name only, like
     * loadDateTypes.
     */
    public void loadStatusTypesByCode(String enumName) {

        getStatusTypes.setValue(ViewState.ofLoading());

        MessageBuilder statusTypeRequest = new MassiveSelectEnumByNameService("MB", "ar", enumName, "es", "");
        ApiRequest statusTypeResponse = statusTypeRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI");

        ReceiptCallback statusTypesReceiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                getStatusTypes.setValue(ViewState.ofError(error.toString()));
            }

            @Override
            public void onReceiptReady(JsonObject jTransfersResponse) {
                try {
                    statusTypes.setValue(parseEnumValues(jTransfersResponse.getArray("enums")));
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
                getStatusTypes.setValue(ViewState.ofSuccess());
            }
        };
        BSRequestManager.sendRequestAsync(statusTypeResponse, statusTypesReceiptCallback);

    }

    /**
     * These return the same MutableLiveData fields that the callbacks write, not copies.
     */
    public MutableLiveData<ArrayList<String>> getDateTypeList() {
        return dateTypes;
    }

    public MutableLiveData<ArrayList<String>> getRolTypeList() {
        return rolTypes;
    }

    public MutableLiveData<ArrayList<String>> getStatusTypeList() {
        return statusTypes;
    }


}
