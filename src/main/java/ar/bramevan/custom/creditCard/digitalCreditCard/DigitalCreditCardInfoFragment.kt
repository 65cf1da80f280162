/*
 * Shows an info screen for the digital credit card: four text views filled from view-model entries
 * looked up by mnemonic, a bottom line joining an inline icon with primary-colored HTML text, and
 * a button that saves a preference flag and navigates on. The view model is shared with the host
 * activity, so creditCardItem and enumsTarjetaVirtual must be filled before onCreateView and
 * onViewCreated read them. onCreate turns on the options menu so that onPrepareOptionsMenu runs
 * and can hide the resume action.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections

import ar.bramevan.R

import unnamed.AppSessionStore
import unnamed.ClickTracker
import unnamed.CreditCardPauseViewModel
import unnamed.DynatraceInstrumentation
import unnamed.MacroFragment
import unnamed.TcInfoBinding
import unnamed.ThemeAttributes

class DigitalCreditCardInfoFragment : MacroFragment() {

  /**
   * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: TcInfoBinding
  /**
   * Scoped to the activity, so this fragment reads the same instance as its sibling screens.
   */
  val viewModel by activityViewModels<CreditCardPauseViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = TcInfoBinding.inflate(inflater, container, false)
    // Both title parts come from the shared creditCardItem.
    setCustomTitle(
      true,
      viewModel.creditCardItem.brandLongDesc,
      viewModel.creditCardItem.getDisplayName(requireContext())
    )
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    menu.findItem(R.id.resume_credit_card).isVisible = false
    super.onPrepareOptionsMenu(menu)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If a mnemonic has no match, the call returns null and that text view keeps its layout text.
    viewModel.findReasonByMnemonic("MESSAGE_TC_DG_1", viewModel.enumsTarjetaVirtual)
      ?.let { binding.txtInfoOne.text = it.longDesc }
    viewModel.findReasonByMnemonic("MESSAGE_TC_DG_2", viewModel.enumsTarjetaVirtual)
      ?.let { binding.txtInfoTwo.text = it.longDesc }
    viewModel.findReasonByMnemonic("MESSAGE_TC_DG_3", viewModel.enumsTarjetaVirtual)
      ?.let { binding.txtInfoThree.text = it.longDesc }
    viewModel.findReasonByMnemonic("MESSAGE_TC_DG_4", viewModel.enumsTarjetaVirtual)
      ?.let { binding.txtInfoFour.text = it.longDesc }

    val iconAndroidBuilder = SpannableStringBuilder()
    val androidUrl = getString(R.string.txt_digital_tc_info_bottom)
    // The !! throws if the drawable is missing. ImageSpan draws within the drawable's bounds, so
    // they are set to its intrinsic size.
    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_calibration)!!
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
    // The text needs at least five characters or setSpan throws; for a length of 20 the span
    // covers index 15 to 16.
    val spSpan = SpannableString(androidUrl)
    // The icon replaces the fifth character from the end of the text
    spSpan.setSpan(
      span, (androidUrl.length - 5),
      (androidUrl.length - 4), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    iconAndroidBuilder.append(spSpan)

    // fromHtml turns the markup into styled text, and wrapping it allows one color span over its
    // whole length.
    val pseOnline = SpannableString(
      Html.fromHtml(getString(R.string.txt_digital_tc_info_bottom_end))
    )
    pseOnline.setSpan(
      ForegroundColorSpan(
        ThemeAttributes.Companion.getThemePrimaryColor(requireContext())
      ),
      0,
      pseOnline.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The result is the icon text, a space, then the colored text; TextUtils.concat keeps the
    // spans of each part.
    binding.txtInfoBottom.text = TextUtils.concat(
      TextUtils.concat(iconAndroidBuilder, " "),
      pseOnline
    )

    binding.gotoDigitalCard.setOnClickListener { onGotoDigitalCardClick(it) }
  }

  /**
   * The finally block runs ClickTracker.onExit even if saving or navigating throws.
   */
  private fun onGotoDigitalCardClick(view: View) {
    DynatraceInstrumentation.onClickEnter(view)
    try {
      saveTcFlagAndNavigate()
    } finally {
      ClickTracker.onExit(ClickTracker.Event.Clicked)
    }
  }

  /**
   * The flag is written as false before navigating, and it stays saved even when getNavController
   * returns null and no navigation happens.
   */
  private fun saveTcFlagAndNavigate() {
    AppSessionStore.PreferencesSessionStore(requireContext())
      .putValue(DigitalCreditCardActivity.INFO_CARD_TC, false)
    getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_global_digitalCardInfoFragment))
  }
}
