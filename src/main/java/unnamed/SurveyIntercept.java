/*
 * Base for survey intercepts: it holds a nullable intercept id and transaction, and each subclass
 * builds the Properties for a given Context.
 */
package unnamed;

import android.content.Context;

import com.qualtrics.digital.Properties;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SurveyIntercept {
    /**
     * Both fields are public and mutable, so callers may change them after construction.
     */
    @Nullable public String interceptId;
    @Nullable public String	transaction;

    public SurveyIntercept(@Nullable String interceptId, @Nullable String transaction) {
        this.interceptId = interceptId;
        this.transaction = transaction;
    }

    @NotNull
    public abstract Properties buildProperties(@NotNull Context context);
}
