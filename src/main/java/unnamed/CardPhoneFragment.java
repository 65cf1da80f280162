/*
 * Shows four card pages in a swipeable pager and makes each listed phone number tappable to dial.
 * onCreateView builds the page fragments, the adapter, the indicator and the page transformer,
 * then registers a page-change listener. That listener passes the current position to bindPage,
 * which sets the header text, shows only the matching index view, and attaches click listeners to
 * that page's number views, looked up through the host activity. Each click strips a label prefix
 * from the view's text, reformats the area code where needed, and hands the rest to
 * UsefulPhonesActivity.dialPhone. bindPage can find a page's views only while they are attached,
 * which the offscreen page limit keeps true for all four pages.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.util.ui.imagePageControl.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class CardPhoneFragment extends ContentStateFragment {

    /**
     * Assigned in onCreateView and null until then.
     */
    public ViewPager pager;
    /**
     * Holds the page fragments in page order; the position given to bindPage is an index into this
     * order, from 0 to 3.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching so the fragment manager attaches it; final because the
        // page-change listener captures it and passes it to bindPage.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_card_phones, container, false);

        // Cleared first because onCreateView runs again whenever the view is recreated while this
        // field keeps its old entries; without it the list would grow from 4 to 8 to 12 pages.
        fragmentList.clear();
        // The index given to each page must match a branch in bindPage, e.g. the fragment added at
        // index 2 is wired by the position == 2 branch.
        fragmentList.add(new PaymentCardFragment("VISA", 0));
        fragmentList.add(new PaymentCardFragment("AMEX", 1));
        fragmentList.add(new PaymentCardFragment("MASTER", 2));
        fragmentList.add(new PaymentCardFragment("MAKRO", 3));

        pager = (ViewPager) view.findViewById(R.id.viewPager);

        if (fragmentList.isEmpty()) {
           //no hago nada
        } else {
            // Uses the child fragment manager, so the page fragments belong to this fragment and
            // go away with it.
            FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
            pager.setAdapter(adapter);
            // A limit equal to the count (4) keeps every page created and attached, so bindPage
            // can reach a page's views through the activity even before that page is centered.
            pager.setOffscreenPageLimit(adapter.getCount());

            // Sets the starting state for page 0, which the pager shows first, before any page
            // event arrives.
            view.findViewById(R.id.indexVisa).setVisibility(View.VISIBLE);
            view.findViewById(R.id.indexMaster).setVisibility(View.GONE);
            view.findViewById(R.id.indexAmex).setVisibility(View.GONE);
            view.findViewById(R.id.indexMakro).setVisibility(View.GONE);

            // Both callbacks below call bindPage with the same root view, so the header, index
            // views and click listeners follow the pager.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fires many times per drag or settle, so bindPage runs repeatedly; position
                    // is the leftmost visible page, so dragging from page 1 toward page 2 keeps it
                    // at 1 until page 2 fills the screen. Repeated binding does not stack clicks,
                    // since setOnClickListener replaces the previous listener.
                    bindPage(position, view);
                    }

                // Left empty: the scroll state (idle, dragging, settling) does not decide which
                // page is bound.
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Fires once when a new page becomes the target, which can happen before
                    // scrolling ends, so the header can switch before onPageScrolled reaches the
                    // new index.
                    bindPage(position, view);
                }
            });

            // The indicator takes its page count from the pager's adapter, so this must come after
            // setAdapter.
            CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);
            indicator.setViewPager(pager);
        }
        // Passing true draws pages in reverse order, so a page on the left is drawn over the one
        // to its right while ScalePageTransformer resizes them.
        pager.setPageTransformer(true, new ScalePageTransformer());

        // When either session flag is set, the CABA title and text are replaced, and the third
        // page's abroad number is shown while its three capital numbers are hidden.
        if(BanelcoSessionHelper.isPreferenceFlagR() || BanelcoSessionHelper.isPreferenceFlagP()){
            ((CustomFontTextView) view.findViewById(R.id.cabaTitle)).setText(R.string.fragment_card_phone_caba);
            view.findViewById(R.id.masterAbroad).setVisibility(View.VISIBLE);
            view.findViewById(R.id.masterCapital).setVisibility(View.GONE);
            view.findViewById(R.id.masterCapitalPoit).setVisibility(View.GONE);
            view.findViewById(R.id.masterCapitalLinks).setVisibility(View.GONE);
            ((CustomFontTextView) view.findViewById(R.id.caba)).setText(R.string.fragment_card_phone_caba);
        }
        return view;
    }

    /**
     * Loads nothing; all content here comes from the inflated layout and the page fragments.
     */
    @Override
    public void loadContent() {
    }

    /**
     * Generic dialer: removes every match of the fragment_card_phones_caba string, which
     * replaceAll reads as a regular expression, so any metacharacters in that resource act as
     * patterns. The remaining text, spaces and dashes included, is dialed. getActivity() must
     * return a MacroAppCompatActivity for the cast to succeed.
     */
    public final void dial(CustomFontTextView textView){
        String number = textView.getText().toString().replaceAll(getString(R.string.fragment_card_phones_caba), "");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    // Create dial function for Visa
    // Creacion de la funcion de dial para Visa

    private void dialVisa(CustomFontTextView textView){
        // Removes the "Desde CABA: " label, then turns "(011) " into "11", dropping the space:
        // "Desde CABA: (011) 5555-0000" becomes "115555-0000". replace is literal, so the
        // parentheses need no escaping, and text without the label passes through unchanged.
        String number = textView.getText().toString().replace("Desde CABA: ","").replace("(011) ","11");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialVisaInterior(CustomFontTextView textView){
        // Only the label is stripped; the remaining text is dialed as shown, with no area-code
        // rewrite.
        String number = textView.getText().toString().replace("Desde el Interior: ","");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialVisaUsa(CustomFontTextView textView){
        // Keeps a space after the code: "Desde EEUU: (800) 555-0100" becomes "800 555-0100".
        String number = textView.getText().toString().replace("Desde EEUU: ","").replace("(800) ","800 ");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    // Create dial function for Amex
    // Creacion de la funcion de dial para Amex

    private void dialAmex(CustomFontTextView textView){
        // Same steps and result as dialVisa.
        String number = textView.getText().toString().replace("Desde CABA: ","").replace("(011) ","11");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialAmexInterior(CustomFontTextView textView){
        // Same steps and result as dialVisaInterior.
        String number = textView.getText().toString().replace("Desde el Interior: ","");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialAmexAbroad(CustomFontTextView textView){
        // Keeps the country prefix and drops only the parentheses: "Desde el Exterior: 54(011)
        // 5555-0000" becomes "5411 5555-0000".
        String number = textView.getText().toString().replace("Desde el Exterior: ","").replace("54(011) ","5411 ");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    // Create dial function for Master
    // Creacion de la funcion de dial para Master

    private void dialMasterInterior(CustomFontTextView textView){
        // Strips the label only, like dialVisaInterior.
        String number = textView.getText().toString().replace("Desde el Interior: ","");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialMasterCaba(CustomFontTextView textView){
        // Same steps and result as dialVisa.
        String number = textView.getText().toString().replace("Desde CABA: ","").replace("(011) ","11");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialMasterCabaInterior(CustomFontTextView textView){
        // The combined label must match exactly; if it differs, it stays in the text and is passed
        // to dialPhone together with the number.
        String number = textView.getText().toString().replace("Desde CABA e Interior: ","").replace("(011) ","11");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
}

    // Create dial function for Makro
    // Creacion de la funcion de dial para Tarjeta Makro

    private void dialMakro(CustomFontTextView textView){
        // Same steps and result as dialVisa.
        String number = textView.getText().toString().replace("Desde CABA: ","").replace("(011) ","11");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    private void dialMakroInterior(CustomFontTextView textView){
        // Strips the label only.
        String number = textView.getText().toString().replace("Desde el Interior: ","");
        UsefulPhonesActivity.dialPhone((MacroAppCompatActivity) getActivity(), number);
    }

    /**
     * Acts only for positions 0 to 3; any other value changes nothing. Each branch attaches a
     * dialer to each number view on that page, using a prefix-specific dialer for labelled numbers
     * and dial for the rest, then sets the header and index views inside the given root. Number
     * views are searched in the whole activity, so every looked-up id must exist there when this
     * runs.
     */
    public void bindPage(int position, ViewGroup view){
        if (position == 0){
            // getActivity() is null before attach and after detach; in that case the click
            // listeners are skipped, but the header and index views are still updated because they
            // come from view.
            if (getActivity() != null) {
                CustomFontTextView visaCapital = (CustomFontTextView) getActivity().findViewById(R.id.visaCapital);
                // The lambda captures the view itself, so each click reads the text as it is at
                // click time.
                visaCapital.setOnClickListener(v -> dialVisa(visaCapital));

                CustomFontTextView visaInterior = (CustomFontTextView) getActivity().findViewById(R.id.visaInterior);
                visaInterior.setOnClickListener(v -> dialVisaInterior(visaInterior));

                // The second copies share the dialers of visaCapital and visaInterior, so their
                // text must carry the same labels for the prefixes to be stripped.
                CustomFontTextView visaCapital2 = (CustomFontTextView) getActivity().findViewById(R.id.visaCapital2);
                visaCapital2.setOnClickListener(v -> dialVisa(visaCapital2));

                CustomFontTextView visaInterior2 = (CustomFontTextView) getActivity().findViewById(R.id.visaInterior2);
                visaInterior2.setOnClickListener(v -> dialVisaInterior(visaInterior2));

                CustomFontTextView visaUsa = (CustomFontTextView) getActivity().findViewById(R.id.visaUsa);
                visaUsa.setOnClickListener(v -> dialVisaUsa(visaUsa));

                CustomFontTextView visaCapitalLinks = (CustomFontTextView) getActivity().findViewById(R.id.visaCapitalLinks);
                visaCapitalLinks.setOnClickListener(v -> dialVisa(visaCapitalLinks));

                CustomFontTextView visaInteriorLinks = (CustomFontTextView) getActivity().findViewById(R.id.visaInteriorLinks);
                visaInteriorLinks.setOnClickListener(v -> dialVisaInterior(visaInteriorLinks));

                CustomFontTextView visaCapitalPoit = (CustomFontTextView) getActivity().findViewById(R.id.visaCapitalPoit);
                visaCapitalPoit.setOnClickListener(v -> dialVisa(visaCapitalPoit));

                CustomFontTextView visaInteriorPoit = (CustomFontTextView) getActivity().findViewById(R.id.visaInteriorPoit);
                visaInteriorPoit.setOnClickListener(v -> dialVisaInterior(visaInteriorPoit));

                CustomFontTextView visaResponseVolume = (CustomFontTextView) getActivity().findViewById(R.id.visaResponseVolume);
                // These three use the generic dial, so only the resource string is removed from
                // their text.
                visaResponseVolume.setOnClickListener(v -> dial(visaResponseVolume));

                CustomFontTextView visaResponseManagment = (CustomFontTextView) getActivity().findViewById(R.id.visaResponseManagment);
                visaResponseManagment.setOnClickListener(v -> dial(visaResponseManagment));

                CustomFontTextView visaAbroad = (CustomFontTextView) getActivity().findViewById(R.id.visaAbroad);
                visaAbroad.setOnClickListener(v -> dial(visaAbroad));
            }
            ((TextView) view.findViewById(R.id.typeText)).setText(R.string.fragment_card_phone_visaButton);
            // Every branch sets all four index views, so exactly one is visible and the result
            // does not depend on the previous page.
            view.findViewById(R.id.indexVisa).setVisibility(View.VISIBLE);
            view.findViewById(R.id.indexAmex).setVisibility(View.GONE);
            view.findViewById(R.id.indexMaster).setVisibility(View.GONE);
            view.findViewById(R.id.indexMakro).setVisibility(View.GONE);
        }

        // Separate ifs rather than else-if; position holds one value, so at most one branch runs.
        if(position == 1){
            if (getActivity() != null) {
                CustomFontTextView amexResponseManagment = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseManagment);
                amexResponseManagment.setOnClickListener(v -> dial(amexResponseManagment));

                CustomFontTextView amexResponseManagmentLinks = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseManagmentLinks);
                amexResponseManagmentLinks.setOnClickListener(v -> dial(amexResponseManagmentLinks));

                CustomFontTextView amexResponseManagmentPoit = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseManagmentPoit);
                amexResponseManagmentPoit.setOnClickListener(v -> dial(amexResponseManagmentPoit));

                CustomFontTextView amexResponseVolume = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseVolume);
                amexResponseVolume.setOnClickListener(v -> dial(amexResponseVolume));

                CustomFontTextView amexCapital = (CustomFontTextView) getActivity().findViewById(R.id.amexCapital);
                // Only amexCapital, amexInterior and amexAbroad use prefix-specific dialers on
                // this page; every other view here goes through dial.
                amexCapital.setOnClickListener(v -> dialAmex(amexCapital));

                CustomFontTextView amexInterior = (CustomFontTextView) getActivity().findViewById(R.id.amexInterior);
                amexInterior.setOnClickListener(v -> dialAmexInterior(amexInterior));

                CustomFontTextView amexAbroad = (CustomFontTextView) getActivity().findViewById(R.id.amexAbroad);
                amexAbroad.setOnClickListener(v -> dialAmexAbroad(amexAbroad));

                CustomFontTextView amexResponseVolumeLinks = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseVolumeLinks);
                amexResponseVolumeLinks.setOnClickListener(v -> dial(amexResponseVolumeLinks));

                CustomFontTextView amexResponseVolumePoit = (CustomFontTextView) getActivity().findViewById(R.id.amexResponseVolumePoit);
                amexResponseVolumePoit.setOnClickListener(v -> dial(amexResponseVolumePoit));

                // Unlike visaCapital2 on the first page, the "2" copies here use the generic dial
                // instead of the prefix dialers of their first copies.
                CustomFontTextView amexCapital2 = (CustomFontTextView) getActivity().findViewById(R.id.amexCapital2);
                amexCapital2.setOnClickListener(v -> dial(amexCapital2));

                CustomFontTextView amexCapitalLinks2 = (CustomFontTextView) getActivity().findViewById(R.id.amexCapitalLinks2);
                amexCapitalLinks2.setOnClickListener(v -> dial(amexCapitalLinks2));

                CustomFontTextView amexCapitalPoit2 = (CustomFontTextView) getActivity().findViewById(R.id.amexCapitalPoit2);
                amexCapitalPoit2.setOnClickListener(v -> dial(amexCapitalPoit2));

                CustomFontTextView amexInterior2 = (CustomFontTextView) getActivity().findViewById(R.id.amexInterior2);
                amexInterior2.setOnClickListener(v -> dial(amexInterior2));

                CustomFontTextView amexInteriorLinks2 = (CustomFontTextView) getActivity().findViewById(R.id.amexInteriorLinks2);
                amexInteriorLinks2.setOnClickListener(v -> dial(amexInteriorLinks2));

                CustomFontTextView amexInteriorPoit2 = (CustomFontTextView) getActivity().findViewById(R.id.amexInteriorPoit2);
                amexInteriorPoit2.setOnClickListener(v -> dial(amexInteriorPoit2));

                CustomFontTextView amexAbroad2 = (CustomFontTextView) getActivity().findViewById(R.id.amexAbroad2);
                amexAbroad2.setOnClickListener(v -> dial(amexAbroad2));

                CustomFontTextView amexAbroadLinks2 = (CustomFontTextView) getActivity().findViewById(R.id.amexAbroadLinks2);
                amexAbroadLinks2.setOnClickListener(v -> dial(amexAbroadLinks2));

                CustomFontTextView amexAbroadPoit2 = (CustomFontTextView) getActivity().findViewById(R.id.amexAbroadPoit2);
                amexAbroadPoit2.setOnClickListener(v -> dial(amexAbroadPoit2));
            }
            ((TextView) view.findViewById(R.id.typeText)).setText(R.string.fragment_card_phone_amexButton);
            view.findViewById(R.id.indexVisa).setVisibility(View.GONE);
            view.findViewById(R.id.indexAmex).setVisibility(View.VISIBLE);
            view.findViewById(R.id.indexMaster).setVisibility(View.GONE);
            view.findViewById(R.id.indexMakro).setVisibility(View.GONE);

        }
        if(position == 2){
            if (getActivity() != null) {

                // Most views on this page use dial; only masterCabaInterior, masterCaba and
                // masterInterior get prefix-specific dialers.
                CustomFontTextView masterCapital = (CustomFontTextView) getActivity().findViewById(R.id.masterCapital);
                masterCapital.setOnClickListener(v -> dial(masterCapital));

                CustomFontTextView masterCapitalLinks = (CustomFontTextView) getActivity().findViewById(R.id.masterCapitalLinks);
                masterCapitalLinks.setOnClickListener(v -> dial(masterCapitalLinks));

                CustomFontTextView masterCapitalPoit = (CustomFontTextView) getActivity().findViewById(R.id.masterCapitalPoit);
                masterCapitalPoit.setOnClickListener(v -> dial(masterCapitalPoit));

                // This is the view onCreateView shows when a session flag is set; its listener is
                // attached whether it is visible or not.
                CustomFontTextView masterAbroad = (CustomFontTextView) getActivity().findViewById(R.id.masterAbroad);
                masterAbroad.setOnClickListener(v -> dial(masterAbroad));

                CustomFontTextView masterCabaInterior = (CustomFontTextView) getActivity().findViewById(R.id.masterCabaInterior);
                masterCabaInterior.setOnClickListener(v -> dialMasterCabaInterior(masterCabaInterior));

                CustomFontTextView masterCaba = (CustomFontTextView) getActivity().findViewById(R.id.masterCaba);
                masterCaba.setOnClickListener(v -> dialMasterCaba(masterCaba));

                CustomFontTextView masterDirectConsumos = (CustomFontTextView) getActivity().findViewById(R.id.masterDirectConsumos);
                masterDirectConsumos.setOnClickListener(v -> dial(masterDirectConsumos));

                CustomFontTextView masterDirectConsumosLinks = (CustomFontTextView) getActivity().findViewById(R.id.masterDirectConsumosLinks);
                masterDirectConsumosLinks.setOnClickListener(v -> dial(masterDirectConsumosLinks));

                CustomFontTextView masterMarketConsumos = (CustomFontTextView) getActivity().findViewById(R.id.masterMarketConsumos);
                masterMarketConsumos.setOnClickListener(v -> dial(masterMarketConsumos));

                CustomFontTextView masterMarketConsumosLinks = (CustomFontTextView) getActivity().findViewById(R.id.masterMarketConsumosLinks);
                masterMarketConsumosLinks.setOnClickListener(v -> dial(masterMarketConsumosLinks));

                CustomFontTextView masterResponseVolume = (CustomFontTextView) getActivity().findViewById(R.id.masterResponseVolume);
                masterResponseVolume.setOnClickListener(v -> dial(masterResponseVolume));

                CustomFontTextView masterResponseVolumeLinks = (CustomFontTextView) getActivity().findViewById(R.id.masterResponseVolumeLinks);
                masterResponseVolumeLinks.setOnClickListener(v -> dial(masterResponseVolumeLinks));

                CustomFontTextView masterBalances = (CustomFontTextView) getActivity().findViewById(R.id.masterBalances);
                masterBalances.setOnClickListener(v -> dial(masterBalances));

                CustomFontTextView masterInterior = (CustomFontTextView) getActivity().findViewById(R.id.masterInterior);
                masterInterior.setOnClickListener(v -> dialMasterInterior(masterInterior));

                CustomFontTextView masterCaba2 = (CustomFontTextView) getActivity().findViewById(R.id.masterCaba2);
                masterCaba2.setOnClickListener(v -> dial(masterCaba2));

                CustomFontTextView masterCaba2Links = (CustomFontTextView) getActivity().findViewById(R.id.masterCaba2Links);
                masterCaba2Links.setOnClickListener(v -> dial(masterCaba2Links));

                CustomFontTextView masterInterior2 = (CustomFontTextView) getActivity().findViewById(R.id.masterInterior2);
                masterInterior2.setOnClickListener(v -> dial(masterInterior2));

                CustomFontTextView masterResponsePin = (CustomFontTextView) getActivity().findViewById(R.id.masterResponsePin);
                masterResponsePin.setOnClickListener(v -> dial(masterResponsePin));

                CustomFontTextView masterResponsePinLinks = (CustomFontTextView) getActivity().findViewById(R.id.masterResponsePinLinks);
                masterResponsePinLinks.setOnClickListener(v -> dial(masterResponsePinLinks));
            }
            ((TextView) view.findViewById(R.id.typeText)).setText(R.string.fragment_card_phone_masterButton);
            // Same pattern as the other branches: only this page's index view is visible.
            view.findViewById(R.id.indexVisa).setVisibility(View.GONE);
            view.findViewById(R.id.indexAmex).setVisibility(View.GONE);
            view.findViewById(R.id.indexMaster).setVisibility(View.VISIBLE);
            view.findViewById(R.id.indexMakro).setVisibility(View.GONE);
        }
        if(position == 3){
            if (getActivity() != null) {

                // All four views on this page use prefix dialers, and the "2" copies reuse the
                // same two as their first copies.
                CustomFontTextView makroCaba = (CustomFontTextView) getActivity().findViewById(R.id.makroCaba);
                makroCaba.setOnClickListener(v -> dialMakro(makroCaba));

                CustomFontTextView makroInterior = (CustomFontTextView) getActivity().findViewById(R.id.makroInterior);
                makroInterior.setOnClickListener(v -> dialMakroInterior(makroInterior));

                CustomFontTextView makroCaba2 = (CustomFontTextView) getActivity().findViewById(R.id.makroCaba2);
                makroCaba2.setOnClickListener(v -> dialMakro(makroCaba2));

                CustomFontTextView makroInterior2 = (CustomFontTextView) getActivity().findViewById(R.id.makroInterior2);
                makroInterior2.setOnClickListener(v -> dialMakroInterior(makroInterior2));
            }
            ((TextView) view.findViewById(R.id.typeText)).setText(R.string.fragment_card_phone_makroButton);
            // Only the fourth page's index view is left visible.
            view.findViewById(R.id.indexVisa).setVisibility(View.GONE);
            view.findViewById(R.id.indexAmex).setVisibility(View.GONE);
            view.findViewById(R.id.indexMaster).setVisibility(View.GONE);
            view.findViewById(R.id.indexMakro).setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is a page's offset from the centered page in page widths: 0 is centered, -1 is one
     * page to the left and 1 is one page to the right. Being a static nested class, it holds no
     * reference to the fragment.
     */
    public static class ScalePageTransformer implements ViewPager.PageTransformer {
        /**
         * Holds the last scale written; one instance serves every page, so it only reflects the
         * most recent call.
         */
        public float scale;

        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                scale = 0.80f;
                // Pages far to the left shrink to 80%, the same scale as the [-1,0] range, so
                // nothing jumps when a page crosses -1.
                view.setScaleX(scale);
                view.setScaleY(scale);

            } else if (position <= 0) { // [-1,0]
                // Includes exactly 0, so the centered page is drawn at 0.80; a page halfway out to
                // the left (position -0.5) also stays at 0.80.
                scale = 0.80f;
                view.setScaleX(scale);
                view.setScaleY(scale);

            } else if (position <= 1) { // (0,1]
                // A page up to one width to the right is enlarged to 105%: at 0.3 during a left
                // swipe it is drawn at 1.05, then drops to 0.80 once it reaches 0.
                scale = 1.05f;
                view.setScaleX(scale);
                view.setScaleY(scale);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                scale = 0.80f;
                // Pages more than one width to the right return to 80%, so the scale drops from
                // 1.05 to 0.80 when a page passes position 1.
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

        }
    }
}
