/*
 * Shows loans grouped by product type in a RecyclerView. onAttach requires the host to implement
 * LoansFragmentListener, and onCreate reads the loan list and the menu flag from the arguments.
 * onCreateView buckets the loans by the display name of their type, then hands the map, the flag
 * and the listener to LoansByTypeAdapter. This setup runs only when the inflated root is a
 * RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.LoanItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class LoansFragment extends Fragment {
    /**
     * Callbacks the host activity must provide; onAttach enforces this.
     */
    public interface LoansFragmentListener {
        void onLoanClicked(LoanItem item, View view);

        void onLoanSelected(LoanItem item);
    }

    public static final String LOANS = "loans";
    public static final String WITH_MENU = "withMenu";

    public List<LoanItem> loanItems;
    public boolean withMenu;
    public LoansFragmentListener mListener;

    public LoansFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoansFragmentListener) {
            mListener = (LoansFragmentListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnLoansFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loanItems = getArguments().getParcelableArrayList(LOANS);
            // A missing WITH_MENU key reads as false.
            withMenu = getArguments().getBoolean(WITH_MENU);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loans_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(context));

            // Group the loans under the display name of their type
            HashMap loansByType = new HashMap<>();
            for (LoanItem item : loanItems) {
                String typeName;
                // item.productTypeMnemonic must be non-null, because a switch on a null String
                // throws NullPointerException. Unknown mnemonics map to the null key, which
                // HashMap accepts. For example, two items with "CAR_LOAN" end up in one list under
                // null.
                switch (item.productTypeMnemonic) {
                    case "MORTGAGE_LOAN":
                        typeName = "Hipotecario";
                        break;
                    case "PERSONAL_LOAN":
                        typeName = "Personal";
                        break;
                    case "OTHER_LOAN":
                        typeName = "Otros Pr\u00e9stamos";
                        break;
                    default:
                        typeName = null;
                }
                // The first item of a type creates its list and later items append to it. Lists
                // stored here are never null, so the null check never skips an item.
                if (loansByType.containsKey(typeName)) {
                    List<LoanItem> typeLoans = (List<LoanItem>) loansByType.get(typeName);
                    if (typeLoans != null) {
                        typeLoans.add(item);
                    }
                } else {
                    List<LoanItem> typeLoans = new ArrayList<>();
                    typeLoans.add(item);
                    loansByType.put(typeName, typeLoans);
                }
            }
            recyclerView.setAdapter(new LoansByTypeAdapter(loansByType, withMenu, mListener));
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
