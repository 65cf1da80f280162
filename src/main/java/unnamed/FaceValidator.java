/*
 * Drives a face-and-document identity check through the states of a scan flow and reports outcomes
 * as effects dispatched on the TypePair result. onComplete reacts to Pending by posting a liveness
 * session request, to Failure by decoding the captured image for preview, and to Success by
 * running an RnpValidationTask on a worker thread and waiting for it. checkLiveness uploads the
 * document and liveness tokens. fetchRenaperData checks that the document is current and then
 * calls validateFace, which sends the face image for biometric comparison. The statistic helpers
 * record through InsertStatisticRequest, and fetchSecurityData sends the request chosen by
 * SmsType.
 */
package unnamed;

import com.google.gson.JsonParseException;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.selfie.$AutoValue_LivenessData;
import ar.bramevan.custom.challenge.toc_rnp.selfie.$AutoValue_RNPValidationParams;
import ar.bramevan.custom.challenge.toc_rnp.selfie.RNPValidationParams;
import ar.bramevan.util.UIMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FaceValidator implements ResultCallback16<ScanState, ResultState2> {

    /**
     * FACE_DOCUMENT is the lrtn of the statistics that checkLiveness records on failure;
     * VALIDATE_RNP is the lrtn that insertValidationStatistic always sets.
     */
    public static final String FACE_DOCUMENT = "17611";
    public static final String RNP_NO_VALIDATE = "NO VALIDADO";
    public static final String NO_VIGENTE = "no-vigente";
    public static final String STATISTIC_ERROR = "S";
    public static final String STATISTIC_SUCCESS = "N";
    public static final String STATISTIC_STATUS_ERROR = "EE";
    public static final String STATISTIC_STATUS_SUCCESS = "EJ";
    public static final String VALIDATE_RNP = "17554";
    /**
     * Both failure paths in fetchRenaperData pass this as the third FatalError argument.
     */
    public static final Boolean MAX_FAIL_ATTEMPTS_GENERAL = false;

    /**
     * Supplies the apiKey and url for the Pending request and performs the upload in
     * checkLiveness.
     */
    public final PhotoUploadClient liveness;

    public final Handler handler = new Handler();

    public FaceValidator(String apiKey, String clientId, String pass) {
        this.liveness = new PhotoUploadClient(apiKey, clientId, pass);
    }

    @Override
    public void onComplete(TypePair<ScanState, ResultState2> result, ResultState2 state) {
        // States other than Pending, Failure and Success are ignored.

        if (state instanceof ResultState2.Pending) {
            FaceSessionCallback callback = new FaceSessionCallback(this, result);
            // The unit is milliseconds, so each timeout is 10000 ms, about 10 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            // The form sends the API key together with fixed liveness, mode and passive-liveness
            // values.
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("apiKey", this.liveness.apiKey)
                    .addFormDataPart("liveness", "true")
                    .addFormDataPart("mode", "2")
                    .addFormDataPart("liveness_passive", "true")
                    .build();
            // The call is asynchronous; its outcome reaches FaceSessionCallback, not this method.
            DynatraceInstrumentation.enqueue(
                    client.newCall(new Request.Builder().url(this.liveness.url).post(body).build()),
                    callback);
        } else if (state instanceof ResultState2.Failure) {
            // A Failure state carries the captured liveness data. Its base64 image is decoded at
            // the view's width and height, and the possibly null bitmap goes to showBitmapResult.
            LivenessEvent event1 = (LivenessEvent) state;
            Base64BitmapTask.decodeAsync((($AutoValue_LivenessData) event1.data).b64Image, event1.viewWidth,
                    event1.viewHeight, bitmap -> FaceValidator.showBitmapResult(result, bitmap));
        } else if (state instanceof ResultState2.Success) {
            try {
                RnpValidationTask task = new RnpValidationTask(this, (ResultState2.Success) state, result);
                // A one-thread pool runs the task. shutdown still lets the submitted task finish
                // and then releases the thread, and future.get blocks the calling thread until the
                // task ends or throws.
                ExecutorService executor = Executors.newFixedThreadPool(1);
                Future<?> future = executor.submit(task);
                executor.shutdown();
                future.get();
            } catch (Exception e) {

                // future.get wraps a failure thrown by the task in an ExecutionException, so
                // getCause is the task's own exception. A CmmException shows its safe error
                // message. Anything else shows the caught exception's message; for a wrapped
                // failure that is the cause's toString text, class name included.
                if (e.getCause() instanceof CmmException) {
                    CMMError cmmError = ((CmmException)e.getCause()).cmmError;
                    ErrorEvent validationEffect = new ErrorEvent(
                            CMMError.create(
                                    MacroUtils.Severity.ERROR,
                                    new UIMessage.FromLiteral(cmmError.toInfo().getSafeErrorMessage())
                            )
                    );
                    ((EventDispatcher) result).dispatch(validationEffect);
                }else{
                    ErrorEvent validationEffect = new ErrorEvent(
                            CMMError.create(
                                    MacroUtils.Severity.ERROR,
                                    new UIMessage.FromLiteral(e.getMessage())
                            )
                    );
                    ((EventDispatcher) result).dispatch(validationEffect);
                }

            }
        }
    }

    /**
     * Records a statistic under VALIDATE_RNP with the given error type and status. errorNumber and
     * errorMsg are copied only when they are non-null, so a null leaves that entity field at its
     * default. transactionValue is sent as decimal text, so 3 becomes "3". The operation id
     * travels inside a new Account, and StatisticCallback receives the response.
     */
    public static void insertValidationStatistic(FaceValidator validator, String userId, String errorMsg,
                                                 String errorNumber, String operationId, int transactionValue,
                                                 String errorType, String statusExecution) {
        StatisticEntity statisticEntity = new StatisticEntity();
        statisticEntity.error = errorType;
        statisticEntity.statusExecution = statusExecution;
        if (errorNumber != null) {
            statisticEntity.errorNumber = errorNumber;
        }
        if (errorMsg != null) {
            statisticEntity.errorMsg = errorMsg;
        }
        Account account = new Account();
        account.operationId = operationId;
        statisticEntity.account = account;
        statisticEntity.transactionValue = Integer.toString(transactionValue);
        statisticEntity.lrtn = VALIDATE_RNP;
        statisticEntity.product = CommonHelpers.createProduct("18");
        statisticEntity.currency = CommonHelpers.createCurrency("80");
        InsertStatisticRequest insertStatistic = new InsertStatisticRequest(new ExecutingOperatorBody(userId), statisticEntity);
        insertStatistic.execute(new StatisticCallback(validator));
    }

    /**
     * The user must be a $AutoValue_RespondentUser. The lookup uses its id number and type, and
     * the answer goes to RespondentUserCallback.
     */
    public static void fetchCustomerData(FaceValidator validator, RespondentUser user, TypePair result) {
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        SystemUserByIdentificationRequest request = new SystemUserByIdentificationRequest(respondentUser.idType, respondentUser.idNumber, BanelcoSessionHelper.getChannelMnemonic());
        request.execute(new RespondentUserCallback(validator, user, result));
    }

    /**
     * Unlike insertValidationStatistic, this sets the operation id directly on the entity and sets
     * no product, currency or transaction value. The error pair is filled only when failed is
     * true; otherwise both fields stay unset.
     */
    public static void insertOperationStatistic(FaceValidator validator, String userId, String lrtn,
                                                String operationId, boolean failed) {
        StatisticEntity statisticEntity = new StatisticEntity();
        statisticEntity.lrtn = lrtn;
        statisticEntity.operationId = operationId;
        if (failed) {
            statisticEntity.error = STATISTIC_ERROR;
            statisticEntity.statusExecution = STATISTIC_STATUS_ERROR;
        }
        InsertStatisticRequest insertStatistic = new InsertStatisticRequest(new ExecutingOperatorBody(userId), statisticEntity);
        insertStatistic.execute(new StatisticCallback(validator));
    }

    /**
     * A null bitmap dispatches an error popup instead of a preview.
     */
    public static void showBitmapResult(TypePair result, Bitmap bitmap) {
        if (bitmap != null) {
            ShowPreview uiEffect = new ShowPreview(bitmap);
            ((EventDispatcher) result).dispatch(uiEffect);
        } else {
            ShowPopupError uiEffect = new ShowPopupError(new UIMessage.FromResource(2131953036));
            ((EventDispatcher) result).dispatch(uiEffect);
        }
    }


    /**
     * Uploads the front and back document tokens, the liveness token and the document type, then
     * parses the response text into a ParsedModel. I/O trouble surfaces as a CmmException, and
     * rejected or unparsable responses surface as a ValidationException. params must be the
     * AutoValue implementations, or the casts fail.
     */
    public final ParsedModel checkLiveness(RNPValidationParams params) throws CmmException, ValidationException {
        String responseString;
        try {

            responseString = this.liveness.uploadDocument(
                    (($AutoValue_RNPValidationParams) params).frontDniToken,
                    (($AutoValue_RNPValidationParams) params).backDniToken,
                    (($AutoValue_LivenessData) (($AutoValue_RNPValidationParams) params).livenessData).livenessToken,
                    (($AutoValue_RNPValidationParams) params).documentType);

            try {
                JsonObject responseData = new JsonObject(responseString);
                // A missing status reads as 0 and passes. Only statuses 407 through 498 are
                // rejected: 404 continues to parsing, while 410 throws. ValidationException is not
                // a JsonException, so it escapes the inner catch and leaves the method.
                int status = responseData.optInt("status", 0);
                if ((status > 406) && (status < 499)) {
                    throw new ValidationException(2131952970, false, null);
                }
            } catch (JsonException ignored) {
            }

            // A body that is not a JSON object passes the status check unchanged and is handed to
            // this parse.
            return ParsedModel.fromJson(responseString);
        } catch (IOException e1) {
            // An upload I/O failure records a failed FACE_DOCUMENT statistic for the user and is
            // reported as a CmmException.
            insertStatistic((($AutoValue_RespondentUser) (($AutoValue_RNPValidationParams) params).user).userId,
                    FACE_DOCUMENT, STATISTIC_ERROR, STATISTIC_STATUS_ERROR);
            throw new CmmException(CommonHelpers.buildCMMError(R.string.general_service_error_msg));
        } catch (JsonParseException e2) {
            // A JsonParseException from any step above becomes a ValidationException with
            // executeLogic false.
            insertStatistic((($AutoValue_RespondentUser) (($AutoValue_RNPValidationParams) params).user).userId,
                    FACE_DOCUMENT, STATISTIC_ERROR, STATISTIC_STATUS_ERROR);
            throw new ValidationException(2131952970, false, null);
        }
    }

    /**
     * Reads the document number, national identification number and gender decoded into parsedData
     * and sends them in a CustomerIdentificationRequest2. An analytics event is logged first, and
     * its first label depends on whether smType is adhesion. On success, a Pending result whose
     * idValid is not "Vigente" ends the flow with a fatal error, and a current one continues into
     * validateFace with the liveness image. Other result types dispatch nothing. lrtn reaches
     * validateFace as its operation id.
     */
    public final void fetchRenaperData(RNPValidationParams params, ParsedModel parsedData, String lrtn, TypePair
            <ScanState, ResultState2> result) {

        final Context context = ApplicationContext.getAppContext();

        CheckDetailValue renaperResponse = (($AutoValue_Code) ((DocumentInformation)
                ((AbstractTocDocumentData) parsedData).informationFromDocument).code).data;

        if (SmsType.adhesion == (($AutoValue_RNPValidationParams) params).smType) {
            AppUtils.logTwoValueEvent(context.getString(2131951804),
                    context.getString(2131955328));
        } else {
            AppUtils.logTwoValueEvent(context.getString(R.string.generacion_token),
                    context.getString(2131955328));
        }

        CustomerIdentificationRequest2 request = new CustomerIdentificationRequest2((($AutoValue_Data) renaperResponse).documentNumber,
                (($AutoValue_Data) renaperResponse).nationalIdentificationNumber, (($AutoValue_Data) renaperResponse).gender);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                // The response text is cut into 1000-character chunks; the chunks are not used.
                String resultJson = "getRenaperData " + json;
                for (int i = 0; i <= resultJson.length() / 1000; i++) {
                    int start = i * 1000;
                    int end = (i + 1) * 1000;
                    end = end > resultJson.length() ? resultJson.length() : end;
                    resultJson.substring(start, end);
                }
                ValidationResult response = ValidationResult.parseResponse(json);
                if (response instanceof ValidationResult.Pending) {
                    IdValidSuccess messageDescResponse = (IdValidSuccess) response;

                    // The comparison is exact and case-sensitive, and a null idValid also counts
                    // as not current.
                    if (!"Vigente".equals(messageDescResponse.idValid)) {

                        CMMError cmmError = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(2131953055));
                        FatalError fatalError = new FatalError(cmmError, null, MAX_FAIL_ATTEMPTS_GENERAL);
                        UpdateStep effect = new UpdateStep(fatalError);
                        ((EventDispatcher) result).dispatch(effect);
                        // Returning here keeps validateFace from running after the fatal error has
                        // been dispatched.
                        return;
                    }

                    FaceValidator.validateFace(FaceValidator.this, params,
                            (($AutoValue_LivenessData) (($AutoValue_RNPValidationParams) params).livenessData).b64Image,
                            parsedData, lrtn, result);
                }
            }

            @Override
            public void onError(JsonObject json) {
                // Any request failure ends the flow with the general service error, whatever the
                // error payload contains.
                CMMError cmmError = CommonHelpers.buildCMMError(R.string.general_service_error_msg);
                FatalError fatalError = new FatalError(cmmError, null, MAX_FAIL_ATTEMPTS_GENERAL);
                UpdateStep effect = new UpdateStep(fatalError);
                ((EventDispatcher) result).dispatch(effect);
            }
        };
        request.execute(callback);
    }


    /**
     * Re-encodes the captured face image and sends it with the document number and gender in a
     * VerifyBiometricDataByCustomerRequest. ValidationCallback handles the answer, using the
     * operation id, the params and the result. The analytics event follows the same pattern as in
     * fetchRenaperData, with a different second label.
     */
    public static void validateFace(FaceValidator livenessReader, RNPValidationParams params,
                                    String b64Image, ParsedModel parsedData,
                                    String operationId, TypePair result) {
        final Context context = ApplicationContext.getAppContext();

        // The base64 image is decoded with 1280 and 720 as its size arguments, then recompressed
        // as JPEG at quality 100, the highest setting.
        Bitmap image = ImageDecoder.decodeBitmap(b64Image, 1280, 720);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bArray = byteArrayOutputStream.toByteArray();

        // Base64.DEFAULT inserts line breaks into its output, so the request carries wrapped
        // base64 text.
        String encode = Base64.encodeToString(bArray, Base64.DEFAULT);


        ReceiptCallback callback = new ValidationCallback(livenessReader, operationId, params,
                result);
        CheckDetailValue renaperResponse = (($AutoValue_Code) ((DocumentInformation)
                ((AbstractTocDocumentData) parsedData).informationFromDocument).code).data;

        if (SmsType.adhesion == (($AutoValue_RNPValidationParams) params).smType) {
            AppUtils.logTwoValueEvent(context.getString(2131951804),
                    context.getString(2131955329));
        } else {
            AppUtils.logTwoValueEvent(context.getString(R.string.generacion_token),
                    context.getString(2131955329));
        }

        VerifyBiometricDataByCustomerRequest request = new VerifyBiometricDataByCustomerRequest(
                (($AutoValue_Data) renaperResponse).documentNumber, (($AutoValue_Data) renaperResponse).gender,
                encode);
        request.execute(callback);
    }

    /**
     * Picks the security-data request by smType. Adhesion sends a CustomerRenaperResetRequest
     * answered by AdhesionCallback. Login, consolidada and wallet send a CustomerTocRenaperRequest
     * that also carries the user id and is answered by CustomerSetCountCallback. Any other smType,
     * null included, sends nothing and dispatches no effect.
     */
    public void fetchSecurityData(RespondentUser user, boolean isSecondChance, int increment, SmsType
            smType, TypePair<ScanState, ResultState2> result) {

        if (SmsType.adhesion == smType) {
            AdhesionCallback callbackAdhesion = new AdhesionCallback(this, isSecondChance, result);
            $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
            CustomerRenaperResetRequest requestGetSecurityData = new CustomerRenaperResetRequest(respondentUser.idType,
                    respondentUser.idNumber, increment, isSecondChance);
            requestGetSecurityData.execute(callbackAdhesion);
        } else {

            if (SmsType.login == smType
                    || SmsType.consolidada == smType
                    || SmsType.wallet == smType) {

                CustomerSetCountCallback callbackSetCount = new CustomerSetCountCallback(this, isSecondChance,
                        smType, user, result);
                $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
                CustomerTocRenaperRequest request = new CustomerTocRenaperRequest(respondentUser.idType,
                        respondentUser.idNumber, increment, isSecondChance,
                        respondentUser.userId);
                request.execute(callbackSetCount);
            }
        }

    }

    /**
     * Records a statistic with the given lrtn, error type and status plus fixed product and
     * currency codes. The first argument becomes the executing operator, and checkLiveness passes
     * a user id here.
     */
    public final void insertStatistic(String nationalIdentificationNumber, String lrtn,
                                      String errorType, String statusExecution) {
        StatisticEntity statisticEntity = new StatisticEntity();
        statisticEntity.error = errorType;
        statisticEntity.statusExecution = statusExecution;
        statisticEntity.lrtn = lrtn;
        statisticEntity.product = CommonHelpers.createProduct("18");
        statisticEntity.currency = CommonHelpers.createCurrency("80");
        // Neither outcome dispatches anything or changes state, so the caller never learns whether
        // the statistic was stored.
        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject result) {
                String responseStatistic = " insertStatistic " + result;

            }

            @Override
            public void onError(JsonObject result) {
                String responseStatistic = " insertStatistic " + result;

            }
        };
        InsertStatisticRequest insertStatistic = new InsertStatisticRequest(new ExecutingOperatorBody(nationalIdentificationNumber), statisticEntity);
        insertStatistic.execute(callback);
    }

    /**
     * checkLiveness throws this in all three of its failure places, each time with executeLogic
     * false.
     */
    public class ValidationException extends Exception {
        /** The validator that raised it (the outer instance). */
        public final FaceValidator validator = FaceValidator.this;
        public final int messageResId;
        public RespondentUser responseUser = null;
        public final boolean executeLogic;
        /**
         * reset, increment and smType are mutable, with defaults false, 1 and null. Neither
         * constructor sets reset or increment.
         */
        public boolean reset = false;
        public int increment = 1;
        public SmsType smType = null;

        /**
         * This form leaves responseUser and smType null.
         */
        public ValidationException(int messageResId, boolean executeLogic, RnpValidationTask i) {
            this.messageResId = messageResId;
            this.executeLogic = executeLogic;
        }

        public ValidationException(int messageResId, RespondentUser responseUser,
                                   boolean executeLogic,
                                   SmsType smType,
                                   RnpValidationTask i) {
            this.messageResId = messageResId;
            this.responseUser = responseUser;
            this.executeLogic = executeLogic;
            this.smType = smType;
        }

    }
}
