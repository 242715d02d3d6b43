/*
 * Stand-in for the ad SDK's NativeExpressAD: loadAD hands the listener, on the main thread, the
 * asked number of plain ad views of the asked size.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    /**
     * Ignores appId and posId and always delivers count views, never calling onNoAD, unlike the
     * SDK, which requests ads from its server and may report none.
     */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeExpressADView(context, size));
            }
            listener.onADLoaded(ads);
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);
        void onNoAD(AdError adError);
        void onADClicked(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADOpenOverlay(NativeExpressADView view);
        void onADCloseOverlay(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
    }
}
