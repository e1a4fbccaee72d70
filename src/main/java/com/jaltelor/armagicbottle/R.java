package com.jaltelor.armagicbottle;

public final class R {
    public static final class array {
        public static final int play_video_mute=0x7f010000;
        public static final int play_video_network=0x7f010001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f020000;
        public static final int activity_vertical_margin=0x7f020001;
    }
    public static final class drawable {
        public static final int app_banner=0x7f030000;
        public static final int app_icon=0x7f030001;
        public static final int background_button=0x7f030002;
        public static final int background_circle=0x7f030003;
        public static final int bannerword=0x7f030004;
        public static final int gdt_ic_back=0x7f030005;
        public static final int gdt_ic_browse=0x7f030006;
        public static final int gdt_ic_download=0x7f030007;
        public static final int gdt_ic_enter_fullscreen=0x7f030008;
        public static final int gdt_ic_exit_fullscreen=0x7f030009;
        public static final int gdt_ic_express_back_to_port=0x7f03000a;
        public static final int gdt_ic_express_close=0x7f03000b;
        public static final int gdt_ic_express_enter_fullscreen=0x7f03000c;
        public static final int gdt_ic_express_pause=0x7f03000d;
        public static final int gdt_ic_express_play=0x7f03000e;
        public static final int gdt_ic_express_volume_off=0x7f03000f;
        public static final int gdt_ic_express_volume_on=0x7f030010;
        public static final int gdt_ic_pause=0x7f030011;
        public static final int gdt_ic_play=0x7f030012;
        public static final int gdt_ic_progress_thumb_normal=0x7f030013;
        public static final int gdt_ic_replay=0x7f030014;
        public static final int gdt_ic_seekbar_background=0x7f030015;
        public static final int gdt_ic_seekbar_progress=0x7f030016;
        public static final int gdt_ic_volume_off=0x7f030017;
        public static final int gdt_ic_volume_on=0x7f030018;
        public static final int gdt_splash_logo=0x7f030019;
        public static final int gdt_union=0x7f03001a;
        public static final int gdticon=0x7f03001b;
        public static final int ic_launcher=0x7f03001c;
        public static final int icon=0x7f03001d;
        public static final int splash_holder=0x7f03001e;
    }
    public static final class id {
        public static final int action_muid=0x7f040000;
        public static final int action_settings=0x7f040001;
        public static final int ad_info=0x7f040002;
        public static final int ad_info_container=0x7f040003;
        public static final int banner=0x7f040004;
        public static final int btn_download=0x7f040005;
        public static final int btn_play=0x7f040006;
        public static final int clickme=0x7f040007;
        public static final int content=0x7f040008;
        public static final int contentContainer=0x7f040009;
        public static final int custom_container=0x7f04000a;
        public static final int divider=0x7f04000b;
        public static final int from=0x7f04000c;
        public static final int gdt_media_view=0x7f04000d;
        public static final int img=0x7f04000e;
        public static final int img_1=0x7f04000f;
        public static final int img_2=0x7f040010;
        public static final int img_3=0x7f040011;
        public static final int img_logo=0x7f040012;
        public static final int img_poster=0x7f040013;
        public static final int interstitial=0x7f040014;
        public static final int nativeExpress=0x7f040015;
        public static final int nativeSelf=0x7f040016;
        public static final int nativeSelfMp=0x7f040017;
        public static final int nativeVideo=0x7f040018;
        public static final int native_3img=0x7f040019;
        public static final int native_3img_ad_container=0x7f04001a;
        public static final int native_3img_desc=0x7f04001b;
        public static final int native_3img_title=0x7f04001c;
        public static final int native_ad_container=0x7f04001d;
        public static final int ngrewardVideo=0x7f04001e;
        public static final int rewardVideo=0x7f04001f;
        public static final int splash=0x7f040020;
        public static final int splash_container=0x7f040021;
        public static final int text_desc=0x7f040022;
        public static final int text_name=0x7f040023;
        public static final int text_status=0x7f040024;
        public static final int text_title=0x7f040025;
        public static final int title=0x7f040026;
    }
    public static final class layout {
        public static final int contentlistitem=0x7f050000;
        public static final int item_ad=0x7f050001;
        public static final int item_ad_unified=0x7f050002;
        public static final int item_data=0x7f050003;
        public static final int kaiping=0x7f050004;
        public static final int listitem_nativevideo=0x7f050005;
        public static final int nativelistitem=0x7f050006;
    }
    public static final class menu {
        public static final int banner=0x7f060000;
        public static final int interstitial_ad=0x7f060001;
        public static final int main=0x7f060002;
        public static final int splash=0x7f060003;
    }
    public static final class string {
        public static final int action_muid=0x7f070000;
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070002;
        public static final int banner=0x7f070003;
        public static final int click_to_skip=0x7f070004;
        public static final int content=0x7f070005;
        public static final int gdtslogan=0x7f070006;
        public static final int hello_world=0x7f070007;
        public static final int iegrewardVideo=0x7f070008;
        public static final int interstitial=0x7f070009;
        public static final int nativeContainer=0x7f07000a;
        public static final int nativeExpress=0x7f07000b;
        public static final int nativeSelf=0x7f07000c;
        public static final int nativeSelfMp=0x7f07000d;
        public static final int nativeVideo=0x7f07000e;
        public static final int rewardVideo=0x7f07000f;
        public static final int splash=0x7f070010;
        public static final int title_activity_banner=0x7f070011;
        public static final int title_activity_device_info=0x7f070012;
        public static final int title_activity_gdtnative_video_ad=0x7f070013;
        public static final int title_activity_interstitial_ad=0x7f070014;
        public static final int title_activity_maindemo=0x7f070015;
        public static final int title_activity_native_express_ad=0x7f070016;
        public static final int title_activity_native_express_demo=0x7f070017;
        public static final int title_activity_native_express_recycler_view=0x7f070018;
        public static final int title_activity_native_unified_demo=0x7f070019;
        public static final int title_activity_native_video_ad=0x7f07001a;
        public static final int title_activity_native_video_demo=0x7f07001b;
        public static final int title_activity_native_video_pre_movie=0x7f07001c;
        public static final int title_activity_native_video_recycler_view=0x7f07001d;
        public static final int title_activity_native_video_scroll_view=0x7f07001e;
        public static final int title_activity_splash=0x7f07001f;
        public static final int title_contentad=0x7f070020;
        public static final int title_nativead=0x7f070021;
        public static final int title_reward_video=0x7f070022;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int UnityThemeSelector=0x7f080002;
    }
    public static final class xml {
        public static final int gdt_file_path=0x7f090000;
    }
}
