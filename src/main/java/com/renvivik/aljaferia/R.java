package com.renvivik.aljaferia;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_in_large = 2130968577;
        public static final int fade_out = 2130968578;
        public static final int fade_out_large = 2130968579;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int glass_big_text_poi = 2131099657;
        public static final int glass_card_body_height = 2131099653;
        public static final int glass_card_footer_margin = 2131099651;
        public static final int glass_card_left_column_margin_extended = 2131099655;
        public static final int glass_card_left_column_width = 2131099654;
        public static final int glass_card_margin = 2131099650;
        public static final int glass_card_margin_text = 2131099658;
        public static final int glass_card_margin_text_min = 2131099659;
        public static final int glass_card_margin_text_title = 2131099660;
        public static final int glass_card_two_column_margin = 2131099652;
        public static final int glass_padding_top = 2131099656;
    }

    public static final class drawable {
        public static final int ajustes = 2130837504;
        public static final int aljaferia_1 = 2130837505;
        public static final int aljaferia_2 = 2130837506;
        public static final int aljaferia_3 = 2130837507;
        public static final int arqueria2 = 2130837508;
        public static final int arqueria_init = 2130837509;
        public static final int arquerias = 2130837510;
        public static final int audios = 2130837511;
        public static final int chapitel = 2130837512;
        public static final int edad_moderna = 2130837513;
        public static final int explorar = 2130837514;
        public static final int gafas = 2130837515;
        public static final int ic_launcher = 2130837516;
        public static final int ic_no_50 = 2130837517;
        public static final int ic_sync_50 = 2130837518;
        public static final int ic_world_50 = 2130837519;
        public static final int imagenes = 2130837520;
        public static final int listar = 2130837521;
        public static final int map_one = 2130837522;
        public static final int mapa_0 = 2130837523;
        public static final int mapa_1 = 2130837524;
        public static final int mapa_2 = 2130837525;
        public static final int mapa_3 = 2130837526;
        public static final int mezquita = 2130837527;
        public static final int mezquita2 = 2130837528;
        public static final int mezquita3 = 2130837529;
        public static final int numero_0 = 2130837530;
        public static final int numero_0_large = 2130837531;
        public static final int numero_1 = 2130837532;
        public static final int numero_1_large = 2130837533;
        public static final int numero_2 = 2130837534;
        public static final int numero_2_large = 2130837535;
        public static final int numero_3 = 2130837536;
        public static final int numero_3_large = 2130837537;
        public static final int oratorio_1 = 2130837538;
        public static final int oratorio_2 = 2130837539;
        public static final int oratorio_3 = 2130837540;
        public static final int oratorio_4 = 2130837541;
        public static final int oratorio_5 = 2130837542;
        public static final int palacio_ceremonioso = 2130837543;
        public static final int palacio_reyes_catolicos = 2130837544;
        public static final int palacio_taifal = 2130837545;
        public static final int palacio_taifal_1 = 2130837546;
        public static final int palacio_taifal_2 = 2130837547;
        public static final int palacio_taifal_3 = 2130837548;
        public static final int palacio_taifal_4 = 2130837549;
        public static final int palacio_taifal_5 = 2130837550;
        public static final int patio1 = 2130837551;
        public static final int patio2 = 2130837552;
        public static final int patio3 = 2130837553;
        public static final int plano_punto_01 = 2130837554;
        public static final int plano_punto_02 = 2130837555;
        public static final int plano_punto_03 = 2130837556;
        public static final int plano_punto_04 = 2130837557;
        public static final int poliovulado = 2130837558;
        public static final int portico_sur_1 = 2130837559;
        public static final int portico_sur_2 = 2130837560;
        public static final int portico_sur_3 = 2130837561;
        public static final int portico_sur_4 = 2130837562;
        public static final int portico_sur_5 = 2130837563;
        public static final int puntos_interes = 2130837564;
        public static final int salas_norte_1 = 2130837565;
        public static final int salas_norte_2 = 2130837566;
        public static final int salas_norte_3 = 2130837567;
        public static final int salas_norte_4 = 2130837568;
        public static final int salas_norte_5 = 2130837569;
        public static final int splash_image = 2130837570;
        public static final int taifal_1 = 2130837571;
        public static final int textos = 2130837572;
        public static final int torre_trovador = 2130837573;
        public static final int tour_guiado = 2130837574;
    }

    public static final class id {
        public static final int back = 2131361810;
        public static final int card_body_text = 2131361806;
        public static final int image_back_poi = 2131361797;
        public static final int image_background = 2131361792;
        public static final int image_icon = 2131361807;
        public static final int image_number = 2131361804;
        public static final int image_number_simple = 2131361801;
        public static final int left_column = 2131361799;
        public static final int left_column_image = 2131361803;
        public static final int left_column_image_simple = 2131361800;
        public static final int main_card_scrollview = 2131361794;
        public static final int main_options_card_scrollview = 2131361795;
        public static final int next = 2131361811;
        public static final int poi_card_scrollview = 2131361796;
        public static final int repeat = 2131361812;
        public static final int splash_imageview = 2131361798;
        public static final int text_detail = 2131361793;
        public static final int title_card = 2131361805;
        public static final int title_card_map = 2131361809;
        public static final int title_card_simple = 2131361802;
        public static final int title_main_item = 2131361808;
    }

    public static final class layout {
        public static final int activity_detail = 2130903040;
        public static final int activity_detail_point = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_main_options = 2130903043;
        public static final int activity_pois = 2130903044;
        public static final int activity_pois_explanation = 2130903045;
        public static final int activity_splash_screen = 2130903046;
        public static final int layout_left_poi_simple = 2130903047;
        public static final int left_colum_layout = 2130903048;
        public static final int main_layout_cardscrollview = 2130903049;
        public static final int map_layout = 2130903050;
    }

    public static final class menu {
        public static final int menu_main = 2131296256;
        public static final int menu_poi = 2131296257;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int audio = 2131165191;
        public static final int back = 2131165185;
        public static final int empty = 2131165187;
        public static final int guided_tour = 2131165188;
        public static final int images = 2131165192;
        public static final int next = 2131165202;
        public static final int no = 2131165194;
        public static final int oratorio_mezquita = 2131165199;
        public static final int palacio_taifal = 2131165197;
        public static final int poi = 2131165189;
        public static final int portico_sur = 2131165196;
        public static final int repeat = 2131165201;
        public static final int salas_lado_norte = 2131165198;
        public static final int settings = 2131165200;
        public static final int texts = 2131165190;
        public static final int touch_more = 2131165186;
        public static final int touch_to_change = 2131165195;
        public static final int yes = 2131165193;
    }

    public static final class style {
        public static final int ComponentIcon = 2131230721;
        public static final int MenuTheme = 2131230722;
        public static final int TimeComponent = 2131230720;
    }

    public static final class xml {
        public static final int voice_trigger_start = 2131034112;
    }
}
