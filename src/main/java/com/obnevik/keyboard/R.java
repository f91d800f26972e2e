package com.obnevik.keyboard;

@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int localeList = 2130903040;

    public static final int localeListValues = 2130903041;
  }

  public static final class attr {
    private attr() {}

    public static final int entryIcons = 2130968972;

    public static final int hideCheckbox = 2130969072;

    public static final int icon1 = 2130969086;

    public static final int image = 2130969098;

    public static final int textCheckbox = 2130969636;

    public static final int textRadioButton = 2130969654;

    public static final int titleButton = 2130969681;
  }

  public static final class bool {
    private bool() {}

    public static final int ga_autoActivityTracking = 2131034119;

    public static final int ga_debug = 2131034120;

    public static final int ga_reportUncaughtExceptions = 2131034121;

    public static final int right_to_left = 2131034123;
  }

  public static final class color {
    private color() {}

    public static final int active_candidate_color = 2131099675;

    public static final int candidate_color = 2131099695;

    public static final int colorAccent = 2131099703;

    public static final int colorAccent1 = 2131099704;

    public static final int colorPrimary = 2131099705;

    public static final int colorPrimaryDark = 2131099706;

    public static final int composing_color = 2131099718;

    public static final int composing_color_hl = 2131099719;

    public static final int composing_color_idle = 2131099720;

    public static final int footnote_color = 2131099765;

    public static final int lineColor = 2131099770;

    public static final int list_background = 2131099771;

    public static final int list_background_pressed = 2131099772;

    public static final int recommended_candidate_color = 2131100260;

    public static final int separateLine = 2131100267;

    public static final int step_color = 2131100268;

    public static final int step_color1 = 2131100269;

    public static final int stepper = 2131100270;

    public static final int textColor = 2131100280;

    public static final int textColorPrimary = 2131100281;

    public static final int titleColor = 2131100282;

    public static final int transparent = 2131100285;

    public static final int white = 2131100286;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131165263;

    public static final int activity_vertical_margin = 2131165264;

    public static final int candidate_font_height = 2131165268;

    public static final int candidate_margin_left_right = 2131165269;

    public static final int candidate_min_touchable_width = 2131165270;

    public static final int candidate_strip_height = 2131165271;

    public static final int composing_height = 2131165283;

    public static final int custom_tab_layout_height = 2131165284;

    public static final int fab_margin = 2131165337;

    public static final int key_corner_radius = 2131165351;

    public static final int left_margin_all_items = 2131165352;

    public static final int nav_drawer_width = 2131165746;

    public static final int padding_listview = 2131165762;

    public static final int tab_label = 2131165774;

    public static final int tab_max_width = 2131165775;

    public static final int tab_padding_bottom = 2131165776;

    public static final int tutorial_text_size = 2131165798;

    public static final int width_purchase = 2131165799;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alphabetical = 2131230814;

    public static final int arrow_left = 2131230815;

    public static final int arrow_right = 2131230816;

    public static final int backspace = 2131230819;

    public static final int check = 2131230829;

    public static final int chevron_left = 2131230830;

    public static final int chevron_right = 2131230831;

    public static final int close_candidates_hint_background = 2131230832;

    public static final int content_copy = 2131230852;

    public static final int content_paste = 2131230853;

    public static final int cursor_black = 2131230854;

    public static final int cursor_white = 2131230855;

    public static final int ic_arrow_back_24px = 2131230863;

    public static final int ic_arrow_forward_24px = 2131230865;

    public static final int ic_delete = 2131230867;

    public static final int ic_done_blue = 2131230868;

    public static final int ic_edit = 2131230869;

    public static final int ic_language_downloaded = 2131230871;

    public static final int ic_launcher = 2131230872;

    public static final int keyboard = 2131230880;

    public static final int keyboard_return = 2131230881;

    public static final int language = 2131230882;

    public static final int left = 2131230883;

    public static final int list_divider = 2131230884;

    public static final int list_item_bg_normal = 2131230885;

    public static final int list_item_bg_pressed = 2131230886;

    public static final int list_selector = 2131230887;

    public static final int magnify = 2131230896;

    public static final int microphone = 2131230911;

    public static final int numeric = 2131230935;

    public static final int rectangle = 2131230937;

    public static final int right = 2131230938;

    public static final int send = 2131230939;

    public static final int settings = 2131230940;

    public static final int shadow = 2131230941;

    public static final int shape_triangle = 2131230942;

    public static final int shift1 = 2131230943;

    public static final int shift2 = 2131230944;

    public static final int shift3 = 2131230945;

    public static final int show_long_press = 2131230946;

    public static final int space = 2131230947;

    public static final int tab_color = 2131230948;

    public static final int tutorial_01 = 2131230952;

    public static final int tutorial_02 = 2131230953;

    public static final int tutorial_03 = 2131230954;

    public static final int tutorial_05 = 2131230955;
  }

  public static final class id {
    private id() {}

    public static final int action_delete = 2131296317;

    public static final int action_edit = 2131296319;

    public static final int adsEea = 2131296332;

    public static final int adsEeaMain = 2131296333;

    public static final int adsTextView = 2131296334;

    public static final int ads_price_keyboard = 2131296335;

    public static final int ads_price_textview = 2131296336;

    public static final int ads_price_textview2 = 2131296337;

    public static final int ads_title_price_textview = 2131296338;

    public static final int back = 2131296356;

    public static final int backButton = 2131296357;

    public static final int backgroundButtonTab = 2131296358;

    public static final int buttonBack = 2131296378;

    public static final int buttonContainer = 2131296379;

    public static final int buttonLayout = 2131296380;

    public static final int buttonSave = 2131296382;

    public static final int buttonSaveContainer = 2131296383;

    public static final int checkbox = 2131296397;

    public static final int checkbox0 = 2131296398;

    public static final int checkbox1 = 2131296399;

    public static final int checkbox2 = 2131296400;

    public static final int checkbox4 = 2131296401;

    public static final int checkbox5 = 2131296402;

    public static final int checkboxShowLongPress = 2131296403;

    public static final int container_body = 2131296422;

    public static final int contentFragment = 2131296424;

    public static final int contentView = 2131296426;

    public static final int dialogItemPrice = 2131296449;

    public static final int dictionary_item_info = 2131296451;

    public static final int dictionary_item_name = 2131296452;

    public static final int drawer_layout = 2131296468;

    public static final int fragment = 2131296502;

    public static final int fragmentContainer = 2131296503;

    public static final int fragmentLayout = 2131296504;

    public static final int hintContainer = 2131296519;

    public static final int icLanguage = 2131296524;

    public static final int imageView = 2131296533;

    public static final int imageView1 = 2131296534;

    public static final int imageView2 = 2131296535;

    public static final int inappText = 2131296537;

    public static final int inappTitle = 2131296538;

    public static final int innappPurchase = 2131296541;

    public static final int keyboard_ui_handler_MSG_CLOSE_DICTIONARIES = 2131296548;

    public static final int keyboard_ui_handler_MSG_REMOVE_CLOSE_SUGGESTIONS_HINT = 2131296549;

    public static final int keyboard_ui_handler_MSG_RESTART_NEW_WORD_SUGGESTIONS = 2131296550;

    public static final int keyboard_ui_handler_MSG_UPDATE_LEMMAS = 2131296551;

    public static final int keyboard_ui_handler_MSG_UPDATE_SUGGESTIONS = 2131296552;

    public static final int keyboard_view = 2131296553;

    public static final int layout_ads = 2131296556;

    public static final int layout_first_launch = 2131296557;

    public static final int lin_image_ads = 2131296562;

    public static final int linearLayout = 2131296566;

    public static final int listView = 2131296568;

    public static final int mainView = 2131296572;

    public static final int material_background = 2131296576;

    public static final int message = 2131296598;

    public static final int message_content_root = 2131296599;

    public static final int message_content_view = 2131296600;

    public static final int mobilescroll = 2131296603;

    public static final int moreApp = 2131296610;

    public static final int moreAppTitle = 2131296611;

    public static final int nameLanguage = 2131296637;

    public static final int negativeButton = 2131296645;

    public static final int next = 2131296649;

    public static final int positiveButton = 2131296677;

    public static final int privacyStatement = 2131296682;

    public static final int radioButton = 2131296686;

    public static final int resizeFontSeekbar = 2131296690;

    public static final int resizeFontTextSeekbar = 2131296691;

    public static final int resizeSeekbar = 2131296692;

    public static final int resizeTextSeekbar = 2131296693;

    public static final int separateLine = 2131296727;

    public static final int soundSeekbar = 2131296742;

    public static final int soundTextSeekbar = 2131296743;

    public static final int step = 2131296765;

    public static final int step1 = 2131296766;

    public static final int step2 = 2131296767;

    public static final int stepperlayout = 2131296768;

    public static final int steps = 2131296769;

    public static final int subscriptionPurchase = 2131296774;

    public static final int tab1 = 2131296777;

    public static final int tab2 = 2131296778;

    public static final int tab5 = 2131296779;

    public static final int tab6 = 2131296780;

    public static final int tab9 = 2131296781;

    public static final int termsOfUse = 2131296796;

    public static final int text = 2131296801;

    public static final int text1 = 2131296802;

    public static final int text2 = 2131296803;

    public static final int textCheckbox = 2131296804;

    public static final int textHelp = 2131296806;

    public static final int textRadioButton = 2131296807;

    public static final int textRate = 2131296808;

    public static final int textSupport = 2131296812;

    public static final int textTutorial = 2131296814;

    public static final int textVersion = 2131296815;

    public static final int textView = 2131296816;

    public static final int textView1 = 2131296817;

    public static final int textView2 = 2131296818;

    public static final int title = 2131296829;

    public static final int titleButtonTab = 2131296830;

    public static final int titleText = 2131296832;

    public static final int toolbar_title = 2131296835;

    public static final int toolbar_top = 2131296836;

    public static final int tutorImage1 = 2131296848;

    public static final int tutorImage2 = 2131296849;

    public static final int tutorImage3 = 2131296850;

    public static final int tutorImage5 = 2131296851;

    public static final int tutorialTextView = 2131296852;

    public static final int vibrationSeekbar = 2131296859;

    public static final int vibrationTextSeekbar = 2131296860;
  }

  public static final class integer {
    private integer() {}

    public static final int ga_sessionTimeout = 2131361800;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 2131492892;

    public static final int activity_main_new = 2131492893;

    public static final int ads_activity = 2131492894;

    public static final int ads_layout = 2131492895;

    public static final int button_tab_layout = 2131492898;

    public static final int check_box_right = 2131492899;

    public static final int dictionary_item = 2131492916;

    public static final int first_launch = 2131492918;

    public static final int fragment_select_purchase = 2131492919;

    public static final int keyboard_layout = 2131492921;

    public static final int language_item = 2131492922;

    public static final int language_list_fragment = 2131492923;

    public static final int layout_hint = 2131492924;

    public static final int layout_trialdialog = 2131492926;

    public static final int list_item_new = 2131492927;

    public static final int radio_button_right = 2131493007;

    public static final int stepper_main = 2131493011;

    public static final int tab_fragment_2 = 2131493013;

    public static final int tab_fragment_3 = 2131493014;

    public static final int tab_fragment_6 = 2131493015;

    public static final int tutorial1 = 2131493032;

    public static final int tutorial2 = 2131493033;

    public static final int tutorial3 = 2131493034;

    public static final int tutorial5 = 2131493035;
  }

  public static final class menu {
    private menu() {}

    public static final int custom_theme = 2131558400;

    public static final int menu_edit = 2131558401;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;
  }

  public static final class string {
    private string() {}

    public static final int ads_settings = 2131755036;

    public static final int agree_terms_privacy = 2131755037;

    public static final int app_name = 2131755039;

    public static final int back_settings_menu = 2131755041;

    public static final int banner_ad_unit_id = 2131755042;

    public static final int banner_ad_unit_id_amazon = 2131755043;

    public static final int banner_ad_unit_id_manual = 2131755044;

    public static final int bold_type = 2131755045;

    public static final int btnBuy = 2131755048;

    public static final int btnOpenLanguageSetting = 2131755049;

    public static final int btnSwitchActiveKeyboards = 2131755050;

    public static final int buttonBack = 2131755051;

    public static final int buttonClose = 2131755052;

    public static final int buttonNext = 2131755053;

    public static final int buttonSkip = 2131755054;

    public static final int buttonTutorial = 2131755055;

    public static final int button_no = 2131755056;

    public static final int button_ok = 2131755057;

    public static final int button_show_list = 2131755058;

    public static final int button_yes = 2131755059;

    public static final int copy_clipboard = 2131755084;

    public static final int custom_keys_add = 2131755085;

    public static final int custom_keys_info = 2131755086;

    public static final int custom_keys_remove = 2131755087;

    public static final int custom_theme = 2131755088;

    public static final int date_update = 2131755089;

    public static final int delete_theme = 2131755090;

    public static final int description_rewarded_video = 2131755091;

    public static final int dictionary_selection_title = 2131755092;

    public static final int dictionary_settings = 2131755093;

    public static final int download_pinyin = 2131755094;

    public static final int downloading_failed = 2131755095;

    public static final int downloading_rewarded_video = 2131755096;

    public static final int edit_theme = 2131755097;

    public static final int effect_click = 2131755098;

    public static final int emoji = 2131755099;

    public static final int extra_feature = 2131755103;

    public static final int ga_trackingId = 2131755106;

    public static final int ga_trackingId_samsung = 2131755107;

    public static final int ga_trackingId_whisout_paymant = 2131755108;

    public static final int hint_enable_suggetion = 2131755111;

    public static final int hint_exit_without_save = 2131755112;

    public static final int hint_in_developed = 2131755113;

    public static final int hint_keyboard_launch = 2131755114;

    public static final int hint_not_exists_dictionary = 2131755115;

    public static final int indent_keyboard = 2131755117;

    public static final int info_help = 2131755118;

    public static final int interface_keyboard = 2131755119;

    public static final int items_array_3 = 2131755121;

    public static final int items_array_4 = 2131755122;

    public static final int language_selection_title = 2131755124;

    public static final int launch_1 = 2131755125;

    public static final int launch_2 = 2131755126;

    public static final int launch_3 = 2131755127;

    public static final int launch_4 = 2131755128;

    public static final int lemmaHint = 2131755129;

    public static final int long_press_delay = 2131755130;

    public static final int message_download_pinyin = 2131755166;

    public static final int more_apps = 2131755167;

    public static final int ok_button = 2131755212;

    public static final int open_move_cursor_menu = 2131755213;

    public static final int pref_auto_cap = 2131755219;

    public static final int pref_custom_keys = 2131755220;

    public static final int pref_draw_cap_keys_summary = 2131755221;

    public static final int pref_highlight_summary = 2131755222;

    public static final int pref_show_extra_chars = 2131755223;

    public static final int pref_sound = 2131755224;

    public static final int pref_style = 2131755225;

    public static final int pref_vibration = 2131755226;

    public static final int price_rewarded_video = 2131755228;

    public static final int privacy_statement = 2131755229;

    public static final int procent = 2131755230;

    public static final int rate_text = 2131755231;

    public static final int removeAdsPrice = 2131755232;

    public static final int remove_prediction = 2131755233;

    public static final int remove_prediction_text = 2131755234;

    public static final int resize_key_font = 2131755235;

    public static final int resize_keyboard = 2131755236;

    public static final int rewarded_video_days_without_ads = 2131755237;

    public static final int rewarded_video_days_without_ads_1 = 2131755238;

    public static final int save_theme = 2131755246;

    public static final int shape_key = 2131755248;

    public static final int showExtraCharType_1 = 2131755249;

    public static final int showExtraCharType_2 = 2131755250;

    public static final int showExtraCharType_3 = 2131755251;

    public static final int show_up_keys = 2131755252;

    public static final int speech = 2131755253;

    public static final int speech_not_supported = 2131755254;

    public static final int speech_prompt = 2131755255;

    public static final int startAnimation = 2131755256;

    public static final int state_editable = 2131755257;

    public static final int step = 2131755259;

    public static final int stepOf = 2131755260;

    public static final int success_changed_theme = 2131755261;

    public static final int success_saved_theme = 2131755262;

    public static final int suggesionAutoSpace = 2131755263;

    public static final int suggesionAutocorrect = 2131755264;

    public static final int suggesionSpellCheck = 2131755265;

    public static final int suggesionUse = 2131755266;

    public static final int support_dialog_caption = 2131755268;

    public static final int talkback_change_language = 2131755269;

    public static final int talkback_change_mode_chars = 2131755270;

    public static final int talkback_change_mode_control = 2131755271;

    public static final int talkback_change_mode_cursor = 2131755272;

    public static final int talkback_change_mode_extra_numbers = 2131755273;

    public static final int talkback_change_mode_menu = 2131755274;

    public static final int talkback_change_mode_numbers = 2131755275;

    public static final int talkback_change_mode_punctuation = 2131755276;

    public static final int textKeyboardTrialVersionEnd = 2131755277;

    public static final int textOpenLanguageSetting = 2131755278;

    public static final int textReadyToUse = 2131755279;

    public static final int textSwitchActiveKeyboards = 2131755280;

    public static final int textTutorial01 = 2131755281;

    public static final int textTutorial02 = 2131755282;

    public static final int textTutorial03 = 2131755283;

    public static final int textTutorial05 = 2131755284;

    public static final int text_inapp_1 = 2131755285;

    public static final int text_inapp_purchase = 2131755286;

    public static final int text_subscription_1 = 2131755287;

    public static final int text_subscription_2 = 2131755288;

    public static final int text_subscription_3 = 2131755289;

    public static final int text_subscription_4 = 2131755290;

    public static final int text_subscription_purchase = 2131755291;

    public static final int text_subscription_purchase_1 = 2131755292;

    public static final int theme_color_back = 2131755293;

    public static final int theme_color_blink = 2131755294;

    public static final int theme_color_font = 2131755295;

    public static final int theme_color_font_lines = 2131755296;

    public static final int theme_color_key = 2131755297;

    public static final int theme_color_long_press = 2131755298;

    public static final int theme_color_sys = 2131755299;

    public static final int time_rewarded_video = 2131755300;

    public static final int title_click_install = 2131755301;

    public static final int title_download_pinyin = 2131755302;

    public static final int title_inapp_purchase = 2131755303;

    public static final int title_installed = 2131755304;

    public static final int title_rewarded_video = 2131755305;

    public static final int title_select_type_purchase = 2131755306;

    public static final int title_show_123_in_landscape = 2131755307;

    public static final int title_subscription_purchase = 2131755308;

    public static final int title_subscription_purchase_1 = 2131755309;

    public static final int tutorial_name = 2131755310;

    public static final int unlockFullVersion = 2131755311;

    public static final int version = 2131755314;

    public static final int voice_input_not_installed_action_do_not_install = 2131755315;

    public static final int voice_input_not_installed_action_install = 2131755316;

    public static final int voice_input_not_installed_text = 2131755317;

    public static final int voice_input_not_installed_title = 2131755318;

    public static final int voice_input_not_voice_pack_in_market = 2131755319;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 2131820552;

    public static final int AppTheme_AdAttribution = 2131820553;

    public static final int BorderlessButton = 2131820816;

    public static final int ButtonMenuStyle = 2131820817;

    public static final int MyMaterialTheme = 2131820841;

    public static final int MyMaterialTheme_Base = 2131820842;

    public static final int SpeechTheme = 2131820955;

    public static final int StyledDialog = 2131820956;

    public static final int TextMenuStyle = 2131821093;

    public static final int Theme_AppCompat_Translucent = 2131821116;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ButtonTab = {
      2130969098, 2130969681
    };

    public static final int ButtonTab_image = 0;

    public static final int ButtonTab_titleButton = 1;

    public static final int[] CheckboxRight = {
      2130969072, 2130969636
    };

    public static final int CheckboxRight_hideCheckbox = 0;

    public static final int CheckboxRight_textCheckbox = 1;

    public static final int[] IconPreference = {
      2130968972, 2130969086
    };

    public static final int IconPreference_entryIcons = 0;

    public static final int IconPreference_icon1 = 1;

    public static final int[] RadioButtonRight = {
      2130969654
    };

    public static final int RadioButtonRight_textRadioButton = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int method = 2131951616;
  }
}
