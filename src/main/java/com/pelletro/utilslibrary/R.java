package com.pelletro.utilslibrary;

public final class R {
  private R() {}

  public static final class anim {
    public static final int common_zoom_in_fast = 0x7f010027;

    public static final int common_zoom_out_fast = 0x7f010028;

    private anim() {}
  }

  public static final class attr {
    public static final int pointCount = 0x7f03032a;

    public static final int pointView = 0x7f03032b;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050047;

    public static final int colorAccent = 0x7f050056;

    public static final int colorPrimary = 0x7f050058;

    public static final int colorPrimaryDark = 0x7f050059;

    public static final int color_white = 0x7f05005a;

    public static final int purple_200 = 0x7f05010d;

    public static final int purple_500 = 0x7f05010e;

    public static final int purple_700 = 0x7f05010f;

    public static final int teal_200 = 0x7f050122;

    public static final int teal_700 = 0x7f050123;

    public static final int white = 0x7f050145;

    private color() {}
  }

  public static final class drawable {
    public static final int common_icon_menu_delete = 0x7f0700c1;

    public static final int common_image_point = 0x7f0700c2;

    public static final int common_image_point_normal = 0x7f0700c3;

    public static final int common_image_point_selected = 0x7f0700c4;

    public static final int oo = 0x7f07012c;

    public static final int share = 0x7f07013a;

    private drawable() {}
  }

  public static final class id {
    public static final int fl_content = 0x7f08012c;

    public static final int fl_drag_closable_layout = 0x7f08012d;

    public static final int fl_root = 0x7f080132;

    public static final int indicatorView = 0x7f0801a2;

    public static final int iv_SAVE = 0x7f0801aa;

    public static final int iv_delete = 0x7f0801b4;

    public static final int iv_share = 0x7f0801c6;

    public static final int layout = 0x7f0801cc;

    public static final int layoutw = 0x7f0801cd;

    public static final int pager = 0x7f080248;

    public static final int pb_loading = 0x7f080252;

    public static final int y1 = 0x7f080381;

    public static final int y2 = 0x7f080382;

    public static final int y3 = 0x7f080383;

    private id() {}
  }

  public static final class layout {
    public static final int common_activity_image_pager = 0x7f0b005e;

    public static final int common_fragment_image_pager = 0x7f0b005f;

    public static final int common_image_point = 0x7f0b0060;

    public static final int common_imageview_gif = 0x7f0b0061;

    public static final int common_imageview_touch = 0x7f0b0062;

    public static final int common_indicator_view = 0x7f0b0063;

    private layout() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f110009;

    public static final int AppTheme_ImagePagerTheme = 0x7f11000a;

    private style() {}
  }

  public static final class styleable {
    public static final int[] IndicatorView = { 0x7f03032a, 0x7f03032b };

    public static final int IndicatorView_pointCount = 0x0000;

    public static final int IndicatorView_pointView = 0x0001;

    private styleable() {}
  }
}
