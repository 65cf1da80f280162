/*
 * Holds the integer identifiers for the app's string resources, one public static final int per
 * name, with no methods and no shared mutable state. Each value is a compile-time constant, so
 * other classes that read a field copy the number into their own compiled code rather than reading
 * this class at run time. The fields appear in ASCII order of their names, and their values rise
 * in that same order, so no two fields share a value. A caller passes one of these numbers
 * wherever a string resource id is expected.
 */
package ar.bramevan.virtualWallet;

/**
 * Declared final so it cannot be subclassed, and it declares no constructor, so Java supplies an
 * implicit public no-argument one. An instance would carry no state, because every member is
 * static.
 */
public final class R$string {

    /**
     * Uppercase letters sort before lowercase in ASCII, which is why this name comes first and
     * holds the smallest value, 2131951617. Because the initializer is a constant expression,
     * changing the number here has no effect on classes compiled earlier until they are
     * recompiled, since they hold their own copy.
     */
    public static final int MODO_wsp_message = 2131951617;

    public static final int abc_action_bar_home_description = 2131951622;

    public static final int abc_action_bar_up_description = 2131951623;

    public static final int abc_action_menu_overflow_description = 2131951624;

    public static final int abc_action_mode_done = 2131951625;

    public static final int abc_activity_chooser_view_see_all = 2131951626;

    public static final int abc_activitychooserview_choose_application = 2131951627;

    public static final int abc_capital_off = 2131951628;

    public static final int abc_capital_on = 2131951629;

    public static final int abc_menu_alt_shortcut_label = 2131951630;

    public static final int abc_menu_ctrl_shortcut_label = 2131951631;

    public static final int abc_menu_delete_shortcut_label = 2131951632;

    public static final int abc_menu_enter_shortcut_label = 2131951633;

    public static final int abc_menu_function_shortcut_label = 2131951634;

    public static final int abc_menu_meta_shortcut_label = 2131951635;

    public static final int abc_menu_shift_shortcut_label = 2131951636;

    public static final int abc_menu_space_shortcut_label = 2131951637;

    public static final int abc_menu_sym_shortcut_label = 2131951638;

    public static final int abc_prepend_shortcut_label = 2131951639;

    public static final int abc_search_hint = 2131951640;

    public static final int abc_searchview_description_clear = 2131951641;

    public static final int abc_searchview_description_query = 2131951642;

    public static final int abc_searchview_description_search = 2131951643;

    public static final int abc_searchview_description_submit = 2131951644;

    public static final int abc_searchview_description_voice = 2131951645;

    public static final int abc_shareactionprovider_share_with = 2131951646;

    public static final int abc_shareactionprovider_share_with_application = 2131951647;

    public static final int abc_toolbar_collapse_description = 2131951648;

    /**
     * Each field is a plain int, so the compiler accepts one anywhere an int fits, including in
     * arithmetic or as a different kind of id. Only the place that resolves the id can tell
     * whether a wrong constant was passed.
     */
    public static final int accept_button = 2131951651;

    public static final int accessibility_april = 2131951659;

    public static final int accessibility_august = 2131951660;

    public static final int accessibility_check_no_vidente_false = 2131951661;

    public static final int accessibility_check_no_vidente_true = 2131951662;

    public static final int accessibility_december = 2131951663;

    public static final int accessibility_dollar = 2131951664;

    public static final int accessibility_february = 2131951665;

    public static final int accessibility_january = 2131951666;

    public static final int accessibility_july = 2131951667;

    public static final int accessibility_june = 2131951668;

    public static final int accessibility_march = 2131951669;

    public static final int accessibility_may = 2131951670;

    public static final int accessibility_november = 2131951671;

    public static final int accessibility_october = 2131951672;

    public static final int accessibility_pesos = 2131951673;

    public static final int accessibility_september = 2131951674;

    /**
     * Closely named constants such as this one and account_label_modern are separate fields with
     * distinct values (2131951693 and 2131951694). Nothing in this class links them, so code that
     * handles one does not handle the other.
     */
    public static final int account_label = 2131951693;

    public static final int account_label_modern = 2131951694;

    public static final int account_link_needed = 2131951697;

    public static final int account_list_title = 2131951698;

    public static final int account_manager_title = 2131951699;

    public static final int account_number = 2131951700;

    public static final int account_selection = 2131951703;

    public static final int account_spinner_hint = 2131951704;

    public static final int account_tab_title = 2131951705;

    public static final int accounts_loading = 2131951710;

    public static final int acept_terms_and_conditions = 2131951713;

    public static final int action_agregar_contacto = 2131951717;

    public static final int add_card_succes_payment = 2131951750;

    public static final int add_card_text = 2131951751;

    public static final int already_cancelled_subtitle = 2131951950;

    public static final int already_cancelled_title = 2131951951;

    public static final int already_selected_favourite_account_txt = 2131951953;

    public static final int amount_lbl = 2131951969;

    public static final int androidx_startup = 2131951976;

    public static final int app_name = 2131951980;

    public static final int appbar_scrolling_view_behavior = 2131951983;

    public static final int ask_money_title = 2131951986;

    public static final int asociate_next_account = 2131951987;

    public static final int auth_fingerprint_error = 2131952050;

    public static final int auth_invalida = 2131952051;

    public static final int aviso_cancelacion = 2131952179;

    public static final int aviso_title = 2131952180;

    public static final int back = 2131952181;

    public static final int balance = 2131952185;

    public static final int balance_label = 2131952188;

    public static final int balance_label_alt = 2131952189;

    public static final int biometrics_not_enrolled_error = 2131952224;

    public static final int biometrics_scan_text = 2131952227;

    public static final int biometrics_scan_text_2 = 2131952228;

    public static final int biometrics_scan_text_3 = 2131952229;

    public static final int bottom_sheet_behavior = 2131952238;

    /**
     * This name sorts before btn_cancel because 'C' (0x43) comes before '_' (0x5F) in ASCII. Its
     * value, 2131952245, is also below btn_cancel's 2131952267, so value order and name order
     * agree.
     */
    public static final int btnContinuePayment = 2131952245;

    /**
     * btn_cancel (2131952267) and btn_cancelar (2131952269) are different ids. Comparing ids with
     * == treats them as unrelated.
     */
    public static final int btn_cancel = 2131952267;

    public static final int btn_cancelar = 2131952269;

    public static final int btn_cant_cuotas = 2131952270;

    public static final int btn_confirm_refund = 2131952276;

    public static final int btn_continue = 2131952277;

    public static final int btn_dummy = 2131952282;

    public static final int btn_invitar = 2131952301;

    public static final int btn_refund = 2131952326;

    public static final int btn_refund_with_qr = 2131952327;

    public static final int btn_reintentar = 2131952328;

    public static final int btn_sacar_foto = 2131952330;

    public static final int btn_send_by_wsp = 2131952337;

    public static final int btn_skip = 2131952343;

    public static final int btn_use_service = 2131952352;

    public static final int btn_whatsapp = 2131952354;

    public static final int button_change_fav_account = 2131952357;

    public static final int button_finish = 2131952359;

    public static final int button_modif_amount = 2131952362;

    public static final int button_unlink_all_accounts = 2131952365;

    public static final int camera_error = 2131952369;

    public static final int camera_permission_error = 2131952373;

    public static final int camera_timeout_error = 2131952375;

    public static final int cancellation = 2131952387;

    public static final int card_banck_label = 2131952399;

    public static final int card_carousel_number_value = 2131952400;

    public static final int card_carousel_number_value_amex = 2131952401;

    public static final int card_label = 2131952440;

    public static final int card_lbl = 2131952442;

    public static final int card_tab_title = 2131952471;

    public static final int cards_selection = 2131952486;

    public static final int cargando = 2131952489;

    public static final int cargando_contactos = 2131952490;

    public static final int cargando_cuentas = 2131952491;

    public static final int cashback_popup = 2131952494;

    public static final int change_mail_ob = 2131952513;

    public static final int change_phone = 2131952534;

    public static final int character_counter_content_description = 2131952543;

    public static final int character_counter_overflowed_content_description = 2131952544;

    public static final int character_counter_pattern = 2131952545;

    public static final int check_data_title = 2131952551;

    public static final int chip_text = 2131952588;

    public static final int chose_other = 2131952591;

    public static final int chose_other_favourite_btn = 2131952592;

    public static final int chose_other_question = 2131952593;

    public static final int clear_text_end_icon_content_description = 2131952599;

    public static final int collect_ask_accounts = 2131952628;

    public static final int collect_ask_single_account = 2131952629;

    public static final int collect_ask_toast = 2131952630;

    public static final int collect_motivo = 2131952631;

    public static final int collect_paga_name = 2131952632;

    public static final int collect_paga_name_preload = 2131952633;

    public static final int collect_subtitle_input = 2131952634;

    public static final int collect_title = 2131952635;

    public static final int comercio = 2131952639;

    public static final int commerce_lbl = 2131952640;

    public static final int common_google_play_services_enable_button = 2131952641;

    public static final int common_google_play_services_enable_text = 2131952642;

    public static final int common_google_play_services_enable_title = 2131952643;

    public static final int common_google_play_services_install_button = 2131952644;

    public static final int common_google_play_services_install_text = 2131952645;

    public static final int common_google_play_services_install_title = 2131952646;

    public static final int common_google_play_services_notification_channel_name = 2131952647;

    public static final int common_google_play_services_notification_ticker = 2131952648;

    public static final int common_google_play_services_unknown_issue = 2131952649;

    public static final int common_google_play_services_unsupported_text = 2131952650;

    public static final int common_google_play_services_update_button = 2131952651;

    public static final int common_google_play_services_update_text = 2131952652;

    public static final int common_google_play_services_update_title = 2131952653;

    public static final int common_google_play_services_updating_text = 2131952654;

    public static final int common_google_play_services_wear_update_text = 2131952655;

    public static final int common_open_on_phone = 2131952656;

    public static final int common_signin_button_text = 2131952657;

    public static final int common_signin_button_text_long = 2131952658;

    /**
     * These fields are constant variables, so they can appear as case labels in a switch over an
     * int. A switch over resource ids would fail to compile if two labels held the same value.
     * That cannot happen within this class, because the values strictly increase.
     */
    public static final int concat_account_number = 2131952702;

    public static final int conf_cuenta_envio_dinero_multi = 2131952707;

    public static final int conf_cuenta_envio_dinero_single = 2131952708;

    public static final int confirm = 2131952709;

    public static final int confirm_account_label = 2131952710;

    public static final int confirm_account_operation = 2131952711;

    public static final int confirm_btn = 2131952712;

    public static final int confirmation_unlink_account = 2131952733;

    public static final int confirmation_unlink_accounts = 2131952734;

    public static final int confirmation_unlink_card = 2131952735;

    public static final int contact_book_title = 2131952749;

    public static final int contact_not_registred_message = 2131952751;

    public static final int contact_not_registred_subtitle = 2131952752;

    public static final int contact_permission_welcome = 2131952753;

    public static final int contact_permission_welcome_title = 2131952754;

    /**
     * The camelCase name sorts ahead of content_flecha_seleccionar because 'D' precedes '_'. The
     * values follow the same order: 2131952757 is below 2131952764.
     */
    public static final int contentDescBotonBuscador = 2131952757;

    public static final int contentDescGeneric = 2131952758;

    public static final int content_flecha_seleccionar = 2131952764;

    public static final int content_logo_pertenencia_MODO = 2131952765;

    public static final int copy_toast_msg = 2131952772;

    public static final int cuota_valor_seleccionada = 2131952788;

    public static final int cuota_valor_seleccionada_one = 2131952789;

    public static final int cuotas_final = 2131952790;

    public static final int cvv_hint = 2131952792;

    public static final int cvv_hint_amex = 2131952793;

    public static final int cvv_length_error = 2131952794;

    public static final int dashboard_balance_text = 2131952798;

    public static final int dashboard_debit_card_text = 2131952805;

    public static final int dashboard_empty_transactions_text_bff_cmr = 2131952806;

    public static final int dashboard_empty_transactions_text_payment = 2131952807;

    public static final int dashboard_expired_card_text = 2131952810;

    public static final int date_time_lbl = 2131952825;

    public static final int delayed_confirmation = 2131952839;

    public static final int description_account_selection = 2131952857;

    public static final int description_fav_account = 2131952861;

    public static final int description_input_phone = 2131952866;

    public static final int description_input_validate_otp = 2131952867;

    public static final int dimo_txt = 2131952899;

    public static final int dont_receive_code_input_validate_otp = 2131952972;

    public static final int elegi_cantidad_cuotas = 2131952994;

    public static final int elegi_medio_pago = 2131952995;

    public static final int error_fondos_insuficientes = 2131953063;

    public static final int error_icon_content_description = 2131953071;

    public static final int exposed_dropdown_menu_content_description = 2131953110;

    public static final int fab_transformation_scrim_behavior = 2131953120;

    public static final int fab_transformation_sheet_behavior = 2131953121;

    public static final int fallback_menu_item_copy_link = 2131953191;

    public static final int fallback_menu_item_open_in_browser = 2131953192;

    public static final int fallback_menu_item_share_link = 2131953193;

    public static final int favorite_account_subtitle = 2131953244;

    public static final int fingerprint_not_recognized = 2131953435;

    public static final int finish = 2131953448;

    public static final int first_data_annulment_card_lbl = 2131953451;

    public static final int first_data_annulment_desc = 2131953452;

    public static final int first_data_annulment_lbl = 2131953453;

    public static final int first_line_dup_pay = 2131953455;

    public static final int general_error = 2131953545;

    public static final int generating_coupon = 2131953560;

    /**
     * goHome (2131953580) and go_to_home (2131953590) are separate constants despite similar
     * names. Selecting one by mistake still compiles, so the wrong text would appear silently.
     */
    public static final int goHome = 2131953580;

    public static final int goOutMacro = 2131953581;

    public static final int goToOperation = 2131953582;

    public static final int go_to_begin = 2131953588;

    public static final int go_to_dashboard = 2131953589;

    public static final int go_to_home = 2131953590;

    public static final int go_to_modo = 2131953591;

    public static final int hello = 2131953612;

    public static final int hello_blank_fragment = 2131953613;

    public static final int hide_bottom_view_on_scroll_behavior = 2131953614;

    /**
     * Here the same ordering rule applies: hintFiltroContacto (2131953615) sorts before
     * hint_celular (2131953616) because 'F' is below '_' in ASCII.
     */
    public static final int hintFiltroContacto = 2131953615;

    public static final int hint_celular = 2131953616;

    public static final int hint_cod_area = 2131953617;

    public static final int hint_number_phone = 2131953627;

    public static final int hint_reason_spinner = 2131953628;

    public static final int icon_content_description = 2131953659;

    public static final int in_process = 2131953675;

    public static final int information_account_payment = 2131953704;

    public static final int information_all_card_payment = 2131953705;

    public static final int information_card_payment = 2131953706;

    public static final int information_payment_gral = 2131953707;

    public static final int initial_amount = 2131953720;

    public static final int initial_amount_without_decimals = 2131953721;

    public static final int input_validate_amount_lbl = 2131953724;

    public static final int input_validate_amount_max = 2131953725;

    public static final int input_validate_amount_min = 2131953726;

    public static final int insert_amount = 2131953728;

    public static final int installation_cancelled = 2131953729;

    public static final int installation_failed = 2131953730;

    public static final int installing_module = 2131953731;

    public static final int installment_label = 2131953732;

    public static final int installments_detail = 2131953733;

    public static final int installments_lbl = 2131953734;

    public static final int insufficient_overdraft = 2131953735;

    public static final int invalid_mail = 2131953827;

    public static final int invalid_phone = 2131953830;

    public static final int ir_a_la_tienda = 2131953840;

    public static final int keep_account = 2131953853;

    public static final int keep_current_btn = 2131953854;

    public static final int keep_or_select_account = 2131953855;

    /**
     * labelAccount sorts ahead of the label_ group for the same ASCII reason. Its value,
     * 2131953860, is below label_accounts' 2131953861.
     */
    public static final int labelAccount = 2131953860;

    public static final int label_accounts = 2131953861;

    public static final int label_accounts_confirm = 2131953862;

    public static final int label_accounts_fav = 2131953863;

    public static final int label_accounts_fav_confirm = 2131953864;

    public static final int label_cvv_required = 2131953874;

    public static final int label_reasons = 2131953889;

    public static final int label_reasons_confirm = 2131953890;

    public static final int label_referencia = 2131953891;

    public static final int label_send_confirm = 2131953894;

    public static final int label_to_confirm = 2131953900;

    public static final int label_util_info = 2131953902;

    public static final int lbl_contact = 2131953908;

    public static final int link = 2131953911;

    public static final int link_btn = 2131953912;

    public static final int linking_account_preserve_fav = 2131953916;

    public static final int linking_accounts = 2131953917;

    public static final int linking_accounts_preserve_fav = 2131953918;

    public static final int loading = 2131953921;

    public static final int loading_avaliable_cards = 2131953923;

    public static final int loading_cards = 2131953924;

    public static final int loading_coupon = 2131953925;

    public static final int loading_macro_accounts = 2131953926;

    public static final int logo_info_content = 2131954043;

    public static final int macro_label = 2131954050;

    public static final int mail = 2131954053;

    public static final int mail_input_title = 2131954054;

    public static final int make_secure_transaction = 2131954057;

    public static final int mandatory_field = 2131954082;

    public static final int mandatory_pass = 2131954083;

    public static final int medio_pago_cuenta = 2131954239;

    public static final int medio_pago_tarjeta = 2131954240;

    public static final int menu_clean_cvv = 2131954265;

    public static final int menu_input_cvv = 2131954290;

    public static final int menu_unlink_card = 2131954350;

    public static final int message_error_account = 2131954364;

    public static final int message_multi_card_ok = 2131954372;

    public static final int message_multi_card_ok_onboarding = 2131954373;

    public static final int message_one_card_ok = 2131954374;

    public static final int message_otp_resend = 2131954375;

    public static final int modal_avaliable_promo_subtitle_multiple = 2131954388;

    /**
     * The _multiple and _one variants are independent ints. Any choice between them based on a
     * count has to be made by the caller, because this class holds no logic.
     */
    public static final int modal_avaliable_promo_subtitle_one = 2131954389;

    public static final int modal_avaliable_promo_title_multiple = 2131954390;

    public static final int modal_avaliable_promo_title_one = 2131954391;

    public static final int monto = 2131954415;

    public static final int motivo = 2131954422;

    public static final int mtrl_badge_numberless_content_description = 2131954518;

    public static final int mtrl_chip_close_icon_content_description = 2131954519;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131954521;

    public static final int mtrl_picker_a11y_next_month = 2131954522;

    public static final int mtrl_picker_a11y_prev_month = 2131954523;

    public static final int mtrl_picker_announce_current_selection = 2131954524;

    public static final int mtrl_picker_cancel = 2131954525;

    public static final int mtrl_picker_confirm = 2131954526;

    public static final int mtrl_picker_date_header_selected = 2131954527;

    public static final int mtrl_picker_date_header_title = 2131954528;

    public static final int mtrl_picker_date_header_unselected = 2131954529;

    public static final int mtrl_picker_day_of_week_column_header = 2131954530;

    public static final int mtrl_picker_invalid_format = 2131954531;

    public static final int mtrl_picker_invalid_format_example = 2131954532;

    public static final int mtrl_picker_invalid_format_use = 2131954533;

    public static final int mtrl_picker_invalid_range = 2131954534;

    public static final int mtrl_picker_navigate_to_year_description = 2131954535;

    public static final int mtrl_picker_out_of_range = 2131954536;

    public static final int mtrl_picker_range_header_only_end_selected = 2131954537;

    public static final int mtrl_picker_range_header_only_start_selected = 2131954538;

    public static final int mtrl_picker_range_header_selected = 2131954539;

    public static final int mtrl_picker_range_header_title = 2131954540;

    public static final int mtrl_picker_range_header_unselected = 2131954541;

    public static final int mtrl_picker_save = 2131954542;

    public static final int mtrl_picker_text_input_date_hint = 2131954543;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131954544;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131954545;

    public static final int mtrl_picker_text_input_day_abbr = 2131954546;

    public static final int mtrl_picker_text_input_month_abbr = 2131954547;

    public static final int mtrl_picker_text_input_year_abbr = 2131954548;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131954549;

    public static final int mtrl_picker_toggle_to_day_selection = 2131954550;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131954551;

    public static final int mtrl_picker_toggle_to_year_selection = 2131954552;

    public static final int name_account = 2131954574;

    public static final int nav_app_bar_navigate_up_description = 2131954576;

    public static final int nav_app_bar_open_drawer_description = 2131954577;

    public static final int need_soft_token_msg = 2131954581;

    public static final int new_ask_button = 2131954590;

    public static final int no_accounts_error = 2131954653;

    public static final int no_accounts_to_add = 2131954655;

    public static final int no_dimo_accounts_error = 2131954666;

    public static final int no_dimo_accounts_error_collect = 2131954667;

    public static final int no_hay_resultado = 2131954673;

    public static final int no_qr_payments_message = 2131954683;

    public static final int not_avaliable_detail = 2131954698;

    public static final int number_already_in_dimo_txt = 2131954713;

    public static final int offhost_transfers_money_sending_modo_message = 2131954756;

    public static final int ok = 2131954763;

    public static final int onb_final_envia_paga = 2131954766;

    public static final int onb_final_parte_administra = 2131954767;

    public static final int onb_final_parte_administrar_cuentas_tarjetas = 2131954768;

    public static final int onb_final_parte_modo = 2131954769;

    public static final int onb_final_parte_modo_envia_paga = 2131954770;

    public static final int onboardingSuccess = 2131954771;

    public static final int one_favorite_account = 2131954773;

    public static final int pagar_con_modo = 2131954837;

    public static final int pago_en_proceso = 2131954839;

    public static final int password_toggle_content_description = 2131954886;

    public static final int path_password_eye = 2131954887;

    public static final int path_password_eye_mask_strike_through = 2131954888;

    public static final int path_password_eye_mask_visible = 2131954889;

    public static final int path_password_strike_through = 2131954890;

    public static final int pay_money_title = 2131954920;

    public static final int payment_amount = 2131954937;

    public static final int payment_amount_account = 2131954938;

    public static final int payment_coupon_lbl = 2131954939;

    public static final int payment_coupon_lbl_fiserv = 2131954940;

    public static final int payment_date_MODO = 2131954942;

    public static final int payment_installments = 2131954945;

    public static final int payment_installments_detail = 2131954946;

    public static final int payment_installments_detail_one = 2131954947;

    /**
     * perfect (2131954953) and perfecto (2131954954) are adjacent but distinct values. Each one
     * names its own resource.
     */
    public static final int perfect = 2131954953;

    public static final int perfecto = 2131954954;

    public static final int perfecto_consulta_comprobante = 2131954955;

    public static final int perfecto_enviado_dinero = 2131954956;

    public static final int personal_data = 2131954959;

    public static final int phone = 2131954972;

    public static final int phone_bottom_hint = 2131954973;

    public static final int phone_input_title = 2131954975;

    public static final int prefix_cod_area = 2131955123;

    public static final int prefix_number_phone = 2131955124;

    public static final int prisma_data_annulment_desc = 2131955126;

    public static final int prisma_data_annulment_desc2 = 2131955127;

    public static final int prisma_data_annulment_help = 2131955128;

    public static final int prisma_data_annulment_lbl = 2131955129;

    public static final int privacy_polices_link = 2131955130;

    public static final int processing = 2131955131;

    public static final int progress = 2131955135;

    public static final int qr_annulment_title = 2131955147;

    public static final int qr_camera_subtitle_cancellation = 2131955150;

    public static final int qr_camera_subtitle_payment = 2131955151;

    public static final int qr_cancellation_detail_title = 2131955152;

    public static final int qr_last_consumptions = 2131955166;

    public static final int qr_pay = 2131955168;

    public static final int qr_payment_amount = 2131955169;

    public static final int qr_payment_title = 2131955171;

    public static final int qr_payments_no_payments_msg = 2131955172;

    public static final int qr_toolbar_title = 2131955177;

    public static final int question_clean_cvv = 2131955185;

    public static final int question_clean_cvv_line2 = 2131955186;

    public static final int question_unlink_account = 2131955189;

    public static final int question_unlink_accounts = 2131955190;

    public static final int question_unlink_accounts_line2 = 2131955191;

    public static final int question_unlink_card = 2131955192;

    public static final int question_unlink_card_line2 = 2131955193;

    public static final int quick_access_button_desc = 2131955194;

    public static final int receive_in_lbl = 2131955204;

    public static final int refund_amount_lbl = 2131955301;

    public static final int refund_reason_lbl = 2131955302;

    public static final int reject_button = 2131955318;

    public static final int rejected_message = 2131955319;

    public static final int resend_label = 2131955403;

    public static final int retry = 2131955411;

    public static final int saldo = 2131955532;

    public static final int saving_change = 2131955537;

    public static final int saving_favorite = 2131955538;

    public static final int search_menu_title = 2131955556;

    public static final int second_line_dup_pay = 2131955559;

    public static final int select_account_extra_title = 2131955586;

    public static final int select_account_extras = 2131955587;

    public static final int select_account_extras_title = 2131955588;

    public static final int select_account_subtitle = 2131955589;

    public static final int select_account_title = 2131955590;

    public static final int send_money_account = 2131955612;

    public static final int send_money_action_title = 2131955613;

    public static final int send_money_ammount_label = 2131955614;

    public static final int send_money_ask_for_contact = 2131955615;

    public static final int send_money_button_continuar = 2131955616;

    public static final int send_money_button_end = 2131955617;

    public static final int send_money_card = 2131955618;

    public static final int send_money_card_label = 2131955619;

    public static final int send_money_commerces_label = 2131955620;

    public static final int send_money_confirm_title = 2131955621;

    public static final int send_money_fail_recover_message = 2131955623;

    public static final int send_money_referencias = 2131955625;

    public static final int send_money_ticket_transaccion = 2131955626;

    public static final int send_money_title = 2131955627;

    public static final int send_money_title_share_intent = 2131955628;

    public static final int send_money_verify_contact = 2131955630;

    public static final int sin_interes = 2131955671;

    public static final int sin_permiso_contactos_error = 2131955672;

    public static final int status_annuled = 2131955702;

    public static final int status_approved = 2131955703;

    public static final int status_bar_notification_info_overflow = 2131955704;

    public static final int status_pending = 2131955706;

    public static final int status_refunded = 2131955707;

    public static final int status_rejected = 2131955708;

    public static final int sub_description_input_validate_otp = 2131955714;

    public static final int subtitle_account_selection = 2131955723;

    public static final int subtitle_add_card = 2131955725;

    /**
     * A name that is a prefix of another sorts first, so subtitle_add_card (2131955725) precedes
     * this one (2131955726).
     */
    public static final int subtitle_add_cards_to_MODO = 2131955726;

    public static final int subtitle_ask_money = 2131955727;

    public static final int subtitle_input_cvv = 2131955738;

    public static final int subtitle_input_cvv_onboarding = 2131955739;

    public static final int subtitle_input_phone = 2131955740;

    public static final int subtitle_input_validate_otp = 2131955741;

    public static final int subtitle_installment = 2131955742;

    public static final int subtitle_no_ticket = 2131955743;

    public static final int subtitle_payment_detail = 2131955744;

    public static final int subtitle_payment_method = 2131955745;

    public static final int subtitle_payment_to = 2131955746;

    public static final int subtitle_select_payment_method = 2131955755;

    public static final int subtitle_target_tranf = 2131955758;

    public static final int success_account_fav_selected = 2131955760;

    public static final int success_info_subtitle = 2131955761;

    public static final int success_refund = 2131955773;

    public static final int sufix_cod_area = 2131955774;

    public static final int suggested_contact_title = 2131955775;

    public static final int terms_and_conditions_label = 2131955815;

    public static final int terms_and_conditions_link = 2131955816;

    public static final int terms_and_conditions_title = 2131955817;

    public static final int text_account_favorite_other_bank = 2131955820;

    public static final int text_all_qr = 2131955832;

    public static final int text_button_add_card = 2131955836;

    public static final int text_button_continue = 2131955837;

    public static final int text_button_cvv = 2131955838;

    public static final int text_button_payment_detail = 2131955839;

    public static final int text_button_payment_method = 2131955840;

    public static final int text_button_resend_otp = 2131955841;

    public static final int text_button_validate_otp = 2131955843;

    public static final int text_linked_cards = 2131955848;

    public static final int text_message_cta_fav = 2131955849;

    public static final int text_no_accounts_linked = 2131955850;

    public static final int text_no_cards_linked = 2131955851;

    public static final int text_other_linked_accounts = 2131955852;

    public static final int text_pick_fav_account = 2131955853;

    public static final int text_promo_multiple_ok = 2131955854;

    public static final int text_promo_ok = 2131955855;

    public static final int text_terms = 2131955861;

    public static final int text_terms_condiciones = 2131955862;

    public static final int texto_invitacion = 2131955863;

    public static final int ticket_bottom_text = 2131955866;

    public static final int ticket_lbl = 2131955888;

    public static final int ticket_payment_succes_title = 2131955889;

    public static final int timeFrom = 2131955890;

    public static final int title_dup_pay = 2131955943;

    public static final int tna_cftna = 2131955982;

    /**
     * Renaming or removing any field breaks compilation in every class that names it. Changing
     * only a value leaves stale copies in classes compiled before the change.
     */
    public static final int to = 2131955984;

    public static final int tools_comercio = 2131956044;

    public static final int tools_medio_de_pago = 2131956045;

    public static final int tools_monto = 2131956046;

    public static final int tools_ref_pago = 2131956047;

    public static final int topes_multiple = 2131956048;

    public static final int topes_one = 2131956049;

    public static final int total = 2131956050;

    public static final int txt_btn_await = 2131956137;

    public static final int txt_btn_await_retry = 2131956138;

    public static final int txt_message_await_retry = 2131956194;

    public static final int txt_subtitle_awaiting = 2131956200;

    public static final int txt_subtitle_awaiting_one = 2131956201;

    public static final int txt_title_awaiting = 2131956204;

    public static final int txt_title_awaiting_one = 2131956205;

    public static final int unknow_error = 2131956279;

    public static final int unlink_button = 2131956280;

    public static final int unlinking_account = 2131956286;

    public static final int unlinking_accounts = 2131956287;

    public static final int unlinking_card = 2131956288;

    public static final int url_privacy = 2131956297;

    public static final int user_pass_hint = 2131956424;

    public static final int validation_data = 2131956437;

    public static final int ver_comprobante = 2131956446;

    public static final int verificar_telefono = 2131956447;

    public static final int view_detail = 2131956450;

    public static final int volver_tienda = 2131956461;

    public static final int warning_cvv_delayed = 2131956470;

    public static final int xwsubtitle_payment_detail = 2131956491;

    /**
     * This field is last in ASCII order and holds the largest value, 2131956498. The full span of
     * values runs from 2131951617 up to this number.
     */
    public static final int you_pay = 2131956498;
}
