/*
 * Implements ExperimentTokens.a with an empty body, adding no members.
 */
package unnamed;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensNoOpListener implements ExperimentTokens.a {
}
