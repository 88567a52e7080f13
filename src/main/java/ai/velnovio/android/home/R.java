package ai.velnovio.android.home;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int drawer_menu_icon = 2131165364;

    public static final int ic_category_all = 2131165383;

    public static final int ic_category_free = 2131165384;

    public static final int ic_send = 2131165420;

    private drawable() {}
  }

  public static final class string {
    public static final int add_new_chat = 2131755035;

    public static final int ask_velnovio_title = 2131755041;

    public static final int button_ask_template = 2131755053;

    public static final int chats_title = 2131755063;

    public static final int date_now = 2131755120;

    public static final int delete_conversation_message = 2131755147;

    public static final int edit_conversation_title_placeholder = 2131755155;

    public static final int field_length_exceeded = 2131755177;

    public static final int generate_text_label = 2131755274;

    public static final int hello_velnovio_subtitle = 2131755282;

    public static final int hello_velnovio_title = 2131755283;

    public static final int home_empty_favourites_templates = 2131755285;

    public static final int home_search_label = 2131755286;

    public static final int home_templates_title = 2131755287;

    public static final int modify_conversation_name_message = 2131755340;

    public static final int modify_conversation_name_title = 2131755341;

    public static final int product_details_tab_history = 2131755457;

    public static final int product_details_tab_new = 2131755458;

    public static final int regenerate_button_label = 2131755467;

    private string() {}
  }
}
