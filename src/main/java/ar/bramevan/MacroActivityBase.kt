/*
 * Provides a base activity with shared helpers for the toolbar, navigation, error screens,
 * dialogs, keyboard and preferences. The two navigation setup methods record the container id and
 * look up its NavHostFragment; getNavController and showErrorFragment depend on that having been
 * done first. setupToolbar configures one of two title layouts, depending on whether the layout
 * has an image_modo view, and setCustomTitle builds on it. isSwipeRefreshEnable is reset in
 * onCreate and applied when setContentView(View) runs, so it must be set in between.
 */
package ar.bramevan

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ar.bramevan.custom.widget.CustomFontTextView
import ar.bramevan.util.MultiprocessPreferences
import unnamed.AppSessionStore.PreferencesSessionStore
import unnamed.CommonHelpers
import unnamed.GeneralErrorFragment3
import unnamed.MacroUtils.Severity
import unnamed.NavigatorNotSetException
import unnamed.ProgressDialogManager

abstract class MacroActivityBase : MacroAppCompatActivity() {

    var isSwipeRefreshEnable = false

    var blockBackButtonOnHideShowUp = true

    var navHostFragment: NavHostFragment?=null

    var navHostFragmentResource: Int?=null

    fun unregisterListener(){
        ProgressDialogManager.getInstance().showDialog(this)
    }

    /**
     * Passes an empty title so the toolbar title is cleared while customTitleLayout is left alone;
     * this method then shows or hides that layout itself.
     */
    fun setCustomTitle(showUp: Boolean, mainTitle: String?, secundaryTitle:String?, backIcon:Int) {
        setupToolbar(showUp,"", backIcon)
        if(mainTitle!=null && mainTitle.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.customTitleLayout).visibility = View.VISIBLE
            findViewById<CustomFontTextView>(R.id.customTitleMain).text = mainTitle
            findViewById<CustomFontTextView>(R.id.customTitleSecundary).text = secundaryTitle

        } else {
            findViewById<LinearLayout>(R.id.customTitleLayout).visibility = View.GONE
        }

    }


    /**
     * Throws until setupNavGraph, or setNavGraphId with a non-null graph id, has stored the host
     * fragment.
     */
    fun getNavController() = navHostFragment?.navController ?: throw NavigatorNotSetException("Se deberia tener seteado el navigator. Usar 'setNavHostFragment'")

    /**
     * Se realiza en el activity que se asocia el fragment container view.
     */
    fun setupNavGraph(@IdRes navID: Int, graph: Int, start: Int) {
        navHostFragmentResource = navID
        // The cast throws if no fragment with this id exists or if it is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(navID) as NavHostFragment

        val inflater = navHostFragment?.navController?.navInflater

        val navigationGraph = inflater?.inflate(graph)?.apply {
            setStartDestination(start)
        }

        // The controller keeps its back stack when given a graph equal to its current one, so then
        // start is opened with the whole back stack popped, as assigning another graph does.
        navigationGraph?.run {
            val controller = navHostFragment?.navController
            if (controller?.currentBackStackEntry != null && controller.graph == this)
                controller.navigate(start, null, NavOptions.Builder().setPopUpTo(id, true).build())
            else controller?.graph = this
        }

    }

    /**
     * Se realiza en el activity que se asocia el fragment container view.
     */
    fun setNavGraphId(@IdRes navID: Int, graphId: Int?) {
        navHostFragmentResource = navID
        // With a null graph, only the container id is stored, so showErrorFragment works but
        // navHostFragment keeps whatever value it had.
        if (graphId == null) return
        navHostFragment = supportFragmentManager.findFragmentById(navID) as NavHostFragment
        navHostFragment?.navController?.setGraph(graphId)

    }

    fun showMessage(message:String){
        ProgressDialogManager.getInstance().showDialogWithMessage(this, message)
    }

    /**
     * Muestra el fragment de error en el contenedor de navegación.
     * @param errorMsg String . El mensaje de error.
     * @param errorMsgBtn String . El texto del botón.
     * @param severity Severity . Es la gravedad del error.
     * @param addBack Boolean . Si se quiere usar la opción de volver a la vista anterior.
     * */
    fun showErrorFragment(errorMsg: String, errorMsgBtn: String, severity: Severity, backRedirectionId: String?, addBack: Boolean, listener: GeneralErrorFragment3.GeneralErrorListener) {
        // Does nothing until one of the navigation setup methods has recorded the container id.
        if(navHostFragmentResource==null) return
        callbackListener = listener
        val errorLevelTypeName = severity.toString()
        val fragmentError = GeneralErrorFragment3().apply {
            // The error fragment reads its data from keys param1 to param5; param5 is stored
            // explicitly as null.
            arguments = CommonHelpers.createBundle(
                    "param1", errorMsg,
                    "param2", errorMsgBtn).apply {
                putString("param3", errorLevelTypeName)
                putString("param4", "¡Ups!")
                putString("param5", null)
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // The error fragment replaces the container's content through the fragment manager
            // directly, not through the NavController.
            replace(navHostFragmentResource!!, fragmentError)
            // With addBack, pressing back restores the previous content; otherwise popBackStack2
            // and hideBackButton run before the commit.
            if (addBack) this.addToBackStack("fragment")
            else{
                popBackStack2()
                hideBackButton()
            }
            // Allows the commit after the activity state is saved; the replacement may then be
            // lost if the state is restored.
            commitAllowingStateLoss()

        }
    }

    fun copyViewBackgroundColor(view: View) {
        // The nullable lookup makes this a no-op on layouts without backgroundLayout.
        findViewById<ConstraintLayout?>(R.id.backgroundLayout)?.background = view.background
    }

    fun hideKeyboard(view: View){
        // Posting to the view's queue defers the hide until already queued work on the view has
        // run.
        view.post {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on each creation; a subclass that wants swipe refresh must set it to true before
        // calling setContentView(View).
        isSwipeRefreshEnable = false
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Strings are read through MultiprocessPreferences and Booleans through
     * PreferencesSessionStore. Any other type, and any exception, returns defaultValue; for
     * example getPreference("k", 0) always returns 0.
     */
    fun <T>getPreference(key: String, defaultValue: T): T {
        return try {
            when (defaultValue) {
                is String -> MultiprocessPreferences.getDefaultSharedPreferences(PreferencesSessionStore(this).ctx).getString(key, defaultValue) as T
                is Boolean -> PreferencesSessionStore(this).getBooleanPref(key, defaultValue) as T
                else -> defaultValue
            }
        } catch (e:Exception){
            defaultValue
        }
    }

    open override fun setContentView(view: View?) {
        super.setContentView(view)
        // The layout must contain swipeRefreshLayout, or this line throws.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = isSwipeRefreshEnable
    }

    open fun showKeyboard(v: View) {
        // Waits 300 ms before requesting focus and showing the keyboard.
        v.postDelayed({
            v.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                v,
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 300)
    }

    fun dismissDialog() {
        ProgressDialogManager.getInstance().dismissDialog()
    }

    fun setupToolbar(showUp: Boolean, toolbarText: String?, backIcon:Int=R.drawable.icon_back_button) {
        // The presence of this view decides which of the two title layouts is used.
        val imageModo = findViewById<ImageView?>(R.id.image_modo)
        // Con la imagen de modo el título va en title_toolbar y no en el toolbar
        if (imageModo != null) {
            findViewById<Toolbar>(R.id.toolbar).title = ""
            if(toolbarText!= null){
                findViewById<TextView>(R.id.title_toolbar).text=toolbarText
                // Non-empty text hides the image but keeps its space, since INVISIBLE still
                // reserves room in the layout.
                if(imageModo!=null && toolbarText.isNotEmpty())
                    imageModo.visibility=View.INVISIBLE
                else
                    imageModo.visibility=View.VISIBLE
            }
            // A null or empty title shows the image and clears title_toolbar.
            if((toolbarText.isNullOrEmpty()) && imageModo!=null){
                imageModo.visibility=View.VISIBLE
                findViewById<TextView>(R.id.title_toolbar).text=""
            }
        } else {
            // A null title leaves the toolbar title unchanged. An empty one clears it but keeps
            // customTitleLayout. A non-empty one hides customTitleLayout.
            toolbarText?.let {
                findViewById<Toolbar>(R.id.toolbar).title = toolbarText
                val customTitleLayout = findViewById<LinearLayout?>(R.id.customTitleLayout)
                if (toolbarText.isNotEmpty() && customTitleLayout != null) customTitleLayout.visibility = View.GONE
            }
        }

        // The icon is set on the Toolbar before it becomes the support action bar.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(backIcon)
        setSupportActionBar(findViewById(R.id.toolbar))
        val ab = supportActionBar

        // blockBackButton is cleared in only one branch, chosen by blockBackButtonOnHideShowUp.
        // With the default true, showUp=false leaves it unchanged and showUp=true sets it to
        // false.
        if(!showUp) {
            hideBackButton()
            if(!blockBackButtonOnHideShowUp) blockBackButton = false
        } else {
            if(blockBackButtonOnHideShowUp) blockBackButton = false
            ab?.setDisplayHomeAsUpEnabled(true)
            ab?.setDisplayShowHomeEnabled(true)
        }
    }
}
