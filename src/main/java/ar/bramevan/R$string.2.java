/*
 * Declares a table of named int constants, each bound to a fixed hexadecimal value, with no
 * methods, logic or mutable state. Every value starts with 0x7f13, and the low half counts up by
 * one from 0x076d to 0x08f5. That gives 393 names on 393 consecutive numbers, in the same order as
 * the names sorted by raw character code. Each field is a static final int with a constant
 * initializer, so Java treats it as a compile-time constant. Code that reads one gets the number
 * copied into its own class file and can use it as a switch case label.
 */
package ar.bramevan;

/**
 * The dollar sign is an ordinary identifier character in Java, so the class is declared under the
 * literal name R$string, and other packages must import or qualify it with that exact spelling.
 * Being final, it cannot be subclassed. It declares no constructor, so the compiler supplies a
 * public no-argument one, but an instance carries no state because every member is static.
 */
public final class R$string {
    /**
     * The lowest value in the table. 0x7f13076d is 2131953517 in decimal, below Integer.MAX_VALUE
     * of 2147483647, so it is a positive int and needs no cast. Each later entry adds one to the
     * previous, so any value minus this one gives the number of names declared before it.
     */
    public static final int flecha_derecha=0x7f13076d;
	/**
	 * Sorting is by raw character code. flecha_derecha precedes flecha_izquierda because 'd' is
	 * below 'i', and the value rises with the sort position: 0x7f13076e here against 0x7f13076d
	 * just before.
	 */
	public static final int flecha_izquierda=0x7f13076e;
	public static final int floor=0x7f13076f;
	/**
	 * floor and flow differ only at the fourth character, where 'o' (111) is below 'w' (119). So
	 * floor takes 0x7f13076f and flow the next value, 0x7f130770.
	 */
	public static final int flow=0x7f130770;
	public static final int follow_mask=0x7f130771;
	public static final int for_debit=0x7f130772;
	public static final int forget_pass_self_management_permission_message=0x7f130773;
	public static final int forget_pass_text=0x7f130774;
	public static final int forget_pass_title=0x7f130775;
	public static final int forget_user_and_pass_disclaimer=0x7f130776;
	public static final int fp_title=0x7f130777;
	public static final int frente_del_dni=0x7f130778;
	public static final int from_account_label=0x7f130779;
	public static final int fu_and_pass_title_self=0x7f13077a;
	public static final int fu_back_2=0x7f13077b;
	public static final int fu_first_login_message=0x7f13077c;
	/**
	 * A name that is a prefix of another sorts first, so fu_first_login_message2 follows
	 * fu_first_login_message, and their values 0x7f13077c and 0x7f13077d differ by one.
	 */
	public static final int fu_first_login_message2=0x7f13077d;
	public static final int fu_fragment_accept=0x7f13077e;
	public static final int fu_identification_type_error_spinner=0x7f13077f;
	public static final int fu_show_user=0x7f130780;
	public static final int fu_show_user_button=0x7f130781;
	public static final int fu_subtitle_renaper=0x7f130782;
	public static final int fu_title=0x7f130783;
	public static final int fu_title_self=0x7f130784;
	public static final int fu_validation_text=0x7f130785;
	/**
	 * g_indicator_tag precedes gcm_defaultSenderId because underscore (95) sorts below lower-case
	 * 'c' (99). That gives it 0x7f130786 and the gcm entry 0x7f130787.
	 */
	public static final int g_indicator_tag=0x7f130786;
	public static final int gcm_defaultSenderId=0x7f130787;
	public static final int generacion_token=0x7f130788;
	public static final int general_error=0x7f130789;
	public static final int general_error_common_text=0x7f13078a;
	public static final int general_error_message=0x7f13078b;
	public static final int general_maintenance_error=0x7f13078c;
	public static final int general_service_error_msg=0x7f13078d;
	public static final int general_service_error_msg_2=0x7f13078e;
	public static final int generate_user_pass_instructions_pass=0x7f13078f;
	public static final int generate_user_pass_instructions_text1=0x7f130790;
	public static final int generate_user_pass_instructions_text2=0x7f130791;
	public static final int generate_user_pass_instructions_text3=0x7f130792;
	public static final int generate_user_pass_instructions_text4=0x7f130793;
	public static final int generate_user_pass_instructions_text5=0x7f130794;
	public static final int generate_user_pass_instructions_text6=0x7f130795;
	public static final int generate_user_pass_instructions_title=0x7f130796;
	public static final int generate_user_pass_instructions_user=0x7f130797;
	public static final int generating_coupon=0x7f130798;
	/**
	 * generic_error_no_device_credential follows generating_coupon, 0x7f130799 after 0x7f130798,
	 * because at the sixth character 'i' in generic is above 'a' in generating.
	 */
	public static final int generic_error_no_device_credential=0x7f130799;
	public static final int generic_error_no_keyguard=0x7f13079a;
	public static final int generic_error_user_canceled=0x7f13079b;
	public static final int geo_marker_distance_kms=0x7f13079c;
	public static final int geo_marker_distance_mts=0x7f13079d;
	public static final int geo_markers_no_filters_title=0x7f13079e;
	public static final int geo_markers_no_markers_title=0x7f13079f;
	public static final int geo_markers_title=0x7f1307a0;
	public static final int give=0x7f1307a1;
	public static final int give_success_text=0x7f1307a2;
	public static final int give_title_activity=0x7f1307a3;
	public static final int glare_detected=0x7f1307a4;
	/**
	 * The global_position_pmc_ names come before global_position_tab_1_title because 'p' (112) is
	 * below 't' (116). Among the tab_2 pair, list_title takes 0x7f1307a6 and title 0x7f1307a7,
	 * since 'l' sorts below 't'.
	 */
	public static final int global_position_pmc_tab_1_title=0x7f1307a5;
	public static final int global_position_pmc_tab_2_list_title=0x7f1307a6;
	public static final int global_position_pmc_tab_2_title=0x7f1307a7;
	public static final int global_position_pmc_tab_3_list_title=0x7f1307a8;
	public static final int global_position_pmc_tab_3_title=0x7f1307a9;
	public static final int global_position_tab_1_title=0x7f1307aa;
	public static final int global_position_tab_3_title=0x7f1307ab;
	/**
	 * Mixed-case names sort before underscore forms that share their prefix. The 'H' in goHome is
	 * 72, below '_' at 95, so goHome (0x7f1307ac), goOutMacro and goToOperation all come ahead of
	 * go_configuration at 0x7f1307af.
	 */
	public static final int goHome=0x7f1307ac;
	public static final int goOutMacro=0x7f1307ad;
	public static final int goToOperation=0x7f1307ae;
	public static final int go_configuration=0x7f1307af;
	public static final int go_insurances=0x7f1307b0;
	public static final int go_start=0x7f1307b1;
	public static final int go_tickets=0x7f1307b2;
	public static final int go_to_autodebits=0x7f1307b3;
	public static final int go_to_begin=0x7f1307b4;
	public static final int go_to_dashboard=0x7f1307b5;
	public static final int go_to_home=0x7f1307b6;
	public static final int go_to_modo=0x7f1307b7;
	public static final int go_to_my_comprobantes=0x7f1307b8;
	public static final int go_to_welcome_text=0x7f1307b9;
	/**
	 * The field holds only the int 0x7f1307ba; despite the name, no string of any kind is stored
	 * in this class.
	 */
	public static final int google_api_key=0x7f1307ba;
	public static final int google_app_id=0x7f1307bb;
	public static final int google_crash_reporting_api_key=0x7f1307bc;
	public static final int google_maps_key=0x7f1307bd;
	public static final int google_storage_bucket=0x7f1307be;
	public static final int goto_receiver_book=0x7f1307bf;
	public static final int guard_empty_accounts=0x7f1307c0;
	public static final int guard_error_date_1=0x7f1307c1;
	public static final int guard_error_date_2=0x7f1307c2;
	public static final int guard_selector_account_title=0x7f1307c3;
	public static final int guard_subtitle_activity=0x7f1307c4;
	public static final int guard_text_message=0x7f1307c5;
	public static final int guard_text_success=0x7f1307c6;
	public static final int has_account=0x7f1307c7;
	public static final int has_decimal_two_numbers=0x7f1307c8;
	public static final int header_btn_commerce_map=0x7f1307c9;
	public static final int header_modo_expandable=0x7f1307ca;
	public static final int header_modo_expandable_talkback=0x7f1307cb;
	/**
	 * Offset example: hello is 0x7f1307cc, and 0x7f1307cc minus 0x7f13076d is 0x5f, or 95. So
	 * exactly 95 names come before it in this table, starting from flecha_derecha.
	 */
	public static final int hello=0x7f1307cc;
	public static final int hello_blank_fragment=0x7f1307cd;
	public static final int hide_bottom_view_on_scroll_behavior=0x7f1307ce;
	/**
	 * hintFiltroContacto at 0x7f1307cf sits ahead of hint_celular at 0x7f1307d0 for the same
	 * reason as goHome: the upper-case 'F' (70) sorts below '_' (95).
	 */
	public static final int hintFiltroContacto=0x7f1307cf;
	public static final int hint_celular=0x7f1307d0;
	public static final int hint_cod_area=0x7f1307d1;
	public static final int hint_input=0x7f1307d2;
	public static final int hint_input_buy_currency=0x7f1307d3;
	public static final int hint_input_buy_dollars=0x7f1307d4;
	public static final int hint_input_buy_pesos=0x7f1307d5;
	public static final int hint_input_cbu=0x7f1307d6;
	public static final int hint_input_description=0x7f1307d7;
	public static final int hint_input_search_name_empresas=0x7f1307d8;
	public static final int hint_motive_spinner=0x7f1307d9;
	public static final int hint_mount=0x7f1307da;
	public static final int hint_number_phone=0x7f1307db;
	public static final int hint_reason_spinner=0x7f1307dc;
	public static final int hint_seleccion_cuenta=0x7f1307dd;
	public static final int hint_spinner_debit_card=0x7f1307de;
	public static final int hint_spinner_tipo_cta=0x7f1307df;
	public static final int hint_year=0x7f1307e0;
	public static final int hiperlink=0x7f1307e1;
	public static final int horario_emitir_cheque=0x7f1307e2;
	public static final int house_shipping_address=0x7f1307e3;
	public static final int how_to_activate_answer1_1=0x7f1307e4;
	public static final int how_to_activate_answer1_2=0x7f1307e5;
	public static final int how_to_activate_answer1_3=0x7f1307e6;
	public static final int how_to_activate_answer1_4=0x7f1307e7;
	public static final int how_to_activate_answer1_5=0x7f1307e8;
	/**
	 * how_to_activate_answer1_5_takback is one above how_to_activate_answer1_5, 0x7f1307e9 against
	 * 0x7f1307e8, because the shorter name is a prefix of it and sorts first.
	 */
	public static final int how_to_activate_answer1_5_takback=0x7f1307e9;
	public static final int how_to_activate_my_token_question=0x7f1307ea;
	public static final int how_to_change_pass_btn_txt=0x7f1307eb;
	public static final int how_to_get_atm_text_1=0x7f1307ec;
	public static final int how_to_get_atm_text_2=0x7f1307ed;
	public static final int how_to_get_atm_text_2_takback=0x7f1307ee;
	public static final int how_to_get_atm_text_3=0x7f1307ef;
	public static final int how_to_get_atm_text_3_talkback=0x7f1307f0;
	public static final int how_to_get_atm_title=0x7f1307f1;
	public static final int how_to_get_rg_button=0x7f1307f2;
	public static final int how_to_get_rg_text_1=0x7f1307f3;
	public static final int how_to_get_rg_text_2=0x7f1307f4;
	public static final int how_to_get_rg_text_2_talkback=0x7f1307f5;
	public static final int how_to_get_rg_text_3_talkback=0x7f1307f6;
	public static final int how_to_get_rg_title=0x7f1307f7;
	public static final int hub_promos_url=0x7f1307f8;
	public static final int hub_promos_v2_title=0x7f1307f9;
	/**
	 * ic_more_vert_description precedes icon_content_description because '_' (95) is below 'o'
	 * (111). The values therefore run 0x7f1307fa, then 0x7f1307fb.
	 */
	public static final int ic_more_vert_description=0x7f1307fa;
	public static final int icon_content_description=0x7f1307fb;
	public static final int id_cession=0x7f1307fc;
	public static final int id_check=0x7f1307fd;
	public static final int id_number_invalid_length=0x7f1307fe;
	public static final int id_number_mandatory=0x7f1307ff;
	/**
	 * id_type_mandatory lands on 0x7f130800, where the low half crosses from 0x07ff to 0x0800. The
	 * step is still one, since id_number_mandatory just above holds 0x7f1307ff.
	 */
	public static final int id_type_mandatory=0x7f130800;
	public static final int identification_check=0x7f130801;
	public static final int identification_type_daon=0x7f130802;
	public static final int img_fondo_tarjeta=0x7f130803;
	public static final int img_mostrar_numero=0x7f130804;
	public static final int important_notice_suggest_contact_names=0x7f130805;
	public static final int importe=0x7f130806;
	public static final int importe_maximo_prestamo=0x7f130807;
	public static final int importe_por_cheque_electronico=0x7f130808;
	public static final int importe_prestamo=0x7f130809;
	public static final int importe_total=0x7f13080a;
	/**
	 * in_process at 0x7f13080b comes before the info entries because its third character '_' (95)
	 * is below 'f' (102). importe_total just before it holds 0x7f13080a, since 'm' sorts below
	 * 'n'.
	 */
	public static final int in_process=0x7f13080b;
	public static final int in_reason=0x7f13080c;
	public static final int in_repudiate=0x7f13080d;
	public static final int info_address_title=0x7f13080e;
	public static final int info_auto_debit_title=0x7f13080f;
	public static final int info_autodebit_accession_title=0x7f130810;
	public static final int info_bank_error_radio_button=0x7f130811;
	public static final int info_bank_validation_activity_title=0x7f130812;
	public static final int info_bank_validation_answer_hint=0x7f130813;
	public static final int info_bank_validation_error=0x7f130814;
	/**
	 * The info_card_ names run amex, debit, makro, master, visa, from 0x7f130815 to 0x7f130819.
	 * makro precedes master because 'k' is below 's' at the third letter.
	 */
	public static final int info_card_amex=0x7f130815;
	public static final int info_card_debit=0x7f130816;
	public static final int info_card_makro=0x7f130817;
	public static final int info_card_master=0x7f130818;
	public static final int info_card_visa=0x7f130819;
	public static final int info_city=0x7f13081a;
	public static final int info_contacts_1=0x7f13081b;
	public static final int info_email=0x7f13081c;
	public static final int info_email_principal=0x7f13081d;
	public static final int info_email_second=0x7f13081e;
	public static final int info_empty_book=0x7f13081f;
	public static final int info_footer=0x7f130820;
	public static final int info_new_renew_1=0x7f130821;
	public static final int info_province=0x7f130822;
	public static final int info_tip_description=0x7f130823;
	public static final int info_title=0x7f130824;
	public static final int info_title_address=0x7f130825;
	public static final int info_window_wait_msg=0x7f130826;
	/**
	 * After the shared prefix info, underscore sorts below 'r'. So informacion follows
	 * info_window_wait_msg, 0x7f130827 after 0x7f130826.
	 */
	public static final int informacion=0x7f130827;
	public static final int information_account_payment=0x7f130828;
	public static final int information_all_card_payment=0x7f130829;
	public static final int information_card_payment=0x7f13082a;
	public static final int information_payment_gral=0x7f13082b;
	public static final int ingresa_el_codigo_sms=0x7f13082c;
	public static final int ingresa_el_codigo_sms_advance_salary=0x7f13082d;
	public static final int ingresa_el_codigo_sms_personal_loans=0x7f13082e;
	public static final int ingresa_el_numero=0x7f13082f;
	/**
	 * Offset example further down: ingresa_tu_email is 0x7f130830. Subtracting the first value,
	 * 0x7f13076d, leaves 0xc3, so 195 entries come ahead of it.
	 */
	public static final int ingresa_tu_email=0x7f130830;
	public static final int ingresos_huella_err=0x7f130831;
	public static final int ingresos_huella_ok=0x7f130832;
	public static final int ingresos_rostro_err=0x7f130833;
	public static final int ingresos_rostro_ok=0x7f130834;
	public static final int ingresos_usuario_err=0x7f130835;
	public static final int ingresos_usuario_ok=0x7f130836;
	public static final int inicializando=0x7f130837;
	public static final int initial_amount=0x7f130838;
	public static final int initial_amount_without_decimals=0x7f130839;
	public static final int input_amount_rescue=0x7f13083a;
	public static final int input_method_settings_activity_name=0x7f13083b;
	public static final int input_validate_amount_lbl=0x7f13083c;
	public static final int input_validate_amount_max=0x7f13083d;
	public static final int input_validate_amount_min=0x7f13083e;
	/**
	 * The input_ names precede ins_hint because 'p' is below 's'. ins_hint at 0x7f13083f then
	 * precedes insert_amount at 0x7f130840 because '_' is below 'e'.
	 */
	public static final int ins_hint=0x7f13083f;
	public static final int insert_amount=0x7f130840;
	public static final int installation_cancelled=0x7f130841;
	public static final int installation_failed=0x7f130842;
	public static final int installing_module=0x7f130843;
	public static final int installment_label=0x7f130844;
	public static final int installments_detail=0x7f130845;
	public static final int installments_lbl=0x7f130846;
	public static final int insufficient_overdraft=0x7f130847;
	/**
	 * The insurance_ entries form one contiguous run from 0x7f130848 to 0x7f13089e. 0x089e minus
	 * 0x0848 plus one is 87 values, all sharing that prefix with nothing else sorting between
	 * them.
	 */
	public static final int insurance_assistance_pack=0x7f130848;
	public static final int insurance_assistance_pack_detail=0x7f130849;
	public static final int insurance_assistance_pack_service=0x7f13084a;
	public static final int insurance_assistance_pack_service_limit=0x7f13084b;
	public static final int insurance_assistance_pack_title=0x7f13084c;
	public static final int insurance_btn_new_insurance=0x7f13084d;
	public static final int insurance_btn_start=0x7f13084e;
	public static final int insurance_coverage_tab_title=0x7f13084f;
	public static final int insurance_data=0x7f130850;
	public static final int insurance_detail_accessory_amount=0x7f130851;
	public static final int insurance_detail_accessory_quantity=0x7f130852;
	public static final int insurance_detail_accessory_status=0x7f130853;
	public static final int insurance_detail_accessory_trademark=0x7f130854;
	public static final int insurance_detail_address=0x7f130855;
	public static final int insurance_detail_car_accessory_header=0x7f130856;
	public static final int insurance_detail_car_chassis=0x7f130857;
	public static final int insurance_detail_car_creditor1=0x7f130858;
	public static final int insurance_detail_car_creditor2=0x7f130859;
	public static final int insurance_detail_car_fabrication_year=0x7f13085a;
	public static final int insurance_detail_car_has_alarm=0x7f13085b;
	public static final int insurance_detail_car_has_cng=0x7f13085c;
	public static final int insurance_detail_car_has_garage=0x7f13085d;
	public static final int insurance_detail_car_has_vtv=0x7f13085e;
	public static final int insurance_detail_car_information_code=0x7f13085f;
	public static final int insurance_detail_car_model=0x7f130860;
	public static final int insurance_detail_car_motor=0x7f130861;
	public static final int insurance_detail_car_own_propulsion=0x7f130862;
	public static final int insurance_detail_car_paint_color=0x7f130863;
	public static final int insurance_detail_car_patent=0x7f130864;
	public static final int insurance_detail_car_route=0x7f130865;
	public static final int insurance_detail_car_section_header=0x7f130866;
	public static final int insurance_detail_car_trademark=0x7f130867;
	public static final int insurance_detail_car_type_desc=0x7f130868;
	public static final int insurance_detail_car_usage=0x7f130869;
	public static final int insurance_detail_company=0x7f13086a;
	public static final int insurance_detail_owner=0x7f13086b;
	public static final int insurance_detail_payment_method=0x7f13086c;
	public static final int insurance_detail_payment_method_desc=0x7f13086d;
	public static final int insurance_detail_plan=0x7f13086e;
	public static final int insurance_detail_product_type=0x7f13086f;
	public static final int insurance_detail_seuo=0x7f130870;
	public static final int insurance_detail_state=0x7f130871;
	public static final int insurance_detail_subtitle=0x7f130872;
	public static final int insurance_detail_title=0x7f130873;
	public static final int insurance_detail_validity=0x7f130874;
	public static final int insurance_el_norte_logo_url=0x7f130875;
	public static final int insurance_installment_due_date_label=0x7f130876;
	public static final int insurance_installment_payment_date_label=0x7f130877;
	public static final int insurance_installments_tab_title=0x7f130878;
	public static final int insurance_legal_text1=0x7f130879;
	public static final int insurance_legal_text1_desc=0x7f13087a;
	public static final int insurance_legal_text2=0x7f13087b;
	public static final int insurance_menu_coverage=0x7f13087c;
	public static final int insurance_menu_detail=0x7f13087d;
	public static final int insurance_menu_installments=0x7f13087e;
	public static final int insurance_menu_receipt=0x7f13087f;
	public static final int insurance_month_value=0x7f130880;
	public static final int insurance_novigente=0x7f130881;
	public static final int insurance_pack_detail_title=0x7f130882;
	public static final int insurance_paymen_owner_section_title=0x7f130883;
	public static final int insurance_payment_amount=0x7f130884;
	public static final int insurance_payment_company=0x7f130885;
	public static final int insurance_payment_coverages=0x7f130886;
	public static final int insurance_payment_data_header_title=0x7f130887;
	public static final int insurance_payment_data_section_title=0x7f130888;
	public static final int insurance_payment_detail_tab_title=0x7f130889;
	public static final int insurance_payment_last_installment=0x7f13088a;
	public static final int insurance_payment_legal_text=0x7f13088b;
	public static final int insurance_payment_next_due_date=0x7f13088c;
	public static final int insurance_payment_owner=0x7f13088d;
	public static final int insurance_payment_owner_doc=0x7f13088e;
	public static final int insurance_payment_payment_date=0x7f13088f;
	public static final int insurance_payment_payment_method=0x7f130890;
	public static final int insurance_payment_policy_number=0x7f130891;
	public static final int insurance_payment_request_number=0x7f130892;
	public static final int insurance_payment_stamp_date_time=0x7f130893;
	public static final int insurance_payment_success_sent_msg=0x7f130894;
	public static final int insurance_payment_text1=0x7f130895;
	public static final int insurance_payment_text2=0x7f130896;
	public static final int insurance_payment_validity_desc=0x7f130897;
	public static final int insurance_payment_vehicle_data_header=0x7f130898;
	public static final int insurance_payment_vehicle_label=0x7f130899;
	public static final int insurance_san_cristobal_logo_url=0x7f13089a;
	public static final int insurance_sancor_logo_url=0x7f13089b;
	public static final int insurance_send_by_email_btn=0x7f13089c;
	public static final int insurance_send_by_email_ok=0x7f13089d;
	/**
	 * insurance_without_installments (0x7f13089e) sorts before insurances_activity_title
	 * (0x7f13089f) because '_' at 95 is below 's' at 115.
	 */
	public static final int insurance_without_installments=0x7f13089e;
	public static final int insurances_activity_title=0x7f13089f;
	public static final int interest_variable_type=0x7f1308a0;
	public static final int internet_connection_error_msg=0x7f1308a1;
	public static final int invalid_alias_error=0x7f1308a2;
	public static final int invalid_mail=0x7f1308a3;
	public static final int invalid_pass_error_sidebar=0x7f1308a4;
	public static final int invalid_pass_state_error=0x7f1308a5;
	public static final int invalid_phone=0x7f1308a6;
	public static final int invalid_png_image_transaction_content=0x7f1308a7;
	public static final int invalid_regex=0x7f1308a8;
	public static final int invalid_user_id_or_pass_error=0x7f1308a9;
	public static final int investments_title=0x7f1308aa;
	public static final int investments_title_talkback=0x7f1308ab;
	/**
	 * The invoice_pmc_ names follow the investments entries because 'o' is above 'e' at the fourth
	 * character. The three invoice values are 0x7f1308ac through 0x7f1308ae.
	 */
	public static final int invoice_pmc_company_label=0x7f1308ac;
	public static final int invoice_pmc_due_date_label=0x7f1308ad;
	public static final int invoice_pmc_total_payment_label=0x7f1308ae;
	public static final int ir_a_cheques_electronicos=0x7f1308af;
	public static final int ir_a_la_tienda=0x7f1308b0;
	public static final int issuing_bank=0x7f1308b1;
	public static final int issuing_business_name=0x7f1308b2;
	public static final int issuing_check=0x7f1308b3;
	public static final int item_amount=0x7f1308b4;
	public static final int item_balance_owed=0x7f1308b5;
	public static final int item_format_amount=0x7f1308b6;
	public static final int item_format_percentage=0x7f1308b7;
	public static final int item_max_date=0x7f1308b8;
	public static final int item_request=0x7f1308b9;
	public static final int item_stop_debit_activo=0x7f1308ba;
	public static final int item_stop_debit_inactivo=0x7f1308bb;
	public static final int item_view_role_description=0x7f1308bc;
	/**
	 * The k entries start at 0x7f1308bd, right after item_view_role_description at 0x7f1308bc. No
	 * name here begins with 'j', so no value falls between them.
	 */
	public static final int keep_account=0x7f1308bd;
	public static final int keep_current_btn=0x7f1308be;
	public static final int keep_or_select_account=0x7f1308bf;
	/**
	 * key_alias_not_found through key_has_rol_with_remote_config occupy 0x7f1308c0 to 0x7f1308c3.
	 * They come after keep_or_select_account because 'y' is above 'e' in the third position.
	 */
	public static final int key_alias_not_found=0x7f1308c0;
	public static final int key_biometric_face_parameters=0x7f1308c1;
	public static final int key_expiration_info_string=0x7f1308c2;
	public static final int key_has_rol_with_remote_config=0x7f1308c3;
	/**
	 * labelAccount at 0x7f1308c4 precedes every label_ entry because 'A' (65) is below '_' (95).
	 * The label_ run then covers 0x7f1308c5 to 0x7f1308ee.
	 */
	public static final int labelAccount=0x7f1308c4;
	public static final int label_accounts=0x7f1308c5;
	public static final int label_accounts_confirm=0x7f1308c6;
	public static final int label_accounts_fav=0x7f1308c7;
	public static final int label_accounts_fav_confirm=0x7f1308c8;
	public static final int label_adicionales=0x7f1308c9;
	public static final int label_button=0x7f1308ca;
	public static final int label_card_tracing_selectable=0x7f1308cb;
	public static final int label_card_tracing_selectable_title=0x7f1308cc;
	public static final int label_check_buy_currency=0x7f1308cd;
	public static final int label_container_adhesionEmailAndPhone=0x7f1308ce;
	public static final int label_container_adhesionSelectAvatar=0x7f1308cf;
	public static final int label_container_adhesionUserAndPass=0x7f1308d0;
	public static final int label_cotizacion_buy_currency=0x7f1308d1;
	public static final int label_cvv_required=0x7f1308d2;
	public static final int label_default_spinner_buy_currency=0x7f1308d3;
	public static final int label_default_spinner_debito_buy_currency=0x7f1308d4;
	public static final int label_denunciadas=0x7f1308d5;
	public static final int label_despegar_subtitle=0x7f1308d6;
	public static final int label_despegar_title=0x7f1308d7;
	public static final int label_fecha_vencimiento=0x7f1308d8;
	public static final int label_macro_premia_subtitle=0x7f1308d9;
	public static final int label_macro_premia_title=0x7f1308da;
	public static final int label_nro_tarjeta_saeta=0x7f1308db;
	public static final int label_pts_a_vencer=0x7f1308dc;
	public static final int label_pts_acumulados=0x7f1308dd;
	public static final int label_radioButton_otroImporte=0x7f1308de;
	public static final int label_radioButton_saltoMinimo=0x7f1308df;
	public static final int label_radioButton_saltoTotal=0x7f1308e0;
	public static final int label_reasons=0x7f1308e1;
	public static final int label_reasons_confirm=0x7f1308e2;
	public static final int label_referencia=0x7f1308e3;
	public static final int label_saldo_sumatorio=0x7f1308e4;
	public static final int label_seleccion_cuenta=0x7f1308e5;
	public static final int label_send_confirm=0x7f1308e6;
	public static final int label_spinner_tipo_cta=0x7f1308e7;
	public static final int label_text_bcra=0x7f1308e8;
	public static final int label_title_radiogroup_buy_currency=0x7f1308e9;
	public static final int label_title_spinner_buy_currency=0x7f1308ea;
	public static final int label_title_spinner_debito_buy_currency=0x7f1308eb;
	public static final int label_to_confirm=0x7f1308ec;
	public static final int label_type_change_buy_currency=0x7f1308ed;
	public static final int label_util_info=0x7f1308ee;
	/**
	 * laber_alta_renov comes after the whole label_ run, at 0x7f1308ef, because its fifth
	 * character 'r' is above 'l'. Java matches field names character for character, so references
	 * must use this exact spelling.
	 */
	public static final int laber_alta_renov=0x7f1308ef;
	public static final int last_access_date=0x7f1308f0;
	public static final int last_state_date=0x7f1308f1;
	public static final int last_tickets_label=0x7f1308f2;
	public static final int later_btn=0x7f1308f3;
	public static final int lbl_contact=0x7f1308f4;
	/**
	 * The highest value in the table. 0x7f1308f5 is 2131953909 in decimal, and 0x08f5 minus 0x076d
	 * plus one gives the 393 entries declared here.
	 */
	public static final int legend_esummary=0x7f1308f5;
}
