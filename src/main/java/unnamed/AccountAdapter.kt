/*
 * Shows a list of Account objects as spinner rows, each a platform simple_spinner_item whose text
 * is the account's formatted label, reusing row views through an ItemHolder kept in the view's
 * tag.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ar.bramevan.custom.autodebit.data.model.Account
import java.util.ArrayList

class AccountAdapter(
    val context: Context,
    val cuentasList: ArrayList<Account>
) : BaseAdapter() {

    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return cuentasList.size
    }

    override fun getItem(position: Int): Any? {
        return cuentasList[position]
    }


    override fun getItemId(position: Int): Long {
        // The list position doubles as the item id, so ids are not stable if the list is
        // reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val itemHolder: ItemHolder
        val view: View

        // A recycled convertView already carries its ItemHolder in its tag, so only new rows are
        // inflated.
        if (convertView == null) {
            view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false)
            itemHolder = ItemHolder(view)
            view.tag = itemHolder
        } else {
            view = convertView
            itemHolder = view.tag as ItemHolder
        }

        val account: Account? = cuentasList[position]

        // If the list holds a null account, the label text is set to null, which shows an empty
        // row.
        itemHolder.label.text = account?.formatLabel(true, false)
        // setPadding takes pixel values, so this spacing does not scale with screen density.
        itemHolder.label.setPadding(30, 20, 0, 20)

        return view
    }

    class ItemHolder(view: View?) {
        val label: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
    }
}
