/*
 * Lets the user pick one avatar from a five-column grid and, when Next is tapped, hands the chosen
 * id to the host activity through OnSelectAvatarListener. The ids come from the string list stored
 * under AVATAR_TAG. setupAvatarGrid builds the layout manager and adapter; onCreateView attaches
 * them to the RecyclerView, and onResume calls it again, replacing both fields. Any item click
 * enables Next, and the Next handler reads the adapter's lastCheckedPosition.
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

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import java.util.List;

public class AvatarFragment extends Fragment {

	public static final String AVATAR_TAG = "avatarItems";
	public MacroAppCompatActivity activity;
	public List<String> avatarList;
	public StaggeredGridLayoutManager gridLayoutManager;
	public ImageListAdapter avatarsAdapter;
	public CustomFontButton btnNext;
	public OnSelectAvatarListener mListener;

	public interface OnSelectAvatarListener {
		void onAvatarSelected(String avatarId);
	}

	public AvatarFragment() {
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The host must implement OnSelectAvatarListener; any other activity makes attachment fail
		// with a RuntimeException.
		if (context instanceof OnSelectAvatarListener) {
			mListener = (OnSelectAvatarListener) context;
		} else {
			throw new RuntimeException(context + " must implement OnSelectAvatarInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException if the host is not a MacroAppCompatActivity; the adapter
		// receives this reference.
		activity = (MacroAppCompatActivity) getActivity();

		Bundle args = getArguments();
		if (args != null) {
			// Without the AVATAR_TAG entry, avatarList stays null and the adapter is built with
			// null.
			avatarList = args.getStringArrayList(AVATAR_TAG);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_avatar, container, false);
		RecyclerView avatarsRecycler = root.findViewById(R.id.avatar_list);
		btnNext = (CustomFontButton) root.findViewById(R.id.avatar_next_button);

		setupAvatarGrid();

		avatarsRecycler.setLayoutManager(gridLayoutManager);
		avatarsRecycler.setAdapter(avatarsAdapter);

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DynatraceInstrumentation.onClickEnter(v);
				try {
					int lastCheckedPosition = avatarsAdapter.lastCheckedPosition;
					// Positions that are negative or past the end of avatarList are ignored, so a
					// tap with no valid selection does nothing.
					if (lastCheckedPosition >= 0 && lastCheckedPosition < avatarList.size()) {
						mListener.onAvatarSelected(avatarList.get(avatarsAdapter.lastCheckedPosition));
					}
				} finally {
					// Runs even when the listener throws, so the tracked click action is always
					// closed.
					ActionTracker.leaveAction(ActionTracker.ActionType.Clicked);
				}
			}
		});

		return root;
	}

	public final void setupAvatarGrid() {
		// Five spans laid out vertically, so avatars fill rows of five and the list scrolls
		// vertically.
		gridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
		avatarsAdapter = new ImageListAdapter(
				avatarList,
				R.layout.recycler_item_avatar,
				activity,
				new ImageListAdapter.ItemClickListener() {

					@Override
					public void onItemClick(String item, int position) {
						// Any item click enables Next; which item was clicked is left to the
						// adapter's lastCheckedPosition.
						btnNext.setEnabled(true);
					}
				}
		);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so a click after detach cannot reach the old activity.
		mListener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		setupAvatarGrid();
	}
}
