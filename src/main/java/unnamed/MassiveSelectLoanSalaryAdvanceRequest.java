/*
 * Request message for the "massiveSelectLoanSalaryAdvanceByUser" service at version "1.0". Its
 * only section is a body of generic parameters, filled in the constructor from the expand string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectLoanSalaryAdvanceRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectLoanSalaryAdvanceByUser";
    public static final String VERSION = "1.0";

    public GenericParamsBuilder body;

    public MassiveSelectLoanSalaryAdvanceRequest(String expand) {
        final GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        // Registers "type" with the String class name for the path "/generic/totalElements" on the
        // builder, before the value is stored.
        CommonHelpers.sendErrorPayload("type", String.class.getName(), genericParamsBuilder, "/generic/" + "totalElements");
        // The expand string is stored under "generic.totalElements".
        genericParamsBuilder.putValue("generic.totalElements", expand);
        body = genericParamsBuilder;

    }
    @Override
    public JsonBuilderBase getMetadata() {
        // This request sends neither metadata nor a security section.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
