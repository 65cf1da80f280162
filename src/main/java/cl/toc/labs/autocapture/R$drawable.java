/*
 * Binds each drawable name to a fixed positive int, one public static final field apiece, with no
 * methods, mutable state or required call order; readers simply take the values as static fields.
 * Every initializer is a literal, so each field is a Java compile-time constant that is copied
 * into whatever class reads it, and a changed value reaches such a class only when that class is
 * recompiled as well. Names appear sorted in ascending order and their values rise strictly in the
 * same order, from 2131231964 upward, with no value repeated.
 */
package cl.toc.labs.autocapture;

/**
 * Declared final with no constructor of its own, so it keeps Java's implicit public no-argument
 * constructor; an instance carries no fields, and everything useful is reached through the class
 * name.
 */
public final class R$drawable {
  /**
   * First of 79 abc_ constants that fill the unbroken range 2131231964 through 2131232042, each
   * one above the entry before it, so an entry's value is 2131231964 plus its zero-based place in
   * the run; for example abc_btn_check_material, fourth, is 2131231964 + 3 = 2131231967.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231964;
  
  public static final int abc_action_bar_item_background_material = 2131231965;
  
  public static final int abc_btn_borderless_material = 2131231966;
  
  public static final int abc_btn_check_material = 2131231967;
  
  public static final int abc_btn_check_material_anim = 2131231968;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131231969;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131231970;
  
  public static final int abc_btn_colored_material = 2131231971;
  
  public static final int abc_btn_default_mtrl_shape = 2131231972;
  
  public static final int abc_btn_radio_material = 2131231973;
  
  public static final int abc_btn_radio_material_anim = 2131231974;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231975;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231976;
  
  /**
   * The switch frame names skip from 00001 to 00012, yet their values 2131231977 and 2131231978
   * stay adjacent, so name suffixes say nothing about gaps in value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231977;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231978;
  
  public static final int abc_cab_background_internal_bg = 2131231979;
  
  public static final int abc_cab_background_top_material = 2131231980;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131231981;
  
  public static final int abc_control_background_material = 2131231982;
  
  public static final int abc_dialog_material_background = 2131231983;
  
  public static final int abc_edit_text_material = 2131231984;
  
  public static final int abc_ic_ab_back_material = 2131231985;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231986;
  
  public static final int abc_ic_clear_material = 2131231987;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231988;
  
  public static final int abc_ic_go_search_api_material = 2131231989;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231990;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131231991;
  
  public static final int abc_ic_menu_overflow_material = 2131231992;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231993;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231994;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131231995;
  
  public static final int abc_ic_search_api_material = 2131231996;
  
  public static final int abc_ic_voice_search_api_material = 2131231997;
  
  public static final int abc_item_background_holo_dark = 2131231998;
  
  public static final int abc_item_background_holo_light = 2131231999;
  
  /**
   * Midway through the abc_ run: 2131232000 sits 36 above the run's start, matching its 37th place
   * in declaration order.
   */
  public static final int abc_list_divider_material = 2131232000;
  
  public static final int abc_list_divider_mtrl_alpha = 2131232001;
  
  public static final int abc_list_focused_holo = 2131232002;
  
  public static final int abc_list_longpressed_holo = 2131232003;
  
  public static final int abc_list_pressed_holo_dark = 2131232004;
  
  public static final int abc_list_pressed_holo_light = 2131232005;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131232006;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131232007;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131232008;
  
  public static final int abc_list_selector_disabled_holo_light = 2131232009;
  
  public static final int abc_list_selector_holo_dark = 2131232010;
  
  public static final int abc_list_selector_holo_light = 2131232011;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232012;
  
  public static final int abc_popup_background_mtrl_mult = 2131232013;
  
  public static final int abc_ratingbar_indicator_material = 2131232014;
  
  public static final int abc_ratingbar_material = 2131232015;
  
  public static final int abc_ratingbar_small_material = 2131232016;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131232017;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232018;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232019;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131232020;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131232021;
  
  public static final int abc_seekbar_thumb_material = 2131232022;
  
  public static final int abc_seekbar_tick_mark_material = 2131232023;
  
  public static final int abc_seekbar_track_material = 2131232024;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131232025;
  
  public static final int abc_spinner_textfield_background_material = 2131232026;
  
  public static final int abc_star_black_48dp = 2131232027;
  
  public static final int abc_star_half_black_48dp = 2131232028;
  
  public static final int abc_switch_thumb_material = 2131232029;
  
  public static final int abc_switch_track_mtrl_alpha = 2131232030;
  
  public static final int abc_tab_indicator_material = 2131232031;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131232032;
  
  public static final int abc_text_cursor_material = 2131232033;
  
  public static final int abc_text_select_handle_left_mtrl = 2131232034;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131232035;
  
  public static final int abc_text_select_handle_right_mtrl = 2131232036;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131232037;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131232038;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131232039;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131232040;
  
  public static final int abc_textfield_search_material = 2131232041;
  
  /**
   * Last member of the abc_ run; its value is 78 above the first, which confirms the 79-entry
   * count.
   */
  public static final int abc_vector_test = 2131232042;
  
  /**
   * Values stop being consecutive here: this is 7 above abc_vector_test (2131232042 to
   * 2131232049), so from this point a value cannot be worked out from a neighbour's.
   */
  public static final int animacion_gira_rostro_t = 2131232049;
  
  /**
   * A step of 31 from the entry above (2131232049 to 2131232080), while the next three back_ and
   * background_ names follow at 2131232087, 2131232088 and 2131232089.
   */
  public static final int back_cigreen = 2131232080;
  
  public static final int back_generica = 2131232087;
  
  public static final int back_light_2 = 2131232088;
  
  public static final int background_3 = 2131232089;
  
  /**
   * Starts a run of five consecutive values, 2131232138 to 2131232142, shared by the four boton_
   * variants and boton_x_press.
   */
  public static final int boton_principal_blanco_01 = 2131232138;
  
  public static final int boton_principal_gris_01 = 2131232139;
  
  public static final int boton_secundario_blanco_01 = 2131232140;
  
  public static final int boton_secundario_gris_01 = 2131232141;
  
  public static final int boton_x_press = 2131232142;
  
  /**
   * Begins eight consecutive btn_ values, 2131232146 through 2131232153, alternating static states
   * with their _animation counterparts.
   */
  public static final int btn_checkbox_checked_mtrl = 2131232146;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232147;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131232148;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232149;
  
  public static final int btn_radio_off_mtrl = 2131232150;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131232151;
  
  public static final int btn_radio_on_mtrl = 2131232152;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131232153;
  
  /**
   * The ic_carnet_ entries lie 205 higher, starting at 2131232390, so similarly named constants
   * are not grouped by value.
   */
  public static final int carnet_back = 2131232185;
  
  /**
   * The step from carnet_back is 78 (2131232185 to 2131232263).
   */
  public static final int customborder = 2131232263;
  
  public static final int extra_element_4 = 2131232279;
  
  public static final int eye_level_1 = 2131232284;
  
  /**
   * flash and flash_press take the adjacent values 2131232289 and 2131232290, as do focus_inner
   * and focus_outer just below with 2131232295 and 2131232296.
   */
  public static final int flash = 2131232289;
  
  public static final int flash_press = 2131232290;
  
  public static final int focus_inner = 2131232295;
  
  public static final int focus_outer = 2131232296;
  
  public static final int green_cli = 2131232305;
  
  public static final int ic_01_intrucciones = 2131232313;
  
  public static final int ic_02_instrucciones = 2131232314;
  
  public static final int ic_03_instrucciones = 2131232315;
  
  /**
   * The ic_arg1_ and ic_arg2_ back and front entries hold four consecutive values, 2131232325 to
   * 2131232328; the ic_chl and ic_per groups below repeat that four-value pattern starting at
   * 2131232413 and 2131232650.
   */
  public static final int ic_arg1_back = 2131232325;
  
  public static final int ic_arg1_front = 2131232326;
  
  public static final int ic_arg2_back = 2131232327;
  
  public static final int ic_arg2_front = 2131232328;
  
  /**
   * Opens nine consecutive ic_carnet_ values, 2131232390 through 2131232398, with the back entries
   * taking 2131232390 to 2131232394 and the front entries 2131232395 to 2131232398.
   */
  public static final int ic_carnet_back_01 = 2131232390;
  
  public static final int ic_carnet_back_modelo_01 = 2131232391;
  
  public static final int ic_carnet_back_modelo_02 = 2131232392;
  
  public static final int ic_carnet_back_modelo_03 = 2131232393;
  
  public static final int ic_carnet_back_modelo_04 = 2131232394;
  
  public static final int ic_carnet_front_01 = 2131232395;
  
  public static final int ic_carnet_front_modelo_01 = 2131232396;
  
  public static final int ic_carnet_front_modelo_02 = 2131232397;
  
  public static final int ic_carnet_front_modelo_03 = 2131232398;
  
  public static final int ic_chevron_right_24dp = 2131232410;
  
  public static final int ic_chl1_back = 2131232413;
  
  public static final int ic_chl1_front = 2131232414;
  
  public static final int ic_chl2_back = 2131232415;
  
  public static final int ic_chl2_front = 2131232416;
  
  public static final int ic_col_back = 2131232427;
  
  public static final int ic_col_front = 2131232428;
  
  /**
   * The three ic_encuadre_ entries use 2131232462 to 2131232464, one apart, in the same order as
   * their suffixes 00 to 02.
   */
  public static final int ic_encuadre_00 = 2131232462;
  
  public static final int ic_encuadre_01 = 2131232463;
  
  public static final int ic_encuadre_02 = 2131232464;
  
  /**
   * ic_face is 2131232480 but ic_face_v2 is 2131232485, a gap of 5; v2 through v5 then run
   * consecutively to 2131232488.
   */
  public static final int ic_face = 2131232480;
  
  public static final int ic_face_v2 = 2131232485;
  
  public static final int ic_face_v3 = 2131232486;
  
  public static final int ic_face_v4 = 2131232487;
  
  public static final int ic_face_v5 = 2131232488;
  
  public static final int ic_flight_24dp = 2131232506;
  
  /**
   * The launcher pair sits 65 above ic_flight_24dp (2131232506 to 2131232571) and holds adjacent
   * values.
   */
  public static final int ic_launcher_background = 2131232571;
  
  public static final int ic_launcher_foreground = 2131232572;
  
  /**
   * Lies 33 above ic_launcher_foreground (2131232572 to 2131232605).
   */
  public static final int ic_mano_icono_v1 = 2131232605;
  
  public static final int ic_per1_back = 2131232650;
  
  public static final int ic_per1_front = 2131232651;
  
  public static final int ic_per2_back = 2131232652;
  
  public static final int ic_per2_front = 2131232653;
  
  public static final int ic_recuadro = 2131232684;
  
  public static final int ic_switch = 2131232711;
  
  public static final int ic_toc_v1 = 2131232717;
  
  /**
   * indicator_selected and indicator_unselected hold 2131232750 and 2131232751, 33 above
   * ic_toc_v1.
   */
  public static final int indicator_selected = 2131232750;
  
  public static final int indicator_unselected = 2131232751;
  
  /**
   * ins_01 to ins_05 take 2131232762 to 2131232766, so within this group only, suffix n maps to
   * 2131232761 + n.
   */
  public static final int ins_01 = 2131232762;
  
  public static final int ins_02 = 2131232763;
  
  public static final int ins_03 = 2131232764;
  
  public static final int ins_04 = 2131232765;
  
  public static final int ins_05 = 2131232766;
  
  /**
   * The largest step in the file, 121, lands here (2131232766 to 2131232887); from this point the
   * eleven notification_ constants and notify_panel_notification_icon_bg fill twelve consecutive
   * values ending at 2131232898.
   */
  public static final int notification_action_background = 2131232887;
  
  public static final int notification_bg = 2131232888;
  
  public static final int notification_bg_low = 2131232889;
  
  public static final int notification_bg_low_normal = 2131232890;
  
  public static final int notification_bg_low_pressed = 2131232891;
  
  public static final int notification_bg_normal = 2131232892;
  
  public static final int notification_bg_normal_pressed = 2131232893;
  
  public static final int notification_icon_background = 2131232894;
  
  public static final int notification_template_icon_bg = 2131232895;
  
  public static final int notification_template_icon_low_bg = 2131232896;
  
  public static final int notification_tile_bg = 2131232897;
  
  public static final int notify_panel_notification_icon_bg = 2131232898;
  
  /**
   * progress_cli and question follow 2131232898 at 2131232917 and 2131232923, steps of 19 and 6.
   */
  public static final int progress_cli = 2131232917;
  
  public static final int question = 2131232923;
  
  /**
   * The tooltip frames follow question after a step of 45 (2131232923 to 2131232968) and sit one
   * apart.
   */
  public static final int tooltip_frame_dark = 2131232968;
  
  public static final int tooltip_frame_light = 2131232969;
  
  public static final int white_nofill_with_grey = 2131232978;
  
  /**
   * Three above white_nofill_with_grey (2131232978 to 2131232981); the last entry then takes
   * 2131232982, so the whole table spans a width of 1018 above the first abc_ value.
   */
  public static final int white_with_grey = 2131232981;
  
  public static final int x = 2131232982;
}
