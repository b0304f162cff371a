package com.peldelin;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int game_info_badge = 0x7f05005e;
        public static int game_info_badge_text = 0x7f05005f;
        public static int md_theme_dark_background = 0x7f050364;
        public static int md_theme_dark_error = 0x7f050365;
        public static int md_theme_dark_errorContainer = 0x7f050366;
        public static int md_theme_dark_onBackground = 0x7f050367;
        public static int md_theme_dark_onError = 0x7f050368;
        public static int md_theme_dark_onErrorContainer = 0x7f050369;
        public static int md_theme_dark_onPrimary = 0x7f05036a;
        public static int md_theme_dark_onPrimaryContainer = 0x7f05036b;
        public static int md_theme_dark_onSecondary = 0x7f05036c;
        public static int md_theme_dark_onSecondaryContainer = 0x7f05036d;
        public static int md_theme_dark_onSurface = 0x7f05036e;
        public static int md_theme_dark_onSurfaceVariant = 0x7f05036f;
        public static int md_theme_dark_onTertiary = 0x7f050370;
        public static int md_theme_dark_onTertiaryContainer = 0x7f050371;
        public static int md_theme_dark_outline = 0x7f050372;
        public static int md_theme_dark_outlineVariant = 0x7f050373;
        public static int md_theme_dark_primary = 0x7f050374;
        public static int md_theme_dark_primaryContainer = 0x7f050375;
        public static int md_theme_dark_secondary = 0x7f050376;
        public static int md_theme_dark_secondaryContainer = 0x7f050377;
        public static int md_theme_dark_surface = 0x7f050378;
        public static int md_theme_dark_surfaceContainer = 0x7f050379;
        public static int md_theme_dark_surfaceVariant = 0x7f05037a;
        public static int md_theme_dark_tertiary = 0x7f05037b;
        public static int md_theme_dark_tertiaryContainer = 0x7f05037c;
        public static int md_theme_light_background = 0x7f05037d;
        public static int md_theme_light_error = 0x7f05037e;
        public static int md_theme_light_errorContainer = 0x7f05037f;
        public static int md_theme_light_onBackground = 0x7f050380;
        public static int md_theme_light_onError = 0x7f050381;
        public static int md_theme_light_onErrorContainer = 0x7f050382;
        public static int md_theme_light_onPrimary = 0x7f050383;
        public static int md_theme_light_onPrimaryContainer = 0x7f050384;
        public static int md_theme_light_onSecondary = 0x7f050385;
        public static int md_theme_light_onSecondaryContainer = 0x7f050386;
        public static int md_theme_light_onSurface = 0x7f050387;
        public static int md_theme_light_onSurfaceVariant = 0x7f050388;
        public static int md_theme_light_onTertiary = 0x7f050389;
        public static int md_theme_light_onTertiaryContainer = 0x7f05038a;
        public static int md_theme_light_outline = 0x7f05038b;
        public static int md_theme_light_outlineVariant = 0x7f05038c;
        public static int md_theme_light_primary = 0x7f05038d;
        public static int md_theme_light_primaryContainer = 0x7f05038e;
        public static int md_theme_light_secondary = 0x7f05038f;
        public static int md_theme_light_secondaryContainer = 0x7f050390;
        public static int md_theme_light_surface = 0x7f050391;
        public static int md_theme_light_surfaceContainer = 0x7f050392;
        public static int md_theme_light_surfaceVariant = 0x7f050393;
        public static int md_theme_light_tertiary = 0x7f050394;
        public static int md_theme_light_tertiaryContainer = 0x7f050395;
        public static int purple_200 = 0x7f0503d7;
        public static int purple_500 = 0x7f0503d8;
        public static int purple_700 = 0x7f0503d9;
        public static int surface_overlay_dark = 0x7f0503e0;
        public static int surface_overlay_light = 0x7f0503e1;
        public static int teal_200 = 0x7f0503e8;
        public static int teal_700 = 0x7f0503e9;
        public static int white = 0x7f0503ec;

        private color() {}
    }

    public static final class dimen {
        public static int app_bar_elevation = 0x7f060051;
        public static int card_corner_radius = 0x7f060053;
        public static int card_elevation = 0x7f060054;
        public static int card_margin_horizontal = 0x7f060055;
        public static int card_margin_vertical = 0x7f060056;
        public static int card_padding = 0x7f060057;
        public static int fab_margin = 0x7f060098;
        public static int min_touch_target = 0x7f060332;
        public static int spacing_lg = 0x7f060407;
        public static int spacing_md = 0x7f060408;
        public static int spacing_sm = 0x7f060409;
        public static int spacing_xl = 0x7f06040a;
        public static int spacing_xs = 0x7f06040b;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_empty_state_circle = 0x7f07007a;
        public static int bg_game_info_badge = 0x7f07007b;
        public static int bg_info_badge = 0x7f07007c;
        public static int bg_play_icon_circle = 0x7f07007d;
        public static int ic_book_open_24 = 0x7f07008c;
        public static int ic_chevron_right_24 = 0x7f070093;
        public static int ic_delete = 0x7f070096;
        public static int ic_download_24 = 0x7f070097;
        public static int ic_export = 0x7f07009a;
        public static int ic_folder_24 = 0x7f07009b;
        public static int ic_hide = 0x7f07009c;
        public static int ic_launcher_background = 0x7f07009e;
        public static int ic_launcher_foreground = 0x7f07009f;
        public static int ic_library_books_24 = 0x7f0700a0;
        public static int ic_play_circle_24 = 0x7f0700a9;

        private drawable() {}
    }

    public static final class id {
        public static int action_delete = 0x7f08003c;
        public static int action_hide = 0x7f08003e;
        public static int action_import_cogdemos = 0x7f080040;
        public static int action_import_installed = 0x7f080041;
        public static int action_play = 0x7f080047;
        public static int action_play_amethyst = 0x7f080048;
        public static int appBarLayout = 0x7f080057;
        public static int browseButton = 0x7f08006d;
        public static int buttonContainer = 0x7f08006e;
        public static int cancelButton = 0x7f080072;
        public static int changeDirectoryButton = 0x7f08007d;
        public static int chevronIcon = 0x7f080080;
        public static int currentPathText = 0x7f080095;
        public static int directoriesRecyclerView = 0x7f0800a9;
        public static int divider = 0x7f0800af;
        public static int emptyStateIcon = 0x7f0800c2;
        public static int emptyStateMessage = 0x7f0800c3;
        public static int emptyStateTitle = 0x7f0800c4;
        public static int emptyView = 0x7f0800c5;
        public static int errorLayout = 0x7f0800cb;
        public static int errorText = 0x7f0800cc;
        public static int fabBrowse = 0x7f0800d1;
        public static int folderIcon = 0x7f0800df;
        public static int folderName = 0x7f0800e0;
        public static int gameAuthor = 0x7f0800e5;
        public static int gameInfo = 0x7f0800e6;
        public static int gameInfoContainer = 0x7f0800e7;
        public static int gameTitle = 0x7f0800e8;
        public static int gamesContainer = 0x7f0800e9;
        public static int gamesRecyclerView = 0x7f0800ea;
        public static int importButton = 0x7f080102;
        public static int infoIcon = 0x7f080106;
        public static int instructionText = 0x7f080107;
        public static int lastPlayedInfo = 0x7f080110;
        public static int loadingView = 0x7f08011a;
        public static int playIcon = 0x7f08018e;
        public static int playIconContainer = 0x7f08018f;
        public static int progressBar = 0x7f080194;
        public static int progressLayout = 0x7f080195;
        public static int retryButton = 0x7f08019d;
        public static int scrollView = 0x7f0801ad;
        public static int sectionTitle = 0x7f0801b9;
        public static int selectButton = 0x7f0801ba;
        public static int statusText = 0x7f0801e0;
        public static int titleText = 0x7f080209;
        public static int toolbar = 0x7f08020c;
        public static int urlInput = 0x7f080220;
        public static int urlInputLayout = 0x7f080221;
        public static int webView = 0x7f08022d;

        private id() {}
    }

    public static final class layout {
        public static int activity_cogdemos_import = 0x7f0b001c;
        public static int activity_directory_picker = 0x7f0b001d;
        public static int activity_game_selection = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int item_directory = 0x7f0b0032;
        public static int item_game = 0x7f0b0033;

        private layout() {}
    }

    public static final class menu {
        public static int menu_game_context = 0x7f0d0000;
        public static int menu_main = 0x7f0d0001;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_monochrome = 0x7f0e0003;
        public static int ic_launcher_round = 0x7f0e0004;

        private mipmap() {}
    }

    public static final class string {
        public static int amethyst_not_installed = 0x7f10001b;
        public static int app_name = 0x7f10001d;
        public static int app_subtitle = 0x7f10001e;
        public static int app_title = 0x7f10001f;
        public static int browse_games = 0x7f100026;
        public static int by_author = 0x7f100027;
        public static int cancel = 0x7f10002f;
        public static int cd_browse_games = 0x7f100030;
        public static int cd_change_directory = 0x7f100031;
        public static int cd_empty_state_icon = 0x7f100032;
        public static int cd_game_card = 0x7f100033;
        public static int cd_refresh_library = 0x7f100034;
        public static int change_directory = 0x7f100035;
        public static int cogdemos_downloading_images = 0x7f10003a;
        public static int cogdemos_downloading_scene = 0x7f10003b;
        public static int cogdemos_downloading_startup = 0x7f10003c;
        public static int cogdemos_error_auth_failed = 0x7f10003d;
        public static int cogdemos_error_empty_url = 0x7f10003e;
        public static int cogdemos_error_generic = 0x7f10003f;
        public static int cogdemos_error_invalid_url = 0x7f100040;
        public static int cogdemos_error_loading_page = 0x7f100041;
        public static int cogdemos_error_save_failed = 0x7f100042;
        public static int cogdemos_error_startup_failed = 0x7f100043;
        public static int cogdemos_establishing_session = 0x7f100044;
        public static int cogdemos_found_scenes = 0x7f100045;
        public static int cogdemos_import_complete = 0x7f100046;
        public static int cogdemos_import_instruction = 0x7f100047;
        public static int cogdemos_import_title = 0x7f100048;
        public static int cogdemos_saving_game = 0x7f100049;
        public static int cogdemos_url_hint = 0x7f10004a;
        public static int complete_game = 0x7f10004b;
        public static int delete_game = 0x7f10004c;
        public static int export_compiling = 0x7f10004f;
        public static int export_failed = 0x7f100050;
        public static int export_select_folder = 0x7f100051;
        public static int export_success = 0x7f100052;
        public static int export_to_html = 0x7f100053;
        public static int game_info_format = 0x7f100057;
        public static int game_options = 0x7f100058;
        public static int hide_game = 0x7f10005a;
        public static int import_from_cogdemos = 0x7f10005c;
        public static int import_game = 0x7f10005d;
        public static int import_installed_games = 0x7f10005e;
        public static int loading_games = 0x7f100060;
        public static int no_games_message = 0x7f1000cc;
        public static int no_games_title = 0x7f1000cd;
        public static int no_permission_message = 0x7f1000ce;
        public static int no_permission_title = 0x7f1000cf;
        public static int play_game = 0x7f1000d5;
        public static int play_with_amethyst = 0x7f1000d6;
        public static int refresh_library = 0x7f1000d7;
        public static int retry = 0x7f1000d8;
        public static int scenes_count = 0x7f1000d9;
        public static int scenes_separator = 0x7f1000da;
        public static int welcome_message = 0x7f1000e2;
        public static int welcome_title = 0x7f1000e3;

        private string() {}
    }

    public static final class style {
        public static int ShapeAppearance_ChoiceScript_LargeComponent = 0x7f11015e;
        public static int ShapeAppearance_ChoiceScript_MediumComponent = 0x7f11015f;
        public static int ShapeAppearance_ChoiceScript_SmallComponent = 0x7f110160;
        public static int TextAppearance_ChoiceScript_BodyLarge = 0x7f1101ec;
        public static int TextAppearance_ChoiceScript_BodyMedium = 0x7f1101ed;
        public static int TextAppearance_ChoiceScript_HeadlineLarge = 0x7f1101ee;
        public static int TextAppearance_ChoiceScript_LabelMedium = 0x7f1101ef;
        public static int TextAppearance_ChoiceScript_TitleLarge = 0x7f1101f0;
        public static int TextAppearance_ChoiceScript_TitleMedium = 0x7f1101f1;
        public static int Theme_PeldeLin = 0x7f11026e;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;

        private xml() {}
    }
}
