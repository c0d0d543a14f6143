package com.example.timewrapscan;

/**
 * Application-specific resources.
 *
 * <p>The application R class provides access to all resources
 * defined for this application.
 */
public final class R {
  private R() {}

  public static final class color {
    public static int black=2131034145;

    public static int black_40=2131034146;

    public static int black_80=2131034147;

    public static int dashBoardThemeColor=2131034177;

    public static int grey=2131034224;

    public static int light_grey=2131034227;

    public static int light_grey_bg=2131034228;

    public static int light_primary_color=2131034229;

    public static int native_bg_color=2131034884;

    public static int orange=2131034887;

    public static int perm_stroke_color=2131034888;

    public static int primary_color=2131034893;

    public static int purple_200=2131034902;

    public static int purple_500=2131034903;

    public static int purple_700=2131034904;

    public static int shimmer_color=2131034911;

    public static int sub_title_color=2131034912;

    public static int teal_200=2131034919;

    public static int teal_700=2131034920;

    public static int text_color_light_black=2131034921;

    public static int text_color_light_grey=2131034922;

    public static int white=2131034925;

    private color() {}
  }

  public static final class drawable {
    public static int app_icon=2131165319;

    public static int bengali=2131165322;

    public static int circular_shape=2131165331;

    public static int consent_form=2131165351;

    public static int curved_bg=2131165352;

    public static int curved_bg_black=2131165353;

    public static int curved_bg_transparent=2131165354;

    public static int custom_thumb=2131165355;

    public static int custom_track=2131165356;

    public static int drawer_bg=2131165362;

    public static int english=2131165363;

    public static int french=2131165364;

    public static int german=2131165365;

    public static int girl_pic_main=2131165366;

    public static int gradient_bg=2131165369;

    public static int ic_ad=2131165370;

    public static int ic_app_language=2131165371;

    public static int ic_arrow_back=2131165372;

    public static int ic_brightness=2131165374;

    public static int ic_capture=2131165381;

    public static int ic_close=2131165384;

    public static int ic_delete=2131165385;

    public static int ic_done=2131165386;

    public static int ic_drawer_icon=2131165387;

    public static int ic_drawer_version=2131165388;

    public static int ic_flash=2131165389;

    public static int ic_flash_off=2131165390;

    public static int ic_flip_camera=2131165391;

    public static int ic_gallery_main=2131165392;

    public static int ic_launcher=2131165394;

    public static int ic_launcher_background=2131165395;

    public static int ic_launcher_foreground=2131165396;

    public static int ic_line_speed=2131165397;

    public static int ic_main_camera=2131165401;

    public static int ic_main_camera_bg=2131165402;

    public static int ic_main_creation=2131165403;

    public static int ic_permission_camera=2131165408;

    public static int ic_permission_notification=2131165409;

    public static int ic_policy_green=2131165410;

    public static int ic_rate_us_blue=2131165411;

    public static int ic_save=2131165412;

    public static int ic_setting=2131165414;

    public static int ic_share=2131165415;

    public static int ic_share_red=2131165416;

    public static int ic_timer=2131165417;

    public static int image_6=2131165418;

    public static int img_dashboard=2131165419;

    public static int img_subscription=2131165420;

    public static int indonesia=2131165422;

    public static int japanese=2131165423;

    public static int korean=2131165424;

    public static int line=2131165425;

    public static int main_illus=2131165437;

    public static int main_illustration=2131165438;

    public static int native_ad_bg=2131165486;

    public static int native_stroke_bg=2131165487;

    public static int portuguese=2131165509;

    public static int primary_color_btn=2131165510;

    public static int progress_thumb=2131165511;

    public static int russian=2131165512;

    public static int saudia=2131165513;

    public static int seekbar_progress=2131165514;

    public static int selected_offer=2131165515;

    public static int selected_tab_bg=2131165516;

    public static int spanish=2131165517;

    public static int subscription_bg=2131165518;

    public static int tab_selecter_bg=2131165519;

    public static int tab_selecter_bg_black=2131165520;

    public static int tamil=2131165521;

    public static int thai=2131165523;

    public static int top_curved=2131165526;

    public static int turkish=2131165527;

    public static int un_selected_offer=2131165528;

    public static int unselected_tab_bg=2131165529;

    public static int unselected_tab_bg_black=2131165530;

    public static int urdu=2131165531;

    public static int video_record=2131165532;

    public static int vietnamese=2131165533;

    private drawable() {}
  }

  public static final class font {
    public static int fuzzybubbles_bold=2131230720;

    public static int fuzzybubbles_regular=2131230721;

    public static int lemon_milk_medium=2131230722;

    public static int lemon_milk_regular=2131230723;

    public static int public_sans_semibold=2131230724;

    public static int sans_bold=2131230725;

    public static int sans_medium=2131230726;

    public static int sans_regular=2131230727;

    private font() {}
  }

  public static final class id {
    public static int CancelBtn=2131296262;

    public static int adContainerTv=2131296329;

    public static int ad_app_icon=2131296330;

    public static int ad_body=2131296331;

    public static int ad_call_action=2131296332;

    public static int ad_call_to_action=2131296333;

    public static int ad_headline=2131296334;

    public static int ad_media=2131296335;

    public static int ad_star=2131296336;

    public static int bannerAdView=2131296357;

    public static int banner_native_ad=2131296358;

    public static int bottom_sheet_main=2131296366;

    public static int brightnessSeekbar=2131296372;

    public static int btnBackCamera=2131296378;

    public static int btnDelete=2131296379;

    public static int btnNo=2131296380;

    public static int btnNoDeleteDialog=2131296381;

    public static int btnSaved=2131296382;

    public static int btnShare=2131296383;

    public static int btnStartedSplash=2131296384;

    public static int btnYes=2131296385;

    public static int btnYesDeleteDialog=2131296386;

    public static int btn_purchase=2131296387;

    public static int cardAllow=2131296392;

    public static int cardCameraPermission=2131296393;

    public static int cardNotificationPermission=2131296394;

    public static int cardView=2131296395;

    public static int ccAdapter=2131296397;

    public static int checkCamera=2131296406;

    public static int checkNotification=2131296407;

    public static int clAppLanguage=2131296412;

    public static int clCapture=2131296413;

    public static int cl_ads=2131296414;

    public static int cl_ads_container=2131296415;

    public static int cl_month_offer=2131296416;

    public static int cl_offers=2131296417;

    public static int cl_play_store=2131296418;

    public static int cl_premium=2131296419;

    public static int cl_week_offer=2131296420;

    public static int cl_year_offer=2131296421;

    public static int constraintLayout=2131296433;

    public static int constraintLayout2=2131296434;

    public static int constraintLayout3=2131296435;

    public static int constraintLayout5=2131296436;

    public static int constraintLayout6=2131296437;

    public static int cv_splash_native_ad=2131296451;

    public static int dashboardImage=2131296453;

    public static int dialog_txt=2131296467;

    public static int drawerLayout=2131296484;

    public static int editTextRate=2131296491;

    public static int exitBtn=2131296502;

    public static int flow=2131296522;

    public static int flow2=2131296523;

    public static int frameLayout=2131296526;

    public static int guide50=2131296542;

    public static int guideline=2131296543;

    public static int guideline11=2131296544;

    public static int guideline2=2131296545;

    public static int guideline25=2131296546;

    public static int guideline4=2131296547;

    public static int guideline5=2131296548;

    public static int guideline6=2131296549;

    public static int guideline7=2131296550;

    public static int icSettings=2131296559;

    public static int ic_app_language=2131296560;

    public static int ic_consent_form=2131296561;

    public static int ic_done=2131296562;

    public static int ic_line=2131296563;

    public static int ic_notification=2131296564;

    public static int ic_premium=2131296565;

    public static int ic_storage=2131296566;

    public static int imageAppLanguage=2131296574;

    public static int imageView=2131296575;

    public static int imageView12=2131296576;

    public static int imageView2=2131296577;

    public static int imageView3=2131296578;

    public static int imageView4=2131296579;

    public static int imageView5=2131296580;

    public static int imageView6=2131296581;

    public static int img_ads=2131296582;

    public static int img_cross=2131296583;

    public static int img_flag=2131296584;

    public static int img_selected_item=2131296585;

    public static int includeToolbar=2131296587;

    public static int includedToolbar=2131296589;

    public static int includedVideo=2131296590;

    public static int iv=2131296597;

    public static int ivAdapter=2131296598;

    public static int ivCameraSwitch=2131296599;

    public static int ivCapture=2131296600;

    public static int ivImageView=2131296601;

    public static int ivToolbarBack=2131296602;

    public static int langListItem=2131296606;

    public static int langName=2131296607;

    public static int languageListRecycleView=2131296608;

    public static int language_style=2131296609;

    public static int lineSeekbar=2131296618;

    public static int linearLayout5=2131296620;

    public static int linearLayout6=2131296621;

    public static int linearLayout7=2131296622;

    public static int llSeekbarBrightness=2131296625;

    public static int llSeekbarLineSpeed=2131296626;

    public static int llTimerSelection=2131296627;

    public static int lvCameraScan=2131296629;

    public static int lvMyCreation=2131296630;

    public static int main_admob_progressbar=2131296632;

    public static int materialCardView=2131296637;

    public static int mid_guide=2131296661;

    public static int nativeLayoutConstraint=2131296695;

    public static int native_ad=2131296696;

    public static int options=2131296737;

    public static int otherOptions=2131296738;

    public static int parent_native_ad=2131296748;

    public static int premiumBtn=2131296763;

    public static int previewView=2131296765;

    public static int previewView_ImageView=2131296766;

    public static int progressBar=2131296767;

    public static int progress_circular=2131296768;

    public static int rateUs=2131296772;

    public static int ratingBar=2131296773;

    public static int result_imageView=2131296778;

    public static int rvSavedImages=2131296788;

    public static int scrollView=2131296797;

    public static int scrollView3=2131296798;

    public static int shimmerFrameLayout=2131296815;

    public static int shimmer_view=2131296816;

    public static int splashCard=2131296833;

    public static int splash_native=2131296834;

    public static int subscribeBtn=2131296855;

    public static int subscribeDesc=2131296856;

    public static int subscribeText=2131296857;

    public static int tablayoutCamera=2131296860;

    public static int tablayoutSavedImages=2131296861;

    public static int tablayoutSelect=2131296862;

    public static int textLoading=2131296879;

    public static int timer1=2131296894;

    public static int timer2=2131296895;

    public static int timer3=2131296896;

    public static int timerDumy=2131296897;

    public static int toolbarThemes=2131296902;

    public static int tvAccessText=2131296918;

    public static int tvAppLanguage=2131296919;

    public static int tvBlank=2131296920;

    public static int tvBrightness=2131296921;

    public static int tvCameraDesc=2131296922;

    public static int tvCameraTitle=2131296923;

    public static int tvCounter=2131296924;

    public static int tvCreationDes=2131296925;

    public static int tvCreationTitle=2131296926;

    public static int tvFlash=2131296927;

    public static int tvLineSpeed=2131296928;

    public static int tvNotAllow=2131296929;

    public static int tvNotificationDesc=2131296930;

    public static int tvNotificationTitle=2131296931;

    public static int tvPrivacyPolicy=2131296932;

    public static int tvRateExp=2131296933;

    public static int tvSec=2131296934;

    public static int tvShare=2131296935;

    public static int tvTellUs=2131296936;

    public static int tvTimer=2131296937;

    public static int tvTitle=2131296938;

    public static int tvTitleDeleteDialog=2131296939;

    public static int tvToolbarTitle=2131296940;

    public static int tv_Loading=2131296941;

    public static int tv_ad=2131296942;

    public static int tv_ads=2131296943;

    public static int tv_card_title=2131296944;

    public static int tv_dashboard_desc=2131296945;

    public static int tv_dashboard_title=2131296946;

    public static int tv_month_offer=2131296947;

    public static int tv_month_offer_desc=2131296948;

    public static int tv_payment=2131296949;

    public static int tv_price_monthly=2131296950;

    public static int tv_price_weekly=2131296951;

    public static int tv_price_yearly=2131296952;

    public static int tv_week_offer=2131296953;

    public static int tv_week_offer_desc=2131296954;

    public static int tv_year_offer=2131296955;

    public static int tv_year_offer_desc=2131296956;

    public static int tvdesc=2131296957;

    public static int txt_exit=2131296958;

    public static int videoView=2131296965;

    public static int view=2131296966;

    private id() {}
  }

  public static final class layout {
    public static int activity_app_language=2131492892;

    public static int activity_base_class=2131492893;

    public static int activity_camera_result=2131492894;

    public static int activity_camera_scan=2131492895;

    public static int activity_image_view=2131492896;

    public static int activity_main=2131492897;

    public static int activity_my_creating_acitvity=2131492898;

    public static int activity_permission=2131492899;

    public static int activity_settings=2131492900;

    public static int activity_splash=2131492901;

    public static int activity_subscription=2131492902;

    public static int activity_video=2131492903;

    public static int ad_waiting_dialog=2131492904;

    public static int adapter_item=2131492905;

    public static int adaptive_banner_shimmer_layout=2131492906;

    public static int admob_native_ad_layout=2131492908;

    public static int banner_native_ad_layout=2131492909;

    public static int delete_dialog_content=2131492913;

    public static int dialog_interstitial=2131492929;

    public static int dialoge_rate_us=2131492930;

    public static int exit_bottom_sheat=2131492932;

    public static int item_bottom_recycler=2131492935;

    public static int notification=2131492987;

    public static int shimmer_native_ad_layout=2131493001;

    public static int splash_native_ad_layout=2131493003;

    public static int stop_dialog_content=2131493005;

    public static int toolbar_content=2131493007;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=2131623936;

    public static int ic_launcher_round=2131623937;

    private mipmap() {}
  }

  public static final class raw {
    public static int crown=2131755010;

    public static int drawer_premium=2131755011;

    public static int premium=2131755014;

    private raw() {}
  }

  public static final class string {
    public static int _10_sec=2131820544;

    public static int _2_sec=2131820545;

    public static int _3_sec=2131820546;

    public static int _5_sec=2131820547;

    public static int access_to_camera_or_media=2131820575;

    public static int ad=2131820576;

    public static int adMob_app_id=2131820577;

    public static int adaptive_banner_id=2131820578;

    public static int allow_permission=2131820579;

    public static int allow_speak_amp_translate_to_access_nmic=2131820580;

    public static int an_update_has_just_been_downloaded=2131820581;

    public static int app_language=2131820583;

    public static int app_name=2131820584;

    public static int app_title=2131820585;

    public static int app_version=2131820586;

    public static int automatically_renew_every_month=2131820588;

    public static int automatically_renew_every_week=2131820589;

    public static int automatically_renew_every_year=2131820590;

    public static int brightness=2131820597;

    public static int camera_result_native_id=2131820605;

    public static int camera_scan=2131820606;

    public static int cancel=2131820607;

    public static int collection_for_your_save_nphotos=2131820612;

    public static int com_google_firebase_crashlytics_mapping_file_id=2131820613;

    public static int cont_inue=2131820632;

    public static int default_web_client_id=2131820634;

    public static int delete=2131820635;

    public static int deleted_successfully=2131820636;

    public static int discard_changes=2131820637;

    public static int do_you_want_to_discard=2131820638;

    public static int do_you_want_to_exit=2131820639;

    public static int exit=2131820642;

    public static int flash=2131820650;

    public static int gcm_defaultSenderId=2131820651;

    public static int get_started=2131820652;

    public static int google_api_key=2131820653;

    public static int google_app_id=2131820654;

    public static int google_crash_reporting_api_key=2131820655;

    public static int google_storage_bucket=2131820656;

    public static int horizontal=2131820658;

    public static int image=2131820660;

    public static int image_view=2131820661;

    public static int later=2131820663;

    public static int leave_you_feedback_to_help_us_improve=2131820664;

    public static int line_speed=2131820665;

    public static int loading=2131820666;

    public static int main_app_open_id=2131820683;

    public static int main_inter_id=2131820684;

    public static int monthly_plan=2131820707;

    public static int my_collection=2131820770;

    public static int my_creation=2131820771;

    public static int my_creation_native_id=2131820772;

    public static int no=2131820776;

    public static int no_file_found=2131820777;

    public static int no_flash_unit_available=2131820778;

    public static int off=2131820782;

    public static int ok=2131820791;

    public static int on=2131820792;

    public static int permission_alert=2131820798;

    public static int permission_denied_msg=2131820799;

    public static int permission_is_required_for_this_process_to_work=2131820800;

    public static int permission_request_explain_msg=2131820801;

    public static int permission_setting_msg=2131820802;

    public static int photo=2131820810;

    public static int please_enter_feedback_message=2131820811;

    public static int premium_membership=2131820812;

    public static int privacy_policy=2131820813;

    public static int project_id=2131820814;

    public static int rate_msg=2131820815;

    public static int rate_us=2131820816;

    public static int rate_you_experience=2131820817;

    public static int remoteTopicName=2131820818;

    public static int restart=2131820819;

    public static int save=2131820827;

    public static int save_photo=2131820828;

    public static int save_successfully=2131820829;

    public static int save_video=2131820830;

    public static int scan_to_create_ninteresting_moments=2131820831;

    public static int settings=2131820836;

    public static int share=2131820837;

    public static int share_app=2131820838;

    public static int small_banner_id=2131820841;

    public static int splash_app_open_id=2131820842;

    public static int splash_inter_id=2131820843;

    public static int sub_screen_bottom_text=2131820845;

    public static int subscribe_now=2131820846;

    public static int successfully_purchased=2131820847;

    public static int sure_you_want_to_delete=2131820848;

    public static int sure_you_want_to_stop=2131820849;

    public static int tap_here_to_scan_image_live=2131820850;

    public static int time_wrap_scan=2131820851;

    public static int timer=2131820852;

    public static int txt_allow=2131820853;

    public static int txt_camera_permission=2131820854;

    public static int txt_desc_give_notification_permission=2131820855;

    public static int txt_not_now=2131820856;

    public static int txt_notification_permission=2131820857;

    public static int upgrade_for_more_features=2131820858;

    public static int use_ads_free_version=2131820859;

    public static int use_time_warp_scan_funny_filter_create_cool_content=2131820860;

    public static int vertical=2131820861;

    public static int video=2131820862;

    public static int video_view=2131820863;

    public static int we_need_some_access=2131820865;

    public static int weekly_plan=2131820866;

    public static int yearly_plan=2131820867;

    public static int yes=2131820868;

    public static int you_need_to_allow_necessary_permissions_in_settings_manually=2131820869;

    public static int your_are_premium_user=2131820870;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_TimeWrapScan=2131886200;

    public static int CustomBottomSheetDialogTheme=2131886371;

    public static int CustomBottomSheetStyle=2131886372;

    public static int MyCustomTabLayout=2131886393;

    public static int MyCustomTabLayoutSelect=2131886394;

    public static int RatingBar=2131886410;

    public static int ShapeAppearanceOverlay_App=2131886471;

    public static int ShapeAppearanceOverlay_App_CornerSize50Percent=2131886472;

    public static int TabText=2131886492;

    public static int TabTextSelect=2131886493;

    public static int Theme_MainActivity=2131886643;

    public static int Theme_OtherActivity=2131886721;

    public static int Theme_TimeWrapScan=2131886723;

    public static int clickAble=2131887222;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2132017152;

    public static int data_extraction_rules=2132017154;

    public static int network_security_config=2132017158;

    public static int paths=2132017159;

    private xml() {}
  }
}
