/*
 * Receives WeChat share callbacks and hands intent handling unchanged to Frontia's share activity.
 */
package com.pridator.idiom.wxapi;

import com.baidu.frontia.activity.share.FrontiaWeixinShareActivity;

/**
 * 微信终端回调Activity
 */
public class WXEntryActivity extends FrontiaWeixinShareActivity {
    @Override
    protected boolean handleIntent() {
        return super.handleIntent();
    }
}
