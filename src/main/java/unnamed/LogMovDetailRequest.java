package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for service "singleSelectLogMov", version 1.0, asking for the detail of one ticket
 * (movement) by its logMovId and category. Only a body is sent.
 */
public class LogMovDetailRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectLogMov";
    public static final String VERSION = "1.0";

    public Body body;

    public LogMovDetailRequest(String logMovId, String categoryId) {
        this.body = new Body(logMovId, categoryId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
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

    /** The logMov section: "logMov.logMovId" and "logMov.category.categoryId". */
    public static class Body extends JsonBuilderBase {
        public LogMovementScreen logMov = new LogMovementScreen();

        public Body(String logMovId, String categoryId) {
            logMov.putValue("logMov.logMovId", logMovId);
            logMov.putValue("logMov.category.categoryId", categoryId);
        }

        @Override
        public void buildJson() {
            mergeFrom("logMov", logMov);
        }
    }
}
