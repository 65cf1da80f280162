/*
 * Shows a loading layout. Its description text is replaced by the message navigation argument when
 * one is given, and otherwise the layout's own text stays.
 */
package ar.bramevan.virtualWallet.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_loading.*
import unnamed.LoadingFragmentArgs
import unnamed.MessageFragment

class LoadingFragment : MessageFragment() {

    /**
     * navArgs reads the fragment's arguments bundle lazily, on first access, so args must not be
     * used before the fragment has arguments.
     */
    private val args: LoadingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        args.message?.let { message ->
            loading_desc.text = message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
