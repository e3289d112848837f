package com.demo.sharelibrary;

public final class R {
    public static final class style {
        public static final int ACPLDialog = 2131361954;
        public static final int Theme_UMDefault = 2131362105;
        public static final int Theme_UMDialog = 2131362106;
        public static final int umeng_socialize_action_bar_item_im = 2131362214;
        public static final int umeng_socialize_action_bar_item_tv = 2131362215;
        public static final int umeng_socialize_action_bar_itemlayout = 2131362216;
        public static final int umeng_socialize_divider = 2131362217;
        public static final int umeng_socialize_edit_padding = 2131362218;
        public static final int umeng_socialize_list_item = 2131362219;
        public static final int umeng_socialize_popup_dialog = 2131362220;
    }

    public static final class string {
        public static final int app_name = 2131230755;
        public static final int umeng_example_home_btn_plus = 2131230820;
        public static final int umeng_socialize_cancel_btn_str = 2131230821;
        public static final int umeng_socialize_content_hint = 2131230822;
        public static final int umeng_socialize_female = 2131230823;
        public static final int umeng_socialize_mail = 2131230824;
        public static final int umeng_socialize_male = 2131230825;
        public static final int umeng_socialize_send_btn_str = 2131230826;
        public static final int umeng_socialize_share = 2131230827;
        public static final int umeng_socialize_sharetodouban = 2131230828;
        public static final int umeng_socialize_sharetolinkin = 2131230829;
        public static final int umeng_socialize_sharetorenren = 2131230830;
        public static final int umeng_socialize_sharetosina = 2131230831;
        public static final int umeng_socialize_sharetotencent = 2131230832;
        public static final int umeng_socialize_sharetotwitter = 2131230833;
        public static final int umeng_socialize_sina = 2131230834;
        public static final int umeng_socialize_sms = 2131230835;
        public static final int umeng_socialize_text_add_custom_platform = 2131230836;
        public static final int umeng_socialize_text_alipay_key = 2131230837;
        public static final int umeng_socialize_text_dingding_key = 2131230838;
        public static final int umeng_socialize_text_douban_key = 2131230839;
        public static final int umeng_socialize_text_dropbox_key = 2131230840;
        public static final int umeng_socialize_text_evernote_key = 2131230841;
        public static final int umeng_socialize_text_facebook_key = 2131230842;
        public static final int umeng_socialize_text_facebookmessager_key = 2131230843;
        public static final int umeng_socialize_text_flickr_key = 2131230844;
        public static final int umeng_socialize_text_foursquare_key = 2131230845;
        public static final int umeng_socialize_text_googleplus_key = 2131230846;
        public static final int umeng_socialize_text_instagram_key = 2131230847;
        public static final int umeng_socialize_text_kakao_key = 2131230848;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131230849;
        public static final int umeng_socialize_text_line_key = 2131230850;
        public static final int umeng_socialize_text_linkedin_key = 2131230851;
        public static final int umeng_socialize_text_more_key = 2131230852;
        public static final int umeng_socialize_text_pinterest_key = 2131230853;
        public static final int umeng_socialize_text_pocket_key = 2131230854;
        public static final int umeng_socialize_text_qq_key = 2131230855;
        public static final int umeng_socialize_text_qq_zone_key = 2131230856;
        public static final int umeng_socialize_text_renren_key = 2131230857;
        public static final int umeng_socialize_text_sina_key = 2131230858;
        public static final int umeng_socialize_text_tencent_key = 2131230859;
        public static final int umeng_socialize_text_tumblr_key = 2131230860;
        public static final int umeng_socialize_text_twitter_key = 2131230861;
        public static final int umeng_socialize_text_vkontakte_key = 2131230862;
        public static final int umeng_socialize_text_waitting_share = 2131230863;
        public static final int umeng_socialize_text_weixin_circle_key = 2131230864;
        public static final int umeng_socialize_text_weixin_fav_key = 2131230865;
        public static final int umeng_socialize_text_weixin_key = 2131230866;
        public static final int umeng_socialize_text_wenxin_fav = 2131230867;
        public static final int umeng_socialize_text_whatsapp_key = 2131230868;
        public static final int umeng_socialize_text_ydnote_key = 2131230869;
        public static final int umeng_socialize_text_yixin_key = 2131230870;
        public static final int umeng_socialize_text_yixincircle_key = 2131230871;
    }

    public static final class layout {
        public static final int umeng_socialize_oauth_dialog = 2130968773;
        public static final int umeng_socialize_share = 2130968774;
    }

    public static final class id {
        public static final int progress_bar_parent = 2131690033;
        public static final int root = 2131690034;
        public static final int umeng_back = 2131690029;
        public static final int umeng_del = 2131690042;
        public static final int umeng_image_edge = 2131690039;
        public static final int umeng_share_btn = 2131690030;
        public static final int umeng_share_icon = 2131690040;
        public static final int umeng_socialize_follow = 2131690031;
        public static final int umeng_socialize_follow_check = 2131690032;
        public static final int umeng_socialize_share_bottom_area = 2131690038;
        public static final int umeng_socialize_share_edittext = 2131690036;
        public static final int umeng_socialize_share_titlebar = 2131690035;
        public static final int umeng_socialize_share_word_num = 2131690037;
        public static final int umeng_socialize_titlebar = 2131690027;
        public static final int umeng_title = 2131690028;
        public static final int umeng_web_title = 2131690041;
        public static final int webView = 2131689690;
    }

    public static final class drawable {
        public static final int retry_btn_default = 2130837706;
        public static final int retry_btn_press = 2130837707;
        public static final int retry_btn_selector = 2130837708;
        public static final int umeng_socialize_back_icon = 2130837719;
        public static final int umeng_socialize_btn_bg = 2130837720;
        public static final int umeng_socialize_copy = 2130837721;
        public static final int umeng_socialize_copyurl = 2130837722;
        public static final int umeng_socialize_delete = 2130837723;
        public static final int umeng_socialize_edit_bg = 2130837724;
        public static final int umeng_socialize_fav = 2130837725;
        public static final int umeng_socialize_menu_default = 2130837726;
        public static final int umeng_socialize_more = 2130837727;
        public static final int umeng_socialize_qq = 2130837728;
        public static final int umeng_socialize_qzone = 2130837729;
        public static final int umeng_socialize_share_music = 2130837730;
        public static final int umeng_socialize_share_video = 2130837731;
        public static final int umeng_socialize_share_web = 2130837732;
        public static final int umeng_socialize_sina = 2130837733;
        public static final int umeng_socialize_wechat = 2130837734;
        public static final int umeng_socialize_wxcircle = 2130837735;
        public static final int weibosdk_common_shadow_top = 2130837737;
        public static final int weibosdk_empty_failed = 2130837738;
    }

    public static final class dimen {
        public static final int alphabet_size = 2131296345;
        public static final int umeng_socialize_pad_window_height = 2131296472;
        public static final int umeng_socialize_pad_window_width = 2131296473;
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 2131558540;
        public static final int umeng_socialize_comments_bg = 2131558541;
        public static final int umeng_socialize_divider = 2131558542;
        public static final int umeng_socialize_edit_bg = 2131558543;
        public static final int umeng_socialize_grid_divider_line = 2131558544;
        public static final int umeng_socialize_list_item_bgcolor = 2131558545;
        public static final int umeng_socialize_list_item_textcolor = 2131558546;
        public static final int umeng_socialize_shareactivity = 2131558547;
        public static final int umeng_socialize_shareactivitydefault = 2131558548;
        public static final int umeng_socialize_text_friends_list = 2131558549;
        public static final int umeng_socialize_text_share_content = 2131558550;
        public static final int umeng_socialize_text_time = 2131558551;
        public static final int umeng_socialize_text_title = 2131558552;
        public static final int umeng_socialize_text_ucenter = 2131558553;
        public static final int umeng_socialize_ucenter_bg = 2131558554;
        public static final int umeng_socialize_web_bg = 2131558555;
    }
}
