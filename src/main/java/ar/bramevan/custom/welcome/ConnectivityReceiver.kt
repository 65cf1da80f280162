/*
 * Reacts to connectivity broadcasts on behalf of a welcome activity. When a connection returns
 * after an earlier broadcast found none, it shows a toast, reruns the app version check and loads
 * functionalities if they are not loaded yet. The listener lives in a companion field, so the last
 * receiver constructed decides the listener for every instance.
 */
package ar.bramevan.custom.welcome

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast

class ConnectivityReceiver(listener: ConnectivityReceiverListener) : BroadcastReceiver() {

    interface ConnectivityReceiverListener

    companion object{
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

    init {
        connectivityReceiverListener = listener
    }



    override fun onReceive(context: Context, intent: Intent) {
        // Nothing happens while no listener is set, and the listener must be a WelcomeActivity
        // because it is cast to one.
        connectivityReceiverListener?.let {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // No active network counts as disconnected.
            var isConnected: Boolean = activeNetwork?.isConnected ?: false
            val act = it as WelcomeActivity
            if(act.internetCheckRequired == true && isConnected){
                Toast.makeText(act, "Se recuperó conexión a internet!", Toast.LENGTH_SHORT).show()
                act.internetCheckRequired = false
                act.checkAppVersion()
                if(act.walletFun == null){
                    act.loadFunctionalities()
                }
            }else if(!isConnected){
                // A broadcast without connection sets the flag, so the next
                // connected broadcast reloads.
                act.internetCheckRequired = true
            }
        }
    }
}
