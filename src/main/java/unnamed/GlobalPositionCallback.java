/*
 * Receives a receipt and starts a second, asynchronous request for two string entries, handled by
 * an inner callback. That callback stores the returned entries in ConfigManager3 and checks for
 * HECCO with value "S". If it is found, it reads the ECITYC value and calls signTermsAndConditions
 * with it. If it is not found, or either request fails, a generic error message is shown. The
 * progress dialog is shown before each slow step and dismissed when the response arrives.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionCallback implements ReceiptCallback {

    public final GlobalPositionActivity activity;

    public GlobalPositionCallback(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {


        // The dialog shown here is the one the inner callback dismisses as its first step.
        ProgressDialogManager.getInstance().showDialog(activity);

        // Only this inner callback reads response data; the receipt passed to the outer method is
        // not read.
        ReceiptCallback rc = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject receipt) {

                // Becomes true only when an entry has the key HECCO and the value "S"; every other
                // result leads to the error branch.
                boolean bo = false;

                ProgressDialogManager.getInstance().dismissDialog();

                // Errors while saving are printed and then ignored, so the HECCO check still runs
                // on the same receipt.
                try {
                    ConfigManager3 cm = ConfigManager3.getInstance();
                    JsonArray wfBodyArray = receipt.getArray("stringEntries");
                    JsonUtils.saveValue(wfBodyArray, cm.getScopedKey("wf.stringEntries", "RF-73-00"), cm.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JsonArray files;
                    files = receipt.getArray("stringEntries");
                    // Each array element is expected to hold a stringEntry object with key and
                    // value; the loop stops at the first match.
                    for (int i = 0; i < files.length(); i++) {
                        String test = (String) files.getObject(i).getObject("stringEntry").get("key");
                        String value = (String) files.getObject(i).getObject("stringEntry").get("value");
                        if (test.equals("HECCO") && value.equals("S")) {
                            bo = true;
                            break;
                        }


                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }

                if (bo) {
                    ProgressDialogManager.getInstance().showDialog(activity);
                    // Stays empty if no ECITYC entry exists or parsing fails, and the empty string
                    // is still passed on below.
                    String clocation = "";
                    try {
                        JsonArray files;
                        files = receipt.getArray("stringEntries");
                        for (int i = 0; i < files.length(); i++) {
                            String test = ((JsonObject) files.get(i)).getObject("stringEntry").getString("key");
                            if (test.equals("ECITYC")) {
                                clocation = ((JsonObject) files.get(i)).getObject("stringEntry").getString("value");
                                // ends the loop
                                i = files.length();
                            }
                        }
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }

                    GlobalPositionActivity.signTermsAndConditions(activity, clocation);

                } else {
                    activity.showErrorMessage(activity.getString(R.string.globalPosition_GenericError), false);
                }


            }

            @Override
            public void onError(JsonObject errorCode) {
                activity.showErrorMessage(activity.getString(R.string.globalPosition_GenericError), false);
            }
        };
        // Asks for both entry names joined by '|'; the response goes to rc, not back to this
        // callback.
        BSRequestManager.sendRequestAsync(new StringEntryParametersRequest("BVI", "ECITYC|HECCO", null, null).build("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), rc);


    }

    /**
     * Called when the first request fails; it shows the same generic error as a missing HECCO
     * flag.
     */
    @Override
    public void onError(JsonObject errorCode) {
        activity.showErrorMessage(activity.getString(R.string.globalPosition_GenericError), false);
    }

}
