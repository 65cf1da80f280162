/*
 * Builds the NavDirections for the two actions out of the collect amount screen. The
 * account-selection action carries no arguments. The error action is a builder that keeps its
 * arguments in a map and copies them into a fresh Bundle each time the navigation component asks
 * for them. A caller gets it from actionInputAmountCollectFragmentToGlobalError, may chain
 * setTitle and setFinishOnClose, and passes it to navigate.
 */
package ar.bramevan.virtualWallet.collect.ask.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the collect amount screen (collect_ask_money_navigation): on to the
 * account selection, or to the error screen with its message.
 */
public class CollectAskInputAmountFragmentDirections {

    /**
     * Private, so the class only serves as a holder of static factory methods.
     */
    private CollectAskInputAmountFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionInputAmountCollectFragmentToSelectAccountFragment2() {
        return new ActionOnlyNavDirections(R.id.action_inputAmountCollectFragment_to_selectAccountFragment2);
    }

    @NonNull
    public static ActionInputAmountCollectFragmentToGlobalError actionInputAmountCollectFragmentToGlobalError(@Nullable String message) {
        // The message is stored even when it is null, so the "message" key is always present in
        // the arguments.
        return new ActionInputAmountCollectFragmentToGlobalError(message);
    }

    public static class ActionInputAmountCollectFragmentToGlobalError implements NavDirections {
        /**
         * The keys present in this map are exactly the ones written to the Bundle. A key stored
         * with a null value still counts as present.
         */
        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionInputAmountCollectFragmentToGlobalError(@Nullable String message) {
            this.arguments.put("message", message);
        }

        @NonNull
        public ActionInputAmountCollectFragmentToGlobalError setTitle(@Nullable String title) {
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionInputAmountCollectFragmentToGlobalError setFinishOnClose(boolean finishOnClose) {
            this.arguments.put("finishOnClose", finishOnClose);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call. A title or finishOnClose that was never set is
            // simply absent from it.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("message")) {
                bundle.putString("message", (String) arguments.get("message"));
            }
            if (arguments.containsKey("title")) {
                bundle.putString("title", (String) arguments.get("title"));
            }
            if (arguments.containsKey("finishOnClose")) {
                // The Boolean comes only from the primitive setter, so the unboxing never meets a
                // null.
                bundle.putBoolean("finishOnClose", (Boolean) arguments.get("finishOnClose"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_inputAmountCollectFragment_to_globalError;
        }
    }
}
