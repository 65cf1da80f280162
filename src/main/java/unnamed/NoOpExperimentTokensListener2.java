/*
 * Declares an empty final class implementing ExperimentTokens.a, adding no members.
 */
package unnamed;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class NoOpExperimentTokensListener2 implements ExperimentTokens.a {
}
