package com.tq.bm3.tdanalysis;

public final class R {
  private R() {}

  public static final class id {

    public static final int thinking_analytics_tag_view_fragment_name = 2131231837;
    public static final int thinking_analytics_tag_view_id = 2131231838;
    public static final int thinking_analytics_tag_view_ignored = 2131231839;
    public static final int thinking_analytics_tag_view_onclick_timestamp = 2131231840;
    public static final int thinking_analytics_tag_view_properties = 2131231841;
    public static final int thinking_analytics_tag_view_value = 2131231842;

    private id() {}
  }

  public static final class string {

    public static final int app_name = 2131689503;

    private string() {}
  }

  public static final class xml {

    public static final int network_security_config = 2131886084;

    private xml() {}
  }
}
