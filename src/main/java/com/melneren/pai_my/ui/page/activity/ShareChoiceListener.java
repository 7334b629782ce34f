/*
 * Acts on the item chosen in a share dialog on the pay screen, posting the order's goods through
 * either PlatformWX or PlatformWeibo.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.DialogInterface;

import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.SingleChoiceCallback;
import com.melneren.platform.PlatformWX;
import com.melneren.platform.PlatformWeibo;

class ShareChoiceListener implements SingleChoiceCallback {
    final AuctionPayActivity activity;

    ShareChoiceListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, String item, int which) {
        // Only index 1 takes the PlatformWX path, which first checks that the app is installed and
        // otherwise toasts. Every other index, including 0, posts to PlatformWeibo with the goods
        // description inside a fixed sentence.
        if (which == 1) {
            if (PlatformWX.getInstance().checkWeiXinInstalled()) {
                PlatformWX.getInstance().sendWebpage2Weixin(activity.order.getGoods().getTitle(), activity
                        .order.getGoods().getDesc(), null, true);
            } else {
                DialogUtils.showToast(activity, "你还没安装微信");
            }
        } else {
            PlatformWeibo.getInstance().sendWeibo(activity, "我在BidNest 上对商品" +
                    activity.order.getGoods().getDesc() +
                    "进行了付款,小伙伴们赶快来围观吧", "http://www.bidnest.example/");
        }
    }
}
