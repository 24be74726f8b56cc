package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int normal = 2131297421;
        public static final int italic = 2131296966;
        public static final int forever = 2131296759;
        public static final int right_icon = 2131297627;
        public static final int right_side = 2131297629;
        public static final int notification_background = 2131297428;
        public static final int action_container = 2131296285;
        public static final int icon_group = 2131296849;
        public static final int action_divider = 2131296287;
        public static final int notification_main_column = 2131297429;
        public static final int notification_main_column_container = 2131297430;
        public static final int line3 = 2131297203;
        public static final int icon = 2131296848;
        public static final int info = 2131296952;
        public static final int time = 2131298044;
        public static final int title = 2131298051;
        public static final int text = 2131298020;
        public static final int line1 = 2131297201;
        public static final int text2 = 2131298021;
        public static final int chronometer = 2131296514;
        public static final int actions = 2131296296;

        public static final int action_image = 2131296288;

        public static final int blocking = 2131296408;
        public static final int async = 2131296346;
        public static final int action_text = 2131296294;

        public static final int dataBinding;

        static {
            dataBinding = 2131296570;
        }

        private id() {
        }
    }


    public static final class styleable {
        private styleable() {
        }


        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;


        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;


        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };

        public static final int[] FontFamilyFont = {

                16844082,

                16844083,

                16844095,

                16844143,

                16844144,

                R.attr.font,

                R.attr.fontStyle,

                2130968843,

                R.attr.fontWeight,

                2130969352
        };


    }

    public static final class string {
        private string() {
        }


        public static final int status_bar_notification_info_overflow = 2131755991;

    }

    public static final class style {


        public static final int TextAppearance_Compat_Notification = 2131820864;
        public static final int TextAppearance_Compat_Notification_Info = 2131820865;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820867;
        public static final int TextAppearance_Compat_Notification_Time = 2131820870;
        public static final int TextAppearance_Compat_Notification_Title = 2131820872;

        public static final int Widget_Compat_NotificationActionContainer = 2131821041;
        public static final int Widget_Compat_NotificationActionText = 2131821042;

        private style() {
        }
    }

    public static final class layout {

        public static final int notification_template_custom_big = 2131493363;

        public static final int notification_action = 2131493355;

        public static final int notification_template_part_chronometer = 2131493368;

        public static final int notification_template_part_time = 2131493369;

        public static final int notification_action_tombstone = 2131493356;

        public static final int notification_template_icon_group = 2131493364;

        private layout() {
        }
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131361801 + 6;

        private integer() {
        }

    }

    public static final class drawable {

        public static final int notification_icon_background = 2131231271;

        public static final int notification_action_background = 2131231264;

        public static final int notify_panel_notification_icon_bg = 2131231275;

        public static final int notification_bg_low_pressed = 2131231268;

        public static final int notification_bg_low_normal = 2131231267;

        public static final int notification_template_icon_bg = 2131231272;

        public static final int notification_bg_normal = 2131231269;

        public static final int notification_bg_low = 2131231266;

        public static final int notification_bg = 2131231265;

        public static final int notification_tile_bg = 2131231274;

        public static final int notification_template_icon_low_bg = 2131231273;

        public static final int notification_bg_normal_pressed = 2131231270;

        private drawable() {
        }
    }

    public static final class color {

        public static final int notification_icon_bg_color = 2131099967;

        public static final int notification_action_color_filter = 2131099966;

        public static final int secondary_text_default_material_light = 2131100077;

        public static final int ripple_material_light = 2131100073;

        private color() {
        }
    }

    public static final class dimen {

        public static final int compat_control_corner_material = 2131165274;

        public static final int notification_small_icon_background_padding = 2131165410;

        public static final int compat_button_inset_vertical_material = 2131165271;

        public static final int notification_big_circle_margin = 2131165402;

        public static final int notification_media_narrow_margin = 2131165407;

        public static final int notification_action_icon_size = 2131165400;

        public static final int notification_main_column_padding_top = 2131165406;

        public static final int notification_large_icon_height = 2131165404;

        public static final int notification_content_margin_start = 2131165403;

        public static final int notification_right_side_padding_top = 2131165409;

        public static final int compat_button_padding_horizontal_material = 2131165272;

        public static final int compat_button_padding_vertical_material = 2131165273;

        public static final int notification_top_pad = 2131165413;

        public static final int notification_action_text_size = 2131165401;

        public static final int notification_top_pad_large_text = 2131165414;

        public static final int notification_large_icon_width = 2131165405;

        public static final int notification_small_icon_size_as_large = 2131165411;

        public static final int notification_right_icon_size = 2131165408;

        public static final int compat_button_inset_horizontal_material = 2131165270;

        public static final int notification_subtext_size = 2131165412;

        private dimen() {
        }
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }

    }

    public static final class attr {

        public static final int fontProviderQuery = 2130968841;

        public static final int font = 2130968834;

        public static final int fontProviderCerts = 2130968837;

        public static final int fontProviderPackage = 2130968840;

        public static final int fontProviderAuthority = 2130968836;

        public static final int fontProviderFetchStrategy = 2130968838;

        public static final int fontWeight = 2130968844;

        public static final int fontProviderFetchTimeout = 2130968839;

        public static final int fontStyle = 2130968842;

        private attr() {
        }
    }
}
