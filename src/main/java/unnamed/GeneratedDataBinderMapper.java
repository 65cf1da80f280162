/*
 * Turns a layout resource id and an inflated root view into a data binding object by way of a
 * small local index. The static block fills INTERNAL_LAYOUT_ID_LOOKUP once; getDataBinder reads
 * it, reads the root's tag, switches on indices 1 to 100 itself and passes any other index, with
 * the tag, to bindLayoutGroupThree. Each case returns a new binding only when the tag equals its
 * literal, and otherwise throws. LayoutTagMap maps those same tag strings back to resource ids for
 * getLayoutId, BrIdNameMap maps variable ids to names, and collectDependencies hands the runtime
 * two further mappers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every table it reads is static, so all instances answer alike and
 * that state is built once when the class is initialized. The four overrides are the
 * DataBinderMapper entry points. bindLayoutGroupThree is the one extra public method, and it
 * expects a local index that getDataBinder has already taken from INTERNAL_LAYOUT_ID_LOOKUP, not a
 * resource id; passing a raw resource id to it would almost never hit a case label and would
 * return null.
 */
public class GeneratedDataBinderMapper extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local index: the value stored in INTERNAL_LAYOUT_ID_LOOKUP and used
   * as a case label, never a resource id. Values must stay above 0, because SparseIntArray.get
   * answers 0 for a missing key and getDataBinder reads 0 as a layout it does not own. A value
   * repeated within one switch fails to compile as a duplicate label. A value that repeats one
   * from the first switch compiles, but getDataBinder's switch claims it before
   * bindLayoutGroupThree ever sees it.
   */
  public static final int LAYOUT_ACTIVITYAUTODEBIT = 1;

  public static final int LAYOUT_ACTIVITYBASEMODO = 2;

  public static final int LAYOUT_ACTIVITYDEPOSITSJUDICIAL = 3;

  public static final int LAYOUT_ACTIVITYELECTRONICCHECKS = 4;

  public static final int LAYOUT_ACTIVITYOPJDETAIL = 5;

  public static final int LAYOUT_ACTIVITYQUICKACTIONCESSION = 6;

  public static final int LAYOUT_ACTIVITYQUICKACTIONS = 7;

  public static final int LAYOUT_CHECKDETAILCESSIONSECTION = 8;

  public static final int LAYOUT_CHECKDETAILENDORSEMENTSECTION = 9;

  public static final int LAYOUT_CHECKDETAILFRAGMENT = 10;

  public static final int LAYOUT_CHECKDETAILREFERENCESECTION = 11;

  public static final int LAYOUT_CHECKDETAILVIEW = 12;

  public static final int LAYOUT_CHECKSLISTFLOATINGBUTTONS = 13;

  public static final int LAYOUT_CONFIRMNEWINSURANCEFRAGMENT = 14;

  public static final int LAYOUT_CONTACTDATALAYOUT = 15;

  public static final int LAYOUT_CUSTOMSPINNERDIALOG = 16;

  public static final int LAYOUT_DATACONTACTANDPAYMENTINSURANCELAYOUT = 17;

  public static final int LAYOUT_DATAPROPERTYLAYOUT = 18;

  public static final int LAYOUT_DATAREQUIREMENTFRAGMENT = 19;

  public static final int LAYOUT_DIALOGTENEENCUENTADNI = 20;

  public static final int LAYOUT_DIALOGTENEENCUENTASELFIE = 21;

  public static final int LAYOUT_ELECTRONICCHECKTERMSANDCONDITIONSFRAGMENT = 22;

  public static final int LAYOUT_ENDORSECONFIRM = 23;

  public static final int LAYOUT_FEEDITEM = 24;

  public static final int LAYOUT_FRAGMENTACTIVATEQR = 25;

  public static final int LAYOUT_FRAGMENTACTIVATEQRACCEPTTC = 26;

  public static final int LAYOUT_FRAGMENTACTIVATEQRSUCCESS = 27;

  public static final int LAYOUT_FRAGMENTAUTODEBITACCESSIONDETAIL = 28;

  public static final int LAYOUT_FRAGMENTAUTODEBITACCESSIONS = 29;

  public static final int LAYOUT_FRAGMENTAUTODEBITACCESSIONSADVANCEDSEARCH = 30;

  public static final int LAYOUT_FRAGMENTAUTODEBITACCESSIONSCONFIRMATION = 31;

  public static final int LAYOUT_FRAGMENTAUTODEBITACCESSIONSRESULT = 32;

  public static final int LAYOUT_FRAGMENTAUTODEBITADVANCEDSEARCH = 33;

  public static final int LAYOUT_FRAGMENTAUTODEBITCONFIRMATION = 34;

  public static final int LAYOUT_FRAGMENTAUTODEBITDETAIL = 35;

  public static final int LAYOUT_FRAGMENTAUTODEBITMAINMENU = 36;

  public static final int LAYOUT_FRAGMENTAUTODEBITOTHERPOS = 37;

  public static final int LAYOUT_FRAGMENTAUTODEBITRESULT = 38;

  public static final int LAYOUT_FRAGMENTAUTODEBITREVERSA = 39;

  public static final int LAYOUT_FRAGMENTAUTODEBITREVERSAADVANCEDSEARCH = 40;

  public static final int LAYOUT_FRAGMENTAUTODEBITREVERSACONFIRMATION = 41;

  public static final int LAYOUT_FRAGMENTAUTODEBITREVERSADETAIL = 42;

  public static final int LAYOUT_FRAGMENTAUTODEBITREVERSARESULT = 43;

  public static final int LAYOUT_FRAGMENTCAMERAPERMISSIONINFORMATION = 44;

  public static final int LAYOUT_FRAGMENTCESSIONSUCESS = 45;

  public static final int LAYOUT_FRAGMENTCHANGESTATUSCC = 46;

  public static final int LAYOUT_FRAGMENTCHECKDETAILITEM = 47;

  public static final int LAYOUT_FRAGMENTCHECKSISSUEDENDORSED = 48;

  public static final int LAYOUT_FRAGMENTCHECKSRECEIVED = 49;

  public static final int LAYOUT_FRAGMENTCOMPLAINTINFO = 50;

  public static final int LAYOUT_FRAGMENTCOMPLAINTSUCCESS = 51;

  public static final int LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP1 = 52;

  public static final int LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP2 = 53;

  public static final int LAYOUT_FRAGMENTCREDITCARDDIGITAL = 54;

  public static final int LAYOUT_FRAGMENTCREDITCARDINFO = 55;

  public static final int LAYOUT_FRAGMENTCREDITCARDPAUSE = 56;

  public static final int LAYOUT_FRAGMENTCREDITCARDSUCCESS = 57;

  public static final int LAYOUT_FRAGMENTDEPOSITCHECK = 58;

  public static final int LAYOUT_FRAGMENTDEPOSITSJUDICIALACCOUNTREGISTER = 59;

  public static final int LAYOUT_FRAGMENTDEPOSITSJUDICIALERROR = 60;

  public static final int LAYOUT_FRAGMENTDEPOSITSJUDICIALSUCESS = 61;

  public static final int LAYOUT_FRAGMENTDOCUMENTSDKGENERALSTEPSINFORMATION = 62;

  public static final int LAYOUT_FRAGMENTDOCUMENTSDKSCANSTEPINFORMATION = 63;

  public static final int LAYOUT_FRAGMENTDOCUMENTSDKSUCCESSFULSCAN = 64;

  public static final int LAYOUT_FRAGMENTEMITCHECK = 65;

  public static final int LAYOUT_FRAGMENTEMPTYTAB = 66;

  public static final int LAYOUT_FRAGMENTENDORSECHECK = 67;

  public static final int LAYOUT_FRAGMENTENDORSESUCESS = 68;

  public static final int LAYOUT_FRAGMENTERRORDIGITALCARD = 69;

  public static final int LAYOUT_FRAGMENTFAILATTEMPTSDAONINFORMATION = 70;

  public static final int LAYOUT_FRAGMENTFEEDDETAIL = 71;

  public static final int LAYOUT_FRAGMENTFIDOCAPTURESTEPINFORMATION = 72;

  public static final int LAYOUT_FRAGMENTFORGOTPASSDAONINFORMATION = 73;

  public static final int LAYOUT_FRAGMENTFORGOTPASSGOTOATMINFORMATION = 74;

  public static final int LAYOUT_FRAGMENTFORGOTPASSGOTOOTHERMETHOD = 75;

  public static final int LAYOUT_FRAGMENTGENERALERRORDAONINFORMATION = 76;

  public static final int LAYOUT_FRAGMENTGENERALPMCPAYMENTOK = 77;

  public static final int LAYOUT_FRAGMENTGIVECHECK = 78;

  public static final int LAYOUT_FRAGMENTGUARDCHECK = 79;

  public static final int LAYOUT_FRAGMENTGUARDSUCCEDD = 80;

  public static final int LAYOUT_FRAGMENTHUBPROMOS = 81;

  public static final int LAYOUT_FRAGMENTINFO = 82;

  public static final int LAYOUT_FRAGMENTINVOICESADHEREDPMCPAYMENTDETAILS = 83;

  public static final int LAYOUT_FRAGMENTMAPACOMERCIO = 84;

  public static final int LAYOUT_FRAGMENTMODOMENUSELECTOR = 85;

  public static final int LAYOUT_FRAGMENTOADEBITCONFIRM = 86;

  public static final int LAYOUT_FRAGMENTOADEBITEMPTY = 87;

  public static final int LAYOUT_FRAGMENTOADEBITINPUTAMOUNT = 88;

  public static final int LAYOUT_FRAGMENTOADEBITONBOARDINGRESULT = 89;

  public static final int LAYOUT_FRAGMENTOADEBITPENDING = 90;

  public static final int LAYOUT_FRAGMENTOADEBITRESULT = 91;

  public static final int LAYOUT_FRAGMENTOADEBITSELECTACCOUNT = 92;

  public static final int LAYOUT_FRAGMENTOADEBITSELECTBANK = 93;

  public static final int LAYOUT_FRAGMENTOADEBITSELECTBANKACCOUNT = 94;

  public static final int LAYOUT_FRAGMENTOADEBITUNLINKRESULT = 95;

  public static final int LAYOUT_FRAGMENTOADEBITUNLINKEDACCOUNTS = 96;

  public static final int LAYOUT_FRAGMENTOADEBITWAIT = 97;

  public static final int LAYOUT_FRAGMENTOADEBITWEBVIEW = 98;

  public static final int LAYOUT_FRAGMENTQR = 99;

  /**
   * 100 is the last index with a case in getDataBinder's own switch. The division between the two
   * switches comes from where a case is written, not from a numeric test: an index with no label
   * in the first switch simply falls out of it and goes on to bindLayoutGroupThree, whatever its
   * value. Moving a case between the two methods therefore changes nothing for callers, as long as
   * it sits in exactly one of them.
   */
  public static final int LAYOUT_FRAGMENTRECHARGEPREPAYSERVICES = 100;

  /**
   * Indices from 101 on are compared only in bindLayoutGroupThree. Adding a layout means adding
   * its constant, its put, its LayoutTagMap entry and its case together. Without the case, the
   * lookup still succeeds with a positive index, the null-tag check still runs, but neither switch
   * matches and getDataBinder ends by returning null for a layout it claims to own.
   */
  public static final int LAYOUT_FRAGMENTRENEWLOANSCONFIGURATION = 101;

  public static final int LAYOUT_FRAGMENTRENEWLOANSCONFIRMATION = 102;

  public static final int LAYOUT_FRAGMENTRENEWLOANSDETAILS = 103;

  public static final int LAYOUT_FRAGMENTRENEWLOANSOK = 104;

  public static final int LAYOUT_FRAGMENTRENEWLOANSSELECTION = 105;

  public static final int LAYOUT_FRAGMENTRESCUECHECK = 106;

  public static final int LAYOUT_FRAGMENTRESCUESUCCEDD = 107;

  public static final int LAYOUT_FRAGMENTSALUDTRADITUMBANNER = 108;

  public static final int LAYOUT_FRAGMENTTHIRDPARTYSELECTION = 109;

  public static final int LAYOUT_FRAGMENTWEBVIEW = 110;

  public static final int LAYOUT_FULLSCREENDIALOGVIEW = 111;

  public static final int LAYOUT_GIVECONFIRM = 112;

  public static final int LAYOUT_INPUTADDRESSLAYOUT = 113;

  public static final int LAYOUT_INSURANCEDATALAYOUT = 114;

  public static final int LAYOUT_INSURANCEDESCRIPTIONFRAGMENT = 115;

  public static final int LAYOUT_INSURANCEPLANSFRAGMENT = 116;

  public static final int LAYOUT_ITEMCHECKDETAILCESSION = 117;

  public static final int LAYOUT_ITEMCHECKDETAILENDORSEMENT = 118;

  public static final int LAYOUT_ITEMCHECKDETAILREFERENCE = 119;

  public static final int LAYOUT_ITEMMODOBOTONERA = 120;

  public static final int LAYOUT_MODOCARROUSELREGISTERED = 121;

  public static final int LAYOUT_MODOWELCOMEADMINPRODUCTS = 122;

  public static final int LAYOUT_MODOWELCOMENOTREGISTERED = 123;

  public static final int LAYOUT_MODOWELCOMEREGISTERED = 124;

  public static final int LAYOUT_NEWCHECKDETAILVIEW = 125;

  public static final int LAYOUT_NEWINSURANCEPERFECTFRAGMENT = 126;

  public static final int LAYOUT_PACKDETAILBOTTOMSHEET = 127;

  public static final int LAYOUT_PAYMENTDATALAYOUT = 128;

  public static final int LAYOUT_POPUPCREDITCARDCOMPLAINT = 129;

  public static final int LAYOUT_PROPERTYDATALAYOUT = 130;

  public static final int LAYOUT_QUICKACTIONCESSIONFRAGMENT = 131;

  public static final int LAYOUT_QUICKACTIONSFRAGMENT = 132;

  public static final int LAYOUT_QUICKACTIONSSUCCESSFRAGMENT = 133;

  public static final int LAYOUT_RNPPHOTOIDVIEW = 134;

  public static final int LAYOUT_RNPSELFIEVIEW = 135;

  public static final int LAYOUT_SCANBARCODENEWINVOICE = 136;

  public static final int LAYOUT_SCANBARCODEREADERFRAGMENT = 137;

  public static final int LAYOUT_SCANBARCODESTARTFRAGMENT = 138;

  public static final int LAYOUT_SEARCHCHECKFRAGMENT = 139;

  public static final int LAYOUT_SELECTACCOUNTBANKITEM = 140;

  public static final int LAYOUT_SELECTTYPEINSURANCEFRAGMENT = 141;

  public static final int LAYOUT_WALLETONBOARDING = 142;

  /**
   * 143 ends the contiguous run 1 to 143, which covers every layout whose id comes from this
   * package's own R class. Every index above it belongs to a layout whose id comes from one of the
   * fully qualified R classes used in the static block.
   */
  public static final int LAYOUT_WELCOMEQUICKBUTTONS = 143;

  /**
   * 144 is the only index whose id comes from the first of the two fully qualified R classes. 145
   * to 148, and every constant declared after this group, take their ids from the second one.
   */
  public static final int LAYOUT_DNICAPTURE = 144;

  public static final int LAYOUT_RECHARGEMENU = 145;

  public static final int LAYOUT_CONTENTLAYOUT = 146;

  public static final int LAYOUT_CHECKDETAILS = 147;

  public static final int LAYOUT_CHECKDETAILS2 = 148;

  /**
   * From here the values leave declaration order: 175, 174, 149, 173, 172, 171, 170, 166 and so
   * on, and numbers such as 150 to 153 are not assigned at all. Nothing here needs the indices
   * ordered or dense, because lookup goes through SparseIntArray keys and dispatch through switch
   * labels, never through an array position.
   */
  public static final int LAYOUT_RESULTFRAGMENT = 175;

  public static final int LAYOUT_FRAGMENTELECTRONICDEPOSIT = 174;

  /**
   * 149 fills the slot right after 148 even though it is declared after 175 and 174. A new
   * constant can take any free positive value, for example 150, as long as its put and its case
   * both use that same constant rather than a repeated literal.
   */
  public static final int LAYOUT_VIRTUALCARD = 149;

  public static final int LAYOUT_ECHECKDETAIL = 173;

  public static final int LAYOUT_CHECKDETAIL = 172;

  public static final int LAYOUT_OKRESULT = 171;

  public static final int LAYOUT_ACCOUNTSELECTION = 170;

  public static final int LAYOUT_REFERENCEFORM = 166;

  public static final int LAYOUT_DNIFORM = 167;

  public static final int LAYOUT_ITEMGIVECHECKDETAIL = 168;

  /**
   * 190 stands alone between 175 and 200. The static block pairs it with the continue_button id,
   * and bindLayoutGroupThree's LAYOUT_CONTINUEBUTTON case expects the exact tag
   * "layout/continue_button_0".
   */
  public static final int LAYOUT_CONTINUEBUTTON = 190;

  public static final int LAYOUT_FRAGMENTCONTAINERITEMS = 158;

  public static final int LAYOUT_FRAGMENTINSURANCEPLANS = 159;

  public static final int LAYOUT_PACKDETAIL = 160;

  public static final int LAYOUT_SUCCESSSCREEN = 154;

  /**
   * 200 is matched by the LAYOUT_CONTINUEINSURANCE case in bindLayoutGroupThree with the literal
   * "layout/continue_insurance_0". It has no label in the first switch, so a call with the
   * continue_insurance id reaches that case only through the fall-out path at the end of
   * getDataBinder.
   */
  public static final int LAYOUT_CONTINUEINSURANCE = 200;

  /**
   * 300 and 301 are adjacent indices for two layouts whose names differ only by a no_ prefix.
   * Their tag literals differ the same way, so a root tagged
   * "layout/modo_adhesion_dialog_fragment_0" never satisfies the 301 case, and the reverse also
   * holds.
   */
  public static final int LAYOUT_MODOADHESIONDIALOGFRAGMENT = 300;

  public static final int LAYOUT_NOMODOADHESIONDIALOGFRAGMENT = 301;

  /**
   * 360 and 361 are consecutive with each other but far from the rest. The gap costs nothing,
   * since indices are stored only as values in INTERNAL_LAYOUT_ID_LOOKUP and are never used to
   * size or address an array.
   */
  public static final int LAYOUT_ACTIVATEDSUCCESS = 360;
  /**
   * 361 is the highest index. Like every index above 143, it is put with an id from a fully
   * qualified R class and matched only in bindLayoutGroupThree.
   */
  public static final int LAYOUT_CP = 361;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ indices. The 143 given to the
   * constructor is only an initial capacity. The static block calls put 168 times, 143 with ids
   * from this package's R and 25 with ids from the fully qualified ones, and SparseIntArray grows
   * as entries arrive. Static initializers run in source order, so this field exists before the
   * block below fills it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  // Maps layout resource ids to the local layout indices above
  static {
    // Worked example: layoutId R.layout.activity_autodebit maps to 1, LAYOUT_ACTIVITYAUTODEBIT. getDataBinder then
    // expects the tag "layout/activity_autodebit_0", and LayoutTagMap maps that tag back to
    // R.layout.activity_autodebit. Keys rise in the same order as the indices throughout this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autodebit, LAYOUT_ACTIVITYAUTODEBIT);
    // Each put pairs one resource id with one constant, and the order of these calls does not
    // affect lookups. A later put with the same resource id replaces the earlier value. If two
    // layouts ever shared an id, the first would resolve to the second's index, and its correctly
    // tagged root would then fail that case's literal with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_modo, LAYOUT_ACTIVITYBASEMODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposits_judicial, LAYOUT_ACTIVITYDEPOSITSJUDICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electronic_checks, LAYOUT_ACTIVITYELECTRONICCHECKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opj_detail, LAYOUT_ACTIVITYOPJDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_action_cession, LAYOUT_ACTIVITYQUICKACTIONCESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_actions, LAYOUT_ACTIVITYQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_detail_cession_section, LAYOUT_CHECKDETAILCESSIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_detail_endorsement_section, LAYOUT_CHECKDETAILENDORSEMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_detail_fragment, LAYOUT_CHECKDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_detail_reference_section, LAYOUT_CHECKDETAILREFERENCESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_detail_view, LAYOUT_CHECKDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checks_list_floating_buttons, LAYOUT_CHECKSLISTFLOATINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_new_insurance_fragment, LAYOUT_CONFIRMNEWINSURANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_data_layout, LAYOUT_CONTACTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_dialog, LAYOUT_CUSTOMSPINNERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_contact_and_payment_insurance_layout, LAYOUT_DATACONTACTANDPAYMENTINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_property_layout, LAYOUT_DATAPROPERTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_requirement_fragment, LAYOUT_DATAREQUIREMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tene_en_cuenta_dni, LAYOUT_DIALOGTENEENCUENTADNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tene_en_cuenta_selfie, LAYOUT_DIALOGTENEENCUENTASELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.electronic_check_terms_and_conditions_fragment, LAYOUT_ELECTRONICCHECKTERMSANDCONDITIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.endorse_confirm, LAYOUT_ENDORSECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item, LAYOUT_FEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_qr, LAYOUT_FRAGMENTACTIVATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_qr_accept_tc, LAYOUT_FRAGMENTACTIVATEQRACCEPTTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_qr_success, LAYOUT_FRAGMENTACTIVATEQRSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_accession_detail, LAYOUT_FRAGMENTAUTODEBITACCESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_accessions, LAYOUT_FRAGMENTAUTODEBITACCESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_accessions_advanced_search, LAYOUT_FRAGMENTAUTODEBITACCESSIONSADVANCEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_accessions_confirmation, LAYOUT_FRAGMENTAUTODEBITACCESSIONSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_accessions_result, LAYOUT_FRAGMENTAUTODEBITACCESSIONSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_advanced_search, LAYOUT_FRAGMENTAUTODEBITADVANCEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_confirmation, LAYOUT_FRAGMENTAUTODEBITCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_detail, LAYOUT_FRAGMENTAUTODEBITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_main_menu, LAYOUT_FRAGMENTAUTODEBITMAINMENU);
    // The resource name and the tag literal in the case for index 37 must spell the name
    // identically, underscores included. The string compared there is
    // "layout/fragment_autodebit_other_p_o_s_0", and LayoutTagMap uses the same spelling as its
    // key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_other_p_o_s, LAYOUT_FRAGMENTAUTODEBITOTHERPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_result, LAYOUT_FRAGMENTAUTODEBITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_reversa, LAYOUT_FRAGMENTAUTODEBITREVERSA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_reversa_advanced_search, LAYOUT_FRAGMENTAUTODEBITREVERSAADVANCEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_reversa_confirmation, LAYOUT_FRAGMENTAUTODEBITREVERSACONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_reversa_detail, LAYOUT_FRAGMENTAUTODEBITREVERSADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodebit_reversa_result, LAYOUT_FRAGMENTAUTODEBITREVERSARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_permission_information, LAYOUT_FRAGMENTCAMERAPERMISSIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cession_sucess, LAYOUT_FRAGMENTCESSIONSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_status_cc, LAYOUT_FRAGMENTCHANGESTATUSCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_detail_item, LAYOUT_FRAGMENTCHECKDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checks_issued_endorsed, LAYOUT_FRAGMENTCHECKSISSUEDENDORSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checks_received, LAYOUT_FRAGMENTCHECKSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint_info, LAYOUT_FRAGMENTCOMPLAINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint_success, LAYOUT_FRAGMENTCOMPLAINTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_complaint_step1, LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_complaint_step2, LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_digital, LAYOUT_FRAGMENTCREDITCARDDIGITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_info, LAYOUT_FRAGMENTCREDITCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_pause, LAYOUT_FRAGMENTCREDITCARDPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_success, LAYOUT_FRAGMENTCREDITCARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_check, LAYOUT_FRAGMENTDEPOSITCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposits_judicial_account_register, LAYOUT_FRAGMENTDEPOSITSJUDICIALACCOUNTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposits_judicial_error, LAYOUT_FRAGMENTDEPOSITSJUDICIALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposits_judicial_sucess, LAYOUT_FRAGMENTDEPOSITSJUDICIALSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_sdk_general_steps_information, LAYOUT_FRAGMENTDOCUMENTSDKGENERALSTEPSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_sdk_scan_step_information, LAYOUT_FRAGMENTDOCUMENTSDKSCANSTEPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_sdk_successful_scan, LAYOUT_FRAGMENTDOCUMENTSDKSUCCESSFULSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emit_check, LAYOUT_FRAGMENTEMITCHECK);
    // Trace for a mid-table entry: R.layout.fragment_empty_tab gives 66. getDataBinder's switch
    // reaches LAYOUT_FRAGMENTEMPTYTAB and builds ConstraintRootBinding when the root's tag is
    // "layout/fragment_empty_tab_0". Any other tag, including that string with a different
    // trailing number, throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_tab, LAYOUT_FRAGMENTEMPTYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endorse_check, LAYOUT_FRAGMENTENDORSECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endorse_sucess, LAYOUT_FRAGMENTENDORSESUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_digital_card, LAYOUT_FRAGMENTERRORDIGITALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fail_attempts_daon_information, LAYOUT_FRAGMENTFAILATTEMPTSDAONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_detail, LAYOUT_FRAGMENTFEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fido_capture_step_information, LAYOUT_FRAGMENTFIDOCAPTURESTEPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pass_daon_information, LAYOUT_FRAGMENTFORGOTPASSDAONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pass_go_to_atm_information, LAYOUT_FRAGMENTFORGOTPASSGOTOATMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pass_go_to_other_method, LAYOUT_FRAGMENTFORGOTPASSGOTOOTHERMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_error_daon_information, LAYOUT_FRAGMENTGENERALERRORDAONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_pmc_payment_ok, LAYOUT_FRAGMENTGENERALPMCPAYMENTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_give_check, LAYOUT_FRAGMENTGIVECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guard_check, LAYOUT_FRAGMENTGUARDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guard_succedd, LAYOUT_FRAGMENTGUARDSUCCEDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_promos, LAYOUT_FRAGMENTHUBPROMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices_adhered_pmc_payment_details, LAYOUT_FRAGMENTINVOICESADHEREDPMCPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mapa_comercio, LAYOUT_FRAGMENTMAPACOMERCIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modo_menu_selector, LAYOUT_FRAGMENTMODOMENUSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_confirm, LAYOUT_FRAGMENTOADEBITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_empty, LAYOUT_FRAGMENTOADEBITEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_input_amount, LAYOUT_FRAGMENTOADEBITINPUTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_onboarding_result, LAYOUT_FRAGMENTOADEBITONBOARDINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_pending, LAYOUT_FRAGMENTOADEBITPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_result, LAYOUT_FRAGMENTOADEBITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_select_account, LAYOUT_FRAGMENTOADEBITSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_select_bank, LAYOUT_FRAGMENTOADEBITSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_select_bank_account, LAYOUT_FRAGMENTOADEBITSELECTBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_unlink_result, LAYOUT_FRAGMENTOADEBITUNLINKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_unlinked_accounts, LAYOUT_FRAGMENTOADEBITUNLINKEDACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_wait, LAYOUT_FRAGMENTOADEBITWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oa_debit_webview, LAYOUT_FRAGMENTOADEBITWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr, LAYOUT_FRAGMENTQR);
    // Index 100 is the last one answered by getDataBinder's own switch. Every put after this one
    // stores an index that only bindLayoutGroupThree has a case for, so those layouts always take
    // the extra method call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_pre_pay_services, LAYOUT_FRAGMENTRECHARGEPREPAYSERVICES);
    // R.layout.fragment_renew_loans_configuration maps to 101, the first index bound by bindLayoutGroupThree. getDataBinder's own
    // switch has no case for it, so this id reaches the second method with the tag already read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renew_loans_configuration, LAYOUT_FRAGMENTRENEWLOANSCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renew_loans_confirmation, LAYOUT_FRAGMENTRENEWLOANSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renew_loans_details, LAYOUT_FRAGMENTRENEWLOANSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renew_loans_ok, LAYOUT_FRAGMENTRENEWLOANSOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renew_loans_selection, LAYOUT_FRAGMENTRENEWLOANSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescue_check, LAYOUT_FRAGMENTRESCUECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescue_succedd, LAYOUT_FRAGMENTRESCUESUCCEDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salud_traditum_banner, LAYOUT_FRAGMENTSALUDTRADITUMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_selection, LAYOUT_FRAGMENTTHIRDPARTYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_dialog_view, LAYOUT_FULLSCREENDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.give_confirm, LAYOUT_GIVECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_address_layout, LAYOUT_INPUTADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_data_layout, LAYOUT_INSURANCEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_description_fragment, LAYOUT_INSURANCEDESCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_plans_fragment, LAYOUT_INSURANCEPLANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_detail_cession, LAYOUT_ITEMCHECKDETAILCESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_detail_endorsement, LAYOUT_ITEMCHECKDETAILENDORSEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_detail_reference, LAYOUT_ITEMCHECKDETAILREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modo_botonera, LAYOUT_ITEMMODOBOTONERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modo_carrousel_registered, LAYOUT_MODOCARROUSELREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modo_welcome_admin_products, LAYOUT_MODOWELCOMEADMINPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modo_welcome_not_registered, LAYOUT_MODOWELCOMENOTREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modo_welcome_registered, LAYOUT_MODOWELCOMEREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_check_detail_view, LAYOUT_NEWCHECKDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_insurance_perfect_fragment, LAYOUT_NEWINSURANCEPERFECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pack_detail_bottom_sheet, LAYOUT_PACKDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_data_layout, LAYOUT_PAYMENTDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_credit_card_complaint, LAYOUT_POPUPCREDITCARDCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_data_layout, LAYOUT_PROPERTYDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_action_cession_fragment, LAYOUT_QUICKACTIONCESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_actions_fragment, LAYOUT_QUICKACTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_actions_success_fragment, LAYOUT_QUICKACTIONSSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rnp_photo_id_view, LAYOUT_RNPPHOTOIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rnp_selfie_view, LAYOUT_RNPSELFIEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_barcode_new_invoice, LAYOUT_SCANBARCODENEWINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_barcode_reader_fragment, LAYOUT_SCANBARCODEREADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_barcode_start_fragment, LAYOUT_SCANBARCODESTARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_check_fragment, LAYOUT_SEARCHCHECKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_account_bank_item, LAYOUT_SELECTACCOUNTBANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_type_insurance_fragment, LAYOUT_SELECTTYPEINSURANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_onboarding, LAYOUT_WALLETONBOARDING);
    // Last entry: R.layout.welcome_quick_buttons maps to 143, the highest index. The 143 puts here, the 143 constants
    // and the 143 entries in LayoutTagMap stay one-to-one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_quick_buttons, LAYOUT_WELCOMEQUICKBUTTONS);
    // From here the ids come from two R classes named by their full package rather than the
    // imported one, so these layouts are looked up by their own resource ids. The tag check still
    // uses only the layout's file name, as in "layout/dni_capture_0", with no package in it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualevik.dmds.R.layout.dni_capture, LAYOUT_DNICAPTURE);
    // All remaining puts use the second fully qualified R class. Their indices are not in
    // ascending order, so only the constants above show which index each line stores.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.recharge_menu, LAYOUT_RECHARGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.content_layout, LAYOUT_CONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.check_details, LAYOUT_CHECKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.check_details2, LAYOUT_CHECKDETAILS2);
    // virtual_card gets 149, between check_details2 at 148 and account_selection at 170. The order
    // of puts has no effect on the stored pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.virtual_card, LAYOUT_VIRTUALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.account_selection, LAYOUT_ACCOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.ok_result, LAYOUT_OKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.check_detail, LAYOUT_CHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.echeck_detail, LAYOUT_ECHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.fragment_electronic_deposit, LAYOUT_FRAGMENTELECTRONICDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.reference_form, LAYOUT_REFERENCEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.dni_form, LAYOUT_DNIFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.item_give_check_detail, LAYOUT_ITEMGIVECHECKDETAIL);
    // result_fragment's index 175 is put after item_give_check_detail's 168 and before
    // continue_button's 190. SparseIntArray keeps its keys sorted internally by resource id
    // whatever order the puts arrive in, so this ordering does not affect get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.result_fragment, LAYOUT_RESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.continue_button, LAYOUT_CONTINUEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.fragment_container_items, LAYOUT_FRAGMENTCONTAINERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.fragment_insurance_plans, LAYOUT_FRAGMENTINSURANCEPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.pack_detail, LAYOUT_PACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.success_screen, LAYOUT_SUCCESSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.continue_insurance, LAYOUT_CONTINUEINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.modo_adhesion_dialog_fragment, LAYOUT_MODOADHESIONDIALOGFRAGMENT);
    // The no_modo layout is put right after its 300 counterpart with index 301. Each of the two
    // ids resolves independently, and one tag can satisfy at most one of the two cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.no_modo_adhesion_dialog_fragment, LAYOUT_NOMODOADHESIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.activated_success, LAYOUT_ACTIVATEDSUCCESS);
    // Last put. After the static block finishes, the methods of this class only read
    // INTERNAL_LAYOUT_ID_LOOKUP; the JVM completes class initialization before any thread can call
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ar.bramevan.R.layout.cp, LAYOUT_CP);
  }

  /**
   * Called with one inflated root and the layout resource id it came from. The id becomes a local
   * index, the root's tag is read once, and the index goes to a case that builds a binding only if
   * the tag equals that layout's literal. The method returns null only when the id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP or no case in either switch claims the index. Every other outcome is
   * a new binding or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a key that was never put. Example: the id of a layout
    // handled by a different mapper is absent from the table, so localizedLayoutId is 0, the whole
    // block is skipped, and the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is the not-found marker, which is why no LAYOUT_ constant uses it. Negative values cannot
    // come out of the table, because every put stores a positive constant.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to bindLayoutGroupThree, so both switches compare the
      // same object rather than reading the view twice.
      final Object tag = view.getTag();
      // A missing tag fails here for every known layout, before any case is chosen, and as a
      // RuntimeException rather than the IllegalArgumentException that the cases throw. An unknown
      // id with a null tag returns null instead, because this check sits inside the known-id
      // branch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in a return or a throw, so control never runs into the next case even
      // though there are no break statements. It leaves the switch normally only when no label
      // equals the index, and that is the path to bindLayoutGroupThree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTODEBIT: {
          // The literal is compared against the tag, so a tag that is not a String, or a String
          // for another layout or with another suffix, counts as a mismatch. The resource id
          // passed in and the root tag must name the same layout. For example, R.layout.activity_autodebit with
          // tag "layout/activity_base_modo_0" throws here.
          if ("layout/activity_autodebit_0".equals(tag)) {
            // Reached only on an exact String match. The component and the root are passed through
            // as given, so a null DataBindingComponent reaches the binding constructor as null.
            return new AppBarFragmentBinding(mComponent, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation. The tag is non-null here, so its own toString text is printed; a root
          // whose tag is the Integer 7 would report "Received: 7".
          throw new IllegalArgumentException("The tag for activity_autodebit is invalid. Received: " + tag);
        }
        // The binding class built for a layout does not follow from its name: here
        // activity_base_modo yields ToolbarScreenBinding. The pairing lives only in this case, so
        // pointing a layout at another binding class means changing the constructor call here and
        // nowhere else in this class.
        case  LAYOUT_ACTIVITYBASEMODO: {
          if ("layout/activity_base_modo_0".equals(tag)) {
            return new ToolbarScreenBinding(mComponent, view);
          }
          // Trace: R.layout.activity_base_modo gives 2. A root tagged
          // "layout/activity_base_modo_0" returns above. A root carrying a String tag from another
          // layout, such as "layout/activity_quick_actions_0", ends here with that string in the
          // message.
          throw new IllegalArgumentException("The tag for activity_base_modo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITSJUDICIAL: {
          if ("layout/activity_deposits_judicial_0".equals(tag)) {
            return new AppBarLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposits_judicial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRONICCHECKS: {
          if ("layout/activity_electronic_checks_0".equals(tag)) {
            return new ToolbarFloatingButtonsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_electronic_checks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPJDETAIL: {
          if ("layout/activity_opj_detail_0".equals(tag)) {
            return new ChequeDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_opj_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKACTIONCESSION: {
          if ("layout/activity_quick_action_cession_0".equals(tag)) {
            return new ActivityQuickActionCessionBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_action_cession is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKACTIONS: {
          if ("layout/activity_quick_actions_0".equals(tag)) {
            return new ToolbarLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILCESSIONSECTION: {
          if ("layout/check_detail_cession_section_0".equals(tag)) {
            return new CheckDetailCessionSectionBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_cession_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILENDORSEMENTSECTION: {
          if ("layout/check_detail_endorsement_section_0".equals(tag)) {
            return new EndorsementBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_endorsement_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILFRAGMENT: {
          if ("layout/check_detail_fragment_0".equals(tag)) {
            return new FooterBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILREFERENCESECTION: {
          if ("layout/check_detail_reference_section_0".equals(tag)) {
            return new ReferenceSectionFragmentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_reference_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILVIEW: {
          if ("layout/check_detail_view_0".equals(tag)) {
            return new CheckDetailFragmentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKSLISTFLOATINGBUTTONS: {
          if ("layout/checks_list_floating_buttons_0".equals(tag)) {
            return new SearchMenuBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for checks_list_floating_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMNEWINSURANCEFRAGMENT: {
          if ("layout/confirm_new_insurance_fragment_0".equals(tag)) {
            return new InsuranceFormBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_new_insurance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTDATALAYOUT: {
          if ("layout/contact_data_layout_0".equals(tag)) {
            return new InsuranceDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSPINNERDIALOG: {
          if ("layout/custom_spinner_dialog_0".equals(tag)) {
            return new FormFieldsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_spinner_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DATACONTACTANDPAYMENTINSURANCELAYOUT: {
          if ("layout/data_contact_and_payment_insurance_layout_0".equals(tag)) {
            return new FormLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_contact_and_payment_insurance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAPROPERTYLAYOUT: {
          if ("layout/data_property_layout_0".equals(tag)) {
            return new AddressLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_property_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAREQUIREMENTFRAGMENT: {
          if ("layout/data_requirement_fragment_0".equals(tag)) {
            return new DataRequirementBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_requirement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTENEENCUENTADNI: {
          if ("layout/dialog_tene_en_cuenta_dni_0".equals(tag)) {
            return new DetailsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tene_en_cuenta_dni is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTENEENCUENTASELFIE: {
          if ("layout/dialog_tene_en_cuenta_selfie_0".equals(tag)) {
            return new SpannedTextBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tene_en_cuenta_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICCHECKTERMSANDCONDITIONSFRAGMENT: {
          if ("layout/electronic_check_terms_and_conditions_fragment_0".equals(tag)) {
            return new ElectronicCheckTermsBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for electronic_check_terms_and_conditions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDORSECONFIRM: {
          if ("layout/endorse_confirm_0".equals(tag)) {
            return new CheckDetailBinding6(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for endorse_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDITEM: {
          if ("layout/feed_item_0".equals(tag)) {
            return new DetailCardBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEQR: {
          if ("layout/fragment_activate_qr_0".equals(tag)) {
            return new ActivityCardSettingsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEQRACCEPTTC: {
          if ("layout/fragment_activate_qr_accept_tc_0".equals(tag)) {
            return new ScreenDataBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_qr_accept_tc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEQRSUCCESS: {
          if ("layout/fragment_activate_qr_success_0".equals(tag)) {
            return new ActivateQrSuccessBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_qr_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITACCESSIONDETAIL: {
          if ("layout/fragment_autodebit_accession_detail_0".equals(tag)) {
            return new AppBarScrollBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_accession_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITACCESSIONS: {
          if ("layout/fragment_autodebit_accessions_0".equals(tag)) {
            return new ActionChipsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_accessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITACCESSIONSADVANCEDSEARCH: {
          if ("layout/fragment_autodebit_accessions_advanced_search_0".equals(tag)) {
            return new FormScreenBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_accessions_advanced_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITACCESSIONSCONFIRMATION: {
          if ("layout/fragment_autodebit_accessions_confirmation_0".equals(tag)) {
            return new AutodebitAccessionsConfirmationBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_accessions_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITACCESSIONSRESULT: {
          if ("layout/fragment_autodebit_accessions_result_0".equals(tag)) {
            return new AutodebitAccessionsResultBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_accessions_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITADVANCEDSEARCH: {
          if ("layout/fragment_autodebit_advanced_search_0".equals(tag)) {
            return new AutodebitAdvancedSearchBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_advanced_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITCONFIRMATION: {
          if ("layout/fragment_autodebit_confirmation_0".equals(tag)) {
            return new ToolbarContentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITDETAIL: {
          if ("layout/fragment_autodebit_detail_0".equals(tag)) {
            return new LayoutBindingWithToolbar(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITMAINMENU: {
          if ("layout/fragment_autodebit_main_menu_0".equals(tag)) {
            return new SectionCardsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_main_menu is invalid. Received: " + tag);
        }
        // Index 37. The literal keeps the same letter-by-letter spelling as the resource name and
        // its LayoutTagMap key, so getLayoutId for this tag returns an id that leads straight back
        // to this case.
        case  LAYOUT_FRAGMENTAUTODEBITOTHERPOS: {
          if ("layout/fragment_autodebit_other_p_o_s_0".equals(tag)) {
            return new ConfirmPaymentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_other_p_o_s is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITRESULT: {
          if ("layout/fragment_autodebit_result_0".equals(tag)) {
            return new AutodebitResultBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITREVERSA: {
          if ("layout/fragment_autodebit_reversa_0".equals(tag)) {
            return new PaymentDetailBinding3(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_reversa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITREVERSAADVANCEDSEARCH: {
          if ("layout/fragment_autodebit_reversa_advanced_search_0".equals(tag)) {
            return new AutodebitReversaAdvancedSearchBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_reversa_advanced_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITREVERSACONFIRMATION: {
          if ("layout/fragment_autodebit_reversa_confirmation_0".equals(tag)) {
            return new ContentBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_reversa_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITREVERSADETAIL: {
          if ("layout/fragment_autodebit_reversa_detail_0".equals(tag)) {
            return new DetailScreenBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_reversa_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODEBITREVERSARESULT: {
          if ("layout/fragment_autodebit_reversa_result_0".equals(tag)) {
            return new ButtonsLayoutBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodebit_reversa_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAPERMISSIONINFORMATION: {
          if ("layout/fragment_camera_permission_information_0".equals(tag)) {
            return new CameraPermissionInformationBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_permission_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCESSIONSUCESS: {
          if ("layout/fragment_cession_sucess_0".equals(tag)) {
            return new DialogOkMessageBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cession_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESTATUSCC: {
          if ("layout/fragment_change_status_cc_0".equals(tag)) {
            return new ChangeStatusCcBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_status_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKDETAILITEM: {
          if ("layout/fragment_check_detail_item_0".equals(tag)) {
            return new ECheckDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKSISSUEDENDORSED: {
          if ("layout/fragment_checks_issued_endorsed_0".equals(tag)) {
            return new DefaultPaymentOptionBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checks_issued_endorsed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKSRECEIVED: {
          if ("layout/fragment_checks_received_0".equals(tag)) {
            return new DefaultPaymentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checks_received is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTINFO: {
          if ("layout/fragment_complaint_info_0".equals(tag)) {
            return new ComplaintInfoBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTSUCCESS: {
          if ("layout/fragment_complaint_success_0".equals(tag)) {
            return new ComplaintSuccessBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP1: {
          if ("layout/fragment_credit_card_complaint_step1_0".equals(tag)) {
            return new CreditCardComplaintStep1Binding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_complaint_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDCOMPLAINTSTEP2: {
          if ("layout/fragment_credit_card_complaint_step2_0".equals(tag)) {
            return new RadioFormBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_complaint_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDDIGITAL: {
          if ("layout/fragment_credit_card_digital_0".equals(tag)) {
            return new FragmentScanDniBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_digital is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDINFO: {
          if ("layout/fragment_credit_card_info_0".equals(tag)) {
            return new ContentLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDPAUSE: {
          if ("layout/fragment_credit_card_pause_0".equals(tag)) {
            return new CardLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_pause is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDSUCCESS: {
          if ("layout/fragment_credit_card_success_0".equals(tag)) {
            return new ConfirmationDialogBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITCHECK: {
          if ("layout/fragment_deposit_check_0".equals(tag)) {
            return new PaymentSelectionBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITSJUDICIALACCOUNTREGISTER: {
          if ("layout/fragment_deposits_judicial_account_register_0".equals(tag)) {
            return new FormLayoutBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposits_judicial_account_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITSJUDICIALERROR: {
          if ("layout/fragment_deposits_judicial_error_0".equals(tag)) {
            return new DepositsJudicialErrorBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposits_judicial_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITSJUDICIALSUCESS: {
          if ("layout/fragment_deposits_judicial_sucess_0".equals(tag)) {
            return new AccountDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposits_judicial_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTSDKGENERALSTEPSINFORMATION: {
          if ("layout/fragment_document_sdk_general_steps_information_0".equals(tag)) {
            return new NextButtonDataBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_sdk_general_steps_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTSDKSCANSTEPINFORMATION: {
          if ("layout/fragment_document_sdk_scan_step_information_0".equals(tag)) {
            return new ButtonLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_sdk_scan_step_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTSDKSUCCESSFULSCAN: {
          if ("layout/fragment_document_sdk_successful_scan_0".equals(tag)) {
            return new SummaryFooterBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_sdk_successful_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMITCHECK: {
          if ("layout/fragment_emit_check_0".equals(tag)) {
            return new ScrollFormBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emit_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYTAB: {
          if ("layout/fragment_empty_tab_0".equals(tag)) {
            return new ConstraintRootBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDORSECHECK: {
          if ("layout/fragment_endorse_check_0".equals(tag)) {
            return new CustomerFormBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endorse_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENDORSESUCESS: {
          if ("layout/fragment_endorse_sucess_0".equals(tag)) {
            return new ButtonsLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endorse_sucess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORDIGITALCARD: {
          if ("layout/fragment_error_digital_card_0".equals(tag)) {
            return new PaymentMethodBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_digital_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAILATTEMPTSDAONINFORMATION: {
          if ("layout/fragment_fail_attempts_daon_information_0".equals(tag)) {
            return new ResultPanelBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fail_attempts_daon_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDDETAIL: {
          if ("layout/fragment_feed_detail_0".equals(tag)) {
            return new AppBarScrollBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIDOCAPTURESTEPINFORMATION: {
          if ("layout/fragment_fido_capture_step_information_0".equals(tag)) {
            return new OnboardingBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fido_capture_step_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSDAONINFORMATION: {
          if ("layout/fragment_forgot_pass_daon_information_0".equals(tag)) {
            return new RechargeBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pass_daon_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSGOTOATMINFORMATION: {
          if ("layout/fragment_forgot_pass_go_to_atm_information_0".equals(tag)) {
            return new RechargeItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pass_go_to_atm_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSGOTOOTHERMETHOD: {
          if ("layout/fragment_forgot_pass_go_to_other_method_0".equals(tag)) {
            return new FundOrderDataBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pass_go_to_other_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALERRORDAONINFORMATION: {
          if ("layout/fragment_general_error_daon_information_0".equals(tag)) {
            return new ContentLayoutBinding3(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_error_daon_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALPMCPAYMENTOK: {
          if ("layout/fragment_general_pmc_payment_ok_0".equals(tag)) {
            return new ButtonsBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_pmc_payment_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIVECHECK: {
          if ("layout/fragment_give_check_0".equals(tag)) {
            return new FormContentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_give_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUARDCHECK: {
          if ("layout/fragment_guard_check_0".equals(tag)) {
            return new GuardCheckBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guard_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUARDSUCCEDD: {
          if ("layout/fragment_guard_succedd_0".equals(tag)) {
            return new CardDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guard_succedd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUBPROMOS: {
          if ("layout/fragment_hub_promos_0".equals(tag)) {
            return new WebViewBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hub_promos is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_info gives 82. With tag "layout/fragment_info_0" this case
        // returns QrMessageBinding. With "layout/fragment_info" it throws, because the literal
        // requires the trailing _0 and equals does no prefix matching.
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new QrMessageBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICESADHEREDPMCPAYMENTDETAILS: {
          if ("layout/fragment_invoices_adhered_pmc_payment_details_0".equals(tag)) {
            return new FormPanelBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoices_adhered_pmc_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPACOMERCIO: {
          if ("layout/fragment_mapa_comercio_0".equals(tag)) {
            return new WebViewBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mapa_comercio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODOMENUSELECTOR: {
          if ("layout/fragment_modo_menu_selector_0".equals(tag)) {
            return new InvoiceDetailsBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modo_menu_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITCONFIRM: {
          if ("layout/fragment_oa_debit_confirm_0".equals(tag)) {
            return new TitleBlockBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITEMPTY: {
          if ("layout/fragment_oa_debit_empty_0".equals(tag)) {
            return new ScrollFormBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITINPUTAMOUNT: {
          if ("layout/fragment_oa_debit_input_amount_0".equals(tag)) {
            return new ScrollFormDataBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_input_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITONBOARDINGRESULT: {
          if ("layout/fragment_oa_debit_onboarding_result_0".equals(tag)) {
            return new MessageScreenBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_onboarding_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITPENDING: {
          if ("layout/fragment_oa_debit_pending_0".equals(tag)) {
            return new ContentBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITRESULT: {
          if ("layout/fragment_oa_debit_result_0".equals(tag)) {
            return new IntroBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITSELECTACCOUNT: {
          if ("layout/fragment_oa_debit_select_account_0".equals(tag)) {
            return new LinearRootBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITSELECTBANK: {
          if ("layout/fragment_oa_debit_select_bank_0".equals(tag)) {
            return new ContentScrollBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITSELECTBANKACCOUNT: {
          if ("layout/fragment_oa_debit_select_bank_account_0".equals(tag)) {
            return new AddAccountBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_select_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITUNLINKRESULT: {
          if ("layout/fragment_oa_debit_unlink_result_0".equals(tag)) {
            return new ScrollGuidelineBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_unlink_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITUNLINKEDACCOUNTS: {
          if ("layout/fragment_oa_debit_unlinked_accounts_0".equals(tag)) {
            return new AddAccountSuccessBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_unlinked_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITWAIT: {
          if ("layout/fragment_oa_debit_wait_0".equals(tag)) {
            return new ContentScrollBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOADEBITWEBVIEW: {
          if ("layout/fragment_oa_debit_webview_0".equals(tag)) {
            return new OaDebitWebviewBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oa_debit_webview is invalid. Received: " + tag);
        }
        // Trace of the failing branch: R.layout.fragment_qr gives 99. A root tagged
        // "layout/fragment_qr_1" fails equals, and the exception message reads "The tag for
        // fragment_qr is invalid. Received: layout/fragment_qr_1".
        case  LAYOUT_FRAGMENTQR: {
          if ("layout/fragment_qr_0".equals(tag)) {
            return new ContainerBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
        }
        // Index 100, the last label in this switch. Any index not matched by the time control
        // passes this case leaves the switch and goes on, with the same tag, to
        // bindLayoutGroupThree.
        case  LAYOUT_FRAGMENTRECHARGEPREPAYSERVICES: {
          if ("layout/fragment_recharge_pre_pay_services_0".equals(tag)) {
            return new CardListBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_pre_pay_services is invalid. Received: " + tag);
        }
      }
      // Layouts above 100 are bound in a separate method
      return bindLayoutGroupThree(mComponent, view, localizedLayoutId, tag);
    }
    // Reached only when the id maps to 0, meaning it is not one of this mapper's layouts. No tag
    // is read on this path, so an untagged view with an unknown id does not throw.
    return null;
  }

  /**
   * Second half of dispatch for getDataBinder: it takes a local index instead of a resource id,
   * plus the tag already read. Being public, it can also be called directly. It does not check the
   * tag for null itself, so a direct call with a null tag and a matched index throws
   * IllegalArgumentException with "Received: null". An index with no case here, such as 5, returns
   * null.
   */
  public final ViewDataBinding bindLayoutGroupThree(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Same shape as the first switch: every case either returns a new binding or throws, so
    // falling out of the switch happens only for an unmatched index.
    switch(localizedLayoutId) {
      // Each literal here must still equal LayoutTagMap's key for the same layout. For 101 that
      // key is "layout/fragment_renew_loans_configuration_0", which getLayoutId turns back into
      // the id that leads to this case.
      case  LAYOUT_FRAGMENTRENEWLOANSCONFIGURATION: {
        if ("layout/fragment_renew_loans_configuration_0".equals(tag)) {
          return new RechargeLayoutBinding2(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_loans_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENEWLOANSCONFIRMATION: {
        if ("layout/fragment_renew_loans_confirmation_0".equals(tag)) {
          return new RechargeFragmentBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_loans_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENEWLOANSDETAILS: {
        if ("layout/fragment_renew_loans_details_0".equals(tag)) {
          return new RechargeLayoutBinding3(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_loans_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENEWLOANSOK: {
        if ("layout/fragment_renew_loans_ok_0".equals(tag)) {
          return new BindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_loans_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENEWLOANSSELECTION: {
        if ("layout/fragment_renew_loans_selection_0".equals(tag)) {
          return new RenewLoansSelectionBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_renew_loans_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCUECHECK: {
        if ("layout/fragment_rescue_check_0".equals(tag)) {
          return new RescueCheckBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rescue_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCUESUCCEDD: {
        if ("layout/fragment_rescue_succedd_0".equals(tag)) {
          return new ToolbarButtonsBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rescue_succedd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALUDTRADITUMBANNER: {
        if ("layout/fragment_salud_traditum_banner_0".equals(tag)) {
          return new RechargeLayoutBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salud_traditum_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDPARTYSELECTION: {
        if ("layout/fragment_third_party_selection_0".equals(tag)) {
          return new TransferModoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_party_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBinding3(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSCREENDIALOGVIEW: {
        if ("layout/fullscreen_dialog_view_0".equals(tag)) {
          return new FullscreenDialogViewBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fullscreen_dialog_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIVECONFIRM: {
        if ("layout/give_confirm_0".equals(tag)) {
          return new CheckDetailBinding3(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for give_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTADDRESSLAYOUT: {
        if ("layout/input_address_layout_0".equals(tag)) {
          return new AddressFormBinding2(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEDATALAYOUT: {
        if ("layout/insurance_data_layout_0".equals(tag)) {
          return new InsurancePlanDetailBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for insurance_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEDESCRIPTIONFRAGMENT: {
        if ("layout/insurance_description_fragment_0".equals(tag)) {
          return new AdditionalCoveragesBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for insurance_description_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEPLANSFRAGMENT: {
        if ("layout/insurance_plans_fragment_0".equals(tag)) {
          return new InsurancePlansFragmentBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for insurance_plans_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKDETAILCESSION: {
        if ("layout/item_check_detail_cession_0".equals(tag)) {
          return new CessionDetailBinding2(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_check_detail_cession is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKDETAILENDORSEMENT: {
        if ("layout/item_check_detail_endorsement_0".equals(tag)) {
          return new EndorsementDetailBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_check_detail_endorsement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKDETAILREFERENCE: {
        if ("layout/item_check_detail_reference_0".equals(tag)) {
          return new CheckDetailReferenceBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_check_detail_reference is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODOBOTONERA: {
        if ("layout/item_modo_botonera_0".equals(tag)) {
          return new CardItemBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_modo_botonera is invalid. Received: " + tag);
      }
      case  LAYOUT_MODOCARROUSELREGISTERED: {
        if ("layout/modo_carrousel_registered_0".equals(tag)) {
          return new CheckableStepBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for modo_carrousel_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_MODOWELCOMEADMINPRODUCTS: {
        if ("layout/modo_welcome_admin_products_0".equals(tag)) {
          return new GoToManagerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for modo_welcome_admin_products is invalid. Received: " + tag);
      }
      case  LAYOUT_MODOWELCOMENOTREGISTERED: {
        if ("layout/modo_welcome_not_registered_0".equals(tag)) {
          return new ModoWelcomeNotRegisteredBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for modo_welcome_not_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_MODOWELCOMEREGISTERED: {
        if ("layout/modo_welcome_registered_0".equals(tag)) {
          return new ModoWelcomeRegisteredBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for modo_welcome_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCHECKDETAILVIEW: {
        if ("layout/new_check_detail_view_0".equals(tag)) {
          return new NewCheckDetailViewBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_check_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWINSURANCEPERFECTFRAGMENT: {
        if ("layout/new_insurance_perfect_fragment_0".equals(tag)) {
          return new RequestNumberBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_insurance_perfect_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKDETAILBOTTOMSHEET: {
        if ("layout/pack_detail_bottom_sheet_0".equals(tag)) {
          return new ListLayoutBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for pack_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDATALAYOUT: {
        if ("layout/payment_data_layout_0".equals(tag)) {
          return new PaymentMethodBinding2(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCREDITCARDCOMPLAINT: {
        if ("layout/popup_credit_card_complaint_0".equals(tag)) {
          return new PopupCreditCardComplaintBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_credit_card_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYDATALAYOUT: {
        if ("layout/property_data_layout_0".equals(tag)) {
          return new AddressSelectionBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for property_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACTIONCESSIONFRAGMENT: {
        if ("layout/quick_action_cession_fragment_0".equals(tag)) {
          return new CheckDetailBinding8(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_action_cession_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACTIONSFRAGMENT: {
        if ("layout/quick_actions_fragment_0".equals(tag)) {
          return new QuickActionsFragmentBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_actions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKACTIONSSUCCESSFRAGMENT: {
        if ("layout/quick_actions_success_fragment_0".equals(tag)) {
          return new DepositConfirmationBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_actions_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RNPPHOTOIDVIEW: {
        if ("layout/rnp_photo_id_view_0".equals(tag)) {
          return new RnpPhotoIdViewBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for rnp_photo_id_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RNPSELFIEVIEW: {
        if ("layout/rnp_selfie_view_0".equals(tag)) {
          return new FullscreenDialogBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for rnp_selfie_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANBARCODENEWINVOICE: {
        if ("layout/scan_barcode_new_invoice_0".equals(tag)) {
          return new FragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_barcode_new_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANBARCODEREADERFRAGMENT: {
        if ("layout/scan_barcode_reader_fragment_0".equals(tag)) {
          return new FlashCaptureBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_barcode_reader_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANBARCODESTARTFRAGMENT: {
        if ("layout/scan_barcode_start_fragment_0".equals(tag)) {
          return new ScanBarcodeStartFragmentBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_barcode_start_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCHECKFRAGMENT: {
        if ("layout/search_check_fragment_0".equals(tag)) {
          return new SearchFilterBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_check_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTACCOUNTBANKITEM: {
        if ("layout/select_account_bank_item_0".equals(tag)) {
          return new SelectAccountBankItemBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_account_bank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTTYPEINSURANCEFRAGMENT: {
        if ("layout/select_type_insurance_fragment_0".equals(tag)) {
          return new ScrollRecyclerBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_type_insurance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETONBOARDING: {
        if ("layout/wallet_onboarding_0".equals(tag)) {
          return new WidgetLayoutBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_onboarding is invalid. Received: " + tag);
      }
      // 143 closes the indices taken from this package's R. The cases below handle ids put from
      // the fully qualified R classes, and their tag literals carry only the layout file name with
      // no package part.
      case  LAYOUT_WELCOMEQUICKBUTTONS: {
        if ("layout/welcome_quick_buttons_0".equals(tag)) {
          return new ItemCardBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for welcome_quick_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_DNICAPTURE: {
        if ("layout/dni_capture_0".equals(tag)) {
          return new DniCaptureBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for dni_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGEMENU: {
        if ("layout/recharge_menu_0".equals(tag)) {
          return new RechargeMenuBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for recharge_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLAYOUT: {
        if ("layout/content_layout_0".equals(tag)) {
          return new ContentLayoutBinding2Impl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_layout is invalid. Received: " + tag);
      }
      // check_details and check_details2 differ by one character in both the resource name and the
      // literal. "layout/check_details_0" does not equal "layout/check_details2_0", so each root
      // matches only its own case.
      case  LAYOUT_CHECKDETAILS: {
        if ("layout/check_details_0".equals(tag)) {
          return new CheckDetailsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for check_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKDETAILS2: {
        if ("layout/check_details2_0".equals(tag)) {
          return new CheckDetailsBinding2Impl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for check_details2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRTUALCARD: {
        if ("layout/virtual_card_0".equals(tag)) {
          return new VirtualCardBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for virtual_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSELECTION: {
        if ("layout/account_selection_0".equals(tag)) {
          return new AccountSelectionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_OKRESULT: {
        if ("layout/ok_result_0".equals(tag)) {
          return new OkResultBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for ok_result is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKDETAIL: {
        if ("layout/check_detail_0".equals(tag)) {
          return new CheckDetailBinding10Impl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for check_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ECHECKDETAIL: {
        if ("layout/echeck_detail_0".equals(tag)) {
          return new EcheckDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for echeck_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRONICDEPOSIT: {
        if ("layout/fragment_electronic_deposit_0".equals(tag)) {
          return new AccountSelectionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electronic_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERENCEFORM: {
        if ("layout/reference_form_0".equals(tag)) {
          return new ReferenceFormBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for reference_form is invalid. Received: " + tag);
      }
      case  LAYOUT_DNIFORM: {
        if ("layout/dni_form_0".equals(tag)) {
          return new DniFormBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for dni_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIVECHECKDETAIL: {
        if ("layout/item_give_check_detail_0".equals(tag)) {
          return new CheckDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_give_check_detail is invalid. Received: " + tag);
      }
      // Case order in this switch need not follow index order: 175 is tested after 168 and before
      // 190, and a switch chooses by label, not by position.
      case  LAYOUT_RESULTFRAGMENT: {
        if ("layout/result_fragment_0".equals(tag)) {
          return new ResultFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for result_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUEBUTTON: {
        if ("layout/continue_button_0".equals(tag)) {
          return new ContinueButtonBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for continue_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINERITEMS: {
        if ("layout/fragment_container_items_0".equals(tag)) {
          return new ContainerItemsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCEPLANS: {
        if ("layout/fragment_insurance_plans_0".equals(tag)) {
          return new RenewLoanPlansBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKDETAIL: {
        if ("layout/pack_detail_0".equals(tag)) {
          return new PackDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for pack_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SUCCESSSCREEN: {
        if ("layout/success_screen_0".equals(tag)) {
          return new ScrollGuidelineBinding(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for success_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUEINSURANCE: {
        if ("layout/continue_insurance_0".equals(tag)) {
          return new ContinueInsuranceBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for continue_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_MODOADHESIONDIALOGFRAGMENT: {
        if ("layout/modo_adhesion_dialog_fragment_0".equals(tag)) {
          return new ModoAdhesionDialogFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for modo_adhesion_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOMODOADHESIONDIALOGFRAGMENT: {
        if ("layout/no_modo_adhesion_dialog_fragment_0".equals(tag)) {
          return new NoModoAdhesionDialogFragmentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_modo_adhesion_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATEDSUCCESS: {
        if ("layout/activated_success_0".equals(tag)) {
          return new ActivatedSuccessBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for activated_success is invalid. Received: " + tag);
      }
      // Index 361, the last label. After it the switch ends and control reaches the final return.
      case  LAYOUT_CP: {
        if ("layout/cp_0".equals(tag)) {
          return new CpBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for cp is invalid. Received: " + tag);
      }
    }
    // Returned for any index without a case here. Through getDataBinder this means a known
    // resource id whose index neither switch handles, and the caller gets null just as for an
    // unknown id.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It guards against null and empty arrays,
   * then checks only the first view's tag, and only for a known id: a null tag there throws. Every
   * path that does not throw returns null, whatever the id is or whatever tags the views after the
   * first carry.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // These checks come first so that views[0] below cannot fail with NullPointerException or
    // ArrayIndexOutOfBoundsException. An empty array returns null even for a known id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0 rule as the single-view overload: an unknown id skips the tag read
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected. A null array is guarded above, but a null element at index 0
      // would fail when getTag is called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here with null, for known and unknown ids alike.
    return null;
  }

  /**
   * Inverse of the tag check: returns the resource id whose root tag is the given string, or 0.
   * Example: "layout/fragment_qr_0" gives R.layout.fragment_qr, which getDataBinder maps to 99 and
   * accepts only with that same tag. "layout/fragment_qr" or "Layout/fragment_qr_0" gives 0, since
   * HashMap lookup uses String equals and is exact and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap itself permits a null key, so it is
    // this check, not the map, that decides the result for null. The first call that gets past it
    // triggers initialization of LayoutTagMap, which fills its static table.
    if (tag == null) {
      return 0;
    }
    // Kept as a boxed Integer so that a missing key shows up as null rather than as a default
    // value.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing happens only on the non-null branch, so an unknown tag yields 0 instead of a
    // NullPointerException. Android never assigns 0 as a resource id, which lets callers treat 0
    // as absent.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through BrIdNameMap. Examples: 0 gives "_all", 43 gives
   * "viewModel" and 48 gives "viewmodel". Any id outside 0 to 48 gives null, since SparseArray.get
   * returns null for a missing key. The first call initializes BrIdNameMap.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameMap.idToName.get(localId);
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding new instances, so
   * callers that compare results by identity see different objects every time. The order is the
   * library's base adapters mapper first, then LayoutBinderMapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. The list is a plain mutable ArrayList, so a caller
    // may change the returned list without affecting later calls, which build their own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  /**
   * A static nested class, so its table is built on first use of idToName, not when the outer
   * class loads. Within this class only convertBrIdToString reads it.
   */
  public static class BrIdNameMap {
    /**
     * 49 is the exact number of puts, ids 0 through 48 with no gaps, so the SparseArray never
     * grows during initialization.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(49);

    static {
      // Key 0 maps to "_all", and keys then rise by one with names in ascending String order,
      // uppercase sorting before lowercase. That ordering is why "viewModel" at 43 and "viewmodel"
      // at 48 are five entries apart, with the "viewModel..." names in between.
      idToName.put(0, "_all");
      idToName.put(1, "addPaddingBottom");
      idToName.put(2, "cantidadDeCheques");
      idToName.put(3, "captureArtCaption");
      idToName.put(4, "captureArtSrc");
      idToName.put(5, "caracter");
      idToName.put(6, "cession");
      idToName.put(7, "cessionSectionHandler");
      idToName.put(8, "checkDetail");
      idToName.put(9, "checksInteractionListener");
      idToName.put(10, "codigoReferencia");
      idToName.put(11, "concepto");
      idToName.put(12, "cuentaEmision");
      idToName.put(13, "customer");
      idToName.put(14, "endorsement");
      idToName.put(15, "endorsementSectionHandler");
      idToName.put(16, "fechaDePago");
      idToName.put(17, "handler");
      idToName.put(18, "importe");
      idToName.put(19, "importePorCheque");
      idToName.put(20, "importeTotal");
      idToName.put(21, "message");
      idToName.put(22, "numberDoc");
      idToName.put(23, "plansTabHandler");
      idToName.put(24, "previewTitle");
      idToName.put(25, "reference");
      idToName.put(26, "referenceSectionHandler");
      idToName.put(27, "searchFilter");
      idToName.put(28, "showCessionContent");
      idToName.put(29, "showEndorsementContent");
      idToName.put(30, "showReferenceContent");
      idToName.put(31, "spinAdapter");
      idToName.put(32, "spinAdapterCheckStatus");
      idToName.put(33, "spinAdapterDateType");
      idToName.put(34, "spinAdapterIdentificationType");
      idToName.put(35, "spinAdapterRoleType");
      idToName.put(36, "step1Caption");
      idToName.put(37, "step2Caption");
      idToName.put(38, "step3Caption");
      idToName.put(39, "tipoCheque");
      idToName.put(40, "typeDoc");
      idToName.put(41, "typeEndorsement");
      idToName.put(42, "view");
      idToName.put(43, "viewModel");
      idToName.put(44, "viewModelCheckDetail");
      idToName.put(45, "viewModelDataRequirement");
      idToName.put(46, "viewModelEndorse");
      idToName.put(47, "viewModelQuickActions");
      // 48 is the largest id. With every id from 0 to 48 present, a lookup of any id in that range
      // returns a non-null name.
      idToName.put(48, "viewmodel");
    }
  }

  /**
   * A static nested class, initialized on first use of tagToLayoutId. Within this class that
   * happens only in getLayoutId, after its null check.
   */
  public static class LayoutTagMap {
    /**
     * 143 is an initial capacity. The static block puts 168 tags, and HashMap resizes as they
     * arrive. A repeated tag key would replace the earlier id, and getLayoutId would then return
     * only the later one.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(143);

    static {
      // Each value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP uses for that layout.
      // For example, "layout/activity_autodebit_0" gives R.layout.activity_autodebit, which gives index 1.
      // getLayoutId turns a tag into an id that getDataBinder accepts only together with that same
      // tag.
      tagToLayoutId.put("layout/activity_autodebit_0", R.layout.activity_autodebit);
      tagToLayoutId.put("layout/activity_base_modo_0", R.layout.activity_base_modo);
      tagToLayoutId.put("layout/activity_deposits_judicial_0", R.layout.activity_deposits_judicial);
      tagToLayoutId.put("layout/activity_electronic_checks_0", R.layout.activity_electronic_checks);
      tagToLayoutId.put("layout/activity_opj_detail_0", R.layout.activity_opj_detail);
      tagToLayoutId.put("layout/activity_quick_action_cession_0", R.layout.activity_quick_action_cession);
      tagToLayoutId.put("layout/activity_quick_actions_0", R.layout.activity_quick_actions);
      tagToLayoutId.put("layout/check_detail_cession_section_0", R.layout.check_detail_cession_section);
      tagToLayoutId.put("layout/check_detail_endorsement_section_0", R.layout.check_detail_endorsement_section);
      tagToLayoutId.put("layout/check_detail_fragment_0", R.layout.check_detail_fragment);
      tagToLayoutId.put("layout/check_detail_reference_section_0", R.layout.check_detail_reference_section);
      tagToLayoutId.put("layout/check_detail_view_0", R.layout.check_detail_view);
      tagToLayoutId.put("layout/checks_list_floating_buttons_0", R.layout.checks_list_floating_buttons);
      tagToLayoutId.put("layout/confirm_new_insurance_fragment_0", R.layout.confirm_new_insurance_fragment);
      tagToLayoutId.put("layout/contact_data_layout_0", R.layout.contact_data_layout);
      tagToLayoutId.put("layout/custom_spinner_dialog_0", R.layout.custom_spinner_dialog);
      tagToLayoutId.put("layout/data_contact_and_payment_insurance_layout_0", R.layout.data_contact_and_payment_insurance_layout);
      tagToLayoutId.put("layout/data_property_layout_0", R.layout.data_property_layout);
      tagToLayoutId.put("layout/data_requirement_fragment_0", R.layout.data_requirement_fragment);
      tagToLayoutId.put("layout/dialog_tene_en_cuenta_dni_0", R.layout.dialog_tene_en_cuenta_dni);
      tagToLayoutId.put("layout/dialog_tene_en_cuenta_selfie_0", R.layout.dialog_tene_en_cuenta_selfie);
      tagToLayoutId.put("layout/electronic_check_terms_and_conditions_fragment_0", R.layout.electronic_check_terms_and_conditions_fragment);
      tagToLayoutId.put("layout/endorse_confirm_0", R.layout.endorse_confirm);
      tagToLayoutId.put("layout/feed_item_0", R.layout.feed_item);
      tagToLayoutId.put("layout/fragment_activate_qr_0", R.layout.fragment_activate_qr);
      tagToLayoutId.put("layout/fragment_activate_qr_accept_tc_0", R.layout.fragment_activate_qr_accept_tc);
      tagToLayoutId.put("layout/fragment_activate_qr_success_0", R.layout.fragment_activate_qr_success);
      tagToLayoutId.put("layout/fragment_autodebit_accession_detail_0", R.layout.fragment_autodebit_accession_detail);
      tagToLayoutId.put("layout/fragment_autodebit_accessions_0", R.layout.fragment_autodebit_accessions);
      tagToLayoutId.put("layout/fragment_autodebit_accessions_advanced_search_0", R.layout.fragment_autodebit_accessions_advanced_search);
      tagToLayoutId.put("layout/fragment_autodebit_accessions_confirmation_0", R.layout.fragment_autodebit_accessions_confirmation);
      tagToLayoutId.put("layout/fragment_autodebit_accessions_result_0", R.layout.fragment_autodebit_accessions_result);
      tagToLayoutId.put("layout/fragment_autodebit_advanced_search_0", R.layout.fragment_autodebit_advanced_search);
      tagToLayoutId.put("layout/fragment_autodebit_confirmation_0", R.layout.fragment_autodebit_confirmation);
      tagToLayoutId.put("layout/fragment_autodebit_detail_0", R.layout.fragment_autodebit_detail);
      tagToLayoutId.put("layout/fragment_autodebit_main_menu_0", R.layout.fragment_autodebit_main_menu);
      tagToLayoutId.put("layout/fragment_autodebit_other_p_o_s_0", R.layout.fragment_autodebit_other_p_o_s);
      tagToLayoutId.put("layout/fragment_autodebit_result_0", R.layout.fragment_autodebit_result);
      tagToLayoutId.put("layout/fragment_autodebit_reversa_0", R.layout.fragment_autodebit_reversa);
      tagToLayoutId.put("layout/fragment_autodebit_reversa_advanced_search_0", R.layout.fragment_autodebit_reversa_advanced_search);
      tagToLayoutId.put("layout/fragment_autodebit_reversa_confirmation_0", R.layout.fragment_autodebit_reversa_confirmation);
      tagToLayoutId.put("layout/fragment_autodebit_reversa_detail_0", R.layout.fragment_autodebit_reversa_detail);
      tagToLayoutId.put("layout/fragment_autodebit_reversa_result_0", R.layout.fragment_autodebit_reversa_result);
      tagToLayoutId.put("layout/fragment_camera_permission_information_0", R.layout.fragment_camera_permission_information);
      tagToLayoutId.put("layout/fragment_cession_sucess_0", R.layout.fragment_cession_sucess);
      tagToLayoutId.put("layout/fragment_change_status_cc_0", R.layout.fragment_change_status_cc);
      tagToLayoutId.put("layout/fragment_check_detail_item_0", R.layout.fragment_check_detail_item);
      tagToLayoutId.put("layout/fragment_checks_issued_endorsed_0", R.layout.fragment_checks_issued_endorsed);
      tagToLayoutId.put("layout/fragment_checks_received_0", R.layout.fragment_checks_received);
      tagToLayoutId.put("layout/fragment_complaint_info_0", R.layout.fragment_complaint_info);
      tagToLayoutId.put("layout/fragment_complaint_success_0", R.layout.fragment_complaint_success);
      tagToLayoutId.put("layout/fragment_credit_card_complaint_step1_0", R.layout.fragment_credit_card_complaint_step1);
      tagToLayoutId.put("layout/fragment_credit_card_complaint_step2_0", R.layout.fragment_credit_card_complaint_step2);
      tagToLayoutId.put("layout/fragment_credit_card_digital_0", R.layout.fragment_credit_card_digital);
      tagToLayoutId.put("layout/fragment_credit_card_info_0", R.layout.fragment_credit_card_info);
      tagToLayoutId.put("layout/fragment_credit_card_pause_0", R.layout.fragment_credit_card_pause);
      tagToLayoutId.put("layout/fragment_credit_card_success_0", R.layout.fragment_credit_card_success);
      tagToLayoutId.put("layout/fragment_deposit_check_0", R.layout.fragment_deposit_check);
      tagToLayoutId.put("layout/fragment_deposits_judicial_account_register_0", R.layout.fragment_deposits_judicial_account_register);
      tagToLayoutId.put("layout/fragment_deposits_judicial_error_0", R.layout.fragment_deposits_judicial_error);
      tagToLayoutId.put("layout/fragment_deposits_judicial_sucess_0", R.layout.fragment_deposits_judicial_sucess);
      tagToLayoutId.put("layout/fragment_document_sdk_general_steps_information_0", R.layout.fragment_document_sdk_general_steps_information);
      tagToLayoutId.put("layout/fragment_document_sdk_scan_step_information_0", R.layout.fragment_document_sdk_scan_step_information);
      tagToLayoutId.put("layout/fragment_document_sdk_successful_scan_0", R.layout.fragment_document_sdk_successful_scan);
      tagToLayoutId.put("layout/fragment_emit_check_0", R.layout.fragment_emit_check);
      tagToLayoutId.put("layout/fragment_empty_tab_0", R.layout.fragment_empty_tab);
      tagToLayoutId.put("layout/fragment_endorse_check_0", R.layout.fragment_endorse_check);
      tagToLayoutId.put("layout/fragment_endorse_sucess_0", R.layout.fragment_endorse_sucess);
      tagToLayoutId.put("layout/fragment_error_digital_card_0", R.layout.fragment_error_digital_card);
      tagToLayoutId.put("layout/fragment_fail_attempts_daon_information_0", R.layout.fragment_fail_attempts_daon_information);
      tagToLayoutId.put("layout/fragment_feed_detail_0", R.layout.fragment_feed_detail);
      tagToLayoutId.put("layout/fragment_fido_capture_step_information_0", R.layout.fragment_fido_capture_step_information);
      tagToLayoutId.put("layout/fragment_forgot_pass_daon_information_0", R.layout.fragment_forgot_pass_daon_information);
      tagToLayoutId.put("layout/fragment_forgot_pass_go_to_atm_information_0", R.layout.fragment_forgot_pass_go_to_atm_information);
      tagToLayoutId.put("layout/fragment_forgot_pass_go_to_other_method_0", R.layout.fragment_forgot_pass_go_to_other_method);
      tagToLayoutId.put("layout/fragment_general_error_daon_information_0", R.layout.fragment_general_error_daon_information);
      tagToLayoutId.put("layout/fragment_general_pmc_payment_ok_0", R.layout.fragment_general_pmc_payment_ok);
      tagToLayoutId.put("layout/fragment_give_check_0", R.layout.fragment_give_check);
      tagToLayoutId.put("layout/fragment_guard_check_0", R.layout.fragment_guard_check);
      tagToLayoutId.put("layout/fragment_guard_succedd_0", R.layout.fragment_guard_succedd);
      tagToLayoutId.put("layout/fragment_hub_promos_0", R.layout.fragment_hub_promos);
      tagToLayoutId.put("layout/fragment_info_0", R.layout.fragment_info);
      tagToLayoutId.put("layout/fragment_invoices_adhered_pmc_payment_details_0", R.layout.fragment_invoices_adhered_pmc_payment_details);
      tagToLayoutId.put("layout/fragment_mapa_comercio_0", R.layout.fragment_mapa_comercio);
      tagToLayoutId.put("layout/fragment_modo_menu_selector_0", R.layout.fragment_modo_menu_selector);
      tagToLayoutId.put("layout/fragment_oa_debit_confirm_0", R.layout.fragment_oa_debit_confirm);
      tagToLayoutId.put("layout/fragment_oa_debit_empty_0", R.layout.fragment_oa_debit_empty);
      tagToLayoutId.put("layout/fragment_oa_debit_input_amount_0", R.layout.fragment_oa_debit_input_amount);
      tagToLayoutId.put("layout/fragment_oa_debit_onboarding_result_0", R.layout.fragment_oa_debit_onboarding_result);
      tagToLayoutId.put("layout/fragment_oa_debit_pending_0", R.layout.fragment_oa_debit_pending);
      tagToLayoutId.put("layout/fragment_oa_debit_result_0", R.layout.fragment_oa_debit_result);
      tagToLayoutId.put("layout/fragment_oa_debit_select_account_0", R.layout.fragment_oa_debit_select_account);
      tagToLayoutId.put("layout/fragment_oa_debit_select_bank_0", R.layout.fragment_oa_debit_select_bank);
      tagToLayoutId.put("layout/fragment_oa_debit_select_bank_account_0", R.layout.fragment_oa_debit_select_bank_account);
      tagToLayoutId.put("layout/fragment_oa_debit_unlink_result_0", R.layout.fragment_oa_debit_unlink_result);
      tagToLayoutId.put("layout/fragment_oa_debit_unlinked_accounts_0", R.layout.fragment_oa_debit_unlinked_accounts);
      tagToLayoutId.put("layout/fragment_oa_debit_wait_0", R.layout.fragment_oa_debit_wait);
      tagToLayoutId.put("layout/fragment_oa_debit_webview_0", R.layout.fragment_oa_debit_webview);
      tagToLayoutId.put("layout/fragment_qr_0", R.layout.fragment_qr);
      tagToLayoutId.put("layout/fragment_recharge_pre_pay_services_0", R.layout.fragment_recharge_pre_pay_services);
      // Through its id, this tag leads to index 101, the first index reached only through
      // bindLayoutGroupThree. The map itself knows nothing of the split between the two switches.
      tagToLayoutId.put("layout/fragment_renew_loans_configuration_0", R.layout.fragment_renew_loans_configuration);
      tagToLayoutId.put("layout/fragment_renew_loans_confirmation_0", R.layout.fragment_renew_loans_confirmation);
      tagToLayoutId.put("layout/fragment_renew_loans_details_0", R.layout.fragment_renew_loans_details);
      tagToLayoutId.put("layout/fragment_renew_loans_ok_0", R.layout.fragment_renew_loans_ok);
      tagToLayoutId.put("layout/fragment_renew_loans_selection_0", R.layout.fragment_renew_loans_selection);
      tagToLayoutId.put("layout/fragment_rescue_check_0", R.layout.fragment_rescue_check);
      tagToLayoutId.put("layout/fragment_rescue_succedd_0", R.layout.fragment_rescue_succedd);
      tagToLayoutId.put("layout/fragment_salud_traditum_banner_0", R.layout.fragment_salud_traditum_banner);
      tagToLayoutId.put("layout/fragment_third_party_selection_0", R.layout.fragment_third_party_selection);
      tagToLayoutId.put("layout/fragment_webview_0", R.layout.fragment_webview);
      tagToLayoutId.put("layout/fullscreen_dialog_view_0", R.layout.fullscreen_dialog_view);
      tagToLayoutId.put("layout/give_confirm_0", R.layout.give_confirm);
      tagToLayoutId.put("layout/input_address_layout_0", R.layout.input_address_layout);
      tagToLayoutId.put("layout/insurance_data_layout_0", R.layout.insurance_data_layout);
      tagToLayoutId.put("layout/insurance_description_fragment_0", R.layout.insurance_description_fragment);
      tagToLayoutId.put("layout/insurance_plans_fragment_0", R.layout.insurance_plans_fragment);
      tagToLayoutId.put("layout/item_check_detail_cession_0", R.layout.item_check_detail_cession);
      tagToLayoutId.put("layout/item_check_detail_endorsement_0", R.layout.item_check_detail_endorsement);
      tagToLayoutId.put("layout/item_check_detail_reference_0", R.layout.item_check_detail_reference);
      tagToLayoutId.put("layout/item_modo_botonera_0", R.layout.item_modo_botonera);
      tagToLayoutId.put("layout/modo_carrousel_registered_0", R.layout.modo_carrousel_registered);
      tagToLayoutId.put("layout/modo_welcome_admin_products_0", R.layout.modo_welcome_admin_products);
      tagToLayoutId.put("layout/modo_welcome_not_registered_0", R.layout.modo_welcome_not_registered);
      tagToLayoutId.put("layout/modo_welcome_registered_0", R.layout.modo_welcome_registered);
      tagToLayoutId.put("layout/new_check_detail_view_0", R.layout.new_check_detail_view);
      tagToLayoutId.put("layout/new_insurance_perfect_fragment_0", R.layout.new_insurance_perfect_fragment);
      tagToLayoutId.put("layout/pack_detail_bottom_sheet_0", R.layout.pack_detail_bottom_sheet);
      tagToLayoutId.put("layout/payment_data_layout_0", R.layout.payment_data_layout);
      tagToLayoutId.put("layout/popup_credit_card_complaint_0", R.layout.popup_credit_card_complaint);
      tagToLayoutId.put("layout/property_data_layout_0", R.layout.property_data_layout);
      tagToLayoutId.put("layout/quick_action_cession_fragment_0", R.layout.quick_action_cession_fragment);
      tagToLayoutId.put("layout/quick_actions_fragment_0", R.layout.quick_actions_fragment);
      tagToLayoutId.put("layout/quick_actions_success_fragment_0", R.layout.quick_actions_success_fragment);
      tagToLayoutId.put("layout/rnp_photo_id_view_0", R.layout.rnp_photo_id_view);
      tagToLayoutId.put("layout/rnp_selfie_view_0", R.layout.rnp_selfie_view);
      tagToLayoutId.put("layout/scan_barcode_new_invoice_0", R.layout.scan_barcode_new_invoice);
      tagToLayoutId.put("layout/scan_barcode_reader_fragment_0", R.layout.scan_barcode_reader_fragment);
      tagToLayoutId.put("layout/scan_barcode_start_fragment_0", R.layout.scan_barcode_start_fragment);
      tagToLayoutId.put("layout/search_check_fragment_0", R.layout.search_check_fragment);
      tagToLayoutId.put("layout/select_account_bank_item_0", R.layout.select_account_bank_item);
      tagToLayoutId.put("layout/select_type_insurance_fragment_0", R.layout.select_type_insurance_fragment);
      tagToLayoutId.put("layout/wallet_onboarding_0", R.layout.wallet_onboarding);
      tagToLayoutId.put("layout/welcome_quick_buttons_0", R.layout.welcome_quick_buttons);
      // From here the values come from the fully qualified R classes, while the keys keep the same
      // "layout/name_0" form, so a tag string alone does not say which R class its id came from.
      tagToLayoutId.put("layout/dni_capture_0", com.qualevik.dmds.R.layout.dni_capture);
      tagToLayoutId.put("layout/recharge_menu_0", ar.bramevan.R.layout.recharge_menu);
      tagToLayoutId.put("layout/content_layout_0", ar.bramevan.R.layout.content_layout);
      tagToLayoutId.put("layout/check_details_0", ar.bramevan.R.layout.check_details);
      tagToLayoutId.put("layout/check_details2_0", ar.bramevan.R.layout.check_details2);
      tagToLayoutId.put("layout/virtual_card_0", ar.bramevan.R.layout.virtual_card);
      tagToLayoutId.put("layout/account_selection_0", ar.bramevan.R.layout.account_selection);
      tagToLayoutId.put("layout/ok_result_0", ar.bramevan.R.layout.ok_result);
      tagToLayoutId.put("layout/check_detail_0", ar.bramevan.R.layout.check_detail);
      tagToLayoutId.put("layout/echeck_detail_0", ar.bramevan.R.layout.echeck_detail);
      tagToLayoutId.put("layout/fragment_electronic_deposit_0", ar.bramevan.R.layout.fragment_electronic_deposit);
      tagToLayoutId.put("layout/reference_form_0", ar.bramevan.R.layout.reference_form);
      tagToLayoutId.put("layout/dni_form_0", ar.bramevan.R.layout.dni_form);
      tagToLayoutId.put("layout/item_give_check_detail_0", ar.bramevan.R.layout.item_give_check_detail);
      tagToLayoutId.put("layout/result_fragment_0", ar.bramevan.R.layout.result_fragment);
      tagToLayoutId.put("layout/continue_button_0", ar.bramevan.R.layout.continue_button);
      tagToLayoutId.put("layout/fragment_container_items_0", ar.bramevan.R.layout.fragment_container_items);
      tagToLayoutId.put("layout/fragment_insurance_plans_0", ar.bramevan.R.layout.fragment_insurance_plans);
      tagToLayoutId.put("layout/pack_detail_0", ar.bramevan.R.layout.pack_detail);
      tagToLayoutId.put("layout/success_screen_0", ar.bramevan.R.layout.success_screen);
      tagToLayoutId.put("layout/continue_insurance_0", ar.bramevan.R.layout.continue_insurance);
      tagToLayoutId.put("layout/modo_adhesion_dialog_fragment_0", ar.bramevan.R.layout.modo_adhesion_dialog_fragment);
      tagToLayoutId.put("layout/no_modo_adhesion_dialog_fragment_0", ar.bramevan.R.layout.no_modo_adhesion_dialog_fragment);
      tagToLayoutId.put("layout/activated_success_0", ar.bramevan.R.layout.activated_success);
      // Last entry. Together with the puts above, it gives each of the 168 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP a tag that getLayoutId resolves to the same resource id used
      // there.
      tagToLayoutId.put("layout/cp_0", ar.bramevan.R.layout.cp);
    }
  }
}
