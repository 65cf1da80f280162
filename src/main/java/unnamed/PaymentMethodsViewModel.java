/*
 * A ViewModel that keeps payment method and insurance company lists across configuration changes,
 * plus five string constants.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodsViewModel extends ViewModel {

    public final static String VISA = "Visa";
    public final static String MASTER_CARD = "MasterCard";
    public final static String AMEX = "Amex";
    public final static String CC = "CC";
    public final static String CA = "CA";

    /**
     * Both list fields start empty, while paymentMethods has no initializer and starts null.
     */
    public ArrayList<ArrayList<PaymentMethod>> allPaymentMethods = new ArrayList<>();
    public ArrayList<InsuranceCompany> allInsuranceCompanies = new ArrayList<>();
    public ArrayList<PaymentMethod> paymentMethods;
}
