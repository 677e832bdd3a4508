/*
 * Holds Android resource ids as public static final int constants, one nested class per resource
 * kind: string, integer, id, drawable, dimen, color, bool and attr. There is no logic here;
 * callers read a field such as R2.string.app_name and pass the int wherever an id of that kind is
 * expected. Each field carries the support-library annotation for its kind, so lint can flag an id
 * of one kind passed where another kind is required. Every initializer is a constant expression,
 * so javac copies the values into each class that reads them. That lets them appear in annotation
 * elements and switch case labels, but callers must be recompiled when a value here changes.
 */
package com.valmeren.student.lib;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource ids as compile-time constants, usable in annotations of library modules.
 */
public final class R2 {
    public static final class string {
        /**
         * Lowest string value, 0x7f150001. The field is only an id: the text behind it has to be
         * fetched through a Context or Resources lookup, and printing the int shows a number, not
         * the text.
         */
        @StringRes
        public static final int abc_action_bar_home_description=0x7f150001;

       
        /**
         * Its name extends the one above, and a name sorts right after its own prefix, so this
         * field takes the next value, 0x7f150002. It is still a separate id, and using one in
         * place of the other picks a different string without any error.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format=0x7f150002;

       
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format=0x7f150003;

       
        @StringRes
        public static final int abc_action_bar_up_description=0x7f150004;

       
        @StringRes
        public static final int abc_action_menu_overflow_description=0x7f150005;

       
        @StringRes
        public static final int abc_action_mode_done=0x7f150006;

       
        @StringRes
        public static final int abc_activity_chooser_view_see_all=0x7f150007;

       
        @StringRes
        public static final int abc_activitychooserview_choose_application=0x7f150008;

       
        /**
         * abc_capital_off comes before abc_capital_on, because 'f' sorts before 'n'. The order
         * follows the characters of the name and says nothing about the meaning, so off is
         * 0x7f150009 and on is 0x7f15000a.
         */
        @StringRes
        public static final int abc_capital_off=0x7f150009;

       
        @StringRes
        public static final int abc_capital_on=0x7f15000a;

       
        @StringRes
        public static final int abc_font_family_body_1_material=0x7f15000b;

       
        @StringRes
        public static final int abc_font_family_body_2_material=0x7f15000c;

       
        @StringRes
        public static final int abc_font_family_button_material=0x7f15000d;

       
        @StringRes
        public static final int abc_font_family_caption_material=0x7f15000e;

       
        @StringRes
        public static final int abc_font_family_display_1_material=0x7f15000f;

       
        @StringRes
        public static final int abc_font_family_display_2_material=0x7f150010;

       
        @StringRes
        public static final int abc_font_family_display_3_material=0x7f150011;

       
        @StringRes
        public static final int abc_font_family_display_4_material=0x7f150012;

       
        @StringRes
        public static final int abc_font_family_headline_material=0x7f150013;

       
        @StringRes
        public static final int abc_font_family_menu_material=0x7f150014;

       
        @StringRes
        public static final int abc_font_family_subhead_material=0x7f150015;

       
        @StringRes
        public static final int abc_font_family_title_material=0x7f150016;

       
        @StringRes
        public static final int abc_search_hint=0x7f150017;

       
        @StringRes
        public static final int abc_searchview_description_clear=0x7f150018;

       
        @StringRes
        public static final int abc_searchview_description_query=0x7f150019;

       
        @StringRes
        public static final int abc_searchview_description_search=0x7f15001a;

       
        @StringRes
        public static final int abc_searchview_description_submit=0x7f15001b;

       
        @StringRes
        public static final int abc_searchview_description_voice=0x7f15001c;

       
        @StringRes
        public static final int abc_shareactionprovider_share_with=0x7f15001d;

       
        @StringRes
        public static final int abc_shareactionprovider_share_with_application=0x7f15001e;

       
        @StringRes
        public static final int abc_toolbar_collapse_description=0x7f15001f;

       
        /**
         * activity_name and app_name are neighbours only because "ac" sorts before "ap". They hold
         * separate values, 0x7f150020 and 0x7f150021, so a caller has to pick the one it means.
         */
        @StringRes
        public static final int activity_name=0x7f150020;

       
        @StringRes
        public static final int app_name=0x7f150021;

       
        @StringRes
        public static final int click_to_restart=0x7f150022;

       
        @StringRes
        public static final int compressed_done=0x7f150023;

       
        @StringRes
        public static final int compressing=0x7f150024;

       
        @StringRes
        public static final int define_roundedimageview=0x7f150025;

       
        @StringRes
        public static final int endless_string_loading_text=0x7f150026;

       
        @StringRes
        public static final int endless_string_retry_text=0x7f150027;

       
        @StringRes
        public static final int exo_controls_fastforward_description=0x7f150028;

       
        @StringRes
        public static final int exo_controls_next_description=0x7f150029;

       
        @StringRes
        public static final int exo_controls_pause_description=0x7f15002a;

       
        @StringRes
        public static final int exo_controls_play_description=0x7f15002b;

       
        @StringRes
        public static final int exo_controls_previous_description=0x7f15002c;

       
        @StringRes
        public static final int exo_controls_repeat_all_description=0x7f15002d;

       
        @StringRes
        public static final int exo_controls_repeat_off_description=0x7f15002e;

       
        @StringRes
        public static final int exo_controls_repeat_one_description=0x7f15002f;

       
        @StringRes
        public static final int exo_controls_rewind_description=0x7f150030;

       
        @StringRes
        public static final int exo_controls_shuffle_description=0x7f150031;

       
        @StringRes
        public static final int exo_controls_stop_description=0x7f150032;

       
        /**
         * First of the filter_ strings. A drawable with the same name,
         * R2.drawable.filter_barrelblur, has the value 0x7f0900a2, not 0x7f150033. Which class the
         * reference goes through decides which resource is meant, and passing one where the other
         * is expected is caught only by the annotations.
         */
        @StringRes
        public static final int filter_barrelblur=0x7f150033;

       
        /**
         * Unlike filter_barrelblur just above, this name has no field in the drawable class. Code
         * that pairs a filter's string with a drawable by the same name finds no match here.
         */
        @StringRes
        public static final int filter_bilateral=0x7f150034;

       
        @StringRes
        public static final int filter_blackandwhite=0x7f150035;

       
        @StringRes
        public static final int filter_bulgedistortion=0x7f150036;

       
        @StringRes
        public static final int filter_cgacolorspace=0x7f150037;

       
        @StringRes
        public static final int filter_contrast=0x7f150038;

       
        @StringRes
        public static final int filter_crossprocess=0x7f150039;

       
        @StringRes
        public static final int filter_gamma=0x7f15003a;

       
        @StringRes
        public static final int filter_grayscale=0x7f15003b;

       
        @StringRes
        public static final int filter_haze=0x7f15003c;

       
        @StringRes
        public static final int filter_hue=0x7f15003d;

       
        @StringRes
        public static final int filter_invert=0x7f15003e;

       
        @StringRes
        public static final int filter_monochrome=0x7f15003f;

       
        /**
         * filter_none is declared only in this class, with no drawable of the same name. Treat it
         * like the other string-only filter names when building any table keyed by these ids.
         */
        @StringRes
        public static final int filter_none=0x7f150040;

       
        /**
         * filter_overlay exists here (0x7f150041) and as R2.drawable.filter_overlay (0x7f0900ab).
         * The two ids share a name but never a value, so a switch over string ids cannot receive
         * the drawable one by mistake and still match this case.
         */
        @StringRes
        public static final int filter_overlay=0x7f150041;

       
        @StringRes
        public static final int filter_posterize=0x7f150042;

       
        @StringRes
        public static final int filter_sepia=0x7f150043;

       
        @StringRes
        public static final int filter_sharpen=0x7f150044;

       
        @StringRes
        public static final int filter_sketch=0x7f150045;

       
        @StringRes
        public static final int filter_sphererefraction=0x7f150046;

       
        @StringRes
        public static final int filter_temperature=0x7f150047;

       
        @StringRes
        public static final int filter_tonecurve=0x7f150048;

       
        @StringRes
        public static final int filter_vignette=0x7f150049;

       
        @StringRes
        public static final int in_process=0x7f15004a;

       
        /**
         * Start of a run of library_roundedimageview_ strings, from 0x7f15004b to 0x7f150053, each
         * next to the other because of the shared prefix.
         */
        @StringRes
        public static final int library_roundedimageview_author=0x7f15004b;

       
        /**
         * authorWebsite sorts straight after author because author is its prefix, giving
         * 0x7f15004c against 0x7f15004b. The uppercase W does not move it ahead, because the whole
         * shorter name already matches.
         */
        @StringRes
        public static final int library_roundedimageview_authorWebsite=0x7f15004c;

       
        @StringRes
        public static final int library_roundedimageview_isOpenSource=0x7f15004d;

       
        @StringRes
        public static final int library_roundedimageview_libraryDescription=0x7f15004e;

       
        @StringRes
        public static final int library_roundedimageview_libraryName=0x7f15004f;

       
        @StringRes
        public static final int library_roundedimageview_libraryVersion=0x7f150050;

       
        @StringRes
        public static final int library_roundedimageview_libraryWebsite=0x7f150051;

       
        @StringRes
        public static final int library_roundedimageview_licenseId=0x7f150052;

       
        @StringRes
        public static final int library_roundedimageview_repositoryLink=0x7f150053;

       
        @StringRes
        public static final int load_end=0x7f150054;

       
        @StringRes
        public static final int load_failed=0x7f150055;

       
        /**
         * A field called loading also sits in the id class, with value 0x7f0c00dc. This one,
         * 0x7f150056, names text, and the other names a view, so the class qualifier R2.string or
         * R2.id decides which is meant.
         */
        @StringRes
        public static final int loading=0x7f150056;

       
        @StringRes
        public static final int no_url=0x7f150057;

       
        @StringRes
        public static final int opentip=0x7f150058;

       
        @StringRes
        public static final int replay=0x7f150059;

       
        @StringRes
        public static final int search_menu_title=0x7f15005a;

       
        @StringRes
        public static final int srl_component_falsify=0x7f15005b;

       
        @StringRes
        public static final int srl_content_empty=0x7f15005c;

       
        /**
         * Shares a prefix with R2.integer.status_bar_notification_info_maxnum (0x7f0d000a). The
         * two names only look alike: they are ids of different kinds, read through different
         * lookups, and have unrelated values.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f15005d;

       
        @StringRes
        public static final int tips_not_wifi=0x7f15005e;

       
        @StringRes
        public static final int tips_not_wifi_cancel=0x7f15005f;

       
        @StringRes
        public static final int tips_not_wifi_confirm=0x7f150060;

       
        @StringRes
        public static final int trimmed_done=0x7f150061;

       
        @StringRes
        public static final int trimming=0x7f150062;

       
        @StringRes
        public static final int video_loading_faild=0x7f150063;

       
        /**
         * Highest string value, 0x7f150064. R2.id.video_shoot_tip has the same name but the value
         * 0x7f0c01d8, so the class qualifier must match the call, for example a text lookup for
         * this field and a view lookup for the id one.
         */
        @StringRes
        public static final int video_shoot_tip=0x7f150064;

    }








    public static final class integer {
        /**
         * Lowest integer value, 0x7f0d0001. It shares the low part 0001 with the first field of
         * every other class here, such as R2.string.abc_action_bar_home_description at 0x7f150001.
         * Only the upper part tells them apart, so compare whole values, never the low half alone.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur=0x7f0d0001;

       
        @IntegerRes
        public static final int abc_config_activityShortDur=0x7f0d0002;

       
        @IntegerRes
        public static final int cancel_button_image_alpha=0x7f0d0003;

       
        @IntegerRes
        public static final int config_tooltipAnimTime=0x7f0d0004;

       
        /**
         * One of several default_circle_indicator_ names spread over classes by kind: here an
         * integer, in bool default_circle_indicator_centered and snap, in dimen gap, radius and
         * stroke_width, and in color fill, page and stroke colors. A rename in one class does not
         * rename the others.
         */
        @IntegerRes
        public static final int default_circle_indicator_orientation=0x7f0d0005;

       
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style=0x7f0d0006;

       
        @IntegerRes
        public static final int default_title_indicator_line_position=0x7f0d0007;

       
        /**
         * fade_delay (0x7f0d0008) and fade_length (0x7f0d0009) are integers. The related flag
         * default_underline_indicator_fades is declared in the bool class at 0x7f05000a, so
         * reading all three needs two different kinds of lookup.
         */
        @IntegerRes
        public static final int default_underline_indicator_fade_delay=0x7f0d0008;

       
        @IntegerRes
        public static final int default_underline_indicator_fade_length=0x7f0d0009;

       
        /**
         * Highest integer value, 0x7f0d000a.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum=0x7f0d000a;

    }






    public static final class id {

        /**
         * Lowest id value, 0x7f0c0001. It is first only because 'B' sorts before every lowercase
         * letter; the order of declaration says nothing about where the view appears in a layout.
         */
        @IdRes
        public static final int BaseQuickAdapter_databinding_support=0x7f0c0001;

       
        @IdRes
        public static final int BaseQuickAdapter_dragging_support=0x7f0c0002;

       
        @IdRes
        public static final int BaseQuickAdapter_swiping_support=0x7f0c0003;

       
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support=0x7f0c0004;

       
        @IdRes
        public static final int FixedBehind=0x7f0c0005;

       
        @IdRes
        public static final int FixedFront=0x7f0c0006;

       
        @IdRes
        public static final int MatchLayout=0x7f0c0007;

       
        /**
         * Scale (0x7f0c0008) and Translate (0x7f0c0009) start with capitals, so they come before
         * action0 at 0x7f0c000a even though "a" would otherwise lead. A search for these names in
         * the lowercase part of the list will miss them.
         */
        @IdRes
        public static final int Scale=0x7f0c0008;

       
        @IdRes
        public static final int Translate=0x7f0c0009;

       
        /**
         * action0 sorts before action_bar because the digit '0' comes before the underscore. That
         * is why action_bar takes 0x7f0c000b, one past this field.
         */
        @IdRes
        public static final int action0=0x7f0c000a;

       
        @IdRes
        public static final int action_bar=0x7f0c000b;

       
        @IdRes
        public static final int action_bar_activity_content=0x7f0c000c;

       
        @IdRes
        public static final int action_bar_container=0x7f0c000d;

       
        @IdRes
        public static final int action_bar_root=0x7f0c000e;

       
        @IdRes
        public static final int action_bar_spinner=0x7f0c000f;

       
        @IdRes
        public static final int action_bar_subtitle=0x7f0c0010;

       
        @IdRes
        public static final int action_bar_title=0x7f0c0011;

       
        @IdRes
        public static final int action_container=0x7f0c0012;

       
        @IdRes
        public static final int action_context_bar=0x7f0c0013;

       
        @IdRes
        public static final int action_divider=0x7f0c0014;

       
        @IdRes
        public static final int action_image=0x7f0c0015;

       
        @IdRes
        public static final int action_menu_divider=0x7f0c0016;

       
        @IdRes
        public static final int action_menu_presenter=0x7f0c0017;

       
        @IdRes
        public static final int action_mode_bar=0x7f0c0018;

       
        @IdRes
        public static final int action_mode_bar_stub=0x7f0c0019;

       
        @IdRes
        public static final int action_mode_close_button=0x7f0c001a;

       
        @IdRes
        public static final int action_text=0x7f0c001b;

       
        @IdRes
        public static final int actions=0x7f0c001c;

       
        @IdRes
        public static final int activity_chooser_view_content=0x7f0c001d;

       
        @IdRes
        public static final int add=0x7f0c001e;

       
        @IdRes
        public static final int alertTitle=0x7f0c001f;

       
        @IdRes
        public static final int async=0x7f0c0020;

       
        @IdRes
        public static final int back=0x7f0c0021;

       
        @IdRes
        public static final int back_tiny=0x7f0c0022;

       
        @IdRes
        public static final int banZouProgress=0x7f0c0023;

       
        @IdRes
        public static final int battery_level=0x7f0c0024;

       
        /**
         * battery_time_layout follows battery_level because 'l' sorts before 't' at the first
         * differing character. The two values, 0x7f0c0024 and 0x7f0c0025, are adjacent only
         * because of that order.
         */
        @IdRes
        public static final int battery_time_layout=0x7f0c0025;

       
        @IdRes
        public static final int blocking=0x7f0c0026;

       
        @IdRes
        public static final int bottom=0x7f0c0027;

       
        @IdRes
        public static final int bottom_progress=0x7f0c0028;

       
        @IdRes
        public static final int bottom_seek_progress=0x7f0c0029;

       
        @IdRes
        public static final int brightness_progressbar=0x7f0c002a;

       
        @IdRes
        public static final int btnDismiss=0x7f0c002b;

       
        @IdRes
        public static final int btnEnglish=0x7f0c002c;

       
        @IdRes
        public static final int btnItem=0x7f0c002d;

       
        @IdRes
        public static final int btnMusic=0x7f0c002e;

       
        @IdRes
        public static final int btnUploadJob=0x7f0c002f;

       
        @IdRes
        public static final int buttonPanel=0x7f0c0030;

       
        @IdRes
        public static final int cameraPreviewLy=0x7f0c0031;

       
        @IdRes
        public static final int cancelBtn=0x7f0c0032;

       
        @IdRes
        public static final int cancel_action=0x7f0c0033;

       
        @IdRes
        public static final int cancel_tv=0x7f0c0034;

       
        @IdRes
        public static final int capturePreview=0x7f0c0035;

       
        @IdRes
        public static final int capture_layout=0x7f0c0036;

       
        @IdRes
        public static final int checkbox=0x7f0c0037;

       
        @IdRes
        public static final int checkboxBanZou=0x7f0c0038;

       
        @IdRes
        public static final int checkboxQuPu=0x7f0c0039;

       
        @IdRes
        public static final int checkboxZhuZou=0x7f0c003a;

       
        /**
         * checkboxZhuZou2 follows checkboxZhuZou because the shorter name is its prefix, giving
         * 0x7f0c003b after 0x7f0c003a. The same rule places every numbered variant right after its
         * base name.
         */
        @IdRes
        public static final int checkboxZhuZou2=0x7f0c003b;

       
        @IdRes
        public static final int chronometer=0x7f0c003c;

       
        @IdRes
        public static final int clamp=0x7f0c003d;

       
        @IdRes
        public static final int clarity=0x7f0c003e;

       
        @IdRes
        public static final int collect=0x7f0c003f;

       
        @IdRes
        public static final int contentPanel=0x7f0c0040;

       
        @IdRes
        public static final int content_tv=0x7f0c0041;

       
        @IdRes
        public static final int courseScheduleView=0x7f0c0042;

       
        @IdRes
        public static final int course_ly=0x7f0c0043;

       
        @IdRes
        public static final int cover_image=0x7f0c0044;

       
        @IdRes
        public static final int current=0x7f0c0045;

       
        @IdRes
        public static final int custom=0x7f0c0046;

       
        @IdRes
        public static final int customPanel=0x7f0c0047;

       
        @IdRes
        public static final int decor_content_parent=0x7f0c0048;

       
        @IdRes
        public static final int default_activity_button=0x7f0c0049;

       
        @IdRes
        public static final int duration_image_tip=0x7f0c004a;

       
        @IdRes
        public static final int duration_progressbar=0x7f0c004b;

       
        @IdRes
        public static final int edit_query=0x7f0c004c;

       
        @IdRes
        public static final int end=0x7f0c004d;

       
        @IdRes
        public static final int end_padder=0x7f0c004e;

       
        @IdRes
        public static final int endless_loading_text_id=0x7f0c004f;

       
        @IdRes
        public static final int endless_retry_button_id=0x7f0c0050;

       
        @IdRes
        public static final int endless_view_switcher_id=0x7f0c0051;

       
        @IdRes
        public static final int endless_view_type_loading=0x7f0c0052;

       
        @IdRes
        public static final int etScheduleContent=0x7f0c0053;

       
        @IdRes
        public static final int etScheduleSubject=0x7f0c0054;

       
        @IdRes
        public static final int etSearch=0x7f0c0055;

       
        @IdRes
        public static final int exo_artwork=0x7f0c0056;

       
        @IdRes
        public static final int exo_content_frame=0x7f0c0057;

       
        @IdRes
        public static final int exo_controller=0x7f0c0058;

       
        @IdRes
        public static final int exo_controller_placeholder=0x7f0c0059;

       
        @IdRes
        public static final int exo_duration=0x7f0c005a;

       
        @IdRes
        public static final int exo_ffwd=0x7f0c005b;

       
        @IdRes
        public static final int exo_next=0x7f0c005c;

       
        @IdRes
        public static final int exo_overlay=0x7f0c005d;

       
        @IdRes
        public static final int exo_pause=0x7f0c005e;

       
        @IdRes
        public static final int exo_play=0x7f0c005f;

       
        @IdRes
        public static final int exo_position=0x7f0c0060;

       
        @IdRes
        public static final int exo_prev=0x7f0c0061;

       
        @IdRes
        public static final int exo_progress=0x7f0c0062;

       
        @IdRes
        public static final int exo_repeat_toggle=0x7f0c0063;

       
        @IdRes
        public static final int exo_rew=0x7f0c0064;

       
        @IdRes
        public static final int exo_shuffle=0x7f0c0065;

       
        @IdRes
        public static final int exo_shutter=0x7f0c0066;

       
        @IdRes
        public static final int exo_subtitles=0x7f0c0067;

       
        @IdRes
        public static final int expand_activities_button=0x7f0c0068;

       
        @IdRes
        public static final int expanded_menu=0x7f0c0069;

       
        /**
         * fill (0x7f0c006a), finishBtn (0x7f0c006b) and fit (0x7f0c006c) show the order working
         * character by character. "fil" sorts before "fin", and "fin" before "fit", so finishBtn
         * lands between the two short names.
         */
        @IdRes
        public static final int fill=0x7f0c006a;

       
        @IdRes
        public static final int finishBtn=0x7f0c006b;

       
        @IdRes
        public static final int fit=0x7f0c006c;

       
        @IdRes
        public static final int fixed_height=0x7f0c006d;

       
        @IdRes
        public static final int fixed_width=0x7f0c006e;

       
        @IdRes
        public static final int float_layout=0x7f0c006f;

       
        @IdRes
        public static final int forever=0x7f0c0070;

       
        @IdRes
        public static final int fouce_view=0x7f0c0071;

       
        @IdRes
        public static final int fragmentSearchBar=0x7f0c0072;

       
        @IdRes
        public static final int fragmentTooBar=0x7f0c0073;

       
        @IdRes
        public static final int frameBook=0x7f0c0074;

       
        @IdRes
        public static final int frameMore=0x7f0c0075;

       
        @IdRes
        public static final int frameMusic=0x7f0c0076;

       
        @IdRes
        public static final int framePrompt=0x7f0c0077;

       
        @IdRes
        public static final int frameSingleSong=0x7f0c0078;

       
        @IdRes
        public static final int fullscreen=0x7f0c0079;

       
        @IdRes
        public static final int glsurfaceview=0x7f0c007a;

       
        @IdRes
        public static final int gone=0x7f0c007b;

       
        @IdRes
        public static final int home=0x7f0c007c;

       
        @IdRes
        public static final int host_fragment=0x7f0c007d;

       
        @IdRes
        public static final int hsv_effect=0x7f0c007e;

       
        @IdRes
        public static final int ibListLoop=0x7f0c007f;

       
        @IdRes
        public static final int ibMoreCourse=0x7f0c0080;

       
        @IdRes
        public static final int ibMoreSingleSong=0x7f0c0081;

       
        @IdRes
        public static final int ibMoreVideo=0x7f0c0082;

       
        @IdRes
        public static final int ibNextTrack=0x7f0c0083;

       
        @IdRes
        public static final int ibPause=0x7f0c0084;

       
        @IdRes
        public static final int ibPlay=0x7f0c0085;

       
        @IdRes
        public static final int ibPlayRecord=0x7f0c0086;

       
        @IdRes
        public static final int ibPlayZhuBanZou=0x7f0c0087;

       
        @IdRes
        public static final int ibPreviousPiece=0x7f0c0088;

       
        @IdRes
        public static final int ibRecording=0x7f0c0089;

       
        @IdRes
        public static final int ibReset=0x7f0c008a;

       
        @IdRes
        public static final int ibVariablePitch=0x7f0c008b;

       
        @IdRes
        public static final int ibVariableSpeed=0x7f0c008c;

       
        @IdRes
        public static final int ibVolume=0x7f0c008d;

       
        /**
         * icon also names an attribute, R2.attr.icon, with value 0x7f0400c0. This one is a view id
         * for a view lookup, and the attr one is for theme or style queries; swapping them
         * compiles, and only the annotations can catch it.
         */
        @IdRes
        public static final int icon=0x7f0c008e;

       
        @IdRes
        public static final int icon_group=0x7f0c008f;

       
        @IdRes
        public static final int icon_video_play=0x7f0c0090;

       
        /**
         * A field called id inside the class id, so from outside it is reached as R2.id.id. Inside
         * this nested class a bare id refers to this int field, not to the class.
         */
        @IdRes
        public static final int id=0x7f0c0091;

       
        @IdRes
        public static final int id_seekBarLayout=0x7f0c0092;

       
        @IdRes
        public static final int image=0x7f0c0093;

       
        @IdRes
        public static final int image_flash=0x7f0c0094;

       
        @IdRes
        public static final int image_photo=0x7f0c0095;

       
        @IdRes
        public static final int image_switch=0x7f0c0096;

       
        @IdRes
        public static final int image_view=0x7f0c0097;

       
        @IdRes
        public static final int imageview_bg=0x7f0c0098;

       
        @IdRes
        public static final int indicate_ly=0x7f0c0099;

       
        @IdRes
        public static final int info=0x7f0c009a;

       
        @IdRes
        public static final int invisible=0x7f0c009b;

       
        @IdRes
        public static final int italic=0x7f0c009c;

       
        @IdRes
        public static final int item_popupwindows_Photo=0x7f0c009d;

       
        @IdRes
        public static final int item_popupwindows_cancel=0x7f0c009e;

       
        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f0c009f;

       
        @IdRes
        public static final int item_video_effect=0x7f0c00a0;

       
        /**
         * iv sorts before ivCover because a name comes before any longer name it prefixes. That
         * gives 0x7f0c00a1 here and 0x7f0c00a2 next.
         */
        @IdRes
        public static final int iv=0x7f0c00a1;

       
        @IdRes
        public static final int ivCover=0x7f0c00a2;

       
        @IdRes
        public static final int ivOpern=0x7f0c00a3;

       
        @IdRes
        public static final int ivPinchAdd=0x7f0c00a4;

       
        @IdRes
        public static final int ivPinchReduce=0x7f0c00a5;

       
        @IdRes
        public static final int ivPracticeFinish=0x7f0c00a6;

       
        @IdRes
        public static final int ivPrompt=0x7f0c00a7;

       
        @IdRes
        public static final int ivSearch=0x7f0c00a8;

       
        @IdRes
        public static final int ivSearchType=0x7f0c00a9;

       
        @IdRes
        public static final int ivSearchTypeYeMa=0x7f0c00aa;

       
        @IdRes
        public static final int ivSpeedAdd=0x7f0c00ab;

       
        @IdRes
        public static final int ivSpeedReduce=0x7f0c00ac;

       
        @IdRes
        public static final int ivSplitLine=0x7f0c00ad;

       
        @IdRes
        public static final int jcameraview=0x7f0c00ae;

       
        @IdRes
        public static final int jz_fullscreen_id=0x7f0c00af;

       
        @IdRes
        public static final int jz_tiny_id=0x7f0c00b0;

       
        /**
         * layout also exists in attr as 0x7f0400ce. This field, 0x7f0c00b1, is a view id; the attr
         * one names a style attribute, so they are looked up in different ways.
         */
        @IdRes
        public static final int layout=0x7f0c00b1;

       
        @IdRes
        public static final int layout_bottom=0x7f0c00b2;

       
        @IdRes
        public static final int layout_surface_view=0x7f0c00b3;

       
        @IdRes
        public static final int layout_top=0x7f0c00b4;

       
        @IdRes
        public static final int left=0x7f0c00b5;

       
        @IdRes
        public static final int libButtonBack=0x7f0c00b6;

       
        @IdRes
        public static final int libToolBar=0x7f0c00b7;

       
        @IdRes
        public static final int libToolBarDelete=0x7f0c00b8;

       
        @IdRes
        public static final int libToolBarMore=0x7f0c00b9;

       
        @IdRes
        public static final int libToolBarTitle=0x7f0c00ba;

       
        @IdRes
        public static final int line1=0x7f0c00bb;

       
        @IdRes
        public static final int line3=0x7f0c00bc;

       
        @IdRes
        public static final int line_view=0x7f0c00bd;

       
        @IdRes
        public static final int liner=0x7f0c00be;

       
        @IdRes
        public static final int listMode=0x7f0c00bf;

       
        @IdRes
        public static final int list_item=0x7f0c00c0;

       
        @IdRes
        public static final int llEnd=0x7f0c00c1;

       
        @IdRes
        public static final int llFrameBznZou=0x7f0c00c2;

       
        @IdRes
        public static final int llFramePinch=0x7f0c00c3;

       
        @IdRes
        public static final int llFrameSpeed=0x7f0c00c4;

       
        @IdRes
        public static final int llFrameZhuZou=0x7f0c00c5;

       
        @IdRes
        public static final int llFrameZhuZou2=0x7f0c00c6;

       
        @IdRes
        public static final int llItems=0x7f0c00c7;

       
        @IdRes
        public static final int llItemsName=0x7f0c00c8;

       
        @IdRes
        public static final int llMore=0x7f0c00c9;

       
        @IdRes
        public static final int llPlaySwitch=0x7f0c00ca;

       
        @IdRes
        public static final int llPracticeFinish=0x7f0c00cb;

       
        @IdRes
        public static final int llPracticeFinish2=0x7f0c00cc;

       
        @IdRes
        public static final int llProgress=0x7f0c00cd;

       
        @IdRes
        public static final int llSearchType=0x7f0c00ce;

       
        @IdRes
        public static final int llSingleSongItems=0x7f0c00cf;

       
        @IdRes
        public static final int llZhuBanZou=0x7f0c00d0;

       
        @IdRes
        public static final int llZou=0x7f0c00d1;

       
        @IdRes
        public static final int ll_course_week=0x7f0c00d2;

       
        @IdRes
        public static final int ll_effect_container=0x7f0c00d3;

       
        @IdRes
        public static final int ll_effect_tab=0x7f0c00d4;

       
        @IdRes
        public static final int ll_popup=0x7f0c00d5;

       
        @IdRes
        public static final int ll_tab=0x7f0c00d6;

       
        @IdRes
        public static final int ll_trim_container=0x7f0c00d7;

       
        @IdRes
        public static final int ll_trim_tab=0x7f0c00d8;

       
        @IdRes
        public static final int load_more_load_end_view=0x7f0c00d9;

       
        @IdRes
        public static final int load_more_load_fail_view=0x7f0c00da;

       
        @IdRes
        public static final int load_more_loading_view=0x7f0c00db;

       
        /**
         * Same name as R2.string.loading (0x7f150056). A view lookup needs this value, 0x7f0c00dc;
         * passing the string one finds no view or the wrong one.
         */
        @IdRes
        public static final int loading=0x7f0c00dc;

       
        @IdRes
        public static final int loading_progress=0x7f0c00dd;

       
        @IdRes
        public static final int loading_text=0x7f0c00de;

       
        /**
         * mBinding_liner sorts before the lowercase-led m names because 'B' sorts before 'a'. The
         * whole run of m plus a capital letter therefore comes before m_video and media_actions.
         */
        @IdRes
        public static final int mBinding_liner=0x7f0c00df;

       
        @IdRes
        public static final int mBtnBack=0x7f0c00e0;

       
        @IdRes
        public static final int mCall_phone=0x7f0c00e1;

       
        @IdRes
        public static final int mCekeck_collect=0x7f0c00e2;

       
        @IdRes
        public static final int mCekeck_collect_num_tv=0x7f0c00e3;

       
        @IdRes
        public static final int mCekeck_like=0x7f0c00e4;

       
        @IdRes
        public static final int mCekeck_like_num_tv=0x7f0c00e5;

       
        @IdRes
        public static final int mCekeck_share_num_tv=0x7f0c00e6;

       
        @IdRes
        public static final int mCheck_play=0x7f0c00e7;

       
        @IdRes
        public static final int mClassRecy=0x7f0c00e8;

       
        @IdRes
        public static final int mClose_img=0x7f0c00e9;

       
        @IdRes
        public static final int mCount_down_btn_linear=0x7f0c00ea;

       
        @IdRes
        public static final int mCount_down_img=0x7f0c00eb;

       
        @IdRes
        public static final int mCount_down_linear=0x7f0c00ec;

       
        @IdRes
        public static final int mCount_down_liner=0x7f0c00ed;

       
        @IdRes
        public static final int mCount_down_tv=0x7f0c00ee;

       
        @IdRes
        public static final int mCount_dradge_img=0x7f0c00ef;

       
        @IdRes
        public static final int mCount_know_img=0x7f0c00f0;

       
        @IdRes
        public static final int mCourseName=0x7f0c00f1;

       
        /**
         * mCourse__ke_tv follows mCourseName because at the eighth character 'N' sorts before '_'.
         * Its value, 0x7f0c00f2, comes right after mCourseName's 0x7f0c00f1.
         */
        @IdRes
        public static final int mCourse__ke_tv=0x7f0c00f2;

       
        @IdRes
        public static final int mCourse_class_tv=0x7f0c00f3;

       
        @IdRes
        public static final int mCourse_student_tv=0x7f0c00f4;

       
        @IdRes
        public static final int mDialog_des=0x7f0c00f5;

       
        @IdRes
        public static final int mDialog_quxiao=0x7f0c00f6;

       
        @IdRes
        public static final int mDialog_sure=0x7f0c00f7;

       
        @IdRes
        public static final int mFirst_price_tv=0x7f0c00f8;

       
        @IdRes
        public static final int mFlowTagLayout=0x7f0c00f9;

       
        @IdRes
        public static final int mGobackImg=0x7f0c00fa;

       
        @IdRes
        public static final int mImg_close=0x7f0c00fb;

       
        @IdRes
        public static final int mImg_share=0x7f0c00fc;

       
        @IdRes
        public static final int mJoin_tv=0x7f0c00fd;

       
        @IdRes
        public static final int mKaitong_liner=0x7f0c00fe;

       
        @IdRes
        public static final int mLins_tv=0x7f0c00ff;

       
        @IdRes
        public static final int mMaster_aciton_linear=0x7f0c0100;

       
        @IdRes
        public static final int mMaster_des_tv=0x7f0c0101;

       
        @IdRes
        public static final int mMaster_img=0x7f0c0102;

       
        @IdRes
        public static final int mMaster_info_linear=0x7f0c0103;

       
        @IdRes
        public static final int mMaster_like_img=0x7f0c0104;

       
        @IdRes
        public static final int mMaster_like_num_tv=0x7f0c0105;

       
        @IdRes
        public static final int mMaster_look_num_tv=0x7f0c0106;

       
        @IdRes
        public static final int mMaster_name_tv=0x7f0c0107;

       
        @IdRes
        public static final int mMaster_share_num_tv=0x7f0c0108;

       
        @IdRes
        public static final int mMaster_time_tv=0x7f0c0109;

       
        @IdRes
        public static final int mMusic_add_shi_img=0x7f0c010a;

       
        @IdRes
        public static final int mMusic_jian_img=0x7f0c010b;

       
        @IdRes
        public static final int mNextImg=0x7f0c010c;

       
        @IdRes
        public static final int mOpenCameraPermission=0x7f0c010d;

       
        @IdRes
        public static final int mPay=0x7f0c010e;

       
        @IdRes
        public static final int mPay_alipay_check=0x7f0c010f;

       
        @IdRes
        public static final int mPay_alipay_linear=0x7f0c0110;

       
        @IdRes
        public static final int mPay_circle_tv=0x7f0c0111;

       
        @IdRes
        public static final int mPay_circle_two_tv=0x7f0c0112;

       
        @IdRes
        public static final int mPay_one_linear=0x7f0c0113;

       
        @IdRes
        public static final int mPay_one_tv=0x7f0c0114;

       
        @IdRes
        public static final int mPay_price_tv=0x7f0c0115;

       
        @IdRes
        public static final int mPay_sure_tv=0x7f0c0116;

       
        @IdRes
        public static final int mPay_title_tv=0x7f0c0117;

       
        @IdRes
        public static final int mPay_two_linear=0x7f0c0118;

       
        @IdRes
        public static final int mPay_two_tv=0x7f0c0119;

       
        @IdRes
        public static final int mPay_weixin_check=0x7f0c011a;

       
        @IdRes
        public static final int mPay_weixin_linear=0x7f0c011b;

       
        @IdRes
        public static final int mPoint=0x7f0c011c;

       
        @IdRes
        public static final int mQr_img=0x7f0c011d;

       
        @IdRes
        public static final int mQubu_no_img=0x7f0c011e;

       
        @IdRes
        public static final int mQubu_no_tv=0x7f0c011f;

       
        @IdRes
        public static final int mQubu_relat=0x7f0c0120;

       
        @IdRes
        public static final int mRecyclerView=0x7f0c0121;

       
        @IdRes
        public static final int mRefreshLayout=0x7f0c0122;

       
        @IdRes
        public static final int mSchedule_bianji_liner=0x7f0c0123;

       
        @IdRes
        public static final int mSchedule_delete_liner=0x7f0c0124;

       
        @IdRes
        public static final int mSearchBtn=0x7f0c0125;

       
        @IdRes
        public static final int mSearch_frame=0x7f0c0126;

       
        @IdRes
        public static final int mSearch_img=0x7f0c0127;

       
        @IdRes
        public static final int mSearch_quming_tv=0x7f0c0128;

       
        @IdRes
        public static final int mSearch_select_teacher=0x7f0c0129;

       
        @IdRes
        public static final int mSearch_view=0x7f0c012a;

       
        @IdRes
        public static final int mSearch_yema_tv=0x7f0c012b;

       
        @IdRes
        public static final int mSecond_price_tv=0x7f0c012c;

       
        @IdRes
        public static final int mShare_Linear=0x7f0c012d;

       
        @IdRes
        public static final int mSystem_liner=0x7f0c012e;

       
        @IdRes
        public static final int mTitleTv=0x7f0c012f;

       
        @IdRes
        public static final int mTv_upload=0x7f0c0130;

       
        @IdRes
        public static final int mTv_uploadOrShare=0x7f0c0131;

       
        @IdRes
        public static final int mWork_img=0x7f0c0132;

       
        /**
         * m_video sits between mWork_img and media_actions because '_' sorts after every capital
         * letter and before every lowercase letter. That places it after the m-plus-capital run
         * and before the lowercase one.
         */
        @IdRes
        public static final int m_video=0x7f0c0133;

       
        @IdRes
        public static final int media_actions=0x7f0c0134;

       
        @IdRes
        public static final int message=0x7f0c0135;

       
        /**
         * mfreeImg follows message because at the second character 'f' sorts after 'e'. It starts
         * the lowercase "mf" stretch at 0x7f0c0136.
         */
        @IdRes
        public static final int mfreeImg=0x7f0c0136;

       
        @IdRes
        public static final int mirror=0x7f0c0137;

       
        @IdRes
        public static final int mlinear=0x7f0c0138;

       
        @IdRes
        public static final int mpay_music_linear=0x7f0c0139;

       
        @IdRes
        public static final int mpopupwindows_Lin=0x7f0c013a;

       
        @IdRes
        public static final int multiply=0x7f0c013b;

       
        @IdRes
        public static final int name=0x7f0c013c;

       
        @IdRes
        public static final int none=0x7f0c013d;

       
        @IdRes
        public static final int normal=0x7f0c013e;

       
        @IdRes
        public static final int notification_background=0x7f0c013f;

       
        @IdRes
        public static final int notification_main_column=0x7f0c0140;

       
        @IdRes
        public static final int notification_main_column_container=0x7f0c0141;

       
        @IdRes
        public static final int openCameraPermissionLy=0x7f0c0142;

       
        @IdRes
        public static final int packed=0x7f0c0143;

       
        @IdRes
        public static final int page_tv=0x7f0c0144;

       
        @IdRes
        public static final int pagerIndicator=0x7f0c0145;

       
        @IdRes
        public static final int parent=0x7f0c0146;

       
        @IdRes
        public static final int parentPanel=0x7f0c0147;

       
        @IdRes
        public static final int percent=0x7f0c0148;

       
        @IdRes
        public static final int positionIcon=0x7f0c0149;

       
        @IdRes
        public static final int predicateRecentPractice=0x7f0c014a;

       
        @IdRes
        public static final int predicateSearchHistory=0x7f0c014b;

       
        @IdRes
        public static final int progressBar=0x7f0c014c;

       
        @IdRes
        public static final int progress_circular=0x7f0c014d;

       
        @IdRes
        public static final int progress_horizontal=0x7f0c014e;

       
        @IdRes
        public static final int radio=0x7f0c014f;

       
        @IdRes
        public static final int recycler=0x7f0c0150;

       
        @IdRes
        public static final int recyclerView=0x7f0c0151;

       
        @IdRes
        public static final int recyclerViewCourse=0x7f0c0152;

       
        @IdRes
        public static final int recyclerViewCourseType=0x7f0c0153;

       
        @IdRes
        public static final int recyclerViewTextBook=0x7f0c0154;

       
        @IdRes
        public static final int relat=0x7f0c0155;

       
        @IdRes
        public static final int repeat=0x7f0c0156;

       
        @IdRes
        public static final int replay_text=0x7f0c0157;

       
        @IdRes
        public static final int retry_btn=0x7f0c0158;

       
        @IdRes
        public static final int retry_layout=0x7f0c0159;

       
        @IdRes
        public static final int right=0x7f0c015a;

       
        @IdRes
        public static final int right_icon=0x7f0c015b;

       
        @IdRes
        public static final int right_side=0x7f0c015c;

       
        @IdRes
        public static final int rlTitle=0x7f0c015d;

       
        @IdRes
        public static final int screen=0x7f0c015e;

       
        @IdRes
        public static final int scrollIndicatorDown=0x7f0c015f;

       
        @IdRes
        public static final int scrollIndicatorUp=0x7f0c0160;

       
        @IdRes
        public static final int scrollView=0x7f0c0161;

       
        @IdRes
        public static final int search_badge=0x7f0c0162;

       
        @IdRes
        public static final int search_bar=0x7f0c0163;

       
        @IdRes
        public static final int search_button=0x7f0c0164;

       
        @IdRes
        public static final int search_close_btn=0x7f0c0165;

       
        @IdRes
        public static final int search_edit_frame=0x7f0c0166;

       
        @IdRes
        public static final int search_go_btn=0x7f0c0167;

       
        @IdRes
        public static final int search_mag_icon=0x7f0c0168;

       
        @IdRes
        public static final int search_plate=0x7f0c0169;

       
        @IdRes
        public static final int search_src_text=0x7f0c016a;

       
        @IdRes
        public static final int search_voice_btn=0x7f0c016b;

       
        @IdRes
        public static final int seekBarLayout=0x7f0c016c;

       
        @IdRes
        public static final int select_dialog_listview=0x7f0c016d;

       
        @IdRes
        public static final int shortcut=0x7f0c016e;

       
        @IdRes
        public static final int songNum_tv=0x7f0c016f;

       
        @IdRes
        public static final int spacer=0x7f0c0170;

       
        @IdRes
        public static final int split_action_bar=0x7f0c0171;

       
        @IdRes
        public static final int spread=0x7f0c0172;

       
        @IdRes
        public static final int spread_inside=0x7f0c0173;

       
        @IdRes
        public static final int src_atop=0x7f0c0174;

       
        @IdRes
        public static final int src_in=0x7f0c0175;

       
        @IdRes
        public static final int src_over=0x7f0c0176;

       
        @IdRes
        public static final int start=0x7f0c0177;

       
        @IdRes
        public static final int start_layout=0x7f0c0178;

       
        @IdRes
        public static final int status_bar_latest_event_content=0x7f0c0179;

       
        @IdRes
        public static final int student_ly=0x7f0c017a;

       
        @IdRes
        public static final int studnet_songNum_tv=0x7f0c017b;

       
        @IdRes
        public static final int submenuarrow=0x7f0c017c;

       
        @IdRes
        public static final int submit_area=0x7f0c017d;

       
        @IdRes
        public static final int sure_tv=0x7f0c017e;

       
        @IdRes
        public static final int surface_container=0x7f0c017f;

       
        @IdRes
        public static final int surface_view=0x7f0c0180;

       
        @IdRes
        public static final int swipeRefresh=0x7f0c0181;

       
        @IdRes
        public static final int tabMode=0x7f0c0182;

       
        @IdRes
        public static final int tag_transition_group=0x7f0c0183;

       
        @IdRes
        public static final int text=0x7f0c0184;

       
        @IdRes
        public static final int text2=0x7f0c0185;

       
        @IdRes
        public static final int textSpacerNoButtons=0x7f0c0186;

       
        @IdRes
        public static final int textSpacerNoTitle=0x7f0c0187;

       
        @IdRes
        public static final int texture_view=0x7f0c0188;

       
        @IdRes
        public static final int thumb=0x7f0c0189;

       
        @IdRes
        public static final int time=0x7f0c018a;

       
        @IdRes
        public static final int time_hint_tv=0x7f0c018b;

       
        /**
         * title is also R2.attr.title (0x7f0401c4). This view id, 0x7f0c018c, belongs with view
         * lookups; code reading a styled attribute needs the attr one instead.
         */
        @IdRes
        public static final int title=0x7f0c018c;

       
        @IdRes
        public static final int titleDividerNoCustom=0x7f0c018d;

       
        @IdRes
        public static final int title_layout=0x7f0c018e;

       
        @IdRes
        public static final int title_template=0x7f0c018f;

       
        @IdRes
        public static final int toast_layout=0x7f0c0190;

       
        @IdRes
        public static final int toast_text=0x7f0c0191;

       
        @IdRes
        public static final int toolbar=0x7f0c0192;

       
        @IdRes
        public static final int toolbarSubTitle=0x7f0c0193;

       
        @IdRes
        public static final int toolbar_menu_title=0x7f0c0194;

       
        @IdRes
        public static final int toolbar_title=0x7f0c0195;

       
        @IdRes
        public static final int top=0x7f0c0196;

       
        @IdRes
        public static final int topPanel=0x7f0c0197;

       
        @IdRes
        public static final int total=0x7f0c0198;

       
        @IdRes
        public static final int triangle=0x7f0c0199;

       
        @IdRes
        public static final int trimmer_view=0x7f0c019a;

       
        @IdRes
        public static final int tv=0x7f0c019b;

       
        @IdRes
        public static final int tvBackToTome=0x7f0c019c;

       
        @IdRes
        public static final int tvBanZouPercent=0x7f0c019d;

       
        @IdRes
        public static final int tvContext=0x7f0c019e;

       
        @IdRes
        public static final int tvCourseCount=0x7f0c019f;

       
        @IdRes
        public static final int tvCourseCountTv=0x7f0c01a0;

       
        @IdRes
        public static final int tvDuration=0x7f0c01a1;

       
        @IdRes
        public static final int tvHistoryName=0x7f0c01a2;

       
        @IdRes
        public static final int tvKey=0x7f0c01a3;

       
        @IdRes
        public static final int tvLSZY=0x7f0c01a4;

       
        @IdRes
        public static final int tvMonth=0x7f0c01a5;

       
        @IdRes
        public static final int tvMyCollected=0x7f0c01a6;

       
        @IdRes
        public static final int tvName=0x7f0c01a7;

       
        @IdRes
        public static final int tvName2=0x7f0c01a8;

       
        @IdRes
        public static final int tvName_img=0x7f0c01a9;

       
        @IdRes
        public static final int tvName_lines=0x7f0c01aa;

       
        @IdRes
        public static final int tvPinch=0x7f0c01ab;

       
        @IdRes
        public static final int tvPracticeCoin=0x7f0c01ac;

       
        @IdRes
        public static final int tvPracticeCoin2=0x7f0c01ad;

       
        @IdRes
        public static final int tvPracticeHistory=0x7f0c01ae;

       
        @IdRes
        public static final int tvRecording=0x7f0c01af;

       
        @IdRes
        public static final int tvScheduleEndDate=0x7f0c01b0;

       
        @IdRes
        public static final int tvScheduleEndTime=0x7f0c01b1;

       
        @IdRes
        public static final int tvScheduleStartDate=0x7f0c01b2;

       
        @IdRes
        public static final int tvScheduleStartTime=0x7f0c01b3;

       
        @IdRes
        public static final int tvSingleSongCount=0x7f0c01b4;

       
        @IdRes
        public static final int tvSingleSongCountTv=0x7f0c01b5;

       
        @IdRes
        public static final int tvSongDetail=0x7f0c01b6;

       
        @IdRes
        public static final int tvSpeed=0x7f0c01b7;

       
        @IdRes
        public static final int tvSubject=0x7f0c01b8;

       
        @IdRes
        public static final int tvTeacher=0x7f0c01b9;

       
        @IdRes
        public static final int tvTextBook=0x7f0c01ba;

       
        @IdRes
        public static final int tvTextBookCount=0x7f0c01bb;

       
        @IdRes
        public static final int tvTime=0x7f0c01bc;

       
        @IdRes
        public static final int tvTotalDuration=0x7f0c01bd;

       
        @IdRes
        public static final int tvValue=0x7f0c01be;

       
        @IdRes
        public static final int tvVideoCount=0x7f0c01bf;

       
        @IdRes
        public static final int tvZhuZouName=0x7f0c01c0;

       
        @IdRes
        public static final int tvZhuZouPercent=0x7f0c01c1;

       
        @IdRes
        public static final int tvZhuZouPercent2=0x7f0c01c2;

       
        @IdRes
        public static final int tv_brightness=0x7f0c01c3;

       
        /**
         * tv_brightness and the other tv_ names follow tvZhuZouPercent2 because '_' sorts after
         * every capital letter. All tv-plus-capital names come first, then the tv_ run.
         */
        @IdRes
        public static final int tv_current=0x7f0c01c4;

       
        @IdRes
        public static final int tv_duration=0x7f0c01c5;

       
        @IdRes
        public static final int tv_prompt=0x7f0c01c6;

       
        @IdRes
        public static final int tv_tag=0x7f0c01c7;

       
        @IdRes
        public static final int tv_tip=0x7f0c01c8;

       
        @IdRes
        public static final int tv_volume=0x7f0c01c9;

       
        @IdRes
        public static final int underline=0x7f0c01ca;

       
        @IdRes
        public static final int uniform=0x7f0c01cb;

       
        @IdRes
        public static final int up=0x7f0c01cc;

       
        @IdRes
        public static final int videoRv=0x7f0c01cd;

       
        @IdRes
        public static final int video_bt=0x7f0c01ce;

       
        @IdRes
        public static final int video_current_time=0x7f0c01cf;

       
        @IdRes
        public static final int video_duration=0x7f0c01d0;

       
        @IdRes
        public static final int video_frames_layout=0x7f0c01d1;

       
        @IdRes
        public static final int video_frames_recyclerView=0x7f0c01d2;

       
        @IdRes
        public static final int video_gridview=0x7f0c01d3;

       
        @IdRes
        public static final int video_item=0x7f0c01d4;

       
        @IdRes
        public static final int video_loader=0x7f0c01d5;

       
        @IdRes
        public static final int video_preview=0x7f0c01d6;

       
        @IdRes
        public static final int video_quality_wrapper_area=0x7f0c01d7;

       
        /**
         * Same name as R2.string.video_shoot_tip (0x7f150064). This value, 0x7f0c01d8, names a
         * view, so keep the class qualifier in step with whether the call finds a view or loads
         * text.
         */
        @IdRes
        public static final int video_shoot_tip=0x7f0c01d8;

       
        @IdRes
        public static final int video_thumb_listview=0x7f0c01d9;

       
        @IdRes
        public static final int video_tip=0x7f0c01da;

       
        @IdRes
        public static final int video_tv=0x7f0c01db;

       
        @IdRes
        public static final int video_view=0x7f0c01dc;

       
        @IdRes
        public static final int videoplayer=0x7f0c01dd;

       
        @IdRes
        public static final int viewBZZZ=0x7f0c01de;

       
        @IdRes
        public static final int viewGQWZ=0x7f0c01df;

       
        @IdRes
        public static final int viewLSPF=0x7f0c01e0;

       
        @IdRes
        public static final int viewLSPY=0x7f0c01e1;

       
        @IdRes
        public static final int viewPagerQuPu=0x7f0c01e2;

       
        @IdRes
        public static final int viewQUMU=0x7f0c01e3;

       
        @IdRes
        public static final int viewSSJC=0x7f0c01e4;

       
        @IdRes
        public static final int viewSplitLine=0x7f0c01e5;

       
        @IdRes
        public static final int viewWCSJ=0x7f0c01e6;

       
        @IdRes
        public static final int viewYQZL=0x7f0c01e7;

       
        @IdRes
        public static final int viewZZYQ=0x7f0c01e8;

       
        @IdRes
        public static final int viewZZZT=0x7f0c01e9;

       
        @IdRes
        public static final int view_effect_indicator=0x7f0c01ea;

       
        @IdRes
        public static final int view_trim_indicator=0x7f0c01eb;

       
        @IdRes
        public static final int voiceProgress=0x7f0c01ec;

       
        @IdRes
        public static final int voice_bt=0x7f0c01ed;

       
        @IdRes
        public static final int voice_tv=0x7f0c01ee;

       
        @IdRes
        public static final int volume_image_tip=0x7f0c01ef;

       
        @IdRes
        public static final int volume_progressbar=0x7f0c01f0;

       
        @IdRes
        public static final int wrap=0x7f0c01f1;

       
        @IdRes
        public static final int wrap_content=0x7f0c01f2;
        @IdRes
        public static final int zhuZouProgress=0x7f0c01f3;

       
        @IdRes
        public static final int zhuZouProgress2=0x7f0c01f4;

       
        /**
         * Highest id value, 0x7f0c01f5.
         */
        @IdRes
        public static final int zoom=0x7f0c01f5;

    }

    public static final class drawable {
        /**
         * Lowest drawable value, 0x7f090001. A value in this class never matches a string or id
         * value, since the upper part differs by class: 0x7f09 here against 0x7f15 and 0x7f0c.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f090001;

       
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f090002;

       
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f090003;

       
        @DrawableRes
        public static final int abc_btn_check_material=0x7f090004;

       
        /**
         * The numeric suffixes are compared as text, not as numbers. _000 comes before _015
         * because '0' sorts before '1', giving 0x7f090005 and 0x7f090006.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f090005;

       
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f090006;

       
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f090007;

       
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f090008;

       
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f090009;

       
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f09000a;

       
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f09000b;

       
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f09000c;

       
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09000d;

       
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f09000e;

       
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f09000f;

       
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f090010;

       
        @DrawableRes
        public static final int abc_control_background_material=0x7f090011;

       
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f090012;

       
        @DrawableRes
        public static final int abc_edit_text_material=0x7f090013;

       
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f090014;

       
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090015;

       
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f090016;

       
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090017;

       
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f090018;

       
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090019;

       
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f09001a;

       
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f09001b;

       
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f09001c;

       
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f09001d;

       
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09001e;

       
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f09001f;

       
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f090020;

       
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f090021;

       
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f090022;

       
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f090023;

       
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f090024;

       
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f090025;

       
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f090026;

       
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f090027;

       
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f090028;

       
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f090029;

       
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f09002a;

       
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f09002b;

       
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f09002c;

       
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f09002d;

       
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f09002e;

       
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f09002f;

       
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f090030;

       
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f090031;

       
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f090032;

       
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f090033;

       
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f090034;

       
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090035;

       
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f090036;

       
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f090037;

       
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f090038;

       
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f090039;

       
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f09003a;

       
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f09003b;

       
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f09003c;

       
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f09003d;

       
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f09003e;

       
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f09003f;

       
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f090040;

       
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f090041;

       
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f090042;

       
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f090043;

       
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f090044;

       
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f090045;

       
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f090046;

       
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f090047;

       
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f090048;

       
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f090049;

       
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f09004a;

       
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f09004b;

       
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f09004c;

       
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f09004d;

       
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f09004e;

       
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f09004f;

       
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f090050;

       
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f090051;

       
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f090052;

       
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f090053;

       
        @DrawableRes
        public static final int abc_vector_test=0x7f090054;

       
        @DrawableRes
        public static final int accompaniment_guan=0x7f090055;

       
        @DrawableRes
        public static final int accompaniment_kai=0x7f090056;

       
        @DrawableRes
        public static final int accompaniment_off=0x7f090057;

       
        /**
         * A _teacher variant sorts right after its base name, as here: accompaniment_off at
         * 0x7f090057, then accompaniment_off_teacher at 0x7f090058. The two are separate
         * drawables, and code choosing between them must name each field itself.
         */
        @DrawableRes
        public static final int accompaniment_off_teacher=0x7f090058;

       
        @DrawableRes
        public static final int accompaniment_on=0x7f090059;

       
        @DrawableRes
        public static final int accompaniment_on_teacher=0x7f09005a;

       
        @DrawableRes
        public static final int adjustmentbox=0x7f09005b;

       
        @DrawableRes
        public static final int adjustmentbox_teacher=0x7f09005c;

       
        @DrawableRes
        public static final int adjustthebottom=0x7f09005d;

       
        @DrawableRes
        public static final int bg_curriculum=0x7f09005e;

       
        @DrawableRes
        public static final int bg_recording=0x7f09005f;

       
        @DrawableRes
        public static final int bg_sparring=0x7f090060;

       
        @DrawableRes
        public static final int bg_sparringmaininterface=0x7f090061;

       
        @DrawableRes
        public static final int bg_split_line=0x7f090062;

       
        @DrawableRes
        public static final int bg_tp=0x7f090063;

       
        @DrawableRes
        public static final int book_dialog_sp=0x7f090064;

       
        @DrawableRes
        public static final int bookshelffloor=0x7f090065;

       
        @DrawableRes
        public static final int bottomframe1=0x7f090066;

       
        @DrawableRes
        public static final int bottomframe3=0x7f090067;

       
        @DrawableRes
        public static final int btn_record_cancle=0x7f090068;

       
        @DrawableRes
        public static final int btn_record_play=0x7f090069;

       
        @DrawableRes
        public static final int btn_record_play_n=0x7f09006a;

       
        @DrawableRes
        public static final int btn_record_play_p=0x7f09006b;

       
        @DrawableRes
        public static final int btn_record_sumbit=0x7f09006c;

       
        @DrawableRes
        public static final int btn_video_record=0x7f09006d;

       
        @DrawableRes
        public static final int btn_video_record_n=0x7f09006e;

       
        @DrawableRes
        public static final int btn_video_record_p=0x7f09006f;

       
        @DrawableRes
        public static final int button_add=0x7f090070;

       
        @DrawableRes
        public static final int button_addto=0x7f090071;

       
        @DrawableRes
        public static final int button_addto_teacher=0x7f090072;

       
        @DrawableRes
        public static final int button_changetone=0x7f090073;

       
        @DrawableRes
        public static final int button_changetone_notclickable=0x7f090074;

       
        @DrawableRes
        public static final int button_homework_teacher=0x7f090075;

       
        @DrawableRes
        public static final int button_mainandaccompaniment=0x7f090076;

       
        @DrawableRes
        public static final int button_month=0x7f090077;

       
        @DrawableRes
        public static final int button_more=0x7f090078;

       
        @DrawableRes
        public static final int button_overwriteuploadjobs=0x7f090079;

       
        @DrawableRes
        public static final int button_playing=0x7f09007a;

       
        @DrawableRes
        public static final int button_recordsound=0x7f09007b;

       
        @DrawableRes
        public static final int button_reduce=0x7f09007c;

       
        @DrawableRes
        public static final int button_reset=0x7f09007d;

       
        @DrawableRes
        public static final int button_reset_notclickable=0x7f09007e;

       
        @DrawableRes
        public static final int button_select=0x7f09007f;

       
        @DrawableRes
        public static final int button_startrecording=0x7f090080;

       
        @DrawableRes
        public static final int button_stoprecording=0x7f090081;

       
        @DrawableRes
        public static final int button_switchbackground=0x7f090082;

       
        @DrawableRes
        public static final int button_switchmusicscores1=0x7f090083;

       
        @DrawableRes
        public static final int button_timeout=0x7f090084;

       
        @DrawableRes
        public static final int button_timeout_notclickable=0x7f090085;

       
        @DrawableRes
        public static final int button_uploadjob=0x7f090086;

       
        @DrawableRes
        public static final int button_variablespeed=0x7f090087;

       
        @DrawableRes
        public static final int button_variablespeed_notclickable=0x7f090088;

       
        @DrawableRes
        public static final int button_volume=0x7f090089;

       
        @DrawableRes
        public static final int check=0x7f09008a;

       
        @DrawableRes
        public static final int class_dialog_shap=0x7f09008b;

       
        @DrawableRes
        public static final int class_dialog_shap_white=0x7f09008c;

       
        @DrawableRes
        public static final int controlbutton=0x7f09008d;

       
        @DrawableRes
        public static final int default_image=0x7f09008e;

       
        @DrawableRes
        public static final int dividingline=0x7f09008f;

       
        @DrawableRes
        public static final int dropdownbox2=0x7f090090;

       
        @DrawableRes
        public static final int dropdownbox_new=0x7f090091;

       
        @DrawableRes
        public static final int dropdownbox_pop=0x7f090092;

       
        @DrawableRes
        public static final int dropdownbox_teacher=0x7f090093;

       
        @DrawableRes
        public static final int exo_controls_fastforward=0x7f090094;

       
        @DrawableRes
        public static final int exo_controls_fullscreen_enter=0x7f090095;

       
        @DrawableRes
        public static final int exo_controls_fullscreen_exit=0x7f090096;

       
        @DrawableRes
        public static final int exo_controls_next=0x7f090097;

       
        @DrawableRes
        public static final int exo_controls_pause=0x7f090098;

       
        @DrawableRes
        public static final int exo_controls_play=0x7f090099;

       
        @DrawableRes
        public static final int exo_controls_previous=0x7f09009a;

       
        @DrawableRes
        public static final int exo_controls_repeat_all=0x7f09009b;

       
        @DrawableRes
        public static final int exo_controls_repeat_off=0x7f09009c;

       
        @DrawableRes
        public static final int exo_controls_repeat_one=0x7f09009d;

       
        @DrawableRes
        public static final int exo_controls_rewind=0x7f09009e;

       
        @DrawableRes
        public static final int exo_controls_shuffle=0x7f09009f;

       
        @DrawableRes
        public static final int exo_edit_mode_logo=0x7f0900a0;

       
        /**
         * The bare name filter (0x7f0900a1) sorts just before filter_barrelblur because it is that
         * name's prefix. It has no string counterpart, while most of the filter_ names that follow
         * do.
         */
        @DrawableRes
        public static final int filter=0x7f0900a1;

       
        /**
         * Also declared as R2.string.filter_barrelblur with value 0x7f150033. This drawable id is
         * 0x7f0900a2, so a table that puts a filter's name next to its image must read one value
         * from each class.
         */
        @DrawableRes
        public static final int filter_barrelblur=0x7f0900a2;

       
        @DrawableRes
        public static final int filter_blackandwhite=0x7f0900a3;

       
        @DrawableRes
        public static final int filter_cgacolorspace=0x7f0900a4;

       
        @DrawableRes
        public static final int filter_contrast=0x7f0900a5;

       
        @DrawableRes
        public static final int filter_crossprocess=0x7f0900a6;

       
        @DrawableRes
        public static final int filter_gamma=0x7f0900a7;

       
        @DrawableRes
        public static final int filter_grayscale=0x7f0900a8;

       
        @DrawableRes
        public static final int filter_hue=0x7f0900a9;

       
        @DrawableRes
        public static final int filter_invert=0x7f0900aa;

       
        @DrawableRes
        public static final int filter_overlay=0x7f0900ab;

       
        @DrawableRes
        public static final int filter_sepia=0x7f0900ac;

       
        @DrawableRes
        public static final int filter_temperature=0x7f0900ad;

       
        @DrawableRes
        public static final int find_search=0x7f0900ae;

       
        @DrawableRes
        public static final int frogcoins_teacher=0x7f0900af;

       
        @DrawableRes
        public static final int frogcurrency=0x7f0900b0;

       
        @DrawableRes
        public static final int history_student_input=0x7f0900b1;

       
        @DrawableRes
        public static final int historyoperation=0x7f0900b2;

       
        @DrawableRes
        public static final int hugeblackboard=0x7f0900b3;

       
        @DrawableRes
        public static final int ic_arrow_back_white_24dp=0x7f0900b4;

       
        @DrawableRes
        public static final int ic_book_bg=0x7f0900b5;

       
        @DrawableRes
        public static final int ic_book_label=0x7f0900b6;

       
        @DrawableRes
        public static final int ic_book_label_teacher=0x7f0900b7;

       
        @DrawableRes
        public static final int ic_book_music_label=0x7f0900b8;

       
        @DrawableRes
        public static final int ic_camera=0x7f0900b9;

       
        @DrawableRes
        public static final int ic_close=0x7f0900ba;

       
        @DrawableRes
        public static final int ic_flash_auto=0x7f0900bb;

       
        @DrawableRes
        public static final int ic_flash_off=0x7f0900bc;

       
        @DrawableRes
        public static final int ic_flash_on=0x7f0900bd;

       
        @DrawableRes
        public static final int ic_photo=0x7f0900be;

       
        @DrawableRes
        public static final int ic_teacher_video_item_bg=0x7f0900bf;

       
        @DrawableRes
        public static final int ic_thisweek_checked=0x7f0900c0;

       
        @DrawableRes
        public static final int ic_thisweek_unselected=0x7f0900c1;

       
        @DrawableRes
        public static final int ic_video_bg=0x7f0900c2;

       
        @DrawableRes
        public static final int ic_video_pause_black=0x7f0900c3;

       
        @DrawableRes
        public static final int ic_video_play_black=0x7f0900c4;

       
        @DrawableRes
        public static final int ic_video_search_bg=0x7f0900c5;

       
        @DrawableRes
        public static final int ic_video_thumb_handle=0x7f0900c6;

       
        @DrawableRes
        public static final int ic_videocam_white_48=0x7f0900c7;

       
        @DrawableRes
        public static final int icon_add=0x7f0900c8;

       
        /**
         * icon_add_10 follows icon_add because the shorter name is its prefix. The _teacher forms
         * then come after icon_add_10: icon_add_10_teacher at 0x7f0900ca and icon_add_teacher at
         * 0x7f0900cb.
         */
        @DrawableRes
        public static final int icon_add_10=0x7f0900c9;

       
        @DrawableRes
        public static final int icon_add_10_teacher=0x7f0900ca;

       
        @DrawableRes
        public static final int icon_add_teacher=0x7f0900cb;

       
        @DrawableRes
        public static final int icon_book_imd=0x7f0900cc;

       
        @DrawableRes
        public static final int icon_book_img=0x7f0900cd;

       
        @DrawableRes
        public static final int icon_collection_selected=0x7f0900ce;

       
        @DrawableRes
        public static final int icon_collection_unselected=0x7f0900cf;

       
        /**
         * The count-down icons sort as text: _1 (0x7f0900d0), _15 (0x7f0900d1), _2 (0x7f0900d2),
         * _3 (0x7f0900d3), _30 (0x7f0900d4). Code that picks an icon by number cannot step through
         * values in numeric order; it has to name each field.
         */
        @DrawableRes
        public static final int icon_count_down_1=0x7f0900d0;

       
        @DrawableRes
        public static final int icon_count_down_15=0x7f0900d1;

       
        @DrawableRes
        public static final int icon_count_down_2=0x7f0900d2;

       
        @DrawableRes
        public static final int icon_count_down_3=0x7f0900d3;

       
        @DrawableRes
        public static final int icon_count_down_30=0x7f0900d4;

       
        @DrawableRes
        public static final int icon_count_down_close=0x7f0900d5;

       
        @DrawableRes
        public static final int icon_count_down_dradge=0x7f0900d6;

       
        @DrawableRes
        public static final int icon_count_down_know=0x7f0900d7;

       
        @DrawableRes
        public static final int icon_count_down_past=0x7f0900d8;

       
        @DrawableRes
        public static final int icon_countdown_lianxi=0x7f0900d9;

       
        @DrawableRes
        public static final int icon_countdown_phone=0x7f0900da;

       
        @DrawableRes
        public static final int icon_countdown_tv_bg=0x7f0900db;

       
        @DrawableRes
        public static final int icon_countdown_white_phone=0x7f0900dc;

       
        @DrawableRes
        public static final int icon_delete=0x7f0900dd;

       
        @DrawableRes
        public static final int icon_dikuang_teacher=0x7f0900de;

       
        @DrawableRes
        public static final int icon_dowm_kuang=0x7f0900df;

       
        @DrawableRes
        public static final int icon_down_flower=0x7f0900e0;

       
        @DrawableRes
        public static final int icon_down_teacher=0x7f0900e1;

       
        @DrawableRes
        public static final int icon_dredge_qr=0x7f0900e2;

       
        @DrawableRes
        public static final int icon_experience=0x7f0900e3;

       
        @DrawableRes
        public static final int icon_floor_teacher=0x7f0900e4;

       
        @DrawableRes
        public static final int icon_jina_teacher=0x7f0900e5;

       
        @DrawableRes
        public static final int icon_like_num_bg=0x7f0900e6;

       
        @DrawableRes
        public static final int icon_like_num_bg_new=0x7f0900e7;

       
        @DrawableRes
        public static final int icon_lines_teacher=0x7f0900e8;

       
        @DrawableRes
        public static final int icon_listloop=0x7f0900e9;

       
        @DrawableRes
        public static final int icon_listloop_teacher=0x7f0900ea;

       
        @DrawableRes
        public static final int icon_master_like_teacher=0x7f0900eb;

       
        @DrawableRes
        public static final int icon_master_look_teacher=0x7f0900ec;

       
        @DrawableRes
        public static final int icon_master_no_like_teacher=0x7f0900ed;

       
        @DrawableRes
        public static final int icon_master_share_teacher=0x7f0900ee;

       
        @DrawableRes
        public static final int icon_more=0x7f0900ef;

       
        @DrawableRes
        public static final int icon_more_teacher=0x7f0900f0;

       
        @DrawableRes
        public static final int icon_music_share_img=0x7f0900f1;

       
        @DrawableRes
        public static final int icon_new_floor=0x7f0900f2;

       
        @DrawableRes
        public static final int icon_nexttrack=0x7f0900f3;

       
        @DrawableRes
        public static final int icon_nexttrack_teacher=0x7f0900f4;

       
        @DrawableRes
        public static final int icon_nomusicsc_student=0x7f0900f5;

       
        @DrawableRes
        public static final int icon_nomusicscore=0x7f0900f6;

       
        @DrawableRes
        public static final int icon_play_pause=0x7f0900f7;

       
        @DrawableRes
        public static final int icon_play_wb=0x7f0900f8;

       
        @DrawableRes
        public static final int icon_playing=0x7f0900f9;

       
        @DrawableRes
        public static final int icon_playing_teacher=0x7f0900fa;

       
        @DrawableRes
        public static final int icon_previouspiece=0x7f0900fb;

       
        @DrawableRes
        public static final int icon_previouspiece_teacher=0x7f0900fc;

       
        @DrawableRes
        public static final int icon_pulldownarrow=0x7f0900fd;

       
        @DrawableRes
        public static final int icon_pulldownarrow_transparent=0x7f0900fe;

       
        @DrawableRes
        public static final int icon_recording=0x7f0900ff;

       
        @DrawableRes
        public static final int icon_reduce=0x7f090100;

       
        @DrawableRes
        public static final int icon_reduce_10=0x7f090101;

       
        @DrawableRes
        public static final int icon_reduce_10_teacher=0x7f090102;

       
        @DrawableRes
        public static final int icon_reduce_teacher=0x7f090103;

       
        @DrawableRes
        public static final int icon_reset=0x7f090104;

       
        @DrawableRes
        public static final int icon_reset_teacher=0x7f090105;

       
        @DrawableRes
        public static final int icon_return=0x7f090106;

       
        @DrawableRes
        public static final int icon_save=0x7f090107;

       
        @DrawableRes
        public static final int icon_save_teacher=0x7f090108;

       
        @DrawableRes
        public static final int icon_schedule=0x7f090109;

       
        @DrawableRes
        public static final int icon_seach_big_teacher=0x7f09010a;

       
        @DrawableRes
        public static final int icon_seach_more_teacher=0x7f09010b;

       
        @DrawableRes
        public static final int icon_search_img_teacher=0x7f09010c;

       
        @DrawableRes
        public static final int icon_searchbar_teacher=0x7f09010d;

       
        @DrawableRes
        public static final int icon_searchfor=0x7f09010e;

       
        @DrawableRes
        public static final int icon_searchfor_studebt=0x7f09010f;

       
        @DrawableRes
        public static final int icon_seek_bar=0x7f090110;

       
        @DrawableRes
        public static final int icon_select_collect=0x7f090111;

       
        @DrawableRes
        public static final int icon_select_like=0x7f090112;

       
        @DrawableRes
        public static final int icon_select_no_collect=0x7f090113;

       
        @DrawableRes
        public static final int icon_select_no_like=0x7f090114;

       
        @DrawableRes
        public static final int icon_selection=0x7f090115;

       
        @DrawableRes
        public static final int icon_share_peng=0x7f090116;

       
        @DrawableRes
        public static final int icon_share_qq=0x7f090117;

       
        @DrawableRes
        public static final int icon_share_weibo=0x7f090118;

       
        @DrawableRes
        public static final int icon_share_weixin=0x7f090119;

       
        @DrawableRes
        public static final int icon_shuffleplayback=0x7f09011a;

       
        @DrawableRes
        public static final int icon_shuffleplayback_teacher=0x7f09011b;

       
        @DrawableRes
        public static final int icon_shutdown=0x7f09011c;

       
        @DrawableRes
        public static final int icon_singlecycle=0x7f09011d;

       
        @DrawableRes
        public static final int icon_singlecycle_teacher=0x7f09011e;

       
        @DrawableRes
        public static final int icon_singleplay=0x7f09011f;

       
        @DrawableRes
        public static final int icon_singleplay_teacher=0x7f090120;

       
        @DrawableRes
        public static final int icon_sold=0x7f090121;

       
        @DrawableRes
        public static final int icon_studen_share_bg=0x7f090122;

       
        @DrawableRes
        public static final int icon_timeout=0x7f090123;

       
        @DrawableRes
        public static final int icon_timeout_teacher=0x7f090124;

       
        @DrawableRes
        public static final int icon_up_flower=0x7f090125;

       
        @DrawableRes
        public static final int icon_variablepitch=0x7f090126;

       
        @DrawableRes
        public static final int icon_variablepitch_teacher=0x7f090127;

       
        @DrawableRes
        public static final int icon_variablespeed=0x7f090128;

       
        @DrawableRes
        public static final int icon_variablespeed_teacher=0x7f090129;

       
        @DrawableRes
        public static final int icon_volume=0x7f09012a;

       
        @DrawableRes
        public static final int icon_volume_teacher=0x7f09012b;

       
        @DrawableRes
        public static final int icon_work_share_cancel=0x7f09012c;

       
        @DrawableRes
        public static final int icondropdown=0x7f09012d;

       
        @DrawableRes
        public static final int icpn_schedule_teacher=0x7f09012e;

       
        @DrawableRes
        public static final int inputbox1=0x7f09012f;

       
        @DrawableRes
        public static final int iocn_back_teacher=0x7f090130;

       
        @DrawableRes
        public static final int jz_add_volume=0x7f090131;

       
        @DrawableRes
        public static final int jz_back_normal=0x7f090132;

       
        @DrawableRes
        public static final int jz_back_pressed=0x7f090133;

       
        @DrawableRes
        public static final int jz_back_tiny_normal=0x7f090134;

       
        @DrawableRes
        public static final int jz_back_tiny_pressed=0x7f090135;

       
        @DrawableRes
        public static final int jz_backward_icon=0x7f090136;

       
        /**
         * Battery-level names sort as text too: _10 (0x7f090137), _100 (0x7f090138), _30
         * (0x7f090139), then _50, _70 and _90. Mapping a level to an icon has to use the named
         * fields, not arithmetic on the values.
         */
        @DrawableRes
        public static final int jz_battery_level_10=0x7f090137;

       
        @DrawableRes
        public static final int jz_battery_level_100=0x7f090138;

       
        @DrawableRes
        public static final int jz_battery_level_30=0x7f090139;

       
        @DrawableRes
        public static final int jz_battery_level_50=0x7f09013a;

       
        @DrawableRes
        public static final int jz_battery_level_70=0x7f09013b;

       
        @DrawableRes
        public static final int jz_battery_level_90=0x7f09013c;

       
        @DrawableRes
        public static final int jz_bottom_bg=0x7f09013d;

       
        @DrawableRes
        public static final int jz_bottom_progress=0x7f09013e;

       
        @DrawableRes
        public static final int jz_bottom_seek_progress=0x7f09013f;

       
        @DrawableRes
        public static final int jz_bottom_seek_thumb=0x7f090140;

       
        @DrawableRes
        public static final int jz_brightness_video=0x7f090141;

       
        @DrawableRes
        public static final int jz_clarity_popwindow_bg=0x7f090142;

       
        @DrawableRes
        public static final int jz_click_back_selector=0x7f090143;

       
        @DrawableRes
        public static final int jz_click_back_tiny_selector=0x7f090144;

       
        @DrawableRes
        public static final int jz_click_pause_selector=0x7f090145;

       
        @DrawableRes
        public static final int jz_click_play_selector=0x7f090146;

       
        @DrawableRes
        public static final int jz_click_replay_selector=0x7f090147;

       
        @DrawableRes
        public static final int jz_click_share_selector=0x7f090148;

       
        @DrawableRes
        public static final int jz_close_volume=0x7f090149;

       
        @DrawableRes
        public static final int jz_dialog_progress=0x7f09014a;

       
        @DrawableRes
        public static final int jz_dialog_progress_bg=0x7f09014b;

       
        @DrawableRes
        public static final int jz_enlarge=0x7f09014c;

       
        @DrawableRes
        public static final int jz_forward_icon=0x7f09014d;

       
        @DrawableRes
        public static final int jz_loading=0x7f09014e;

       
        @DrawableRes
        public static final int jz_loading_bg=0x7f09014f;

       
        @DrawableRes
        public static final int jz_pause_normal=0x7f090150;

       
        @DrawableRes
        public static final int jz_pause_pressed=0x7f090151;

       
        @DrawableRes
        public static final int jz_play_normal=0x7f090152;

       
        @DrawableRes
        public static final int jz_play_pressed=0x7f090153;

       
        @DrawableRes
        public static final int jz_restart_normal=0x7f090154;

       
        @DrawableRes
        public static final int jz_restart_pressed=0x7f090155;

       
        @DrawableRes
        public static final int jz_seek_thumb_normal=0x7f090156;

       
        @DrawableRes
        public static final int jz_seek_thumb_pressed=0x7f090157;

       
        @DrawableRes
        public static final int jz_share_normal=0x7f090158;

       
        @DrawableRes
        public static final int jz_share_pressed=0x7f090159;

       
        @DrawableRes
        public static final int jz_shrink=0x7f09015a;

       
        @DrawableRes
        public static final int jz_title_bg=0x7f09015b;

       
        @DrawableRes
        public static final int jz_volume_icon=0x7f09015c;

       
        @DrawableRes
        public static final int jz_volume_progress_bg=0x7f09015d;

       
        @DrawableRes
        public static final int label=0x7f09015e;

       
        @DrawableRes
        public static final int label2=0x7f09015f;

       
        @DrawableRes
        public static final int leftbox=0x7f090160;

       
        @DrawableRes
        public static final int lib_alipay_img=0x7f090161;

       
        @DrawableRes
        public static final int lib_dredge_bg_new=0x7f090162;

       
        @DrawableRes
        public static final int lib_icon_exercise_img=0x7f090163;

       
        @DrawableRes
        public static final int lib_pay_bg_shap=0x7f090164;

       
        @DrawableRes
        public static final int lib_pay_check_img=0x7f090165;

       
        @DrawableRes
        public static final int lib_pay_first_purchase=0x7f090166;

       
        @DrawableRes
        public static final int lib_pay_succeed_icon=0x7f090167;

       
        @DrawableRes
        public static final int lib_pay_succeed_next_icon=0x7f090168;

       
        @DrawableRes
        public static final int lib_pay_uncheck_img=0x7f090169;

       
        @DrawableRes
        public static final int lib_pay_unfirst_purchase=0x7f09016a;

       
        @DrawableRes
        public static final int lib_plw_freecourse=0x7f09016b;

       
        @DrawableRes
        public static final int lib_share_button=0x7f09016c;

       
        @DrawableRes
        public static final int lib_uploadrecord_bg_new=0x7f09016d;

       
        @DrawableRes
        public static final int lib_uploadrecord_button=0x7f09016e;

       
        @DrawableRes
        public static final int lib_uploadrecord_close=0x7f09016f;

       
        @DrawableRes
        public static final int lib_uploadrecord_like=0x7f090170;

       
        @DrawableRes
        public static final int lib_weixin_pay_img=0x7f090171;

       
        @DrawableRes
        public static final int lib_work_gray_shap=0x7f090172;

       
        @DrawableRes
        public static final int main_guan=0x7f090173;

       
        @DrawableRes
        public static final int main_guan1=0x7f090174;

       
        @DrawableRes
        public static final int main_guan2=0x7f090175;

       
        @DrawableRes
        public static final int main_kai=0x7f090176;

       
        @DrawableRes
        public static final int main_kai1=0x7f090177;

       
        @DrawableRes
        public static final int main_kai2=0x7f090178;

       
        @DrawableRes
        public static final int main_off=0x7f090179;

       
        @DrawableRes
        public static final int main_off1=0x7f09017a;

       
        @DrawableRes
        public static final int main_off1_teacher=0x7f09017b;

       
        @DrawableRes
        public static final int main_off2=0x7f09017c;

       
        @DrawableRes
        public static final int main_off2_teacher=0x7f09017d;

       
        /**
         * main_off_teacher (0x7f09017e) follows main_off2_teacher (0x7f09017d) because the digit
         * '2' sorts before '_'. The same order holds for main_on_teacher after main_on2_teacher.
         */
        @DrawableRes
        public static final int main_off_teacher=0x7f09017e;

       
        @DrawableRes
        public static final int main_on=0x7f09017f;

       
        @DrawableRes
        public static final int main_on1=0x7f090180;

       
        @DrawableRes
        public static final int main_on1_teacher=0x7f090181;

       
        @DrawableRes
        public static final int main_on2=0x7f090182;

       
        @DrawableRes
        public static final int main_on2_teacher=0x7f090183;

       
        @DrawableRes
        public static final int main_on_teacher=0x7f090184;

       
        @DrawableRes
        public static final int music_checkbox=0x7f090185;

       
        @DrawableRes
        public static final int music_checkbox_free=0x7f090186;

       
        @DrawableRes
        public static final int music_like_num_tv_shap=0x7f090187;

       
        @DrawableRes
        public static final int musicscoreshelf_teacher=0x7f090188;

       
        @DrawableRes
        public static final int notification_action_background=0x7f090189;

       
        @DrawableRes
        public static final int notification_bg=0x7f09018a;

       
        @DrawableRes
        public static final int notification_bg_low=0x7f09018b;

       
        @DrawableRes
        public static final int notification_bg_low_normal=0x7f09018c;

       
        @DrawableRes
        public static final int notification_bg_low_pressed=0x7f09018d;

       
        @DrawableRes
        public static final int notification_bg_normal=0x7f09018e;

       
        @DrawableRes
        public static final int notification_bg_normal_pressed=0x7f09018f;

       
        @DrawableRes
        public static final int notification_icon_background=0x7f090190;

       
        @DrawableRes
        public static final int notification_template_icon_bg=0x7f090191;

       
        @DrawableRes
        public static final int notification_template_icon_low_bg=0x7f090192;

       
        @DrawableRes
        public static final int notification_tile_bg=0x7f090193;

       
        @DrawableRes
        public static final int notify_panel_notification_icon_bg=0x7f090194;

       
        @DrawableRes
        public static final int open_course_black=0x7f090195;

       
        @DrawableRes
        public static final int open_course_btn_sp=0x7f090196;

       
        @DrawableRes
        public static final int pay_btn_sp=0x7f090197;

       
        @DrawableRes
        public static final int pay_circle_shap=0x7f090198;

       
        @DrawableRes
        public static final int pay_circle_shap_blue=0x7f090199;

       
        @DrawableRes
        public static final int pay_frame_shap=0x7f09019a;

       
        @DrawableRes
        public static final int pop_ups=0x7f09019b;

       
        @DrawableRes
        public static final int pratice_dialog_sp=0x7f09019c;

       
        @DrawableRes
        public static final int progressbar=0x7f09019d;

       
        @DrawableRes
        public static final int prompttext=0x7f09019e;

       
        @DrawableRes
        public static final int retry_bg=0x7f09019f;

       
        @DrawableRes
        public static final int round_rectangle_bg=0x7f0901a0;

       
        @DrawableRes
        public static final int sample_footer_loading=0x7f0901a1;

       
        @DrawableRes
        public static final int sample_footer_loading_progress=0x7f0901a2;

       
        @DrawableRes
        public static final int search_student_input=0x7f0901a3;

       
        @DrawableRes
        public static final int searchbar=0x7f0901a4;

       
        @DrawableRes
        public static final int selector_banzou_checkbox_bg=0x7f0901a5;

       
        @DrawableRes
        public static final int selector_banzou_checkbox_bg_record=0x7f0901a6;

       
        @DrawableRes
        public static final int selector_banzou_checkbox_bg_teacher=0x7f0901a7;

       
        @DrawableRes
        public static final int selector_collect_checkbox_bg=0x7f0901a8;

       
        @DrawableRes
        public static final int selector_coures_text_color=0x7f0901a9;

       
        @DrawableRes
        public static final int selector_like_checkbox_bg=0x7f0901aa;

       
        @DrawableRes
        public static final int selector_pay_checkbox_bg=0x7f0901ab;

       
        @DrawableRes
        public static final int selector_qupu_checkbox_bg=0x7f0901ac;

       
        @DrawableRes
        public static final int selector_record_qupu_checkbox_bg=0x7f0901ad;

       
        @DrawableRes
        public static final int selector_upload_record_pause=0x7f0901ae;

       
        @DrawableRes
        public static final int selector_voice_or_video_checkbox_bg=0x7f0901af;

       
        @DrawableRes
        public static final int selector_voice_pause=0x7f0901b0;

       
        @DrawableRes
        public static final int selector_voice_pinch=0x7f0901b1;

       
        @DrawableRes
        public static final int selector_voice_reset=0x7f0901b2;

       
        @DrawableRes
        public static final int selector_voice_speed=0x7f0901b3;

       
        @DrawableRes
        public static final int selector_zhuzou1_checkbox_bg=0x7f0901b4;

       
        @DrawableRes
        public static final int selector_zhuzou1_checkbox_bg_record=0x7f0901b5;

       
        @DrawableRes
        public static final int selector_zhuzou1_checkbox_bg_teacher=0x7f0901b6;

       
        @DrawableRes
        public static final int selector_zhuzou2_checkbox_bg=0x7f0901b7;

       
        @DrawableRes
        public static final int selector_zhuzou2_checkbox_bg_record=0x7f0901b8;

       
        @DrawableRes
        public static final int selector_zhuzou2_checkbox_bg_teacher=0x7f0901b9;

       
        @DrawableRes
        public static final int selector_zhuzou_checkbox_bg=0x7f0901ba;

       
        @DrawableRes
        public static final int selector_zhuzou_checkbox_bg_record=0x7f0901bb;

       
        @DrawableRes
        public static final int selector_zhuzou_checkbox_bg_teacher=0x7f0901bc;

       
        @DrawableRes
        public static final int shape_adjust_bg=0x7f0901bd;

       
        @DrawableRes
        public static final int shape_course_background=0x7f0901be;

       
        @DrawableRes
        public static final int shape_course_checked=0x7f0901bf;

       
        @DrawableRes
        public static final int shape_course_normal=0x7f0901c0;

       
        @DrawableRes
        public static final int shape_course_text_color=0x7f0901c1;

       
        @DrawableRes
        public static final int shape_course_time_gap_bg=0x7f0901c2;

       
        @DrawableRes
        public static final int shape_indicate_blue=0x7f0901c3;

       
        @DrawableRes
        public static final int shape_indicate_white=0x7f0901c4;

       
        @DrawableRes
        public static final int shape_music_dialog_item_bg=0x7f0901c5;

       
        @DrawableRes
        public static final int shape_music_dialog_item_bg_teacher=0x7f0901c6;

       
        @DrawableRes
        public static final int shape_seek_bar=0x7f0901c7;

       
        @DrawableRes
        public static final int shape_toast=0x7f0901c8;

       
        @DrawableRes
        public static final int student_video_load_progress=0x7f0901c9;

       
        @DrawableRes
        public static final int switchbackground=0x7f0901ca;

       
        @DrawableRes
        public static final int switchmusicscores=0x7f0901cb;

       
        @DrawableRes
        public static final int teacher_video_load_progress=0x7f0901cc;

       
        @DrawableRes
        public static final int textbar_shadow=0x7f0901cd;

       
        @DrawableRes
        public static final int textbookbox=0x7f0901ce;

       
        @DrawableRes
        public static final int textbookbox2=0x7f0901cf;

       
        @DrawableRes
        public static final int textbox_bg=0x7f0901d0;

       
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f0901d1;

       
        @DrawableRes
        public static final int tooltip_frame_light=0x7f0901d2;

       
        @DrawableRes
        public static final int uncheck=0x7f0901d3;

       
        @DrawableRes
        public static final int video_overlay_black=0x7f0901d4;

       
        @DrawableRes
        public static final int video_overlay_trans=0x7f0901d5;

       
        @DrawableRes
        public static final int volumebutton=0x7f0901d6;

       
        /**
         * The double-underscore vpi__ names in this class sit apart from the color class's vpi__
         * fields. vpi__tab_indicator is 0x7f0901d7 here, and no color field has the same name.
         */
        @DrawableRes
        public static final int vpi__tab_indicator=0x7f0901d7;

       
        @DrawableRes
        public static final int vpi__tab_selected_focused_holo=0x7f0901d8;

       
        @DrawableRes
        public static final int vpi__tab_selected_holo=0x7f0901d9;

       
        @DrawableRes
        public static final int vpi__tab_selected_pressed_holo=0x7f0901da;

       
        @DrawableRes
        public static final int vpi__tab_unselected_focused_holo=0x7f0901db;

       
        @DrawableRes
        public static final int vpi__tab_unselected_holo=0x7f0901dc;

       
        /**
         * Highest drawable value, 0x7f0901dd.
         */
        @DrawableRes
        public static final int vpi__tab_unselected_pressed_holo=0x7f0901dd;

    }

    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f080001;

       
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f080002;

       
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f080003;

       
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f080004;

       
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f080005;

       
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f080006;

       
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f080007;

       
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f080008;

       
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f080009;

       
        @DimenRes
        public static final int abc_action_bar_progress_bar_size=0x7f08000a;

       
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f08000b;

       
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f08000c;

       
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08000d;

       
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f08000e;

       
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f08000f;

       
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f080010;

       
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f080011;

       
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f080012;

       
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f080013;

       
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f080014;

       
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f080015;

       
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f080016;

       
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f080017;

       
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f080018;

       
        @DimenRes
        public static final int abc_control_corner_material=0x7f080019;

       
        @DimenRes
        public static final int abc_control_inset_material=0x7f08001a;

       
        @DimenRes
        public static final int abc_control_padding_material=0x7f08001b;

       
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f08001c;

       
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f08001d;

       
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f08001e;

       
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f08001f;

       
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f080020;

       
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f080021;

       
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f080022;

       
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f080023;

       
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f080024;

       
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f080025;

       
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f080026;

       
        /**
         * abc_disabled_alpha_material_dark (0x7f080027) and disabled_alpha_material_dark
         * (0x7f080069) differ only by a prefix but are separate resources. A caller must pick the
         * one it means, because nothing links the two.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f080027;

       
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f080028;

       
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f080029;

       
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f08002a;

       
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f08002b;

       
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f08002c;

       
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f08002d;

       
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f08002e;

       
        @DimenRes
        public static final int abc_floating_window_z=0x7f08002f;

       
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f080030;

       
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f080031;

       
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f080032;

       
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f080033;

       
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f080034;

       
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f080035;

       
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f080036;

       
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f080037;

       
        @DimenRes
        public static final int abc_switch_padding=0x7f080038;

       
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f080039;

       
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f08003a;

       
        @DimenRes
        public static final int abc_text_size_button_material=0x7f08003b;

       
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f08003c;

       
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f08003d;

       
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f08003e;

       
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f08003f;

       
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f080040;

       
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f080041;

       
        @DimenRes
        public static final int abc_text_size_large_material=0x7f080042;

       
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f080043;

       
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f080044;

       
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f080045;

       
        @DimenRes
        public static final int abc_text_size_small_material=0x7f080046;

       
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f080047;

       
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f080048;

       
        @DimenRes
        public static final int abc_text_size_title_material=0x7f080049;

       
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f08004a;

       
        @DimenRes
        public static final int appoint_schedule_date_size=0x7f08004b;

       
        @DimenRes
        public static final int appoint_schedule_header_height=0x7f08004c;

       
        @DimenRes
        public static final int appoint_schedule_time_height=0x7f08004d;

       
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f08004e;

       
        @DimenRes
        public static final int cardview_default_elevation=0x7f08004f;

       
        @DimenRes
        public static final int cardview_default_radius=0x7f080050;

       
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f080051;

       
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f080052;

       
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f080053;

       
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f080054;

       
        @DimenRes
        public static final int compat_control_corner_material=0x7f080055;

       
        @DimenRes
        public static final int course_schedule_split_line_height=0x7f080056;

       
        @DimenRes
        public static final int course_schedule_time_height=0x7f080057;

       
        @DimenRes
        public static final int course_schedule_time_size=0x7f080058;

       
        @DimenRes
        public static final int course_schedule_week_size=0x7f080059;

       
        @DimenRes
        public static final int def_height=0x7f08005a;

       
        /**
         * Belongs with R2.integer.default_circle_indicator_orientation and the other
         * default_circle_indicator_ fields. This one is a dimension id, so it is read with a
         * dimension lookup, not an integer one.
         */
        @DimenRes
        public static final int default_circle_indicator_gap=0x7f08005b;

       
        @DimenRes
        public static final int default_circle_indicator_radius=0x7f08005c;

       
        @DimenRes
        public static final int default_circle_indicator_stroke_width=0x7f08005d;

       
        @DimenRes
        public static final int default_line_indicator_gap_width=0x7f08005e;

       
        @DimenRes
        public static final int default_line_indicator_line_width=0x7f08005f;

       
        @DimenRes
        public static final int default_line_indicator_stroke_width=0x7f080060;

       
        @DimenRes
        public static final int default_title_indicator_clip_padding=0x7f080061;

       
        @DimenRes
        public static final int default_title_indicator_footer_indicator_height=0x7f080062;

       
        @DimenRes
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f080063;

       
        @DimenRes
        public static final int default_title_indicator_footer_line_height=0x7f080064;

       
        @DimenRes
        public static final int default_title_indicator_footer_padding=0x7f080065;

       
        @DimenRes
        public static final int default_title_indicator_text_size=0x7f080066;

       
        @DimenRes
        public static final int default_title_indicator_title_padding=0x7f080067;

       
        @DimenRes
        public static final int default_title_indicator_top_padding=0x7f080068;

       
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f080069;

       
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f08006a;

       
        /**
         * dp_10 (0x7f08006b) sorts before dp_4 (0x7f08006c), which comes before dp_40 (0x7f08006d)
         * and dp_72 (0x7f08006e). The order is by text, so neighbouring values say nothing about
         * the sizes behind them.
         */
        @DimenRes
        public static final int dp_10=0x7f08006b;

       
        @DimenRes
        public static final int dp_4=0x7f08006c;

       
        @DimenRes
        public static final int dp_40=0x7f08006d;

       
        @DimenRes
        public static final int dp_72=0x7f08006e;

       
        @DimenRes
        public static final int endless_footer_height=0x7f08006f;

       
        @DimenRes
        public static final int exo_media_button_height=0x7f080070;

       
        @DimenRes
        public static final int exo_media_button_width=0x7f080071;

       
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f080072;

       
        @DimenRes
        public static final int fastscroll_margin=0x7f080073;

       
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f080074;

       
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f080075;

       
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f080076;

       
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f080077;

       
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f080078;

       
        @DimenRes
        public static final int hint_alpha_material_light=0x7f080079;

       
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f08007a;

       
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f08007b;

       
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f08007c;

       
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f08007d;

       
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f08007e;

       
        @DimenRes
        public static final int jz_start_button_w_h_fullscreen=0x7f08007f;

       
        @DimenRes
        public static final int jz_start_button_w_h_normal=0x7f080080;

       
        @DimenRes
        public static final int notification_action_icon_size=0x7f080081;

       
        @DimenRes
        public static final int notification_action_text_size=0x7f080082;

       
        @DimenRes
        public static final int notification_big_circle_margin=0x7f080083;

       
        @DimenRes
        public static final int notification_content_margin_start=0x7f080084;

       
        @DimenRes
        public static final int notification_large_icon_height=0x7f080085;

       
        @DimenRes
        public static final int notification_large_icon_width=0x7f080086;

       
        @DimenRes
        public static final int notification_main_column_padding_top=0x7f080087;

       
        @DimenRes
        public static final int notification_media_narrow_margin=0x7f080088;

       
        @DimenRes
        public static final int notification_right_icon_size=0x7f080089;

       
        @DimenRes
        public static final int notification_right_side_padding_top=0x7f08008a;

       
        @DimenRes
        public static final int notification_small_icon_background_padding=0x7f08008b;

       
        @DimenRes
        public static final int notification_small_icon_size_as_large=0x7f08008c;

       
        @DimenRes
        public static final int notification_subtext_size=0x7f08008d;

       
        @DimenRes
        public static final int notification_top_pad=0x7f08008e;

       
        @DimenRes
        public static final int notification_top_pad_large_text=0x7f08008f;

       
        @DimenRes
        public static final int practice_music_type_width=0x7f080090;

       
        @DimenRes
        public static final int practice_progress_border=0x7f080091;

       
        @DimenRes
        public static final int practice_progress_radius=0x7f080092;

       
        /**
         * sp_12, sp_14 and sp_16 are three separate ids, 0x7f080093 to 0x7f080095. The size each
         * stands for is fixed by its resource definition, not by the digits in the name.
         */
        @DimenRes
        public static final int sp_12=0x7f080093;

       
        @DimenRes
        public static final int sp_14=0x7f080094;

       
        @DimenRes
        public static final int sp_16=0x7f080095;

       
        @DimenRes
        public static final int tooltip_corner_radius=0x7f080096;

       
        @DimenRes
        public static final int tooltip_horizontal_padding=0x7f080097;

       
        @DimenRes
        public static final int tooltip_margin=0x7f080098;

       
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset=0x7f080099;

       
        @DimenRes
        public static final int tooltip_precise_anchor_threshold=0x7f08009a;

       
        @DimenRes
        public static final int tooltip_vertical_padding=0x7f08009b;

       
        @DimenRes
        public static final int tooltip_y_offset_non_touch=0x7f08009c;

       
        /**
         * Highest dimen value, 0x7f08009d.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch=0x7f08009d;

    }






    public static final class color {
        /**
         * Lowest color value, 0x7f060001. Like every other field here, it has to go through a
         * color lookup before it can be used to paint.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;

       
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f060002;

       
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f060003;

       
        @ColorRes
        public static final int abc_btn_colored_text_material=0x7f060004;

       
        @ColorRes
        public static final int abc_color_highlight_material=0x7f060005;

       
        @ColorRes
        public static final int abc_hint_foreground_material_dark=0x7f060006;

       
        @ColorRes
        public static final int abc_hint_foreground_material_light=0x7f060007;

       
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f060008;

       
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f060009;

       
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f06000a;

       
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f06000b;

       
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f06000c;

       
        @ColorRes
        public static final int abc_search_url_text=0x7f06000d;

       
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f06000e;

       
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f06000f;

       
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f060010;

       
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f060011;

       
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f060012;

       
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f060013;

       
        @ColorRes
        public static final int abc_tint_default=0x7f060014;

       
        @ColorRes
        public static final int abc_tint_edittext=0x7f060015;

       
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f060016;

       
        @ColorRes
        public static final int abc_tint_spinner=0x7f060017;

       
        @ColorRes
        public static final int abc_tint_switch_track=0x7f060018;

       
        @ColorRes
        public static final int accent_material_dark=0x7f060019;

       
        @ColorRes
        public static final int accent_material_light=0x7f06001a;

       
        @ColorRes
        public static final int background_floating_material_dark=0x7f06001b;

       
        @ColorRes
        public static final int background_floating_material_light=0x7f06001c;

       
        @ColorRes
        public static final int background_material_dark=0x7f06001d;

       
        @ColorRes
        public static final int background_material_light=0x7f06001e;

       
        @ColorRes
        public static final int background_progress_color=0x7f06001f;

       
        @ColorRes
        public static final int background_video_color=0x7f060020;

       
        @ColorRes
        public static final int black_translucent=0x7f060021;

       
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f060022;

       
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f060023;

       
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f060024;

       
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f060025;

       
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f060026;

       
        @ColorRes
        public static final int bright_foreground_material_light=0x7f060027;

       
        @ColorRes
        public static final int button_material_dark=0x7f060028;

       
        @ColorRes
        public static final int button_material_light=0x7f060029;

       
        @ColorRes
        public static final int cardview_dark_background=0x7f06002a;

       
        @ColorRes
        public static final int cardview_light_background=0x7f06002b;

       
        @ColorRes
        public static final int cardview_shadow_end_color=0x7f06002c;

       
        @ColorRes
        public static final int cardview_shadow_start_color=0x7f06002d;

       
        /**
         * The value, 0x7f06002e, is an id in the same run as its neighbours, like any other field
         * here. Whatever the name looks like, the color itself comes only from the resource
         * lookup.
         */
        @ColorRes
        public static final int cccccc=0x7f06002e;

       
        /**
         * colorAccent, colorPrimary and colorPrimaryDark also exist in attr, at 0x7f04005b,
         * 0x7f040062 and 0x7f040063. These color ids read a fixed resource, while the attr ids
         * read whatever the current theme supplies.
         */
        @ColorRes
        public static final int colorAccent=0x7f06002f;

       
        @ColorRes
        public static final int colorPrimary=0x7f060030;

       
        @ColorRes
        public static final int colorPrimaryDark=0x7f060031;

       
        @ColorRes
        public static final int default_circle_indicator_fill_color=0x7f060032;

       
        @ColorRes
        public static final int default_circle_indicator_page_color=0x7f060033;

       
        @ColorRes
        public static final int default_circle_indicator_stroke_color=0x7f060034;

       
        @ColorRes
        public static final int default_line_indicator_selected_color=0x7f060035;

       
        @ColorRes
        public static final int default_line_indicator_unselected_color=0x7f060036;

       
        @ColorRes
        public static final int default_title_indicator_footer_color=0x7f060037;

       
        @ColorRes
        public static final int default_title_indicator_selected_color=0x7f060038;

       
        @ColorRes
        public static final int default_title_indicator_text_color=0x7f060039;

       
        @ColorRes
        public static final int default_underline_indicator_selected_color=0x7f06003a;

       
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f06003b;

       
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f06003c;

       
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f06003d;

       
        @ColorRes
        public static final int dim_foreground_material_light=0x7f06003e;

       
        @ColorRes
        public static final int error_color_material=0x7f06003f;

       
        @ColorRes
        public static final int exo_edit_mode_background_color=0x7f060040;

       
        /**
         * A name made of digits and letters is still only a field name. Its value, 0x7f060041, is
         * the next id after exo_edit_mode_background_color's 0x7f060040 and must be resolved like
         * any other color id.
         */
        @ColorRes
        public static final int ff7f000000=0x7f060041;

       
        @ColorRes
        public static final int filter_category_greenish_dummy=0x7f060042;

       
        @ColorRes
        public static final int filter_category_greenish_normal=0x7f060043;

       
        @ColorRes
        public static final int foreground_material_dark=0x7f060044;

       
        @ColorRes
        public static final int foreground_material_light=0x7f060045;

       
        @ColorRes
        public static final int heise=0x7f060046;

       
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f060047;

       
        @ColorRes
        public static final int highlighted_text_material_light=0x7f060048;

       
        @ColorRes
        public static final int line_button=0x7f060049;

       
        @ColorRes
        public static final int line_color=0x7f06004a;

       
        @ColorRes
        public static final int material_blue_grey_800=0x7f06004b;

       
        @ColorRes
        public static final int material_blue_grey_900=0x7f06004c;

       
        @ColorRes
        public static final int material_blue_grey_950=0x7f06004d;

       
        @ColorRes
        public static final int material_deep_teal_200=0x7f06004e;

       
        @ColorRes
        public static final int material_deep_teal_500=0x7f06004f;

       
        @ColorRes
        public static final int material_grey_100=0x7f060050;

       
        @ColorRes
        public static final int material_grey_300=0x7f060051;

       
        @ColorRes
        public static final int material_grey_50=0x7f060052;

       
        @ColorRes
        public static final int material_grey_600=0x7f060053;

       
        @ColorRes
        public static final int material_grey_800=0x7f060054;

       
        @ColorRes
        public static final int material_grey_850=0x7f060055;

       
        @ColorRes
        public static final int material_grey_900=0x7f060056;

       
        @ColorRes
        public static final int notification_action_color_filter=0x7f060057;

       
        @ColorRes
        public static final int notification_icon_bg_color=0x7f060058;

       
        @ColorRes
        public static final int notification_material_background_media_default_color=0x7f060059;

       
        @ColorRes
        public static final int primary_dark_material_dark=0x7f06005a;

       
        @ColorRes
        public static final int primary_dark_material_light=0x7f06005b;

       
        @ColorRes
        public static final int primary_material_dark=0x7f06005c;

       
        @ColorRes
        public static final int primary_material_light=0x7f06005d;

       
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f06005e;

       
        @ColorRes
        public static final int primary_text_default_material_light=0x7f06005f;

       
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f060060;

       
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f060061;

       
        @ColorRes
        public static final int progress_color=0x7f060062;

       
        @ColorRes
        public static final int red=0x7f060063;

       
        @ColorRes
        public static final int ripple_material_dark=0x7f060064;

       
        @ColorRes
        public static final int ripple_material_light=0x7f060065;

       
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f060066;

       
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f060067;

       
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f060068;

       
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f060069;

       
        @ColorRes
        public static final int shadow_color=0x7f06006a;

       
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f06006b;

       
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f06006c;

       
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f06006d;

       
        @ColorRes
        public static final int switch_thumb_material_light=0x7f06006e;

       
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f06006f;

       
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f060070;

       
        @ColorRes
        public static final int tooltip_background_dark=0x7f060071;

       
        @ColorRes
        public static final int tooltip_background_light=0x7f060072;

       
        @ColorRes
        public static final int top_bottom=0x7f060073;

       
        @ColorRes
        public static final int transparent_=0x7f060074;

       
        /**
         * The vpi__ color fields, from 0x7f060075 to 0x7f06007e, sit together because of the
         * shared double-underscore prefix. They are distinct from the vpi__ drawables and from
         * attr's single-underscore vpi_ fields.
         */
        @ColorRes
        public static final int vpi__background_holo_dark=0x7f060075;

       
        @ColorRes
        public static final int vpi__background_holo_light=0x7f060076;

       
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060077;

       
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f060078;

       
        @ColorRes
        public static final int vpi__bright_foreground_holo_dark=0x7f060079;

       
        @ColorRes
        public static final int vpi__bright_foreground_holo_light=0x7f06007a;

       
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f06007b;

       
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f06007c;

       
        @ColorRes
        public static final int vpi__dark_theme=0x7f06007d;

       
        @ColorRes
        public static final int vpi__light_theme=0x7f06007e;

       
        /**
         * Highest color value, 0x7f06007f.
         */
        @ColorRes
        public static final int white=0x7f06007f;

    }


    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f050001;

       
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f050002;

       
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f050003;

       
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;

       
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;

       
        /**
         * default_circle_indicator_centered (0x7f050006) is a resource, while R2.attr.centered
         * (0x7f040051) is an attribute a style can set. They are separate ids and cannot stand in
         * for each other.
         */
        @BoolRes
        public static final int default_circle_indicator_centered=0x7f050006;

       
        /**
         * default_circle_indicator_snap (0x7f050007) is a separate id from R2.attr.snap
         * (0x7f040167), even though the names end alike.
         */
        @BoolRes
        public static final int default_circle_indicator_snap=0x7f050007;

       
        @BoolRes
        public static final int default_line_indicator_centered=0x7f050008;

       
        @BoolRes
        public static final int default_title_indicator_selected_bold=0x7f050009;

       
        /**
         * Highest bool value, 0x7f05000a. The matching attribute, R2.attr.fades, has the value
         * 0x7f040091.
         */
        @BoolRes
        public static final int default_underline_indicator_fades=0x7f05000a;

    }
    public static final class attr {

        /**
         * Lowest attr value, 0x7f040001. Like every attr field, it has to be resolved against a
         * theme or style to yield a value.
         */
        @AttrRes
        public static final int actionBarDivider=0x7f040001;

       
        @AttrRes
        public static final int actionBarItemBackground=0x7f040002;

       
        @AttrRes
        public static final int actionBarPopupTheme=0x7f040003;

       
        @AttrRes
        public static final int actionBarSize=0x7f040004;

       
        @AttrRes
        public static final int actionBarSplitStyle=0x7f040005;

       
        @AttrRes
        public static final int actionBarStyle=0x7f040006;

       
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f040007;

       
        @AttrRes
        public static final int actionBarTabStyle=0x7f040008;

       
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f040009;

       
        @AttrRes
        public static final int actionBarTheme=0x7f04000a;

       
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f04000b;

       
        @AttrRes
        public static final int actionButtonStyle=0x7f04000c;

       
        @AttrRes
        public static final int actionDropDownStyle=0x7f04000d;

       
        @AttrRes
        public static final int actionLayout=0x7f04000e;

       
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f04000f;

       
        @AttrRes
        public static final int actionMenuTextColor=0x7f040010;

       
        @AttrRes
        public static final int actionModeBackground=0x7f040011;

       
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f040012;

       
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f040013;

       
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f040014;

       
        @AttrRes
        public static final int actionModeCutDrawable=0x7f040015;

       
        @AttrRes
        public static final int actionModeFindDrawable=0x7f040016;

       
        @AttrRes
        public static final int actionModePasteDrawable=0x7f040017;

       
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f040018;

       
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f040019;

       
        @AttrRes
        public static final int actionModeShareDrawable=0x7f04001a;

       
        @AttrRes
        public static final int actionModeSplitBackground=0x7f04001b;

       
        @AttrRes
        public static final int actionModeStyle=0x7f04001c;

       
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f04001d;

       
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f04001e;

       
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f04001f;

       
        @AttrRes
        public static final int actionProviderClass=0x7f040020;

       
        @AttrRes
        public static final int actionViewClass=0x7f040021;

       
        @AttrRes
        public static final int activityChooserViewStyle=0x7f040022;

       
        @AttrRes
        public static final int ad_marker_color=0x7f040023;

       
        @AttrRes
        public static final int ad_marker_width=0x7f040024;

       
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f040025;

       
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f040026;

       
        @AttrRes
        public static final int alertDialogStyle=0x7f040027;

       
        @AttrRes
        public static final int alertDialogTheme=0x7f040028;

       
        @AttrRes
        public static final int allowStacking=0x7f040029;

       
        @AttrRes
        public static final int alpha=0x7f04002a;

       
        @AttrRes
        public static final int alphabeticModifiers=0x7f04002b;

       
        @AttrRes
        public static final int arrowHeadLength=0x7f04002c;

       
        @AttrRes
        public static final int arrowShaftLength=0x7f04002d;

       
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f04002e;

       
        @AttrRes
        public static final int autoSizeMaxTextSize=0x7f04002f;

       
        @AttrRes
        public static final int autoSizeMinTextSize=0x7f040030;

       
        @AttrRes
        public static final int autoSizePresetSizes=0x7f040031;

       
        @AttrRes
        public static final int autoSizeStepGranularity=0x7f040032;

       
        @AttrRes
        public static final int autoSizeTextType=0x7f040033;

       
        /**
         * auto_show follows autoSizeTextType because at the fifth character 'S' sorts before '_'.
         * That gives 0x7f040034, one past autoSizeTextType's 0x7f040033.
         */
        @AttrRes
        public static final int auto_show=0x7f040034;

       
        @AttrRes
        public static final int background=0x7f040035;

       
        @AttrRes
        public static final int backgroundSplit=0x7f040036;

       
        @AttrRes
        public static final int backgroundStacked=0x7f040037;

       
        @AttrRes
        public static final int backgroundTint=0x7f040038;

       
        @AttrRes
        public static final int backgroundTintMode=0x7f040039;

       
        @AttrRes
        public static final int barLength=0x7f04003a;

       
        /**
         * bar_height sits between barLength (0x7f04003a) and barrierAllowsGoneWidgets (0x7f04003c)
         * because 'L' sorts before '_' and '_' before 'r'. Its own value is 0x7f04003b.
         */
        @AttrRes
        public static final int bar_height=0x7f04003b;

       
        @AttrRes
        public static final int barrierAllowsGoneWidgets=0x7f04003c;

       
        @AttrRes
        public static final int barrierDirection=0x7f04003d;

       
        @AttrRes
        public static final int borderlessButtonStyle=0x7f04003e;

       
        @AttrRes
        public static final int buffered_color=0x7f04003f;

       
        @AttrRes
        public static final int buttonBarButtonStyle=0x7f040040;

       
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=0x7f040041;

       
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=0x7f040042;

       
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=0x7f040043;

       
        @AttrRes
        public static final int buttonBarStyle=0x7f040044;

       
        @AttrRes
        public static final int buttonGravity=0x7f040045;

       
        @AttrRes
        public static final int buttonPanelSideLayout=0x7f040046;

       
        @AttrRes
        public static final int buttonStyle=0x7f040047;

       
        @AttrRes
        public static final int buttonStyleSmall=0x7f040048;

       
        @AttrRes
        public static final int buttonTint=0x7f040049;

       
        @AttrRes
        public static final int buttonTintMode=0x7f04004a;

       
        @AttrRes
        public static final int cardBackgroundColor=0x7f04004b;

       
        @AttrRes
        public static final int cardCornerRadius=0x7f04004c;

       
        @AttrRes
        public static final int cardElevation=0x7f04004d;

       
        @AttrRes
        public static final int cardMaxElevation=0x7f04004e;

       
        @AttrRes
        public static final int cardPreventCornerOverlap=0x7f04004f;

       
        @AttrRes
        public static final int cardUseCompatPadding=0x7f040050;

       
        @AttrRes
        public static final int centered=0x7f040051;

       
        @AttrRes
        public static final int chainUseRtl=0x7f040052;

       
        @AttrRes
        public static final int checkboxStyle=0x7f040053;

       
        @AttrRes
        public static final int checkedTextViewStyle=0x7f040054;

       
        @AttrRes
        public static final int clipPadding=0x7f040055;

       
        @AttrRes
        public static final int closeIcon=0x7f040056;

       
        @AttrRes
        public static final int closeItemLayout=0x7f040057;

       
        @AttrRes
        public static final int collapseContentDescription=0x7f040058;

       
        @AttrRes
        public static final int collapseIcon=0x7f040059;

       
        /**
         * A field called color inside attr, 0x7f04005a. From inside this class, a bare color means
         * this int, while R2.color still names the nested class of color ids.
         */
        @AttrRes
        public static final int color=0x7f04005a;

       
        /**
         * Same name as R2.color.colorAccent (0x7f06002f). This attr id, 0x7f04005b, yields
         * whatever the active theme sets, so the two can give different colors.
         */
        @AttrRes
        public static final int colorAccent=0x7f04005b;

       
        @AttrRes
        public static final int colorBackgroundFloating=0x7f04005c;

       
        @AttrRes
        public static final int colorButtonNormal=0x7f04005d;

       
        @AttrRes
        public static final int colorControlActivated=0x7f04005e;

       
        @AttrRes
        public static final int colorControlHighlight=0x7f04005f;

       
        @AttrRes
        public static final int colorControlNormal=0x7f040060;

       
        @AttrRes
        public static final int colorError=0x7f040061;

       
        @AttrRes
        public static final int colorPrimary=0x7f040062;

       
        @AttrRes
        public static final int colorPrimaryDark=0x7f040063;

       
        @AttrRes
        public static final int colorSwitchThumbNormal=0x7f040064;

       
        @AttrRes
        public static final int commitIcon=0x7f040065;

       
        @AttrRes
        public static final int constraintSet=0x7f040066;

       
        @AttrRes
        public static final int constraint_referenced_ids=0x7f040067;

       
        @AttrRes
        public static final int content=0x7f040068;

       
        @AttrRes
        public static final int contentDescription=0x7f040069;

       
        @AttrRes
        public static final int contentInsetEnd=0x7f04006a;

       
        @AttrRes
        public static final int contentInsetEndWithActions=0x7f04006b;

       
        @AttrRes
        public static final int contentInsetLeft=0x7f04006c;

       
        @AttrRes
        public static final int contentInsetRight=0x7f04006d;

       
        @AttrRes
        public static final int contentInsetStart=0x7f04006e;

       
        @AttrRes
        public static final int contentInsetStartWithNavigation=0x7f04006f;

       
        @AttrRes
        public static final int contentPadding=0x7f040070;

       
        @AttrRes
        public static final int contentPaddingBottom=0x7f040071;

       
        @AttrRes
        public static final int contentPaddingLeft=0x7f040072;

       
        @AttrRes
        public static final int contentPaddingRight=0x7f040073;

       
        @AttrRes
        public static final int contentPaddingTop=0x7f040074;

       
        @AttrRes
        public static final int controlBackground=0x7f040075;

       
        @AttrRes
        public static final int controller_layout_id=0x7f040076;

       
        @AttrRes
        public static final int customNavigationLayout=0x7f040077;

       
        @AttrRes
        public static final int defaultQueryHint=0x7f040078;

       
        @AttrRes
        public static final int default_artwork=0x7f040079;

       
        /**
         * dhDrawable1 to dhDrawable3 take 0x7f04007a to 0x7f04007c in digit order. They are
         * attribute ids, so the drawables they point to come from the style that sets them, not
         * from these ints.
         */
        @AttrRes
        public static final int dhDrawable1=0x7f04007a;

       
        @AttrRes
        public static final int dhDrawable2=0x7f04007b;

       
        @AttrRes
        public static final int dhDrawable3=0x7f04007c;

       
        @AttrRes
        public static final int dialogPreferredPadding=0x7f04007d;

       
        @AttrRes
        public static final int dialogTheme=0x7f04007e;

       
        @AttrRes
        public static final int displayOptions=0x7f04007f;

       
        @AttrRes
        public static final int divider=0x7f040080;

       
        @AttrRes
        public static final int dividerHorizontal=0x7f040081;

       
        @AttrRes
        public static final int dividerPadding=0x7f040082;

       
        @AttrRes
        public static final int dividerVertical=0x7f040083;

       
        @AttrRes
        public static final int drawableSize=0x7f040084;

       
        @AttrRes
        public static final int drawerArrowStyle=0x7f040085;

       
        @AttrRes
        public static final int dropDownListViewStyle=0x7f040086;

       
        @AttrRes
        public static final int dropdownListPreferredItemHeight=0x7f040087;

       
        @AttrRes
        public static final int duration_max=0x7f040088;

       
        @AttrRes
        public static final int editTextBackground=0x7f040089;

       
        @AttrRes
        public static final int editTextColor=0x7f04008a;

       
        @AttrRes
        public static final int editTextStyle=0x7f04008b;

       
        @AttrRes
        public static final int elevation=0x7f04008c;

       
        @AttrRes
        public static final int emptyVisibility=0x7f04008d;

       
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable=0x7f04008e;

       
        @AttrRes
        public static final int fadeDelay=0x7f04008f;

       
        @AttrRes
        public static final int fadeLength=0x7f040090;

       
        @AttrRes
        public static final int fades=0x7f040091;

       
        @AttrRes
        public static final int fastScrollEnabled=0x7f040092;

       
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable=0x7f040093;

       
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable=0x7f040094;

       
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable=0x7f040095;

       
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable=0x7f040096;

       
        @AttrRes
        public static final int fastforward_increment=0x7f040097;

       
        /**
         * Start of the fgv attribute run, from 0x7f040098 to 0x7f0400a4. The capital letter right
         * after the prefix sorts these names among the f entries exactly where their full text
         * places them.
         */
        @AttrRes
        public static final int fgvBackColor=0x7f040098;

       
        @AttrRes
        public static final int fgvBallSpeed=0x7f040099;

       
        @AttrRes
        public static final int fgvBlockHorizontalNum=0x7f04009a;

       
        @AttrRes
        public static final int fgvBottomTextSize=0x7f04009b;

       
        @AttrRes
        public static final int fgvLeftColor=0x7f04009c;

       
        @AttrRes
        public static final int fgvMaskBottomText=0x7f04009d;

       
        @AttrRes
        public static final int fgvMaskTopText=0x7f04009e;

       
        @AttrRes
        public static final int fgvMiddleColor=0x7f04009f;

       
        @AttrRes
        public static final int fgvRightColor=0x7f0400a0;

       
        @AttrRes
        public static final int fgvTextGameOver=0x7f0400a1;

       
        @AttrRes
        public static final int fgvTextLoading=0x7f0400a2;

       
        @AttrRes
        public static final int fgvTextLoadingFinished=0x7f0400a3;

       
        @AttrRes
        public static final int fgvTopTextSize=0x7f0400a4;

       
        @AttrRes
        public static final int fillColor=0x7f0400a5;

       
        @AttrRes
        public static final int font=0x7f0400a6;

       
        @AttrRes
        public static final int fontFamily=0x7f0400a7;

       
        @AttrRes
        public static final int fontProviderAuthority=0x7f0400a8;

       
        @AttrRes
        public static final int fontProviderCerts=0x7f0400a9;

       
        @AttrRes
        public static final int fontProviderFetchStrategy=0x7f0400aa;

       
        @AttrRes
        public static final int fontProviderFetchTimeout=0x7f0400ab;

       
        @AttrRes
        public static final int fontProviderPackage=0x7f0400ac;

       
        @AttrRes
        public static final int fontProviderQuery=0x7f0400ad;

       
        @AttrRes
        public static final int fontStyle=0x7f0400ae;

       
        @AttrRes
        public static final int fontWeight=0x7f0400af;

       
        @AttrRes
        public static final int footerColor=0x7f0400b0;

       
        @AttrRes
        public static final int footerIndicatorHeight=0x7f0400b1;

       
        @AttrRes
        public static final int footerIndicatorStyle=0x7f0400b2;

       
        @AttrRes
        public static final int footerIndicatorUnderlinePadding=0x7f0400b3;

       
        @AttrRes
        public static final int footerLineHeight=0x7f0400b4;

       
        @AttrRes
        public static final int footerPadding=0x7f0400b5;

       
        @AttrRes
        public static final int gap=0x7f0400b6;

       
        @AttrRes
        public static final int gapBetweenBars=0x7f0400b7;

       
        @AttrRes
        public static final int gapWidth=0x7f0400b8;

       
        @AttrRes
        public static final int goIcon=0x7f0400b9;

       
        @AttrRes
        public static final int height=0x7f0400ba;

       
        @AttrRes
        public static final int hideOnContentScroll=0x7f0400bb;

       
        @AttrRes
        public static final int hide_during_ads=0x7f0400bc;

       
        @AttrRes
        public static final int hide_on_touch=0x7f0400bd;

       
        @AttrRes
        public static final int homeAsUpIndicator=0x7f0400be;

       
        @AttrRes
        public static final int homeLayout=0x7f0400bf;

       
        /**
         * icon here is an attribute id, 0x7f0400c0, while R2.id.icon is a view id, 0x7f0c008e.
         * Only the class qualifier separates them at a call site.
         */
        @AttrRes
        public static final int icon=0x7f0400c0;

       
        @AttrRes
        public static final int iconLeft=0x7f0400c1;

       
        @AttrRes
        public static final int iconMargin=0x7f0400c2;

       
        @AttrRes
        public static final int iconRight=0x7f0400c3;

       
        @AttrRes
        public static final int iconSize=0x7f0400c4;

       
        @AttrRes
        public static final int iconSrc=0x7f0400c5;

       
        @AttrRes
        public static final int iconTint=0x7f0400c6;

       
        @AttrRes
        public static final int iconTintMode=0x7f0400c7;

       
        @AttrRes
        public static final int iconifiedByDefault=0x7f0400c8;

       
        @AttrRes
        public static final int imageButtonStyle=0x7f0400c9;

       
        @AttrRes
        public static final int indeterminateProgressStyle=0x7f0400ca;

       
        @AttrRes
        public static final int initialActivityCount=0x7f0400cb;

       
        @AttrRes
        public static final int isLightTheme=0x7f0400cc;

       
        @AttrRes
        public static final int itemPadding=0x7f0400cd;

       
        /**
         * layout here, 0x7f0400ce, names an attribute, while R2.id.layout, 0x7f0c00b1, names a
         * view. They are neither interchangeable nor equal.
         */
        @AttrRes
        public static final int layout=0x7f0400ce;

       
        @AttrRes
        public static final int layoutManager=0x7f0400cf;

       
        /**
         * Start of the layout_constrained and layout_constraint names. The order is by text, so
         * layout_constrainedHeight (0x7f0400d0) comes before layout_constraintBaseline_creator
         * (0x7f0400d2), since 'e' sorts before 't'.
         */
        @AttrRes
        public static final int layout_constrainedHeight=0x7f0400d0;

       
        @AttrRes
        public static final int layout_constrainedWidth=0x7f0400d1;

       
        @AttrRes
        public static final int layout_constraintBaseline_creator=0x7f0400d2;

       
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf=0x7f0400d3;

       
        @AttrRes
        public static final int layout_constraintBottom_creator=0x7f0400d4;

       
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf=0x7f0400d5;

       
        @AttrRes
        public static final int layout_constraintBottom_toTopOf=0x7f0400d6;

       
        @AttrRes
        public static final int layout_constraintCircle=0x7f0400d7;

       
        @AttrRes
        public static final int layout_constraintCircleAngle=0x7f0400d8;

       
        @AttrRes
        public static final int layout_constraintCircleRadius=0x7f0400d9;

       
        @AttrRes
        public static final int layout_constraintDimensionRatio=0x7f0400da;

       
        @AttrRes
        public static final int layout_constraintEnd_toEndOf=0x7f0400db;

       
        @AttrRes
        public static final int layout_constraintEnd_toStartOf=0x7f0400dc;

       
        @AttrRes
        public static final int layout_constraintGuide_begin=0x7f0400dd;

       
        @AttrRes
        public static final int layout_constraintGuide_end=0x7f0400de;

       
        @AttrRes
        public static final int layout_constraintGuide_percent=0x7f0400df;

       
        @AttrRes
        public static final int layout_constraintHeight_default=0x7f0400e0;

       
        @AttrRes
        public static final int layout_constraintHeight_max=0x7f0400e1;

       
        @AttrRes
        public static final int layout_constraintHeight_min=0x7f0400e2;

       
        @AttrRes
        public static final int layout_constraintHeight_percent=0x7f0400e3;

       
        @AttrRes
        public static final int layout_constraintHorizontal_bias=0x7f0400e4;

       
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle=0x7f0400e5;

       
        @AttrRes
        public static final int layout_constraintHorizontal_weight=0x7f0400e6;

       
        @AttrRes
        public static final int layout_constraintLeft_creator=0x7f0400e7;

       
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf=0x7f0400e8;

       
        @AttrRes
        public static final int layout_constraintLeft_toRightOf=0x7f0400e9;

       
        @AttrRes
        public static final int layout_constraintRight_creator=0x7f0400ea;

       
        @AttrRes
        public static final int layout_constraintRight_toLeftOf=0x7f0400eb;

       
        @AttrRes
        public static final int layout_constraintRight_toRightOf=0x7f0400ec;

       
        @AttrRes
        public static final int layout_constraintStart_toEndOf=0x7f0400ed;

       
        @AttrRes
        public static final int layout_constraintStart_toStartOf=0x7f0400ee;

       
        @AttrRes
        public static final int layout_constraintTop_creator=0x7f0400ef;

       
        @AttrRes
        public static final int layout_constraintTop_toBottomOf=0x7f0400f0;

       
        @AttrRes
        public static final int layout_constraintTop_toTopOf=0x7f0400f1;

       
        @AttrRes
        public static final int layout_constraintVertical_bias=0x7f0400f2;

       
        @AttrRes
        public static final int layout_constraintVertical_chainStyle=0x7f0400f3;

       
        @AttrRes
        public static final int layout_constraintVertical_weight=0x7f0400f4;

       
        @AttrRes
        public static final int layout_constraintWidth_default=0x7f0400f5;

       
        @AttrRes
        public static final int layout_constraintWidth_max=0x7f0400f6;

       
        @AttrRes
        public static final int layout_constraintWidth_min=0x7f0400f7;

       
        @AttrRes
        public static final int layout_constraintWidth_percent=0x7f0400f8;

       
        @AttrRes
        public static final int layout_editor_absoluteX=0x7f0400f9;

       
        @AttrRes
        public static final int layout_editor_absoluteY=0x7f0400fa;

       
        @AttrRes
        public static final int layout_goneMarginBottom=0x7f0400fb;

       
        @AttrRes
        public static final int layout_goneMarginEnd=0x7f0400fc;

       
        @AttrRes
        public static final int layout_goneMarginLeft=0x7f0400fd;

       
        @AttrRes
        public static final int layout_goneMarginRight=0x7f0400fe;

       
        @AttrRes
        public static final int layout_goneMarginStart=0x7f0400ff;

       
        @AttrRes
        public static final int layout_goneMarginTop=0x7f040100;

       
        @AttrRes
        public static final int layout_optimizationLevel=0x7f040101;

       
        /**
         * layout_srlBackgroundColor sorts among the layout_ names, far from the srl run that
         * starts at srlAccentColor (0x7f04016e). A search for every srl attribute has to include
         * both places.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor=0x7f040102;

       
        @AttrRes
        public static final int layout_srlSpinnerStyle=0x7f040103;

       
        @AttrRes
        public static final int linePosition=0x7f040104;

       
        @AttrRes
        public static final int lineWidth=0x7f040105;

       
        @AttrRes
        public static final int listChoiceBackgroundIndicator=0x7f040106;

       
        @AttrRes
        public static final int listDividerAlertDialog=0x7f040107;

       
        @AttrRes
        public static final int listItemLayout=0x7f040108;

       
        @AttrRes
        public static final int listLayout=0x7f040109;

       
        @AttrRes
        public static final int listMenuViewStyle=0x7f04010a;

       
        @AttrRes
        public static final int listPopupWindowStyle=0x7f04010b;

       
        @AttrRes
        public static final int listPreferredItemHeight=0x7f04010c;

       
        @AttrRes
        public static final int listPreferredItemHeightLarge=0x7f04010d;

       
        @AttrRes
        public static final int listPreferredItemHeightSmall=0x7f04010e;

       
        @AttrRes
        public static final int listPreferredItemPaddingLeft=0x7f04010f;

       
        @AttrRes
        public static final int listPreferredItemPaddingRight=0x7f040110;

       
        @AttrRes
        public static final int logo=0x7f040111;

       
        @AttrRes
        public static final int logoDescription=0x7f040112;

       
        @AttrRes
        public static final int maxButtonHeight=0x7f040113;

       
        @AttrRes
        public static final int measureWithLargestChild=0x7f040114;

       
        @AttrRes
        public static final int mhPrimaryColor=0x7f040115;

       
        @AttrRes
        public static final int mhShadowColor=0x7f040116;

       
        @AttrRes
        public static final int mhShadowRadius=0x7f040117;

       
        @AttrRes
        public static final int mhShowBezierWave=0x7f040118;

       
        @AttrRes
        public static final int msvPrimaryColor=0x7f040119;

       
        @AttrRes
        public static final int msvViewportHeight=0x7f04011a;

       
        @AttrRes
        public static final int multiChoiceItemLayout=0x7f04011b;

       
        @AttrRes
        public static final int navigationContentDescription=0x7f04011c;

       
        @AttrRes
        public static final int navigationIcon=0x7f04011d;

       
        @AttrRes
        public static final int navigationMode=0x7f04011e;

       
        @AttrRes
        public static final int numericModifiers=0x7f04011f;

       
        @AttrRes
        public static final int overlapAnchor=0x7f040120;

       
        @AttrRes
        public static final int paddingBottomNoButtons=0x7f040121;

       
        @AttrRes
        public static final int paddingEnd=0x7f040122;

       
        @AttrRes
        public static final int paddingStart=0x7f040123;

       
        @AttrRes
        public static final int paddingTopNoTitle=0x7f040124;

       
        @AttrRes
        public static final int pageColor=0x7f040125;

       
        @AttrRes
        public static final int panelBackground=0x7f040126;

       
        @AttrRes
        public static final int panelMenuListTheme=0x7f040127;

       
        @AttrRes
        public static final int panelMenuListWidth=0x7f040128;

       
        @AttrRes
        public static final int phAccentColor=0x7f040129;

       
        @AttrRes
        public static final int phPrimaryColor=0x7f04012a;

       
        @AttrRes
        public static final int played_ad_marker_color=0x7f04012b;

       
        @AttrRes
        public static final int played_color=0x7f04012c;

       
        @AttrRes
        public static final int player_layout_id=0x7f04012d;

       
        @AttrRes
        public static final int popupMenuStyle=0x7f04012e;

       
        @AttrRes
        public static final int popupTheme=0x7f04012f;

       
        @AttrRes
        public static final int popupWindowStyle=0x7f040130;

       
        @AttrRes
        public static final int preserveIconSpacing=0x7f040131;

       
        @AttrRes
        public static final int progressBarPadding=0x7f040132;

       
        @AttrRes
        public static final int progressBarStyle=0x7f040133;

       
        @AttrRes
        public static final int queryBackground=0x7f040134;

       
        @AttrRes
        public static final int queryHint=0x7f040135;

       
        @AttrRes
        public static final int radioButtonStyle=0x7f040136;

       
        @AttrRes
        public static final int radius=0x7f040137;

       
        @AttrRes
        public static final int ratingBarStyle=0x7f040138;

       
        @AttrRes
        public static final int ratingBarStyleIndicator=0x7f040139;

       
        @AttrRes
        public static final int ratingBarStyleSmall=0x7f04013a;

       
        @AttrRes
        public static final int repeat_toggle_modes=0x7f04013b;

       
        @AttrRes
        public static final int resize_mode=0x7f04013c;

       
        @AttrRes
        public static final int reverseLayout=0x7f04013d;

       
        @AttrRes
        public static final int rewind_increment=0x7f04013e;

       
        /**
         * The riv_ run goes from riv_border_color (0x7f04013f) to riv_tile_mode_y (0x7f04014a).
         * riv_corner_radius comes before its _bottom_left and _top_right forms because a name
         * sorts right after its own prefix.
         */
        @AttrRes
        public static final int riv_border_color=0x7f04013f;

       
        @AttrRes
        public static final int riv_border_width=0x7f040140;

       
        @AttrRes
        public static final int riv_corner_radius=0x7f040141;

       
        @AttrRes
        public static final int riv_corner_radius_bottom_left=0x7f040142;

       
        @AttrRes
        public static final int riv_corner_radius_bottom_right=0x7f040143;

       
        @AttrRes
        public static final int riv_corner_radius_top_left=0x7f040144;

       
        @AttrRes
        public static final int riv_corner_radius_top_right=0x7f040145;

       
        @AttrRes
        public static final int riv_mutate_background=0x7f040146;

       
        @AttrRes
        public static final int riv_oval=0x7f040147;

       
        @AttrRes
        public static final int riv_tile_mode=0x7f040148;

       
        @AttrRes
        public static final int riv_tile_mode_x=0x7f040149;

       
        @AttrRes
        public static final int riv_tile_mode_y=0x7f04014a;

       
        @AttrRes
        public static final int scrubber_color=0x7f04014b;

       
        @AttrRes
        public static final int scrubber_disabled_size=0x7f04014c;

       
        @AttrRes
        public static final int scrubber_dragged_size=0x7f04014d;

       
        @AttrRes
        public static final int scrubber_drawable=0x7f04014e;

       
        @AttrRes
        public static final int scrubber_enabled_size=0x7f04014f;

       
        @AttrRes
        public static final int searchHintIcon=0x7f040150;

       
        @AttrRes
        public static final int searchIcon=0x7f040151;

       
        @AttrRes
        public static final int searchViewStyle=0x7f040152;

       
        @AttrRes
        public static final int seekBarStyle=0x7f040153;

       
        @AttrRes
        public static final int sel_buttonRetryText=0x7f040154;

       
        @AttrRes
        public static final int sel_footerLayout=0x7f040155;

       
        @AttrRes
        public static final int sel_loadingText=0x7f040156;

       
        @AttrRes
        public static final int selectableItemBackground=0x7f040157;

       
        @AttrRes
        public static final int selectableItemBackgroundBorderless=0x7f040158;

       
        @AttrRes
        public static final int selectedBold=0x7f040159;

       
        @AttrRes
        public static final int selectedColor=0x7f04015a;

       
        @AttrRes
        public static final int shhDropHeight=0x7f04015b;

       
        @AttrRes
        public static final int shhEnableFadeAnimation=0x7f04015c;

       
        @AttrRes
        public static final int shhLineWidth=0x7f04015d;

       
        @AttrRes
        public static final int shhText=0x7f04015e;

       
        @AttrRes
        public static final int showAsAction=0x7f04015f;

       
        @AttrRes
        public static final int showDividers=0x7f040160;

       
        @AttrRes
        public static final int showText=0x7f040161;

       
        @AttrRes
        public static final int showTitle=0x7f040162;

       
        @AttrRes
        public static final int show_shuffle_button=0x7f040163;

       
        @AttrRes
        public static final int show_timeout=0x7f040164;

       
        @AttrRes
        public static final int shutter_background_color=0x7f040165;

       
        @AttrRes
        public static final int singleChoiceItemLayout=0x7f040166;

       
        /**
         * snap here is 0x7f040167, separate from R2.bool.default_circle_indicator_snap at
         * 0x7f050007. The attribute is set in a style, while the bool is a resource default.
         */
        @AttrRes
        public static final int snap=0x7f040167;

       
        @AttrRes
        public static final int spanCount=0x7f040168;

       
        @AttrRes
        public static final int spinBars=0x7f040169;

       
        @AttrRes
        public static final int spinnerDropDownItemStyle=0x7f04016a;

       
        @AttrRes
        public static final int spinnerStyle=0x7f04016b;

       
        @AttrRes
        public static final int splitTrack=0x7f04016c;

       
        @AttrRes
        public static final int srcCompat=0x7f04016d;

       
        /**
         * Start of the srl attribute run, which goes up to srlTextTimeMarginTop at 0x7f04019d.
         * layout_srlBackgroundColor and layout_srlSpinnerStyle sit in the layout_ names instead.
         */
        @AttrRes
        public static final int srlAccentColor=0x7f04016e;

       
        @AttrRes
        public static final int srlAnimatingColor=0x7f04016f;

       
        @AttrRes
        public static final int srlClassicsSpinnerStyle=0x7f040170;

       
        @AttrRes
        public static final int srlDisableContentWhenLoading=0x7f040171;

       
        @AttrRes
        public static final int srlDisableContentWhenRefresh=0x7f040172;

       
        @AttrRes
        public static final int srlDragRate=0x7f040173;

       
        @AttrRes
        public static final int srlDrawableArrow=0x7f040174;

       
        @AttrRes
        public static final int srlDrawableArrowSize=0x7f040175;

       
        @AttrRes
        public static final int srlDrawableMarginRight=0x7f040176;

       
        @AttrRes
        public static final int srlDrawableProgress=0x7f040177;

       
        @AttrRes
        public static final int srlDrawableProgressSize=0x7f040178;

       
        @AttrRes
        public static final int srlDrawableSize=0x7f040179;

       
        @AttrRes
        public static final int srlEnableAutoLoadMore=0x7f04017a;

       
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind=0x7f04017b;

       
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind=0x7f04017c;

       
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished=0x7f04017d;

       
        @AttrRes
        public static final int srlEnableFooterTranslationContent=0x7f04017e;

       
        @AttrRes
        public static final int srlEnableHeaderTranslationContent=0x7f04017f;

       
        @AttrRes
        public static final int srlEnableHorizontalDrag=0x7f040180;

       
        @AttrRes
        public static final int srlEnableLastTime=0x7f040181;

       
        @AttrRes
        public static final int srlEnableLoadMore=0x7f040182;

       
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull=0x7f040183;

       
        @AttrRes
        public static final int srlEnableNestedScrolling=0x7f040184;

       
        @AttrRes
        public static final int srlEnableOverScrollBounce=0x7f040185;

       
        @AttrRes
        public static final int srlEnableOverScrollDrag=0x7f040186;

       
        @AttrRes
        public static final int srlEnablePreviewInEditMode=0x7f040187;

       
        @AttrRes
        public static final int srlEnablePureScrollMode=0x7f040188;

       
        @AttrRes
        public static final int srlEnableRefresh=0x7f040189;

       
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded=0x7f04018a;

       
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed=0x7f04018b;

       
        @AttrRes
        public static final int srlFinishDuration=0x7f04018c;

       
        @AttrRes
        public static final int srlFixedFooterViewId=0x7f04018d;

       
        @AttrRes
        public static final int srlFixedHeaderViewId=0x7f04018e;

       
        @AttrRes
        public static final int srlFooterHeight=0x7f04018f;

       
        @AttrRes
        public static final int srlFooterInsetStart=0x7f040190;

       
        @AttrRes
        public static final int srlFooterMaxDragRate=0x7f040191;

       
        @AttrRes
        public static final int srlFooterTriggerRate=0x7f040192;

       
        @AttrRes
        public static final int srlHeaderHeight=0x7f040193;

       
        @AttrRes
        public static final int srlHeaderInsetStart=0x7f040194;

       
        @AttrRes
        public static final int srlHeaderMaxDragRate=0x7f040195;

       
        @AttrRes
        public static final int srlHeaderTriggerRate=0x7f040196;

       
        @AttrRes
        public static final int srlIndicatorColor=0x7f040197;

       
        @AttrRes
        public static final int srlNormalColor=0x7f040198;

       
        @AttrRes
        public static final int srlPrimaryColor=0x7f040199;

       
        @AttrRes
        public static final int srlReboundDuration=0x7f04019a;

       
        @AttrRes
        public static final int srlTextSizeTime=0x7f04019b;

       
        @AttrRes
        public static final int srlTextSizeTitle=0x7f04019c;

       
        @AttrRes
        public static final int srlTextTimeMarginTop=0x7f04019d;

       
        @AttrRes
        public static final int stackFromEnd=0x7f04019e;

       
        @AttrRes
        public static final int state_above_anchor=0x7f04019f;

       
        @AttrRes
        public static final int strokeColor=0x7f0401a0;

       
        @AttrRes
        public static final int strokeWidth=0x7f0401a1;

       
        @AttrRes
        public static final int subMenuArrow=0x7f0401a2;

       
        @AttrRes
        public static final int submitBackground=0x7f0401a3;

       
        @AttrRes
        public static final int subtitle=0x7f0401a4;

       
        @AttrRes
        public static final int subtitleTextAppearance=0x7f0401a5;

       
        @AttrRes
        public static final int subtitleTextColor=0x7f0401a6;

       
        @AttrRes
        public static final int subtitleTextStyle=0x7f0401a7;

       
        @AttrRes
        public static final int suggestionRowLayout=0x7f0401a8;

       
        @AttrRes
        public static final int surface_type=0x7f0401a9;

       
        @AttrRes
        public static final int switchMinWidth=0x7f0401aa;

       
        @AttrRes
        public static final int switchPadding=0x7f0401ab;

       
        @AttrRes
        public static final int switchStyle=0x7f0401ac;

       
        @AttrRes
        public static final int switchTextAppearance=0x7f0401ad;

       
        @AttrRes
        public static final int textAllCaps=0x7f0401ae;

       
        @AttrRes
        public static final int textAppearanceLargePopupMenu=0x7f0401af;

       
        @AttrRes
        public static final int textAppearanceListItem=0x7f0401b0;

       
        @AttrRes
        public static final int textAppearanceListItemSecondary=0x7f0401b1;

       
        @AttrRes
        public static final int textAppearanceListItemSmall=0x7f0401b2;

       
        @AttrRes
        public static final int textAppearancePopupMenuHeader=0x7f0401b3;

       
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle=0x7f0401b4;

       
        @AttrRes
        public static final int textAppearanceSearchResultTitle=0x7f0401b5;

       
        @AttrRes
        public static final int textAppearanceSmallPopupMenu=0x7f0401b6;

       
        @AttrRes
        public static final int textColorAlertDialogListItem=0x7f0401b7;

       
        @AttrRes
        public static final int textColorSearchUrl=0x7f0401b8;

       
        @AttrRes
        public static final int thPrimaryColor=0x7f0401b9;

       
        @AttrRes
        public static final int theme=0x7f0401ba;

       
        @AttrRes
        public static final int thickness=0x7f0401bb;

       
        @AttrRes
        public static final int thumbTextPadding=0x7f0401bc;

       
        @AttrRes
        public static final int thumbTint=0x7f0401bd;

       
        @AttrRes
        public static final int thumbTintMode=0x7f0401be;

       
        @AttrRes
        public static final int tickMark=0x7f0401bf;

       
        @AttrRes
        public static final int tickMarkTint=0x7f0401c0;

       
        @AttrRes
        public static final int tickMarkTintMode=0x7f0401c1;

       
        @AttrRes
        public static final int tint=0x7f0401c2;

       
        @AttrRes
        public static final int tintMode=0x7f0401c3;

       
        /**
         * title here, 0x7f0401c4, is an attribute id; R2.id.title, 0x7f0c018c, is a view id.
         * Reading a styled title and finding a title view need the two different fields.
         */
        @AttrRes
        public static final int title=0x7f0401c4;

       
        @AttrRes
        public static final int titleMargin=0x7f0401c5;

       
        @AttrRes
        public static final int titleMarginBottom=0x7f0401c6;

       
        @AttrRes
        public static final int titleMarginEnd=0x7f0401c7;

       
        @AttrRes
        public static final int titleMarginStart=0x7f0401c8;

       
        @AttrRes
        public static final int titleMarginTop=0x7f0401c9;

       
        @AttrRes
        public static final int titleMargins=0x7f0401ca;

       
        @AttrRes
        public static final int titlePadding=0x7f0401cb;

       
        @AttrRes
        public static final int titleTextAppearance=0x7f0401cc;

       
        @AttrRes
        public static final int titleTextColor=0x7f0401cd;

       
        @AttrRes
        public static final int titleTextStyle=0x7f0401ce;

       
        @AttrRes
        public static final int toolbarNavigationButtonStyle=0x7f0401cf;

       
        @AttrRes
        public static final int toolbarStyle=0x7f0401d0;

       
        @AttrRes
        public static final int tooltipForegroundColor=0x7f0401d1;

       
        @AttrRes
        public static final int tooltipFrameBackground=0x7f0401d2;

       
        @AttrRes
        public static final int tooltipText=0x7f0401d3;

       
        @AttrRes
        public static final int topPadding=0x7f0401d4;

       
        @AttrRes
        public static final int touch_target_height=0x7f0401d5;

       
        @AttrRes
        public static final int track=0x7f0401d6;

       
        @AttrRes
        public static final int trackTint=0x7f0401d7;

       
        @AttrRes
        public static final int trackTintMode=0x7f0401d8;

       
        @AttrRes
        public static final int unplayed_color=0x7f0401d9;

       
        @AttrRes
        public static final int unselectedColor=0x7f0401da;

       
        @AttrRes
        public static final int use_artwork=0x7f0401db;

       
        @AttrRes
        public static final int use_controller=0x7f0401dc;

       
        @AttrRes
        public static final int voiceIcon=0x7f0401dd;

       
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle=0x7f0401de;

       
        @AttrRes
        public static final int vpiIconPageIndicatorStyle=0x7f0401df;

       
        @AttrRes
        public static final int vpiLinePageIndicatorStyle=0x7f0401e0;

       
        @AttrRes
        public static final int vpiTabPageIndicatorStyle=0x7f0401e1;

       
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle=0x7f0401e2;

       
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle=0x7f0401e3;

       
        /**
         * vpi_iconDirection uses one underscore and follows vpiUnderlinePageIndicatorStyle because
         * 'U' sorts before '_'. The color and drawable classes use a double-underscore vpi__
         * prefix instead, so a name search has to allow for both forms.
         */
        @AttrRes
        public static final int vpi_iconDirection=0x7f0401e4;

       
        @AttrRes
        public static final int vpi_iconHeight=0x7f0401e5;

       
        @AttrRes
        public static final int vpi_iconWidth=0x7f0401e6;

       
        @AttrRes
        public static final int windowActionBar=0x7f0401e7;

       
        @AttrRes
        public static final int windowActionBarOverlay=0x7f0401e8;

       
        @AttrRes
        public static final int windowActionModeOverlay=0x7f0401e9;

       
        @AttrRes
        public static final int windowFixedHeightMajor=0x7f0401ea;

       
        @AttrRes
        public static final int windowFixedHeightMinor=0x7f0401eb;

       
        @AttrRes
        public static final int windowFixedWidthMajor=0x7f0401ec;

       
        @AttrRes
        public static final int windowFixedWidthMinor=0x7f0401ed;

       
        @AttrRes
        public static final int windowMinWidthMajor=0x7f0401ee;

       
        @AttrRes
        public static final int windowMinWidthMinor=0x7f0401ef;

       
        @AttrRes
        public static final int windowNoTitle=0x7f0401f0;

       
        @AttrRes
        public static final int wshAccentColor=0x7f0401f1;

       
        @AttrRes
        public static final int wshPrimaryColor=0x7f0401f2;

       
        @AttrRes
        public static final int wshShadowColor=0x7f0401f3;

       
        /**
         * Highest attr value, 0x7f0401f4.
         */
        @AttrRes
        public static final int wshShadowRadius=0x7f0401f4;

    }
}
