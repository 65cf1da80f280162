/*
 * Describes one service request for biometric enrollment on top of MessageBuilder: service name
 * and version are fixed constants, and the body comes from three strings given at construction.
 * getBody returns a new JsonBuilderBase on each call, whose buildJson writes the three values
 * under dotted keys; metadata and security sections are null. The Companion holds nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricEnrollmentRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String SERVICE_NAME = "singleSelectCustomerEnrollmentBiometricDaon";
    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public String enrollmentTypeDaon;

    @NotNull
    public String identificationNumber;

    @NotNull
    public String identificationTypeDaon;

    public BiometricEnrollmentRequest(
            @NotNull String enrollmentTypeDaon,
            @NotNull String identificationNumber,
            @NotNull String identificationTypeDaon
    ) {
        // Null arguments are rejected here with the parameter's name in the exception, before any
        // field is set.
        Intrinsics.checkNotNullParameter(enrollmentTypeDaon, "enrollmentTypeDaon");
        Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
        Intrinsics.checkNotNullParameter(identificationTypeDaon, "identificationTypeDaon");

        this.enrollmentTypeDaon = enrollmentTypeDaon;
        this.identificationNumber = identificationNumber;
        this.identificationTypeDaon = identificationTypeDaon;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the fields when buildJson runs, not when getBody is called,
        // so changes to the public fields after getBody still reach the body.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.typeEnrollmentDaon", enrollmentTypeDaon);
                putValue("customer.identificationNumber", identificationNumber);
                putValue("customer.identificationType.mnemonic", identificationTypeDaon);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        // This request sends no metadata section; security below is null too.
        return null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
