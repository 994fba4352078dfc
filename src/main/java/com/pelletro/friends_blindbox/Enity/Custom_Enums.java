/*
 * Defines the settings menu entries, each pairing a display label with a drawable resource id; two
 * entries carry 0 where there is no icon. Ordinals follow declaration order, not the numeric
 * suffixes. The setters change the shared constant itself, so a change is seen everywhere.
 */
package com.pelletro.friends_blindbox.Enity;

import com.pelletro.mylibrary.R;

public class Custom_Enums {
    public enum Set_Enity{
        Set_Enity1("问题反馈",R.drawable.set_feedback),
        Set_Enity2("检测更新",R.drawable.set_update),
        Set_Enity3("隐私政策",R.drawable.set_proli),
        Set_Enity4("服务协议",R.drawable.set_server),
        Set_Enity7("个人信息收集清单",0),
        Set_Enity8("第三方信息共享清单",0),
        Set_Enity5("设置",R.drawable.set_set);

        private String t1;
        private int imgs;

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }
}
