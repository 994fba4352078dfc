package com.pelletro.friends_blindbox;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034183;
        public static final int color01 = 2131034197;
        public static final int colorAccent = 2131034198;
        public static final int colorPrimary = 2131034200;
        public static final int colorPrimaryDark = 2131034201;
        public static final int purple_200 = 2131034381;
        public static final int purple_500 = 2131034382;
        public static final int purple_700 = 2131034383;
        public static final int teal_200 = 2131034402;
        public static final int teal_700 = 2131034403;
        public static final int white = 2131034437;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bianhua01 = 2131165331;
        public static final int bianhua02 = 2131165332;
        public static final int border01 = 2131165334;
        public static final int border02 = 2131165335;
        public static final int box1 = 2131165336;
        public static final int box2 = 2131165337;
        public static final int box3 = 2131165338;
        public static final int ic_launcher_background = 2131165418;
        public static final int ic_launcher_foreground = 2131165419;
        public static final int selector_check_box = 2131165488;
        public static final int selector_check_false = 2131165489;
        public static final int selector_check_true = 2131165490;

        private drawable() {
        }
    }

    public static final class id {
        public static final int box_add = 2131230834;
        public static final int box_datas = 2131230835;
        public static final int box_rebuild = 2131230836;
        public static final int box_share = 2131230837;
        public static final int box_titlebar = 2131230838;
        public static final int chulayout02_img = 2131230918;
        public static final int chulayout02_lin01 = 2131230919;
        public static final int chulayout02_t1 = 2131230920;
        public static final int drawer_view = 2131230988;
        public static final int gallery_all = 2131231034;
        public static final int gallery_data = 2131231035;
        public static final int gallery_delete = 2131231036;
        public static final int gallery_lin01 = 2131231037;
        public static final int gallery_save = 2131231038;
        public static final int gallery_share = 2131231039;
        public static final int gallery_titlebar = 2131231040;
        public static final int id_content = 2131231078;
        public static final int id_title_bar = 2131231115;
        public static final int main_titlebar = 2131231213;
        public static final int maincustom = 2131231214;
        public static final int msg = 2131231251;
        public static final int reward = 2131231345;
        public static final int saveb = 2131231363;
        public static final int set_b1 = 2131231389;
        public static final int set_image = 2131231390;
        public static final int set_items = 2131231391;
        public static final int set_login = 2131231392;
        public static final int set_turntable_titlebar = 2131231393;
        public static final int splash_container = 2131231419;
        public static final int start_dialog01_check01 = 2131231434;
        public static final int textView10 = 2131231469;
        public static final int text_drawer_layout = 2131231470;
        public static final int tv_cancel = 2131231534;
        public static final int tv_sure = 2131231562;
        public static final int tv_title = 2131231564;
        public static final int webView = 2131231591;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_box = 2131427397;
        public static final int activity_main = 2131427401;
        public static final int activity_webview = 2131427403;
        public static final int ad_reward_tt = 2131427405;
        public static final int ad_splash_tt = 2131427406;
        public static final int chulayout02 = 2131427420;
        public static final int dialog_xy_agreement = 2131427452;
        public static final int gallery_personal = 2131427456;
        public static final int set = 2131427541;
        public static final int set_main = 2131427542;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558402;
        public static final int ic_launcher_round = 2131558403;
        public static final int icon = 2131558405;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755035;
        public static final int bbh = 2131755037;
        public static final int qsn = 2131755169;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Friends_blindBox = 2131821015;
        public static final int Theme_Friends_blindBox_AppBarOverlay = 2131821016;
        public static final int Theme_Friends_blindBox_NoActionBar = 2131821017;
        public static final int Theme_Friends_blindBox_PopupOverlay = 2131821018;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;

        private xml() {
        }
    }
}
