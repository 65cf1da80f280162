/*
 * Builds an immutable campaign record from three JSON objects: the campaign, its message and the
 * message's data map. Every required string that is null becomes "" so the non-null fields always
 * hold a value, and the name of each missing or empty field is collected. After the whole parse, a
 * single LoggedException lists all of them. The static helpers turn a parsed campaign into
 * analytics event parameters, one at experience level and one at message level. The two nested
 * subclasses run the base parse first and then reject targets or routing that do not suit their
 * kind.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public abstract class Campaign implements CampaignHandle {

    public static final String TAG = "Campaign";

    @NonNull
    public final String routingId;

    @NonNull
    public final String campaignId;

    @NonNull
    public final String campaignName;

    @NonNull
    public final String experienceId;

    @NonNull
    public final String experienceName;

    public final boolean isControlGroup;

    @Nullable
    public final String contentHash;

    @NonNull
    public final String messageId;

    @Nullable
    public final Date expiryDate;

    @Nullable
    public final JsonArray promotedItemKeys;

    @NonNull
    public final String target;

    public final boolean isTest;

    /**
     * Raw campaign JSON exactly as received; equals compares this object alone, so message fields
     * play no part in equality.
     */
    @NonNull
    public final JsonObject json;
    /**
     * The message data map, or a new empty object when none was given; InAppCampaign passes the
     * message JSON itself here.
     */
    @NonNull
    public final JsonObject data;

    /**
     * Only a null campaignJson fails at once; every other gap is recorded and reported together at
     * the end, so a caller sees every problem in one exception.
     */
    public Campaign(JsonObject campaignJson, JsonObject messageJson, JsonObject messageDataJson) throws SafetyUtil.LoggedException {
        if (campaignJson == null) {
            throw new SafetyUtil.LoggedException(1000, TAG, null, "JSON null");
        }
        json = campaignJson;

        // Collects field names in parse order, so a campaign lacking both campaignId and routingId
        // fails with "JSON missing required elements: [campaignId, routingId]".
        ArrayList<String> missingElements = new ArrayList<String>();

        String campaignName = JsonUtil2.getString(campaignJson, "campaignName");
        if (campaignName == null) {
            campaignName = "";
        }
        this.campaignName = campaignName;
        if(!ColorUtil.isNotEmpty(campaignName)) {
            missingElements.add("campaignName");
        }

        String campaignId = JsonUtil2.getString(campaignJson, "campaignId");
        if (campaignId == null) {
            campaignId = "";
        }
        this.campaignId = campaignId;
        if(!ColorUtil.isNotEmpty(campaignId)) {
            missingElements.add("campaignId");
        }

        // Logged before the other checks run, so a campaign that is later rejected still shows up
        // in the log with whatever name and id it had.
        Logger6.log(3000, TAG, null, "Received [", campaignName, ":", campaignId, "]");

        String routingId = JsonUtil2.getString(campaignJson, "routingId");
        if (routingId == null) {
            routingId = "";
        }
        this.routingId = routingId;
        if(!ColorUtil.isNotEmpty(routingId)) {
            missingElements.add("routingId");
        }

        String experienceId = JsonUtil2.getString(campaignJson, "experienceId");
        if (experienceId == null) {
            experienceId = "";
        }
        this.experienceId = experienceId;
        if(!ColorUtil.isNotEmpty(experienceId)) {
            missingElements.add("experienceId");
        }

        String experienceName = JsonUtil2.getString(campaignJson, "experienceName");
        if (experienceName == null) {
            experienceName = "";
        }
        this.experienceName = experienceName;
        if(!ColorUtil.isNotEmpty(experienceName)) {
            missingElements.add("experienceName");
        }

        // Only the exact value "Control" marks the control group; "Default" is silently false, and
        // any other value, null included, is logged and also treated as false.
        String userGroup = JsonUtil2.getString(campaignJson, "userGroup");
        if ("Control".equals(userGroup)) {
            isControlGroup = true;
        } else {
            if (!"Default".equals(userGroup)) {
                Logger6.log(2000, TAG, null, "Ignoring invalid userGroup: ", userGroup);
            }
            isControlGroup = false;
        }

        // Presence of the "test" key alone sets the flag; its value is never read, so "test":
        // false still counts as a test.
        isTest = campaignJson.map.containsKey("test");

        String messageId = JsonUtil2.getString(messageJson, "id");
        if (messageId == null) {
            messageId = "";
        }
        this.messageId = messageId;
        if(!ColorUtil.isNotEmpty(messageId)) {
            missingElements.add("id");
        }

        contentHash = JsonUtil2.getString(messageJson, "contentHash");
        String target = JsonUtil2.getString(messageJson, "targetName");
        if (target == null) {
            target = "";
        }
        this.target = target;
        if(!ColorUtil.isNotEmpty(target)) {
            missingElements.add("targetName");
        }

        // ttl is in seconds; an absent or unreadable value is swallowed here so that the
        // configured default can take its place.
        Long ttl = null;
        try {
            ttl = messageJson.getLong("ttl");
        } catch (Exception ex) {
            // A missing or invalid ttl falls back to the configured default below
        }
        if (ttl == null) {
            ttl = ConfigManager.getConfig().getLong("campaignTTL");
        }
        // A null, zero or negative ttl means no expiry; otherwise it counts from construction
        // time, so a ttl of 3600 expires one hour after this object is built.
        this.expiryDate = (ttl == null || ttl <= 0) ? null : new Date(System.currentTimeMillis() + ttl * 1000);


        // Entries that are not JSON objects are dropped, and an array left empty becomes null, so
        // a caller has only null to check for.
        JsonArray cleanArray = new JsonArray();
        JsonArray promotedItemKeys = JsonUtil2.getArray(messageJson, "promotedItemKeys");
        if (promotedItemKeys != null) {
            for (int i = 0; i < promotedItemKeys.length(); i++) {
                JsonObject promotedItem = JsonUtil2.getJsonObjectAt(promotedItemKeys, i);
                if (promotedItem == null) {
                    Logger6.log(2000, TAG, null, "Ignoring invalid promoted item, null or not a JSONObject");
                } else {
                    JsonUtil2.putInArray(cleanArray, promotedItem, true);
                }
            }
        }
        promotedItemKeys = cleanArray.length() > 0 ? cleanArray : null;
        this.promotedItemKeys = promotedItemKeys;

        // A missing data map is reported under the name "dataMap", which is not a key read from
        // any of the JSON objects.
        if (messageDataJson == null) {
            missingElements.add("dataMap");
            this.data = new JsonObject();
        } else {
            this.data = messageDataJson;
        }

        // Runs only after every field has been read, so the message lists all missing elements
        // rather than the first.
        if (missingElements.size() > 0) {
            StringBuilder builder = CommonHelpers.newBuilderWithString("JSON missing required elements: ");
            builder.append(missingElements.toString());
            throw new SafetyUtil.LoggedException(1000, TAG, null, builder.toString());
        }
    }

    @NonNull
    public static JsonObject buildEventParams(@NonNull CampaignHandle campaign, @NonNull String stat, boolean isExperience) {
        JsonObject eventParams = new JsonObject();
        Campaign internalCampaign = (Campaign) campaign;
        if (isExperience) {
            JsonUtil2.putInObject(eventParams, "id", internalCampaign.experienceId);
            JsonUtil2.putInObject(eventParams, "type", "e");
        } else {
            JsonUtil2.putInObject(eventParams, "id", internalCampaign.messageId);
            JsonUtil2.putInObject(eventParams, "eid", internalCampaign.experienceId);
            JsonUtil2.putInObject(eventParams, "type", "m");
        }
        if (internalCampaign.promotedItemKeys != null && internalCampaign.promotedItemKeys.length() > 0) {
            JsonUtil2.putInObject(eventParams, "piks", internalCampaign.promotedItemKeys);
        }
        JsonUtil2.putInObject(eventParams, "stat", stat);

        if (internalCampaign.isControlGroup) {
            JsonUtil2.putInObject(eventParams, "ug", "Control");
        }

        return eventParams;
    }

    @NonNull
    public static JsonArray buildEventParamsList(@NonNull CampaignHandle campaign, @NonNull String stat) {
        JsonArray paramsList = new JsonArray();
        JsonUtil2.putInArray(paramsList, buildEventParams(campaign, stat, true), true);
        JsonUtil2.putInArray(paramsList, buildEventParams(campaign, stat, false), true);
        return paramsList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Campaign)) {
            return false;
        }
        Campaign campaign = (Campaign) other;
        return JsonUtil2.objectsEqual(this.json, campaign.json);
    }

    @Override
    public int hashCode() {
        // Hashes six identifying fields, not the raw JSON that equals compares.
        return Arrays.hashCode(new Object[] {this.routingId, this.campaignId, this.campaignName, this.experienceId,
                this.experienceName, this.isControlGroup});
    }

    /**
     * A {@link CampaignHandle} implementation for Data Campaigns.
     */
    public static class DataCampaign extends Campaign {

        /**
         * Runs the base parse first, then drops any target whose name starts with "evg" in any
         * letter case, so "EVG_home" is rejected.
         */
        public DataCampaign(@NonNull JsonObject campaignJson, @NonNull JsonObject messageJson, @NonNull JsonObject messageDataJson)
                throws SafetyUtil.LoggedException {
            super(campaignJson, messageJson, messageDataJson);
            if(target.toLowerCase(Constants.LOCALE_POSIX).startsWith("evg")){
                StringBuilder builder = CommonHelpers.newBuilderWithString("Dropping Data Campaign intended for internal target: ");
                builder.append(target);
                throw new SafetyUtil.LoggedException(2000, TAG, null, builder.toString());
            }
        }
    }

    /**
     * A {@link CampaignHandle} implementation for In-App Campaigns.
     */
    public static class InAppCampaign extends Campaign {

        /**
         * Passes the message JSON again as its data map, so a non-null message never reports
         * "dataMap" as missing. The routingId test is exact and case-sensitive, so "global" is
         * rejected.
         */
        public InAppCampaign(@NonNull JsonObject campaignJson, @NonNull JsonObject messageJson)
                throws SafetyUtil.LoggedException {
            super(campaignJson, messageJson, messageJson);

            // Only internal targets (prefixed "evg", ignoring capitalization) are accepted
            if(!target.toLowerCase(Constants.LOCALE_POSIX).startsWith("evg")){
                StringBuilder builder = CommonHelpers.newBuilderWithString("Dropping In-App Message for external target: ");
                builder.append(target);
                throw new SafetyUtil.LoggedException(2000, TAG, null, builder.toString());
            }
            // Only globally routed messages are accepted
            if(!"Global".equals(routingId)){
                StringBuilder builder = CommonHelpers.newBuilderWithString("Dropping In-App Message for non-global contextId: ");
                builder.append(routingId);
                throw new SafetyUtil.LoggedException(2000, TAG, null, builder.toString());
            }
        }
    }
}
