/*
 * Maps each resource name to a fixed int identifier, so other code can refer to user-visible text
 * by constant instead of by literal string; the text itself lives outside this class and is
 * fetched by passing the identifier to a resource lookup. Every field is a public static final int
 * set from a literal, which makes it a compile-time constant that the Java compiler copies into
 * each class that reads it, so nothing here runs at use time and the class holds no mutable state.
 * Names run in alphabetical order and values rise by exactly one from 0x7f1305ff to 0x7f13076c
 * with no gaps, so no two names share a value. Because readers keep the copied numbers, a changed
 * value reaches only the classes compiled again against it.
 */
package ar.bramevan;

/**
 * String resource identifiers for face verification and liveness messages, fallback menu items,
 * FAQ texts, FCI fund screens, fingerprint prompts, and fixed-term deposit screens.
 */
public final class R$string {
  /**
   * Lowest value in the class. Each later field is one greater than the one before it, so the
   * field declared n places below this one holds 0x7f1305ff plus n. For example, fake_document is
   * 39 places down and holds 0x7f1305ff + 0x27 = 0x7f130626.
   */
  public static final int face_nod_liveness_detected=0x7f1305ff;

  public static final int face_nod_liveness_not_detected=0x7f130600;

  /**
   * The _2 suffix marks a separate identifier, 0x7f130601, one above the unsuffixed name. Nothing
   * in this class links the two or falls back from one to the other, so code that picks a variant
   * must pass that exact constant; the same holds for the other _2 names below.
   */
  public static final int face_nod_liveness_not_detected_2=0x7f130601;

  public static final int face_nod_not_detected=0x7f130602;

  public static final int face_nod_not_detected_liveness_detected=0x7f130603;

  public static final int face_nod_not_detected_liveness_detected_2=0x7f130604;

  /**
   * '$' is an ordinary identifier character in Java, so code in this package names the class
   * exactly as R$string and reads these fields as R$string.face_not_centered and so on.
   */
  public static final int face_not_centered=0x7f130605;

  public static final int face_not_detected=0x7f130606;

  public static final int face_not_detected_2=0x7f130607;

  public static final int face_not_found=0x7f130608;

  /**
   * Names starting with face_quality take the contiguous values 0x7f130609 to 0x7f130613, eleven
   * in all, because alphabetical order keeps a shared prefix together. Code should still refer to
   * them by name, since adding any earlier name renumbers the whole run.
   */
  public static final int face_quality=0x7f130609;

  public static final int face_quality_device_upright=0x7f13060a;

  public static final int face_quality_exposure=0x7f13060b;

  public static final int face_quality_mask_detected=0x7f13060c;

  public static final int face_quality_non_uniform_lighting=0x7f13060d;

  public static final int face_quality_pose=0x7f13060e;

  public static final int face_quality_sharpness=0x7f13060f;

  public static final int face_quality_too_large=0x7f130610;

  public static final int face_quality_too_small=0x7f130611;

  public static final int face_quality_unknown=0x7f130612;

  public static final int face_quality_unknown_2=0x7f130613;

  public static final int face_shake_detected=0x7f130614;

  public static final int face_shake_detected_liveness_not_detected=0x7f130615;

  public static final int face_shake_liveness_detected=0x7f130616;

  public static final int face_shake_liveness_not_detected=0x7f130617;

  public static final int face_shake_liveness_not_detected_2=0x7f130618;

  public static final int face_shake_not_detected=0x7f130619;

  public static final int face_shake_not_detected_liveness_detected=0x7f13061a;

  public static final int face_shake_not_detected_liveness_detected_2=0x7f13061b;

  public static final int face_tracking_lost=0x7f13061c;

  /**
   * The face_verify names take 0x7f13061d through 0x7f130625. The _with_score forms are
   * identifiers distinct from their plain forms. Whether the text behind any of them expects a
   * format argument is set by that text, not by anything declared here.
   */
  public static final int face_verify=0x7f13061d;

  public static final int face_verify_complete=0x7f13061e;

  public static final int face_verify_complete_with_score=0x7f13061f;

  public static final int face_verify_failed=0x7f130620;

  public static final int face_verify_failed_with_score=0x7f130621;

  public static final int face_verify_timeout=0x7f130622;

  public static final int face_verify_timeout_2=0x7f130623;

  public static final int face_verify_timeout_no_face_found=0x7f130624;

  public static final int face_verify_warning=0x7f130625;

  /**
   * Sits between the face_ and fallback_ names only because of alphabetical order. A value's
   * neighbours in this class say nothing about which screen or feature reads it.
   */
  public static final int fake_document=0x7f130626;

  public static final int fallback_menu_item_copy_link=0x7f130627;

  public static final int fallback_menu_item_open_in_browser=0x7f130628;

  public static final int fallback_menu_item_share_link=0x7f130629;

  /**
   * The numbered names sort as text, so texts 1 to 8 come first (0x7f13062a to 0x7f130631) and
   * titles 1 to 8 follow (0x7f130632 to 0x7f130639). That puts titleK eight above textK, e.g.
   * text3 at 0x7f13062c and title3 at 0x7f130634. A tenth entry named text10 would sort between
   * text1 and text2 and shift every value after it.
   */
  public static final int faq_card_tracing_text1=0x7f13062a;

  public static final int faq_card_tracing_text2=0x7f13062b;

  public static final int faq_card_tracing_text3=0x7f13062c;

  public static final int faq_card_tracing_text4=0x7f13062d;

  public static final int faq_card_tracing_text5=0x7f13062e;

  public static final int faq_card_tracing_text6=0x7f13062f;

  public static final int faq_card_tracing_text7=0x7f130630;

  public static final int faq_card_tracing_text8=0x7f130631;

  public static final int faq_card_tracing_title1=0x7f130632;

  public static final int faq_card_tracing_title2=0x7f130633;

  public static final int faq_card_tracing_title3=0x7f130634;

  public static final int faq_card_tracing_title4=0x7f130635;

  public static final int faq_card_tracing_title5=0x7f130636;

  public static final int faq_card_tracing_title6=0x7f130637;

  public static final int faq_card_tracing_title7=0x7f130638;

  public static final int faq_card_tracing_title8=0x7f130639;

  /**
   * This family numbers with an underscore (faq_complaint_analytics_1 to _5), unlike the text and
   * titile families after it. Any reference keyed on these names must use each family's own
   * spelling, including faq_complaint_titile1 to titile5 exactly as declared.
   */
  public static final int faq_complaint_analytics_1=0x7f13063a;

  public static final int faq_complaint_analytics_2=0x7f13063b;

  public static final int faq_complaint_analytics_3=0x7f13063c;

  public static final int faq_complaint_analytics_4=0x7f13063d;

  public static final int faq_complaint_analytics_5=0x7f13063e;

  /**
   * faq_complaint_text1 to text5 take 0x7f13063f to 0x7f130643, and the titile names take
   * 0x7f130644 to 0x7f130648. The gap per index is five here against eight for the card tracing
   * lists, so no single offset relates same-numbered names across families.
   */
  public static final int faq_complaint_text1=0x7f13063f;

  public static final int faq_complaint_text2=0x7f130640;

  public static final int faq_complaint_text3=0x7f130641;

  public static final int faq_complaint_text4=0x7f130642;

  public static final int faq_complaint_text5=0x7f130643;

  public static final int faq_complaint_titile1=0x7f130644;

  public static final int faq_complaint_titile2=0x7f130645;

  public static final int faq_complaint_titile3=0x7f130646;

  public static final int faq_complaint_titile4=0x7f130647;

  public static final int faq_complaint_titile5=0x7f130648;

  /**
   * faq_oa_debit_text1 to text8 take 0x7f130649 to 0x7f130650 and the titles take 0x7f130651 to
   * 0x7f130658. That gives the same gap of eight as the card tracing lists, only because both
   * families have eight entries.
   */
  public static final int faq_oa_debit_text1=0x7f130649;

  public static final int faq_oa_debit_text2=0x7f13064a;

  public static final int faq_oa_debit_text3=0x7f13064b;

  public static final int faq_oa_debit_text4=0x7f13064c;

  public static final int faq_oa_debit_text5=0x7f13064d;

  public static final int faq_oa_debit_text6=0x7f13064e;

  public static final int faq_oa_debit_text7=0x7f13064f;

  public static final int faq_oa_debit_text8=0x7f130650;

  public static final int faq_oa_debit_title1=0x7f130651;

  public static final int faq_oa_debit_title2=0x7f130652;

  public static final int faq_oa_debit_title3=0x7f130653;

  public static final int faq_oa_debit_title4=0x7f130654;

  public static final int faq_oa_debit_title5=0x7f130655;

  public static final int faq_oa_debit_title6=0x7f130656;

  public static final int faq_oa_debit_title7=0x7f130657;

  public static final int faq_oa_debit_title8=0x7f130658;

  public static final int faq_text_tag=0x7f130659;

  public static final int faq_title=0x7f13065a;

  public static final int faq_title_tag=0x7f13065b;

  public static final int favorite_account_subtitle=0x7f13065c;

  /**
   * First of the fci_ names, which run from 0x7f13065d to 0x7f1306e9. At 141 fields this is the
   * longest shared-prefix run in the class, so most renumbering from an added name lands on it or
   * on the fixed_term_ names after it.
   */
  public static final int fci_activity_our_funds=0x7f13065d;

  public static final int fci_amount_cuota_cuotapartista=0x7f13065e;

  public static final int fci_amount_empty=0x7f13065f;

  public static final int fci_amount_rescue=0x7f130660;

  public static final int fci_amount_subscribe=0x7f130661;

  public static final int fci_amount_to_rescue=0x7f130662;

  /**
   * fci_activity_our_funds, fci_btn_our_funds and fci_button_our_funds are three separate
   * identifiers (0x7f13065d, 0x7f130663, 0x7f130665). Each is looked up on its own, and changing
   * the text behind one leaves the others as they are.
   */
  public static final int fci_btn_our_funds=0x7f130663;

  public static final int fci_btn_see_request=0x7f130664;

  public static final int fci_button_our_funds=0x7f130665;

  public static final int fci_class=0x7f130666;

  public static final int fci_credit_account=0x7f130667;

  public static final int fci_cuota_cuotapartista=0x7f130668;

  public static final int fci_debit_account=0x7f130669;

  public static final int fci_details_amount_cuotapartes=0x7f13066a;

  public static final int fci_details_cc=0x7f13066b;

  public static final int fci_details_class=0x7f13066c;

  public static final int fci_details_holding_to_date=0x7f13066d;

  public static final int fci_details_max_date=0x7f13066e;

  public static final int fci_details_name=0x7f13066f;

  public static final int fci_details_value=0x7f130670;

  public static final int fci_donut_title=0x7f130671;

  /**
   * Two separate identifiers, one apart. A constant carries no text of its own, so any joining of
   * the two parts into one message has to happen in the code that reads them.
   */
  public static final int fci_empty_fund_text_part1=0x7f130672;

  public static final int fci_empty_fund_text_part2=0x7f130673;

  public static final int fci_error_date_from=0x7f130674;

  public static final int fci_error_date_from2=0x7f130675;

  public static final int fci_error_date_to=0x7f130676;

  public static final int fci_error_date_to_1=0x7f130677;

  public static final int fci_error_debit_cards=0x7f130678;

  public static final int fci_error_empty_accounts=0x7f130679;

  /**
   * The answers a1 to a4 sort before the questions q1 to q4, so a1 is 0x7f13067a and q1 is
   * 0x7f13067e. That puts each qK four above aK for as long as both lists keep four entries.
   */
  public static final int fci_faq_a1=0x7f13067a;

  public static final int fci_faq_a2=0x7f13067b;

  public static final int fci_faq_a3=0x7f13067c;

  public static final int fci_faq_a4=0x7f13067d;

  public static final int fci_faq_q1=0x7f13067e;

  public static final int fci_faq_q2=0x7f13067f;

  public static final int fci_faq_q3=0x7f130680;

  public static final int fci_faq_q4=0x7f130681;

  public static final int fci_floating_button_fci=0x7f130682;

  public static final int fci_floating_button_fci_rescue=0x7f130683;

  public static final int fci_fund_null=0x7f130684;

  public static final int fci_gp_account_label=0x7f130685;

  public static final int fci_header_title=0x7f130686;

  public static final int fci_item_subtitle_pionero=0x7f130687;

  public static final int fci_item_subtitle_pionero_dolar=0x7f130688;

  public static final int fci_item_title_instruction=0x7f130689;

  public static final int fci_item_title_instruction_rescue=0x7f13068a;

  public static final int fci_item_title_pionero=0x7f13068b;

  public static final int fci_item_title_pionero_dolar=0x7f13068c;

  public static final int fci_list_title=0x7f13068d;

  public static final int fci_max=0x7f13068e;

  public static final int fci_max_amount=0x7f13068f;

  public static final int fci_max_min=0x7f130690;

  public static final int fci_menu_rescue=0x7f130691;

  public static final int fci_menu_see_details=0x7f130692;

  public static final int fci_menu_subscribe_more=0x7f130693;

  public static final int fci_message_suscritor=0x7f130694;

  public static final int fci_min=0x7f130695;

  public static final int fci_min_amount=0x7f130696;

  public static final int fci_min_zero_amount_error=0x7f130697;

  public static final int fci_min_zero_share_error=0x7f130698;

  public static final int fci_movements_empty=0x7f130699;

  public static final int fci_my_holdings_btn_open_account=0x7f13069a;

  public static final int fci_my_holdings_composite=0x7f13069b;

  public static final int fci_my_holdings_movements=0x7f13069c;

  public static final int fci_my_holdings_open_account=0x7f13069d;

  public static final int fci_my_holdings_request=0x7f13069e;

  public static final int fci_my_holdings_summary=0x7f13069f;

  public static final int fci_my_holdings_title=0x7f1306a0;

  public static final int fci_name_funs=0x7f1306a1;

  public static final int fci_new_number=0x7f1306a2;

  public static final int fci_new_resc_desc=0x7f1306a3;

  public static final int fci_new_sub_desc=0x7f1306a4;

  public static final int fci_new_subscribe_desc=0x7f1306a5;

  public static final int fci_open_account_msg_offline=0x7f1306a6;

  public static final int fci_open_account_number=0x7f1306a7;

  public static final int fci_open_account_title=0x7f1306a8;

  public static final int fci_own_funds_title=0x7f1306a9;

  public static final int fci_requests_empty=0x7f1306aa;

  /**
   * fci_rescate_operation_type and fci_rescue_type_operation are distinct identifiers, 0x7f1306ab
   * and 0x7f1306bd. Because of alphabetical order they sit eighteen values apart rather than
   * together.
   */
  public static final int fci_rescate_operation_type=0x7f1306ab;

  public static final int fci_rescue_amount_cc=0x7f1306ac;

  public static final int fci_rescue_amount_cc_to_rescue=0x7f1306ad;

  public static final int fci_rescue_amount_cc_to_subscribe=0x7f1306ae;

  public static final int fci_rescue_amount_mandatory=0x7f1306af;

  public static final int fci_rescue_amount_to_subscribe=0x7f1306b0;

  public static final int fci_rescue_cc=0x7f1306b1;

  public static final int fci_rescue_cuil_cuit=0x7f1306b2;

  public static final int fci_rescue_dialog_account_credit=0x7f1306b3;

  public static final int fci_rescue_dialog_amount_to_rescue=0x7f1306b4;

  public static final int fci_rescue_dialog_date=0x7f1306b5;

  public static final int fci_rescue_dialog_max_date_rescue=0x7f1306b6;

  public static final int fci_rescue_holding_to_date=0x7f1306b7;

  public static final int fci_rescue_input_label=0x7f1306b8;

  public static final int fci_rescue_name=0x7f1306b9;

  public static final int fci_rescue_partial=0x7f1306ba;

  public static final int fci_rescue_select_rescue=0x7f1306bb;

  public static final int fci_rescue_total=0x7f1306bc;

  public static final int fci_rescue_type_operation=0x7f1306bd;

  public static final int fci_select_account=0x7f1306be;

  public static final int fci_select_account_debit=0x7f1306bf;

  public static final int fci_select_account_error=0x7f1306c0;

  public static final int fci_select_fund=0x7f1306c1;

  public static final int fci_selector_account=0x7f1306c2;

  public static final int fci_selector_text=0x7f1306c3;

  public static final int fci_share_parts_label=0x7f1306c4;

  public static final int fci_spinner_text_account=0x7f1306c5;

  public static final int fci_spinner_text_date_from=0x7f1306c6;

  public static final int fci_spinner_text_date_hint=0x7f1306c7;

  public static final int fci_spinner_text_date_to=0x7f1306c8;

  public static final int fci_spinner_text_debit_account=0x7f1306c9;

  /**
   * The trailing underscore is part of the declared name, so every reference must include it. It
   * sorts directly before fci_spinner_text_select_option, 0x7f1306ca against 0x7f1306cb, because
   * it is that name's prefix.
   */
  public static final int fci_spinner_text_select_=0x7f1306ca;

  public static final int fci_spinner_text_select_option=0x7f1306cb;

  /**
   * fci_subcribe sorts before fci_subscribe_more_cuotapartista because 'c' precedes 's', so the
   * names must be used exactly as spelled. A reference written with the other spelling does not
   * compile.
   */
  public static final int fci_subcribe=0x7f1306cc;

  public static final int fci_subscribe_more_cuotapartista=0x7f1306cd;

  public static final int fci_subscribe_more_dialog_amount_cc=0x7f1306ce;

  public static final int fci_subscribe_more_dialog_amount_subscribe=0x7f1306cf;

  public static final int fci_subscribe_more_dialog_cc=0x7f1306d0;

  public static final int fci_subscribe_more_dialog_date_subscription=0x7f1306d1;

  public static final int fci_subscribe_more_dialog_debit_account=0x7f1306d2;

  public static final int fci_subscribe_more_dialog_name=0x7f1306d3;

  public static final int fci_subscribe_more_dialog_title=0x7f1306d4;

  public static final int fci_subscribe_more_dialog_type_operation=0x7f1306d5;

  public static final int fci_subscribe_out_of_time=0x7f1306d6;

  public static final int fci_subscription_title=0x7f1306d7;

  public static final int fci_summary_empty=0x7f1306d8;

  public static final int fci_summary_error_date=0x7f1306d9;

  public static final int fci_summary_error_date_empty=0x7f1306da;

  public static final int fci_summary_error_date_validations=0x7f1306db;

  public static final int fci_tab_details=0x7f1306dc;

  public static final int fci_tab_rescue=0x7f1306dd;

  public static final int fci_tab_subscribe_more=0x7f1306de;

  public static final int fci_terms_and_conditions_title=0x7f1306df;

  public static final int fci_text=0x7f1306e0;

  public static final int fci_text_cuotapartista=0x7f1306e1;

  public static final int fci_text_error=0x7f1306e2;

  public static final int fci_text_select_fci=0x7f1306e3;

  public static final int fci_text_subtitle_perfect=0x7f1306e4;

  public static final int fci_text_title_perfect=0x7f1306e5;

  public static final int fci_title_tyc1=0x7f1306e6;

  public static final int fci_tyc=0x7f1306e7;

  public static final int fci_tyc2=0x7f1306e8;

  public static final int fci_validation_fci_rescue_msg_offline=0x7f1306e9;

  /**
   * Takes 0x7f1306ea only because it sorts directly after the last fci_ name,
   * fci_validation_fci_rescue_msg_offline at 0x7f1306e9. Any name added to the fci_ run moves this
   * value up by one.
   */
  public static final int fcm_fallback_notification_channel_label=0x7f1306ea;

  public static final int fecha_de_pago=0x7f1306eb;

  public static final int fecha_de_pago_error=0x7f1306ec;

  public static final int fechayhora=0x7f1306ed;

  public static final int fee_confirmation_text=0x7f1306ee;

  public static final int feed_card_title=0x7f1306ef;

  public static final int feed_no_movs_message=0x7f1306f0;

  public static final int feed_no_movs_msg=0x7f1306f1;

  public static final int feed_title=0x7f1306f2;

  public static final int fido_aaid_auth_face=0x7f1306f3;

  public static final int fido_key_gen_failed=0x7f1306f4;

  public static final int field_mandatory_amount=0x7f1306f5;

  public static final int filter_account=0x7f1306f6;

  public static final int filter_account_detail_movements_activity_title=0x7f1306f7;

  public static final int filter_mandates_activity_title=0x7f1306f8;

  public static final int filter_mandates_date_from=0x7f1306f9;

  public static final int filter_mandates_date_to=0x7f1306fa;

  public static final int filter_mandates_full_name=0x7f1306fb;

  public static final int filter_mandates_state=0x7f1306fc;

  public static final int filter_mandates_state_select_hint=0x7f1306fd;

  public static final int filter_markers=0x7f1306fe;

  public static final int filter_movement_date_from=0x7f1306ff;

  public static final int filter_movement_date_to=0x7f130700;

  public static final int filter_movements_date_from_error=0x7f130701;

  public static final int filter_movements_invalid_date_rage=0x7f130702;

  public static final int filter_my_tickets_cards_hint=0x7f130703;

  public static final int filter_my_tickets_destination_hint=0x7f130704;

  public static final int filter_my_tickets_loans_hint=0x7f130705;

  public static final int filter_receivers_activity_title=0x7f130706;

  public static final int filter_tickets_label=0x7f130707;

  public static final int finalizar=0x7f130708;

  public static final int find_by_address=0x7f130709;

  /**
   * The fingerprint_ names take 0x7f13070a through 0x7f130727. fingerprint_no_recognized and
   * fingerprint_not_recognized are adjacent, distinct identifiers (0x7f13071a and 0x7f13071b), so
   * whichever constant a caller passes decides the text shown.
   */
  public static final int fingerprint_alert=0x7f13070a;

  public static final int fingerprint_authenticated=0x7f13070b;

  public static final int fingerprint_cancel=0x7f13070c;

  public static final int fingerprint_check_label=0x7f13070d;

  public static final int fingerprint_dialog_touch_sensor=0x7f13070e;

  public static final int fingerprint_enroll=0x7f13070f;

  public static final int fingerprint_enroll_complete=0x7f130710;

  public static final int fingerprint_enroll_failed=0x7f130711;

  public static final int fingerprint_error=0x7f130712;

  public static final int fingerprint_error_action=0x7f130713;

  public static final int fingerprint_error_hw_not_available=0x7f130714;

  public static final int fingerprint_error_hw_not_present=0x7f130715;

  public static final int fingerprint_error_lockout=0x7f130716;

  public static final int fingerprint_error_no_fingerprints=0x7f130717;

  public static final int fingerprint_error_text=0x7f130718;

  public static final int fingerprint_error_user_canceled=0x7f130719;

  public static final int fingerprint_no_recognized=0x7f13071a;

  public static final int fingerprint_not_recognized=0x7f13071b;

  public static final int fingerprint_register_pass_title=0x7f13071c;

  public static final int fingerprint_register_subtitle=0x7f13071d;

  public static final int fingerprint_register_subtitle_2=0x7f13071e;

  public static final int fingerprint_register_title=0x7f13071f;

  public static final int fingerprint_register_title_login=0x7f130720;

  public static final int fingerprint_toast_error_title=0x7f130721;

  public static final int fingerprint_toast_subtitle=0x7f130722;

  public static final int fingerprint_toast_title=0x7f130723;

  public static final int fingerprint_verify=0x7f130724;

  public static final int fingerprint_verify_complete=0x7f130725;

  public static final int fingerprint_verify_failed=0x7f130726;

  public static final int fingerprint_verify_warning=0x7f130727;

  public static final int finish=0x7f130728;

  public static final int finish_ok=0x7f130729;

  /**
   * Holds only an int identifier. The text it names is read through a resource lookup when the
   * program runs, so nothing in this class shows or controls what that text contains.
   */
  public static final int firebase_database_url=0x7f13072a;

  public static final int first_data_annulment_card_lbl=0x7f13072b;

  public static final int first_data_annulment_desc=0x7f13072c;

  public static final int first_data_annulment_lbl=0x7f13072d;

  public static final int first_entry_title=0x7f13072e;

  public static final int first_line_dup_pay=0x7f13072f;

  public static final int fixed_double_params=0x7f130730;

  public static final int fixed_percentage=0x7f130731;

  /**
   * Start of the fixed_term_ names, which run from 0x7f130732 to the end of the class at
   * 0x7f13076c. These are the last values, so they shift whenever a name is added anywhere above.
   */
  public static final int fixed_term_account_label=0x7f130732;

  public static final int fixed_term_actual_interest_label=0x7f130733;

  public static final int fixed_term_actual_rate_label=0x7f130734;

  public static final int fixed_term_amount_hint=0x7f130735;

  public static final int fixed_term_confirmation_text1=0x7f130736;

  /**
   * Each _talkback name is an identifier separate from its plain neighbour and here sits one above
   * it, 0x7f130737 against 0x7f130736. Code that sets both texts must reference both constants.
   */
  public static final int fixed_term_confirmation_text1_talkback=0x7f130737;

  public static final int fixed_term_confirmation_title=0x7f130738;

  public static final int fixed_term_credited=0x7f130739;

  public static final int fixed_term_days_hint=0x7f13073a;

  public static final int fixed_term_days_label=0x7f13073b;

  public static final int fixed_term_detail_annual_interest_rate=0x7f13073c;

  public static final int fixed_term_detail_annual_interest_rate_talkback=0x7f13073d;

  public static final int fixed_term_detail_capital_term=0x7f13073e;

  public static final int fixed_term_detail_co_owners_title=0x7f13073f;

  public static final int fixed_term_detail_description=0x7f130740;

  public static final int fixed_term_detail_equivalent_capital=0x7f130741;

  public static final int fixed_term_detail_expiry_date=0x7f130742;

  public static final int fixed_term_detail_interest_range=0x7f130743;

  public static final int fixed_term_detail_operation_id=0x7f130744;

  public static final int fixed_term_detail_operation_id_talkback=0x7f130745;

  public static final int fixed_term_detail_principal_amount=0x7f130746;

  public static final int fixed_term_detail_quotation_index=0x7f130747;

  public static final int fixed_term_detail_rate_of_pre_cancelled=0x7f130748;

  public static final int fixed_term_detail_status=0x7f130749;

  public static final int fixed_term_detail_total_interest_adjustment=0x7f13074a;

  public static final int fixed_term_detail_type=0x7f13074b;

  public static final int fixed_term_detail_uva_pre_cancelled=0x7f13074c;

  public static final int fixed_term_detail_uva_pre_cancelled_text2=0x7f13074d;

  /**
   * Spelled _talback, unlike the _talkback names above, and references must use that exact
   * spelling. It sorts right after fixed_term_detail_uva_pre_cancelled_text2, of which it is an
   * extension, and so takes the next value, 0x7f13074e.
   */
  public static final int fixed_term_detail_uva_pre_cancelled_text2_talback=0x7f13074e;

  public static final int fixed_term_detail_uvi_text1=0x7f13074f;

  public static final int fixed_term_detail_uvi_text2=0x7f130750;

  public static final int fixed_term_expiry_date=0x7f130751;

  public static final int fixed_term_final_date_label=0x7f130752;

  public static final int fixed_term_initial_date_label=0x7f130753;

  public static final int fixed_term_interest=0x7f130754;

  public static final int fixed_term_legal_text1=0x7f130755;

  public static final int fixed_term_legal_text2=0x7f130756;

  public static final int fixed_term_legal_text_uva=0x7f130757;

  public static final int fixed_term_long_period_selected_msg=0x7f130758;

  public static final int fixed_term_no_account_msg=0x7f130759;

  public static final int fixed_term_no_account_sel_error=0x7f13075a;

  public static final int fixed_term_no_debit_account_msg=0x7f13075b;

  public static final int fixed_term_out_of_hours_error=0x7f13075c;

  public static final int fixed_term_product_type=0x7f13075d;

  public static final int fixed_term_rate_percentage=0x7f13075e;

  public static final int fixed_term_rates_activity_title=0x7f13075f;

  public static final int fixed_term_select_account_hint=0x7f130760;

  public static final int fixed_term_select_type_hint=0x7f130761;

  public static final int fixed_term_success_creation=0x7f130762;

  public static final int fixed_term_suggested_rate_title=0x7f130763;

  public static final int fixed_term_term_label=0x7f130764;

  public static final int fixed_term_term_modified_msg=0x7f130765;

  public static final int fixed_term_title=0x7f130766;

  public static final int fixed_term_tna_label=0x7f130767;

  public static final int fixed_term_total_interest_paid=0x7f130768;

  public static final int fixed_term_type_select_error=0x7f130769;

  public static final int fixed_term_uva_interest_to_pay=0x7f13076a;

  public static final int fixed_term_uva_quotation_index=0x7f13076b;

  /**
   * Highest value, 0x7f13076c. A name sorting after this one would take 0x7f13076d and disturb
   * nothing. A name sorting anywhere earlier raises this and every later value by one, and any
   * caller that was not compiled again keeps the old numbers, which then point at different text.
   */
  public static final int fixed_term_wrong_values_error_msg=0x7f13076c;
}
