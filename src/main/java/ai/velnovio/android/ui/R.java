package ai.velnovio.android.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int fieldColor = 2131034234;
        public static final int hintColor = 2131034250;
        public static final int off_white = 2131034878;
        public static final int secondaryTextColor = 2131034889;
        public static final int textColor = 2131034900;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_app_logo = 2131165380;
        public static final int ic_star = 2131165424;
        public static final int ic_star_border = 2131165425;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ask_velnovio_input = 2131230806;
        public static final int textField = 2131231270;
        public static final int textLayout = 2131231271;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_ask_velnovio_input = 2131427405;
        public static final int layout_edit_text_prompt = 2131427406;
        public static final int layout_text_view_markdown = 2131427408;

        private layout() {
        }
    }

    public static final class plurals {
        public static final int output_text = 2131623938;
        public static final int templates_text = 2131623939;

        private plurals() {
        }
    }

    public static final class string {
        public static final int back_to_top_label = 2131755042;
        public static final int button_ask_label = 2131755052;
        public static final int button_back_label = 2131755054;
        public static final int cancel_delete_output_label = 2131755055;
        public static final int character_string = 2131755062;
        public static final int copy_button_label = 2131755110;
        public static final int delete_output_label = 2131755148;
        public static final int delete_output_message = 2131755149;
        public static final int delete_output_title = 2131755150;
        public static final int edit_button_label = 2131755154;
        public static final int empty_responses = 2131755156;
        public static final int erorr_retrieving_data_retry = 2131755157;
        public static final int error_performing_action = 2131755161;
        public static final int error_retrieving_data = 2131755162;
        public static final int field_is_required = 2131755176;
        public static final int generating_text_label = 2131755275;
        public static final int placeholder_text = 2131755449;
        public static final int share_button_label = 2131755477;
        public static final int stop_generating = 2131755482;
        public static final int type_something = 2131755508;

        private string() {
        }
    }
}
