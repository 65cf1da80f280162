/*
 * Static helpers for the self-management screens. Each one sends a single backend request and
 * reports to a ReceiptCallback, and some also store part of the reply in ConfigManager3 under a
 * key resolved for a functionality code. The constants pair JSON paths found in replies with
 * "wf."-prefixed storage keys. startCustomerFlow reads the stored system user id, runs
 * authentication and hands the result to PostLoginCallback, while sendTransaction records a
 * statistic about an operation's outcome. Several helpers catch exceptions and return an empty
 * object or null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerInMacroRes_Success;

public class SelfManagementHelper {
	public static final String CUSTOMER = "customer";

	public static final String AUTHENTICATION_PATH = "authentication";
	public static final String AUTHENTICATION_KEY = "wf.authentication";

	public static final String CUSTOMER_PATH = "customer";
	public static final String CUSTOMER_KEY = "wf.customer";

	public static final String BASIC_INDIVIDUAL_DATA_PATH = "basicIndividualData";
	public static final String BASIC_INDIVIDUAL_DATA_KEY = "wf.basicIndividualData";

	public static final String IDENTIFICATION_TYPES_ROOT = "identificationTypes";
	public static final String IDENTIFICATION_TYPES_KEY = "wf.identificationTypes";

	/**
	 * Has the same value as IDENTIFICATION_TYPE_SEL_KEY, so both names address one stored entry.
	 */
	public static final String IDENTIFICATION_SEL_KEY = "wf.identificationTypeSel";
	public static final String IDENTIFICATION_TYPE_SEL_KEY = "wf.identificationTypeSel";
	public static final String IDENTIFICATION_NUMBER_SEL_KEY = "wf.identificationNumberSel";

	public static final String GENERIC_PATH = "generic";
	public static final String GENERIC_KEY = "wf.generic";

	public static final String WF_SYSTEM_USER = "wf.systemUser.userId";
	
	public static final String ALIAS_CONCAT_KEY = "wf.aliasConcat";
	public static final String TERMS_AND_CONDITIONS_LIST_PATH = "termsAndConditionsList";
	public static final String TERMS_AND_CONDITIONS_LIST_KEY = "wf.termsAndConditionsList";

	public static final String ALIAS_KEY = "wf.customer.alias";
	public static final String WF_CUSTOMER = "wf.customer";

	public static final String ADHESION_TOKEN = "adhesionToken";
	public static final String ADHESION_TOKEN_KEY = "wf.adhesionToken";

	public static void startCustomerFlow(
			final String idType,
			final String idNumber,
			final MacroAppCompatActivity screen,
			final boolean debug,
			Customer customer,
			ReceiptCallback callback
	) {
		// The operator id may be null, since readSystemUserId returns null on any failure.
		final ExecutingOperatorBody executingOperator = new ExecutingOperatorBody(readSystemUserId());
		SystemUser systemUser = new SystemUser();
		systemUser.customer = customer;

		// Authentication runs first with the selected id type and number; everything after login
		// is left to PostLoginCallback.
		AuthenticationHelper.requestAuthentication(
				idType,
				idNumber,
				screen,
				new PostLoginCallback(
						customer,
						systemUser,
						executingOperator,
						debug,
						screen,
						callback
				)
		);
	}

	public static void sendTransaction(
			ExecutingOperatorBody executingOperator,
			JsonObject input,
			boolean isError,
			MacroAppCompatActivity screen,
			ReceiptCallback callback
	) {
		// The statistic's currency, product and other codes are fixed literals; only the outcome
		// fields depend on isError.
		final StatisticEntity entity = new StatisticEntity();
		entity.currency = CommonHelpers.createCurrency("80");
		entity.lrtn = "17500";
		entity.product = CommonHelpers.createProduct("18");
		entity.transactionValue = "18138";

		// An error takes its code and message from the input JSON; a success sets only the status
		// and the error flag.
		if (isError) {
			entity.error = "S";
			entity.statusExecution = "EE";
			entity.errorNumber = MacroUtils.getErrorCmmCode(input);
			entity.errorMsg = MacroUtils.getErrorMessage(input);
		} else {
			entity.statusExecution = "EJ";
			entity.error = "N";
		}

		InsertStatisticRequest request =
				new InsertStatisticRequest(new RequestHeader(null, executingOperator), entity);
		request.execute(
				screen.getScreenTitle(),
				new ActivityCallbackWrapper(screen, callback));
	}

	public static void submitEmail(final String email, final MacroAppCompatActivity screen, final ReceiptCallback callback) {
		final SystemUser systemUser = new SystemUser(ConfigManager3.getInstance().getFunctionalityData("50-08").getNode("systemUser"));
		final String userId = systemUser.userId;

		// With no stored user id, the callback gets an empty object at once and no request is
		// sent.
		if (TextUtils.isEmpty(userId)) {
			callback.onReceiptReady(new JsonObject());
			return;
		}

		EmailSelfManagementRequest request = new EmailSelfManagementRequest(email, userId);
		request.execute(screen.getScreenTitle(), new ReceiptCallback() {
			@Override public void onError(JsonObject error) {callback.onError(error);}

			@Override public void onReceiptReady(JsonObject receipt) {
				// The reply's generic section is stored before the caller is notified. A storage
				// failure is only printed, and the caller still gets the receipt.
				try {
					final ConfigManager3 config = ConfigManager3.getInstance();
					JsonUtils.storeValue(receipt.getJsonObject(GENERIC_PATH), config.resolveKey("wf.emailSelfmanagement", "50-08"), config.context);
				} catch (WrappedException2 e) {
					e.printStackTrace();
				}
				callback.onReceiptReady(receipt);
			}
		});
	}

	public static Customer buildCustomer(SelfManagementState value) {
		// Any cast or null failure here yields an empty Customer instead of throwing. This
		// happens, for example, when the state is of another concrete type or lacks a verification
		// result.
		try {
			Customer customer = new Customer();
			customer.entityBV = (($AutoValue_VerifyCustomerInMacroRes_Success) (($AutoValue_SelfManagementState) value).verifyCustomerInMacroRes).entityBV;
			customer.putValue("customer.entityMIS",
					(($AutoValue_VerifyCustomerInMacroRes_Success) (($AutoValue_SelfManagementState) value).verifyCustomerInMacroRes).entityMIS);
			customer.identificationNumber = (($AutoValue_SelfManagementState) value).idNumberSel;
			customer.setIdentificationTypeMnemonic((($AutoValue_SelfManagementState) value).idTypeMnemonicSel.mnemonic);
			EnumJsonStructure residenceCode = new ResidenceCode();
			residenceCode.setMnemonic("ARG");
			customer.mergeFrom("customer.residenceCode", (ResidenceCode) residenceCode);
			return customer;
		} catch (Exception e) {
			e.printStackTrace();
			return new Customer();
		}
	}

	public static String readSystemUserId() {
		try {
			final ConfigManager3 config = ConfigManager3.getInstance();
			final String key = config.resolveKey(SelfManagementHelper.WF_SYSTEM_USER, "50-08");
			// Returns null when the config is missing or the value is not a String, since the cast
			// failure is caught.
			return (String) config.getValue(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void loadIdentificationTypes(final MacroAppCompatActivity screen,
												final ReceiptCallback callback) {
		IdentificationTypesRequest request = new IdentificationTypesRequest();
		request.execute(screen.getScreenTitle(),
				new ReceiptCallback() {
					@Override public void onReceiptReady(JsonObject receipt) {
						// Only the identificationTypes array is stored, under a key resolved for
						// the calling screen's functionality; the full receipt still goes to the
						// caller.
						final JsonArray types = receipt.getJsonArray(IDENTIFICATION_TYPES_ROOT);
						final ConfigManager3 config = ConfigManager3.getInstance();
						final String key = config.resolveKey(IDENTIFICATION_TYPES_KEY, screen.getFunctionality());
						JsonUtils.storeValue(types, key, config.context);
						callback.onReceiptReady(receipt);
					}
					@Override public void onError(JsonObject error) {callback.onError(error);}
				}
		);
	}

	public static void requestPasswordReset(
			String newPass,
			String confirmPass,
			String deviceToken,
			MacroAppCompatActivity screen,
			ReceiptCallback callback) {
		try {
			// Building the message and the screen check below both sit inside the try. A screen
			// that is not a ForgotUserPassActivity fails the cast, and a null screen hits the
			// explicit throw. Either way, the catch hands the callback an empty result and no
			// request is sent.
			MessageBuilder message = new PasswordResetMessage(newPass, confirmPass, deviceToken);
			// the screen is expected to be a ForgotUserPassActivity
			if ((ForgotUserPassActivity) screen == null) {
				throw new NullPointerException();
			}
			BSRequestManager.sendRequestAsync(message.buildMessage("node2z@net.technisys.RF.52.00@PR.58@DB-MB-BI"), callback);
		} catch (Exception excp) {
			CommonHelpers.printAndDeliverEmpty(excp, callback);
		}
	}
}
