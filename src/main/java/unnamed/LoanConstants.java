/*
 * Holds workflow and service key strings for loan screens, plus a helper that rewrites abbreviated
 * loan names into their longer wording.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoanConstants {

    public static final String WF_SECUENCIAL = "wf.secuencial";
    public static final String WF_LOAN = "wf.loan";
    public static final String WF_COUNT_REGISTER  = "wf.countRegister";
    public static final String WF_LOAN_INSTALLMENTS = "wf.loanInstallments";
    public static final String LOAN = "loan";
    public static final String LOAN_INSTALLMENTS = "loanInstallments";
    /** Enum holding the renewal screen links (LINK_TO_PF, LINK_TO_TYC). */
    public static final String ENUM_LINKS = "RenewLoanLinks";
    /** The renewal list before the loans arrive. */
    public static final List<RenewLoanItem> EMPTY_LOANS_LIST = Collections.emptyList();


    /**
     * Null yields an empty string. Otherwise both abbreviations are expanded with plain
     * String.replace, then a $ to pesos replacement is handed to SpokenTextUtils.replaceWords. Any
     * exception is swallowed, and the text is returned as far as it had been rewritten.
     */
    public static String expandLoanNames(String text) {

        try {
            if (text != null) {
                ArrayList<CharReplacement> replaces = new ArrayList<>();
                text = text.replace("Otros Prest", "Otros Prestamos")
                        .replace("Prest Pers", "Prestamo Personal");
                replaces.add(new CharReplacement("$", "pesos"));
                text = SpokenTextUtils.replaceWords(text, replaces);
            } else text = "";
        } catch (Exception exception) {

        }

        return text;
    }
}
