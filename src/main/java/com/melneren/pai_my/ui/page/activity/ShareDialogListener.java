/*
 * Shares the auction goods chosen in a single-choice dialog. Position 1 sends the goods' title and
 * description to WeChat as a web page when the client is installed, and shows a toast otherwise.
 * Every other position posts a Weibo message that embeds the goods description.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.DialogInterface;

import com.melneren.platform.PlatformWX;
import com.melneren.platform.PlatformWeibo;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.SingleChoiceCallback;

class ShareDialogListener implements SingleChoiceCallback {
        /**
         * The goods are read only when a choice is made, so the share uses whatever goods the
         * activity holds at that moment.
         */
        final AuctionDetailActivity activity;

        ShareDialogListener(AuctionDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChosen(DialogInterface dialog, String text, int position) {
            if (position == 1) {
                if (PlatformWX.getInstance().checkWeiXinInstalled()) {
                    PlatformWX.getInstance().sendWebpage2Weixin(activity.goods.getTitle(), activity.goods.getDesc(), null, true);
                } else {
                    DialogUtils.showToast(activity, "你还没安装微信");
                }
            } else {
                PlatformWeibo.getInstance().sendWeibo(activity, "我在PaiMy 上对商品" + activity.goods.getDesc() + "进行了付款,小伙伴们赶快来围观吧");
            }
        }
}
