package unnamed;

import android.app.Activity;
import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Servicio que agrupa las consultas de préstamos y de la wallet.
 */
public interface LoanService {

    /**
     * Descarga las promociones del slot <code>HUB_MAIN_BANNER</code>.
     *
     * @param promotionCount
     * Valor numérico enviado en la consulta de promociones.
     * @param continuation
     * El <code>Continuation</code> de la corrutina.
     * @return
     * El resultado de la corrutina o la marca de suspensión.
     */
    Object fetchPromotions(
            int promotionCount, Continuation<? super Result5<PromotionsResponse>> continuation);

    /**
     * Consulta el encabezado de seguridad del usuario e informa <code>true</code>
     * si la consulta fue exitosa.
     *
     * @param userSession
     * El {@link UserSession} autenticado.
     * @param callback
     * Un {@link LoanServiceCallback} de tipo {@link Boolean}.
     */
    void checkEligibility(UserSession userSession, LoanServiceCallback<Boolean> callback);

    /**
     * Envía la solicitud con los parámetros de renovación de préstamos.
     *
     * @param userSession
     * El {@link UserSession} autenticado.
     * @param receiptCallback
     * El {@link ReceiptCallback} que será ejecutado al recibir la respuesta
     * de la API.
     */
    void requestLoanRenewal(UserSession userSession, ReceiptCallback receiptCallback);

    /**
     * Consulta la cantidad de productos del usuario de la sesión.
     *
     * @param receiptCallback
     * El {@link ReceiptCallback} que será ejecutado al recibir la respuesta
     * de la API.
     */
    void fetchQuantityProducts(ReceiptCallback receiptCallback);

    /**
     * Consume el servicio para obtener un {@link WalletToken}.
     *
     * @param userSession
     * El {@link UserSession} autenticado.
     * @param receiptCallback
     * El {@link ReceiptCallback} que se ejecutará ante la respuesta de la API.
     */
    void fetchUserProfile(UserSession userSession, ReceiptCallback receiptCallback);

    /**
     * Consulta la wallet y recupera el feed de operaciones de los últimos seis meses.
     *
     * @param walletToken
     * El {@link WalletToken}.
     * @param paginationResumeIndex
     * Índice de paginación.
     * @param paginationBody
     * Datos de paginación de la request.
     * @param continuation
     * El {@link Continuation} de la corrutina.
     * @return
     * El resultado de la corrutina o la marca de suspensión.
     */
    Object fetchWalletHistory(
            WalletToken walletToken,
            Integer paginationResumeIndex,
            PaginationBody paginationBody,
            Continuation<? super Result5<FeedData>> continuation);

    /**
     * Consulta los parámetros <code>BVI</code> / <code>BVPSMD</code>.
     *
     * @param receiptCallback
     * El {@link ReceiptCallback} que se ejecuta ante la respuesta de la API.
     */
    void fetchBviProducts(ReceiptCallback receiptCallback);

    /**
     * Envía al API un registro de operaciones.
     *
     * @param userData
     * Los datos de usuario con los cuales se envían las operaciones.
     * @param banner
     * El {@link BannerState.Banner} que se está tratando.
     * @param error
     * Indica el valor del campo de error del registro.
     * @param continuation
     * El {@link Continuation} de la corrutina.
     * @return
     * {@link Unit#INSTANCE} o la marca de suspensión.
     */
    Object sendOperationRecord(
            UserData userData,
            BannerState.Banner banner,
            boolean error,
            Continuation<? super Unit> continuation);

    /**
     * Callback de comunicación con la GUI.
     *
     * @param <T>
     * El tipo de dato esperado por la UI.
     */
    interface LoanServiceCallback<T> {
        /**
         * Se ejecuta al obtener {@link T} exitoso.
         *
         * @param data
         * El dato {@link T}.
         */
        void onSuccess(T data);

        /**
         * Ejecutado ante una falla.
         *
         * @param cmmError
         * El error a mostrar.
         */
        void onError(@Nullable CMMError cmmError);
    }

    /**
     * Implementación que ejecuta las consultas suspendidas en el dispatcher de IO.
     */
    final class LoanServiceImpl implements LoanService {

        /** Procesador de respuestas. */
        public final WalletParser responseHandler;

        /** Los datos de la sesión del usuario. */
        public final UserSession session;
        /** El activity contenedor. */
        public final Activity ctx;
        /** Banner por defecto. */
        public static final String SLOT_DEFAULT = "HUB_MAIN_BANNER";
        /** Canal de la consulta de cantidad de productos. */
        public static final String QUANTITY_PRODUCTS_CHANNEL =
                "node2z@net.technisys.RF.01.90@PR.58@DB-MB-BI";
        /** Compañión. */
        public static final LoanServiceImplCompanion Companion = new LoanServiceImplCompanion(null);

        /**
         * Crea una instancia del servicio.
         *
         * @param userSession
         * El {@link UserSession} autenticado.
         * @param ctx
         * Una instancia de {@link Activity}.
         */
        public LoanServiceImpl(UserSession userSession, Activity ctx) {
            // The session stored here is used by fetchQuantityProducts and fetchWalletHistory,
            // while the other calls read the UserSession they receive as an argument.
            session = userSession;
            this.ctx = ctx;

            responseHandler = new WalletParser();
        }

        @Override
        public void checkEligibility(UserSession userSession, LoanServiceCallback<Boolean> cb) {
            // Each call builds a new client on the application context, so nothing is kept between
            // calls.
            Context appContext = ApplicationContext.Companion.getAppContext();
            String sessionId = "";

            SecurityHeaderClient administratorClient = new SecurityHeaderClient(
                    new RequestSender(appContext, sessionId), true);

            // Identity comes from the userSession argument, not from the session field. The
            // adapter passes only true or the error to the callback.
            administratorClient.requestSecurityHeader(
                    userSession.idType(),
                    userSession.idNumber(),
                    userSession.userId(),
                    new BooleanCallbackAdapter(cb));
        }

        @Override
        public void requestLoanRenewal(UserSession userSession, ReceiptCallback callback) {
            // The renovation and loan simulation keys are both sent in one parameter set with the
            // renewal request.
            ReportConfig2 parameters = new ReportConfig2();
            parameters.putValue("generic.parameterRenovation", "ROL@RenovacionPrestamos");
            parameters.putValue("generic.parameterAdvance", "");
            parameters.putValue("generic.parameterLoanSimulation", "ROL@simulacionPrestamos");

            // Only the userId of the argument session is sent, along with the parameters.
            LoanRenovationRequest request = new LoanRenovationRequest(
                    userSession.userId(),
                    parameters);

            request.send(callback);
        }

        @Override
        public void fetchQuantityProducts(ReceiptCallback callback) {
            // Uses the constructor session, so it ignores any session passed to the other methods.
            ApiRequest operation =
                    new MassiveSelectCustomerOperationQuantity(session.userId())
                            .withChannel(QUANTITY_PRODUCTS_CHANNEL);

            // Sent asynchronously; the result reaches the caller only through the callback.
            BSRequestManager.sendRequestAsync(operation, callback);
        }

        @Override
        public void fetchUserProfile(UserSession userSession, ReceiptCallback callback) {
            // Only the userId goes into the request; the rest of the session is not read.
            new WalletTokenRefreshRequest(userSession.userId()).send(callback);
        }

        @Override
        public Object fetchWalletHistory(
                WalletToken walletToken,
                Integer paginationResumeIndex,
                PaginationBody paginationBody,
                Continuation<? super Result5<FeedData>> continuation
        ) {
            // The lambda receives this service so it can read session.userId on the IO dispatcher.
            // A null completion is fine because withContext binds the real continuation through
            // create.
            return BuildersKt.withContext(Dispatchers.getIO(),
                    new WalletHistoryContinuation(
                            walletToken,
                            this,
                            paginationResumeIndex,
                            paginationBody,
                            null),
                    continuation);
        }

        @Override
        public void fetchBviProducts(ReceiptCallback callback) {
            // The two trailing arguments are sent as null.
            new StringEntryParametersRequest("BVI", "BVPSMD", null, null).send(callback);
        }

        @Override
        public Object sendOperationRecord(
                UserData userData,
                BannerState.Banner banner,
                boolean error,
                Continuation<? super Unit> continuation
        ) {
            // The boolean is stored in the lambda's success field, which becomes "S" when true and
            // "N" when false.
            Object result = BuildersKt.withContext(Dispatchers.getIO(),
                    new OperationRecordContinuation(error, banner, userData, null),
                    continuation);
            // The suspension marker must be returned unchanged so the caller suspends and resumes
            // later.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            // The request's response is discarded; callers only get Unit.
            return Unit.INSTANCE;
        }

        @Override
        public Object fetchPromotions(
                int promotionCount,
                Continuation<? super Result5<PromotionsResponse>> continuation
        ) {
            // The lambda writes the slot as a literal, so changing SLOT_DEFAULT does not change
            // which slot is queried.
            return BuildersKt.withContext(Dispatchers.getIO(),
                    new FetchPromotionContinuation(promotionCount, null),
                    continuation);
        }

        /**
         * Compañion.
         */
        public static final class LoanServiceImplCompanion {
            /**
             * The marker argument is ignored; it only gives the constructor a distinct signature.
             */
            public LoanServiceImplCompanion(DefaultConstructorMarker marker) {}
        }
    }
}
