/*
 * A family of states for the check emission screen. The base class has no members, and each nested
 * AutoValue subclass carries only the data one state needs: a single string, a title with options,
 * accounts with a token and session, several BSEnum lists, or a CMMError. AutoValue generates the
 * concrete classes, with equals, hashCode and toString built from the abstract getters. It also
 * checks properties without @Nullable for null at construction.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

public class EmitCheckState {

    @AutoValue
    public static abstract class GoState extends EmitCheckState {

        public abstract String getGo();

    }

    @AutoValue
    public static abstract class SuccessState extends EmitCheckState {

        public abstract String getSuccess();

    }

    @AutoValue
    public static abstract class FailureState extends EmitCheckState {

        public abstract String getFailure();

    }

    @AutoValue
    public static abstract class ErrorDetailState extends EmitCheckState {

        public abstract String getDetail();

    }

    @AutoValue
    public static abstract class ConfirmState extends EmitCheckState {

        public abstract String getConfirm();

    }

    @AutoValue
    public static abstract class PendingState extends EmitCheckState {

        public abstract String getPending();

    }

    /**
     * This is the only string state with two properties, and both take part in equality.
     */
    @AutoValue
    public static abstract class ActionState extends EmitCheckState {

        public abstract String getAction();
        public abstract String getActionLabel();

    }

    @AutoValue
    public static abstract class AlertState extends EmitCheckState {

        public abstract String getAlert();

    }

    @AutoValue
    public static abstract class DialogState extends EmitCheckState {

        public abstract String getDialog();

    }

    @AutoValue
    public static abstract class BannerState extends EmitCheckState {

        public abstract String getBanner();

    }

    @AutoValue
    public static abstract class InfoState extends EmitCheckState {

        public abstract String getInfo();

    }

    @AutoValue
    public static abstract class PromptState extends EmitCheckState {

        public abstract String getPrompt();

    }

    /**
     * Equality compares the option list through ArrayList.equals, so the same options in another
     * order make a different state.
     */
    @AutoValue
    public static abstract class OptionsState extends EmitCheckState {

        public abstract String getTitle();
        public abstract ArrayList<String> getOptions();

    }

    @AutoValue
    public static abstract class NoticeState extends EmitCheckState {

        public abstract String getNotice();

    }

    @AutoValue
    public static abstract class TitleState extends EmitCheckState {

        public abstract String getTitle();

    }

    /**
     * Holds the same accounts and token as AccountsState plus a UserSession. Because the classes
     * differ, a state of one never equals a state of the other, even with equal accounts and
     * token.
     */
    @AutoValue
    public static abstract class AccountsSessionState extends EmitCheckState {

        public abstract ArrayList<ECheckAccount> getAccounts();

        public abstract String getToken();

        public abstract UserSession getSession();

    }

    /**
     * The three BSEnum lists are separate properties, and each is compared element by element in
     * order.
     */
    @AutoValue
    public static abstract class DataState extends EmitCheckState {

        public abstract ArrayList<ECheckAccount> getAccounts();

        public abstract ArrayList<BSEnum> getFirstBsEnums();

        public abstract ArrayList<BSEnum> getSecondBsEnums();

        public abstract ArrayList<BSEnum> getThirdBsEnums();

        public abstract UserSession getSession();

    }

    @AutoValue
    public static abstract class AccountsState extends EmitCheckState {

        public abstract ArrayList<ECheckAccount> getAccounts();

        public abstract String getToken();

    }

    @AutoValue
    public static abstract class MessageState extends EmitCheckState {

        public abstract String getMessage();

    }

    /**
     * Equality of this state depends on CMMError's own equals.
     */
    @AutoValue
    public static abstract class ErrorState extends EmitCheckState {

        public abstract CMMError getError();

    }

}
