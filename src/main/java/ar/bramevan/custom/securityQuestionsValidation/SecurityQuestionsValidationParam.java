/*
 * Immutable parcelable holding the options that the activity reads on its smType 7 and 9 path;
 * AutoValue generates the implementation.
 */
package ar.bramevan.custom.securityQuestionsValidation;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SecurityQuestionsValidationParam implements Parcelable {
    abstract String title();
    abstract boolean hasQuestionAnswers();
    abstract int totalCorrectQuestions();
    abstract boolean selfManagement();
    abstract String executingOpId();
}
