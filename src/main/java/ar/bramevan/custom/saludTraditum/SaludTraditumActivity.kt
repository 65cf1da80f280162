/*
 * The activity takes a SaludTraditumContext from its intent and builds an activity-scoped
 * TokenViewModel through a factory that wraps a TokenRepository. It then observes the view model's
 * step stream. On a user's first visit it shows the banner navigation graph and clears a per-user
 * flag. On later visits it requests a token at once. A successful step with a valid URL opens that
 * URL in a Custom Tab and finishes the activity, while a failure shows its error message.
 */
package ar.bramevan.custom.saludTraditum

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.ApplicationContext
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.saludTraditum.data.SaludTraditumContext
import ar.bramevan.util.MultiprocessPreferences
import unnamed.AppSessionStore
import unnamed.RepositoryViewModelFactory
import unnamed.ResultState
import unnamed.TokenRepository
import unnamed.TokenViewModel

class SaludTraditumActivity : MacroActivityBase() {
    /**
     * Every step the view model posts passes through here, whether the token was requested from
     * this activity or from the banner fragment.
     */
    private val stepObserver = Observer<ResultState> { bt ->
        when (bt) {
            is ResultState.Dismissed -> {
                unregisterListener()
            }

            is ResultState.Success -> {
                dismissDialog()
                // An invalid or missing URL shows the generic error, and the activity stays open.
                if (URLUtil.isValidUrl(bt.tokenUrl)) {
                    CustomTabsIntent.Builder()
                        .setCloseButtonIcon(
                            BitmapFactory.decodeResource(applicationContext.resources, R.drawable.button_xtop)
                        )
                        .build()
                        .apply {
                            launchUrl(this@SaludTraditumActivity, Uri.parse(bt.tokenUrl))
                        }
                    // Finishing here removes this activity from the back stack, so closing the tab
                    // does not return to it.
                    finish()
                } else showErrorMessage(getString(R.string.sd_gtw_error_generico), false)
            }

            is ResultState.Failure -> {
                dismissDialog()
                showErrorMessage(bt.error.errorMessage, true)
            }
        }
        // Vuelve al estado inicial una vez consumido el paso
        if (bt !is ResultState.Idle) {
            // The Idle check stops a loop, because posting Idle calls this observer again.
            // Resetting also keeps an observer that attaches later from seeing the old step again.
            viewModel._activityStep.postValue(ResultState.Idle.INSTANCE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = TokenRepository(this)
        // The intent must carry the context under ARG_USER, or onCreate throws.
        context = intent.getParcelableExtra(ARG_USER) ?: throw IllegalArgumentException("Falta userContext")
        val factory = RepositoryViewModelFactory(repository, context)
        viewModel = ViewModelProvider(this, factory).get(TokenViewModel::class.java)
        // The channel is set to "MB" through getScreenTitle.
        viewModel.channel = getScreenTitle()
        setContentView(R.layout.activity_main)
        viewModel._activityStep.observe(this, stepObserver)

        val localStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.appContext)
        val userId = viewModel.context.userData.userId
        // The key is made per user, for example "show_traditum_banner42" for userId 42. It
        // defaults to true, so the first launch shows the banner.
        if (!MultiprocessPreferences.getPreferences(localStore.ctx).getBoolean("show_traditum_banner$userId", true)) {
            viewModel.requestToken(false)
        } else {
            setupToolbar(true, getString(R.string.sd_pago_traditum_banner))
            setNavGraphId(R.id.navigation_new_traditum, R.navigation.main_navigation)

            val localStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.appContext)
            val userId = viewModel.context.userData.userId
            // Writing false here makes the next launch for this user skip the banner and go to the
            // token request.
            MultiprocessPreferences.getPreferences(localStore.ctx).putBoolean("show_traditum_banner$userId", false)
        }
    }

    override fun getScreenTitle() = CHANNEL

    override fun getFunctionality() = FUNCTIONALITY

    companion object {
        const val ARG_USER = "salud_context"
        const val CHANNEL = "MB"
        const val FUNCTIONALITY = "SALUD_TRADITUM"
    }

    lateinit var viewModel: TokenViewModel
    /**
     * This is assigned in onCreate before the view model is built. Reading it earlier throws.
     */
    lateinit var context: SaludTraditumContext
}
