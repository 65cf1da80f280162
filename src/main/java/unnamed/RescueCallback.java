/*
 * Continues a rescue after the rescue call returns. On success it chains asynchronous steps: fetch
 * generic info, then the messageForFCI enums, then either show an out-of-hours message or fetch
 * terms and conditions with a RescuePresenter. Each failure goes to its own static RescueFragment
 * handler.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.fci.RescueFragment;

public class RescueCallback implements ReceiptCallback {

    public final RescueFragment fragment;

    public RescueCallback(RescueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject response) {
        RescueFragment.onRescueError(fragment, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // isImmediateRescue returns a Boolean object; null shows the rescue as unavailable, and
        // the later checks unbox it.
        if (FciFlows.isImmediateRescue() != null) {

            FciFlows.fetchGenericInfo(new ReceiptCallback() {
                @Override
                public void onError(JsonObject response) {
                    RescueFragment.onGenericInfoError(fragment, response);
                }

                @Override
                public void onReceiptReady(JsonObject response) {
                    FciFlows.fetchRescueEnums("messageForFCI", (MacroAppCompatActivity) fragment.getActivity(), new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject response) {
                                // If the enums cannot be loaded, a generic hours range text is
                                // shown instead of an enum message.
                                RescueFragment.showHoursRange(fragment, FciFlows.buildHoursRangeText(fragment.getActivity()));
                        }

                        @Override
                        public void onReceiptReady(JsonObject response) {

                            try {
                                String outOfTimetableHoursMessage = "";
                                // True only for an immediate rescue whose WF.outOfTimetable value
                                // is not "true"; parseBoolean reads anything but a
                                // case-insensitive "true" as false.
                                final boolean outOfTimetable = FciFlows.isImmediateRescue() && !Boolean.parseBoolean(JsonUtils.getWorkflowValue("WF.outOfTimetable", ConfigManager3.getInstance().context).toString());

                                // When the flag is false and the market is closed, the message is
                                // the longDesc of the enum matching the rescue kind:
                                // RESCUE_MONEY_MARKET for immediate rescues,
                                // RESCUE_NOT_MONEY_MARKET otherwise. The first match wins; with no
                                // match the message stays empty.
                                if (!outOfTimetable && !FciFlows.isMarketOpen()) {
                                    JsonArray enums = response.getJSONArray("enums");
                                    for (int i = 0; i < enums.length(); i++) {
                                        JsonObject e = enums.getJsonObject(i);
                                        String mnemonic = e.getJSONObject("enum").getString("mnemonic");
                                        if (FciFlows.isImmediateRescue() && mnemonic.equalsIgnoreCase("RESCUE_MONEY_MARKET")) {
                                            outOfTimetableHoursMessage = e.getJSONObject("enum").getString("longDesc");
                                            break;
                                        } else if (!FciFlows.isImmediateRescue() && mnemonic.equalsIgnoreCase("RESCUE_NOT_MONEY_MARKET")) {
                                            outOfTimetableHoursMessage = e.getJSONObject("enum").getString("longDesc");
                                            break;
                                        }
                                    }

                                    // Returning here keeps terms from being fetched while the
                                    // out-of-hours message is shown.
                                    RescueFragment.showOutOfHoursMessage(fragment, FciFlows.buildHoursMessage(fragment.getActivity(), outOfTimetableHoursMessage));
                                    return;
                                }

                                // Terms are fetched only when both string entries exist.
                                // Otherwise, and only while the fragment has an activity, an event
                                // is logged and a no-acceptance error is shown.
                                if (FciFlows.hasStringEntry("BVFCIC") && FciFlows.hasStringEntry("BVFCIR")) {
                                    FciFlows.fetchTermsAndConditions(fragment.mFund.operationId, new RescuePresenter(fragment));
                                } else {
                                    if (fragment.getActivity() != null) {
                                        AppUtils.logPairEvent(fragment.getString(R.string.omniture_feed_no_acceptance), "");
                                        RescueFragment.showNoAcceptanceError(fragment, fragment.getString(R.string.unexpected_general_error));
                                    }
                                }
                            } catch (WrappedException2 workflowDataException) {
                                // Any WrappedException2 thrown in the steps above ends in a
                                // generic data error.
                                RescueFragment.showDataError(fragment, fragment.getString(R.string.unexpected_general_error));

                            }
                        }
                    });
                }
            });
        } else {
                RescueFragment.showRescueUnavailable(fragment, fragment.getString(R.string.unexpected_general_error));
        }
    }
}
