/*
 * Describes the service call singleSelectTermsAndConditionsMutualFund, version 1.0. Its body is a
 * Fund that carries only the operation id given to the constructor, and it sends no metadata or
 * security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Fund;

/**
 * Сервис получения условий договора фонда с признаком единственного выбора
 */

public class SingleSelectFundTermsRequest extends ServiceRequest2 {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectTermsAndConditionsMutualFund";

    public Fund fundId;

    public SingleSelectFundTermsRequest(String operationId){
        this.fundId = new Fund();
        this.fundId.operationId = operationId;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The same Fund held in fundId is returned, so any change made to it before this call is
        // part of the body.
        return fundId;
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

}
