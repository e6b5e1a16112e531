package com.wellebex.business.center.dialog.data;

import java.util.List;

/**
 * Gson model of the operation centre's activity (pop-up and announcement) query reply:
 * {"flag":true,"ts":"...","activity":[{"activity_list":[{...}]}]}.
 */
public class CenterControlPopupAboutModel {

    /**
     * Gson fills the fields by name, so each name must match its JSON key. JSON keys with no
     * matching field are dropped.
     */
    private boolean flag;
    private String ts;
    /**
     * Null when the reply has no activity array, so check it before iterating.
     */
    private List<ActivityBean> activity;

    public boolean isFlag() {
        return flag;
    }

    public String getTs() {
        return ts;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class ActivityBean {

        /**
         * Null when an entry has no activity_list key.
         */
        private List<ActivityListBean> activity_list;

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        /** One pop-up or announcement with its schedule and how often it may show. */
        public static class ActivityListBean {

            private String serial_no;
            private String title;
            private String activity_name;
            private String image_path;
            /** 1-3 on first launch, 4-6 after: every time, once a day, only once. */
            private String delivery_frequency;
            /** yyyyMMdd of the last showing, kept locally. */
            private String last_show_date;
            /**
             * The int fields read 0 when their key is missing from the reply.
             */
            private int start_date;
            private int end_date;
            private int start_time;
            private int end_time;
            private String forced_flag;
            private ContentFormBean content_form;
            /**
             * Only the Android jump address is mapped. It is null when the reply has none.
             */
            private JumpAddressBean jump_address_android;

            public String getSerial_no() {
                return serial_no;
            }

            public String getTitle() {
                return title;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getImage_path() {
                return image_path;
            }

            public String getDelivery_frequency() {
                return delivery_frequency;
            }

            public String getLast_show_date() {
                return last_show_date;
            }

            /**
             * The only setter in the model, since this value is set locally and not by Gson.
             */
            public void setLast_show_date(String last_show_date) {
                this.last_show_date = last_show_date;
            }

            public int getStart_date() {
                return start_date;
            }

            public int getEnd_date() {
                return end_date;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getForced_flag() {
                return forced_flag;
            }

            public ContentFormBean getContent_form() {
                return content_form;
            }

            public JumpAddressBean getJump_address_android() {
                return jump_address_android;
            }
        }

        /** Announcement body: content_type tells plain text from a web page or rich text. */
        public static class ContentFormBean {

            private String content_type;
            private String content;

            public String getContent_type() {
                return content_type;
            }

            public String getContent() {
                return content;
            }
        }

        public static class JumpAddressBean {

            private String client_jump_url;

            public String getClient_jump_url() {
                return client_jump_url;
            }
        }
    }
}
