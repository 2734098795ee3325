package com.zenvalia.test_notification;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int button_stop_all=0x7f050007;
        public static final int notification1_add=0x7f050001;
        public static final int notification1_del=0x7f050002;
        public static final int notification2_add=0x7f050003;
        public static final int notification2_del=0x7f050004;
        public static final int notification3_add=0x7f050005;
        public static final int notification3_del=0x7f050006;
        public static final int scrollView=0x7f050000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
