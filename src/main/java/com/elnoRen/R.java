package com.elnoRen;

public final class R {
    public static final class anim {
        public static final int fadein = 0x7f040000;
        public static final int fadeout = 0x7f040001;
        public static final int minify = 0x7f040002;
    }
    public static final class array {
        public static final int theme_buddhas = 0x7f060000;
        public static final int theme_teachers = 0x7f060001;
        public static final int theme_tibet = 0x7f060002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int border = 0x7f020000;
        public static final int button_about = 0x7f020001;
        public static final int button_more = 0x7f020002;
        public static final int button_newgame = 0x7f020003;
        public static final int empty = 0x7f020004;
        public static final int game = 0x7f020005;
        public static final int ic_launcher = 0x7f020006;
        public static final int ikona = 0x7f020007;
        public static final int menu = 0x7f020008;
        public static final int theme_buddhas1 = 0x7f020009;
        public static final int theme_buddhas10 = 0x7f02000a;
        public static final int theme_buddhas11 = 0x7f02000b;
        public static final int theme_buddhas12 = 0x7f02000c;
        public static final int theme_buddhas13 = 0x7f02000d;
        public static final int theme_buddhas14 = 0x7f02000e;
        public static final int theme_buddhas15 = 0x7f02000f;
        public static final int theme_buddhas16 = 0x7f020010;
        public static final int theme_buddhas2 = 0x7f020011;
        public static final int theme_buddhas3 = 0x7f020012;
        public static final int theme_buddhas4 = 0x7f020013;
        public static final int theme_buddhas5 = 0x7f020014;
        public static final int theme_buddhas6 = 0x7f020015;
        public static final int theme_buddhas7 = 0x7f020016;
        public static final int theme_buddhas8 = 0x7f020017;
        public static final int theme_buddhas9 = 0x7f020018;
        public static final int theme_buddhas_back = 0x7f020019;
    }
    public static final class id {
        public static final int TableLayout1 = 0x7f070004;
        public static final int imageButtonAbout = 0x7f07000c;
        public static final int imageButtonMore = 0x7f07000d;
        public static final int imageButtonNewGame = 0x7f07000b;
        public static final int imageView1 = 0x7f070001;
        public static final int linearLayout1 = 0x7f070000;
        public static final int linearLayout2 = 0x7f070008;
        public static final int linearLayout3 = 0x7f070006;
        public static final int scrollView1 = 0x7f070002;
        public static final int separator = 0x7f070007;
        public static final int textView1 = 0x7f070003;
        public static final int textViewQuote = 0x7f070005;
        public static final int textViewTime = 0x7f070009;
        public static final int textViewTurns = 0x7f07000a;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int game = 0x7f030001;
        public static final int gamefinished = 0x7f030002;
        public static final int main = 0x7f030003;
    }
    public static final class string {
        public static final int about = 0x7f050003;
        public static final int app_name = 0x7f050000;
        public static final int app_name_friendly = 0x7f050001;
        public static final int mainMenuImage = 0x7f050002;
    }
}
