/*
 * Shows the avatar names from the "avatarItems" argument as a five-column staggered grid and
 * passes the chosen one to the hosting context. The host must implement AvatarSelectionListener,
 * which onAttach checks. onCreate copies the three arguments into fields, onCreateView builds the
 * grid and the buttons, and onDetach drops the listener. Selecting an item enables Next, and Next
 * reports the adapter's last checked position only if that position indexes into the list.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.widget.CustomFontButton;

import java.util.List;

/**
 * Avatar step of the adhesion: the same grid as the login avatar screen, from the "avatarItems"
 * argument. The chosen avatar goes to the host with the "respondentUser" and "selfManagementState"
 * arguments; the label above the grid opens the host's info dialog.
 */
public class AvatarSelectionFragment extends Fragment {

    public interface AvatarSelectionListener {
        void onAvatarSelected(String avatarSelected, RespondentUser respondentUser, SelfManagementState selfManagementState);

        void showInfoDialog();
    }

    public List<String> avatarList;
    public RespondentUser respondentUser;
    public SelfManagementState selfManagementState;
    public ImageListAdapter avatarsAdapter;
    public CustomFontButton btnNext;
    public AvatarSelectionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that does not implement the listener fails here with a RuntimeException,
        // before any view is built.
        if (context instanceof AvatarSelectionListener) {
            mListener = (AvatarSelectionListener) context;
        } else {
            throw new RuntimeException(context + " must implement AvatarSelectionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the three fields stay null.
        if (args != null) {
            avatarList = args.getStringArrayList("avatarItems");
            respondentUser = args.getParcelable("respondentUser");
            selfManagementState = args.getParcelable("selfManagementState");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_avatar_selection, container, false);
        RecyclerView avatarsRecycler = root.findViewById(R.id.avatar_list);
        // Kept in a field because the adapter's item callback enables it on each selection.
        btnNext = root.findViewById(R.id.avatar_next_button);
        // Any item selection enables Next.
        avatarsAdapter = new ImageListAdapter(avatarList, R.layout.recycler_item_avatar, requireContext(),
                (item, position) -> btnNext.setEnabled(true));
        // Five columns, filled vertically.
        avatarsRecycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        avatarsRecycler.setAdapter(avatarsAdapter);
        root.findViewById(R.id.avatar_selection_info).setOnClickListener(v -> mListener.showInfoDialog());
        btnNext.setOnClickListener(v -> {
            // With 10 avatars and position 3, the fourth name is sent together with the stored
            // user and state; a negative position or one of 10 or above sends nothing.
            int position = avatarsAdapter.lastCheckedPosition;
            if (position >= 0 && position < avatarList.size()) {
                mListener.onAvatarSelected(avatarList.get(position), respondentUser, selfManagementState);
            }
        });
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener leaves the fragment with no reference to its former host.
        mListener = null;
    }
}
