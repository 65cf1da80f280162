/*
 * Builds a massiveSelectLogMovHist version 1.2 message with a body and paging metadata, and no
 * security. Both constructors build the same metadata. The longer one also adds movement type,
 * movement code and a date range to the body.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LogMovementHistoryRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectLogMovHist";
    public static final String VERSION = "1.2";

    public LogMovementHistoryBody body;
    public OperatorPagingRequest metadata;

    public LogMovementHistoryRequest(String massiveUserCode, String operatorCode, String appName, GenericParamsBuilder genericParamsBuilder,
                                     String sessionToken) {

        body = new LogMovementHistoryBody(appName, genericParamsBuilder, sessionToken);
        // operatorCode goes to PaginationBody and massiveUserCode to ExecutingOperatorBody. Both
        // are Strings, so swapping the arguments would still compile.
        metadata = new OperatorPagingRequest(new PaginationBody(operatorCode),
                new ExecutingOperatorBody(massiveUserCode));
    }

    public LogMovementHistoryRequest(String massiveUserCode, String operatorCode, String appName, GenericParamsBuilder genericParamsBuilder,
                                     String sessionToken, String movType, String movCode, String startDate, String endDate) {

        // The parameters keep the short constructor's order with the four filters added at the
        // end, and the dates are passed on as unparsed strings.
        body = new LogMovementHistoryBody(appName, genericParamsBuilder, sessionToken, movType, movCode, startDate, endDate);
        metadata = new OperatorPagingRequest(new PaginationBody(operatorCode),
                new ExecutingOperatorBody(massiveUserCode));
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
