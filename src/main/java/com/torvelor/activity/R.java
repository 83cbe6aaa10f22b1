package com.torvelor.activity;

public final class R {
  public static final class attr {
  }
  public static final class color {
    public static final int black=0x7f040000;
    public static final int white=0x7f040001;
  }
  public static final class dimen {
    public static final int content_padding_top=0x7f050000;
  }
  public static final class drawable {
    public static final int back_button_big=0x7f020000;
    public static final int back_button_big_pressed=0x7f020001;
    public static final int button_selector=0x7f020002;
    public static final int ecw=0x7f020003;
    public static final int ecw_orig=0x7f020004;
    public static final int empty_star=0x7f020005;
    public static final int favourites=0x7f020006;
    public static final int favourites_menu=0x7f020007;
    public static final int full_star=0x7f020008;
    public static final int green_arrow=0x7f020009;
    public static final int home=0x7f02000a;
    public static final int ic_launcher=0x7f02000b;
    public static final int lgd=0x7f02000c;
    public static final int lgd_orig=0x7f02000d;
    public static final int license_menu=0x7f02000e;
    public static final int licenses=0x7f02000f;
    public static final int news_button=0x7f020010;
    public static final int news_menu=0x7f020011;
    public static final int pure_bg=0x7f020012;
    public static final int roh=0x7f020013;
    public static final int roh_orig=0x7f020014;
    public static final int rss_item_selector=0x7f020015;
    public static final int search=0x7f020016;
    public static final int search_big=0x7f020017;
    public static final int search_menu=0x7f020018;
    public static final int splash=0x7f020019;
    public static final int star_active=0x7f02001a;
    public static final int title_bg=0x7f02001b;
    public static final int tna=0x7f02001c;
    public static final int tna_orig=0x7f02001d;
    public static final int wcw=0x7f02001e;
    public static final int wcw_orig=0x7f02001f;
    public static final int wrestlers=0x7f020020;
    public static final int wrestlers_menu=0x7f020021;
    public static final int wwe=0x7f020022;
    public static final int wwe_orig=0x7f020023;
  }
  public static final class id {
    public static final int ad=0x7f09001b;
    public static final int arrow=0x7f090009;
    public static final int btnAllNews=0x7f09001d;
    public static final int btnContact=0x7f090013;
    public static final int btnEcw=0x7f09002d;
    public static final int btnEula=0x7f09000f;
    public static final int btnFavourite=0x7f09001e;
    public static final int btnFavourites=0x7f090018;
    public static final int btnLgd=0x7f09002e;
    public static final int btnLicenses=0x7f090019;
    public static final int btnNews=0x7f090016;
    public static final int btnRoh=0x7f09002b;
    public static final int btnSearch=0x7f09001a;
    public static final int btnTellFriend=0x7f090011;
    public static final int btnTna=0x7f09002a;
    public static final int btnWcw=0x7f09002c;
    public static final int btnWrestlers=0x7f090017;
    public static final int btnWwe=0x7f090029;
    public static final int etSearch=0x7f090025;
    public static final int image1=0x7f09000b;
    public static final int ivBack=0x7f090002;
    public static final int ivLogo=0x7f090023;
    public static final int ivTitle=0x7f090000;
    public static final int list=0x7f09001f;
    public static final int mark_read=0x7f09002f;
    public static final int pbLoading=0x7f090026;
    public static final int rlFavourites=0x7f09000a;
    public static final int rlHome=0x7f090003;
    public static final int rlLicense=0x7f09000c;
    public static final int rlNews=0x7f09001c;
    public static final int rlRosters=0x7f090022;
    public static final int rlSearch=0x7f090024;
    public static final int rlWrestlers=0x7f090028;
    public static final int starActive=0x7f090006;
    public static final int table1=0x7f09000d;
    public static final int tableRow1=0x7f09000e;
    public static final int tableRow2=0x7f090010;
    public static final int tableRow3=0x7f090012;
    public static final int textView1=0x7f090004;
    public static final int textView2=0x7f090014;
    public static final int tl1=0x7f090015;
    public static final int tvContact=0x7f090005;
    public static final int tvDate=0x7f090021;
    public static final int tvFeedName=0x7f090020;
    public static final int tvText1=0x7f090007;
    public static final int tvText2=0x7f090008;
    public static final int tvTitle=0x7f090001;
    public static final int webView1=0x7f090027;
  }
  public static final class layout {
    public static final int allnews=0x7f030000;
    public static final int common_layout=0x7f030001;
    public static final int contact=0x7f030002;
    public static final int custom_button_layout=0x7f030003;
    public static final int favourites=0x7f030004;
    public static final int home=0x7f030005;
    public static final int home_buttons_layout=0x7f030006;
    public static final int license=0x7f030007;
    public static final int license_agreement=0x7f030008;
    public static final int menu_row=0x7f030009;
    public static final int news=0x7f03000a;
    public static final int news_list=0x7f03000b;
    public static final int rosters=0x7f03000c;
    public static final int search=0x7f03000d;
    public static final int single_feed=0x7f03000e;
    public static final int webviewer=0x7f03000f;
    public static final int wrestlers_home=0x7f030010;
  }
  public static final class menu {
    public static final int feed_context_menu=0x7f080000;
  }
  public static final class string {
    public static final int all_news_feeds=0x7f060001;
    public static final int app_name=0x7f060000;
    public static final int browser=0x7f060011;
    public static final int contact_text=0x7f060014;
    public static final int contact_us=0x7f060010;
    public static final int favorites=0x7f06000b;
    public static final int favourite_feeds=0x7f060002;
    public static final int feeds=0x7f060003;
    public static final int home=0x7f060009;
    public static final int legends=0x7f060005;
    public static final int license_agreement=0x7f06000e;
    public static final int license_text=0x7f060013;
    public static final int licenses=0x7f06000c;
    public static final int mark_read=0x7f060004;
    public static final int marked_favourite=0x7f060006;
    public static final int news=0x7f060008;
    public static final int removed_favourite=0x7f060007;
    public static final int search=0x7f06000d;
    public static final int search_hint=0x7f060012;
    public static final int share_subject=0x7f060016;
    public static final int share_text=0x7f060015;
    public static final int tell_friend=0x7f06000f;
    public static final int wrestlers=0x7f06000a;
  }
  public static final class style {
    public static final int menuButton=0x7f070001;
    public static final int wrestlersHomeButton=0x7f070000;
  }
}
