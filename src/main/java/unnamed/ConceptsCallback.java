/*
 * Fills the view model's concepts value: on success with the list the service returned, on error
 * with a one-item fallback list.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class ConceptsCallback implements ResultCallback3 {
    public final SendMoneyViewModel viewModel;

    public ConceptsCallback(SendMoneyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects an ArrayList, and any other result type throws ClassCastException.
        ArrayList payments = (ArrayList) result;
        viewModel.concepts.setValue(payments);
    }

    @Override
    public void onError(Error error) {
        // On error the concepts become just this single "Varios" entry, parsed from fixed JSON
        // into a DescriptionValue.
        final String various = "{\"internalValues\":\"\",\"longDesc\":\"Varios\",\"mnemonic\":\"BANELCO_VARIOUS\",\"originalCodes\":\"\",\"shortDesc\":\"Varios\",\"termsAndConditionsRequired\":false}";
        final Gson gson = new Gson();
        final Object json = gson.fromJson(various, DescriptionValue.class);
        final DescriptionValue[] paymentsMock = {DescriptionValue.class.cast(json)};
        viewModel.concepts.setValue(Collections.singletonList(paymentsMock[0]));
    }


}
