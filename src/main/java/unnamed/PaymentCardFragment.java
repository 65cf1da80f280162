/*
 * Fragment showing one payment card image that reports clicks by position to its host. The image
 * and position go into the fragment arguments and are read back in onCreate. The host is cast to
 * the listener in onAttach and dropped in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PaymentCardFragment extends Fragment {
    public int position;
    public Integer image;
    public OnCardClickListener mListener;

    /** The system recreates the fragment with this one; onCreate takes the card back from the arguments. */
    public PaymentCardFragment() {
    }

    public PaymentCardFragment(String title, int position) {
        // On iOS sessions the plain drawables are used; otherwise the variants ending in 2 are
        // used. MAKRO has a single drawable.
        boolean isiOS = BanelcoSessionHelper.isIos();
        // Title must be AMEX, MASTER, VISA or MAKRO. Any other title leaves image null, and putInt
        // then fails unboxing it.
        switch (title) {
            case "AMEX":

                this.image = isiOS ? R.drawable.amex : R.drawable.amex2;
                break;
            case "MASTER":

                this.image = isiOS ? R.drawable.master : R.drawable.master2;
                break;
            case "VISA":

                this.image = isiOS ? R.drawable.visa : R.drawable.visa2;
                break;
            case "MAKRO":
                this.image = R.drawable.makro;
                break;
        }

        this.position = position;
        // Arguments are written here because the system rebuilds the fragment through the
        // no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("image", image);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = requireArguments().getInt("image");
        position = requireArguments().getInt("position");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnCardClickListener throws
        // InvalidHostException.
        if (context instanceof OnCardClickListener) {
            this.mListener = (OnCardClickListener) context;
        } else {
            throw new InvalidHostException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_card, container, false);
        ImageView animalIv = rootView.findViewById(R.id.imageCard);
        animalIv.setImageResource(image);
        animalIv.setOnClickListener(this::onItemClick);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        mListener = null;
    }

    // click tracking wraps the listener call
    private void onItemClick(View view) {
        // Tracker exit runs in finally, so every enter is paired with an exit even when the
        // listener throws.
        ClickInstrumentation.onClickEnter(view);
        try {
            mListener.onCardClicked(position);
        } finally {
            ClickTracker.onExit(ClickTracker.EventType.Clicked);
        }
    }

    public interface OnCardClickListener {
        void onCardClicked(int position);
    }

    public class InvalidHostException extends RuntimeException {
    }
}
