/*
 * Stand-in for the ad SDK's ad view: a plain view of the asked size that shows the word 广告;
 * destroy has nothing to release.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeExpressADView extends TextView {

    NativeExpressADView(Context context, ADSize size) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(size.width < 0 ? size.width : (int) (size.width * density),
                size.height < 0 ? size.height : (int) (size.height * density)));
    }

    public void destroy() {
    }
}
