package com.calmenia.mevasearch;

public final class R {

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_widget_config = 0x7f0b001d;
        public static int search_widget = 0x7f0b006b;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        private string() {}
    }

    public static final class style {
        public static int Base_Theme_MevaSearch = 0x7f100077;
        public static int Theme_MevaSearch = 0x7f1002b9;
        private style() {}
    }

    public static final class id {
        public static int rootLayout = 0x7f08017d;
        public static int splashView = 0x7f0801aa;
        public static int splashLogo = 0x7f0801a8;
        public static int splashTagline = 0x7f0801a9;
        public static int swipeRefresh = 0x7f0801c1;
        public static int webView = 0x7f080207;
        public static int widget_container = 0x7f080209;
        public static int widget_mic = 0x7f08020a;
        public static int widget_text = 0x7f08020b;
        private id() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f070093;
        public static int ic_launcher_foreground = 0x7f070094;
        public static int meva_mic = 0x7f0700b4;
        public static int meva_search = 0x7f0700b5;
        public static int widget_background_dark = 0x7f0700ec;
        public static int widget_background_light = 0x7f0700ed;
        public static int widget_mic_bg = 0x7f0700ee;
        private drawable() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int search_widget_info = 0x7f120006;
        private xml() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
        private mipmap() {}
    }

    public static final class color {
        public static int black            = 0x7f050021;
        public static int ic_launcher_background = 0x7f050060;
        public static int white           = 0x7f0503b2;
        private color() {}
    }

    private R() {}
}
