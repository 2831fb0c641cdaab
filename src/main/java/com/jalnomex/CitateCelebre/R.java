package com.jalnomex.CitateCelebre;

public final class R {
    public static final class xml {
        public static final int appwidget_info = 2131361792;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131230720;
    }

    public static final class string {
        public static final int accept = 2131165184;
        public static final int app_name = 2131165185;
        public static final int common_google_play_services_enable_button = 2131165186;
        public static final int common_google_play_services_enable_text = 2131165187;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165189;
        public static final int common_google_play_services_install_text_phone = 2131165190;
        public static final int common_google_play_services_install_text_tablet = 2131165191;
        public static final int common_google_play_services_install_title = 2131165192;
        public static final int common_google_play_services_notification_ticker = 2131165193;
        public static final int common_google_play_services_unknown_issue = 2131165194;
        public static final int common_google_play_services_unsupported_text = 2131165195;
        public static final int common_google_play_services_unsupported_title = 2131165196;
        public static final int common_google_play_services_update_button = 2131165197;
        public static final int common_google_play_services_update_text = 2131165198;
        public static final int common_google_play_services_update_title = 2131165199;
        public static final int common_google_play_services_updating_text = 2131165200;
        public static final int common_google_play_services_updating_title = 2131165201;
        public static final int common_google_play_services_wear_update_text = 2131165202;
        public static final int common_open_on_phone = 2131165203;
        public static final int common_signin_button_text = 2131165204;
        public static final int common_signin_button_text_long = 2131165205;
        public static final int create_calendar_message = 2131165206;
        public static final int create_calendar_title = 2131165207;
        public static final int database_populate = 2131165208;
        public static final int database_update = 2131165209;
        public static final int debug_menu_ad_information = 2131165210;
        public static final int debug_menu_creative_preview = 2131165211;
        public static final int debug_menu_title = 2131165212;
        public static final int debug_menu_troubleshooting = 2131165213;
        public static final int decline = 2131165214;
        public static final int default_web_client_id = 2131165215;
        public static final int firebase_database_url = 2131165216;
        public static final int gcm_defaultSenderId = 2131165217;
        public static final int google_api_key = 2131165218;
        public static final int google_app_id = 2131165219;
        public static final int google_crash_reporting_api_key = 2131165220;
        public static final int google_storage_bucket = 2131165221;
        public static final int hello = 2131165222;
        public static final int no_favorite = 2131165223;
        public static final int store_picture_message = 2131165224;
        public static final int store_picture_title = 2131165225;
    }

    public static final class layout {
        public static final int appwidget = 2131099648;
        public static final int author_row = 2131099649;
        public static final int authors_list = 2131099650;
        public static final int categorii_list = 2131099651;
        public static final int category_row = 2131099652;
        public static final int citat = 2131099653;
        public static final int citate_list = 2131099654;
        public static final int citate_row = 2131099655;
        public static final int despre = 2131099656;
        public static final int favorite_list = 2131099657;
        public static final int favorite_row = 2131099658;
        public static final int main = 2131099659;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131034112;
    }

    public static final class id {
        public static final int LinearLayout01 = 2130968576;
        public static final int LinearLayout02 = 2130968577;
        public static final int SCHEDULE = 2130968578;
        public static final int TextView01 = 2130968579;
        public static final int actualizat = 2130968580;
        public static final int adView1 = 2130968581;
        public static final int adjust_height = 2130968582;
        public static final int adjust_width = 2130968583;
        public static final int author = 2130968584;
        public static final int author_name = 2130968585;
        public static final int auto = 2130968586;
        public static final int butnext = 2130968587;
        public static final int button1 = 2130968588;
        public static final int category = 2130968589;
        public static final int category_name = 2130968590;
        public static final int citat_category = 2130968591;
        public static final int citat_content = 2130968592;
        public static final int citat_title = 2130968593;
        public static final int content = 2130968594;
        public static final int dark = 2130968595;
        public static final int favorite_button = 2130968596;
        public static final int icon_only = 2130968597;
        public static final int light = 2130968598;
        public static final int logo_button = 2130968599;
        public static final int none = 2130968600;
        public static final int shareImage = 2130968601;
        public static final int standard = 2130968602;
        public static final int wide = 2130968603;
    }

    public static final class drawable {
        public static final int adauga_favorit = 2130903040;
        public static final int back_button = 2130903041;
        public static final int clipboard = 2130903042;
        public static final int common_full_open_on_phone = 2130903043;
        public static final int common_google_signin_btn_icon_dark = 2130903044;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130903045;
        public static final int common_google_signin_btn_icon_dark_focused = 2130903046;
        public static final int common_google_signin_btn_icon_dark_normal = 2130903047;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130903048;
        public static final int common_google_signin_btn_icon_light = 2130903049;
        public static final int common_google_signin_btn_icon_light_disabled = 2130903050;
        public static final int common_google_signin_btn_icon_light_focused = 2130903051;
        public static final int common_google_signin_btn_icon_light_normal = 2130903052;
        public static final int common_google_signin_btn_icon_light_pressed = 2130903053;
        public static final int common_google_signin_btn_text_dark = 2130903054;
        public static final int common_google_signin_btn_text_dark_disabled = 2130903055;
        public static final int common_google_signin_btn_text_dark_focused = 2130903056;
        public static final int common_google_signin_btn_text_dark_normal = 2130903057;
        public static final int common_google_signin_btn_text_dark_pressed = 2130903058;
        public static final int common_google_signin_btn_text_light = 2130903059;
        public static final int common_google_signin_btn_text_light_disabled = 2130903060;
        public static final int common_google_signin_btn_text_light_focused = 2130903061;
        public static final int common_google_signin_btn_text_light_normal = 2130903062;
        public static final int common_google_signin_btn_text_light_pressed = 2130903063;
        public static final int common_ic_googleplayservices = 2130903064;
        public static final int ic_launcher = 2130903065;
        public static final int ic_menu_refresh = 2130903066;
        public static final int ic_tab_autori = 2130903067;
        public static final int ic_tab_autori_selected = 2130903068;
        public static final int ic_tab_autori_unselected = 2130903069;
        public static final int ic_tab_categorii = 2130903070;
        public static final int ic_tab_categorii_selected = 2130903071;
        public static final int ic_tab_categorii_unselected = 2130903072;
        public static final int ic_tab_citate = 2130903073;
        public static final int ic_tab_citate_selected = 2130903074;
        public static final int ic_tab_citate_unselected = 2130903075;
        public static final int ic_tab_despre = 2130903076;
        public static final int ic_tab_despre_selected = 2130903077;
        public static final int ic_tab_despre_unselected = 2130903078;
        public static final int ic_tab_favorite = 2130903079;
        public static final int ic_tab_favorite_selected = 2130903080;
        public static final int ic_tab_favorite_unselected = 2130903081;
        public static final int item_selector = 2130903082;
        public static final int left_little = 2130903083;
        public static final int list_item_arrow = 2130903084;
        public static final int myshape = 2130903085;
        public static final int right_little = 2130903086;
        public static final int share = 2130903087;
        public static final int sterge_favorit = 2130903088;
        public static final int viziteaza = 2130903089;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130837504;
        public static final int common_google_signin_btn_text_dark_default = 2130837505;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837506;
        public static final int common_google_signin_btn_text_dark_focused = 2130837507;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837508;
        public static final int common_google_signin_btn_text_light = 2130837509;
        public static final int common_google_signin_btn_text_light_default = 2130837510;
        public static final int common_google_signin_btn_text_light_disabled = 2130837511;
        public static final int common_google_signin_btn_text_light_focused = 2130837512;
        public static final int common_google_signin_btn_text_light_pressed = 2130837513;
        public static final int green = 2130837514;
        public static final int white = 2130837515;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771972;
        public static final int colorScheme = 2130771973;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771975;
        public static final int scopeUris = 2130771976;
    }
}
