/*
 * Binds a list of InfoBean shelf entries to a RecyclerView in which some positions are taken by
 * native ad views. A map from adapter position to ad view decides each row's type. Mapped
 * positions get a bare FrameLayout that the ad view is moved into. All other positions inflate
 * item_book and show the bean's name, author and chapter. setData swaps both inputs without
 * notifying, so the caller has to notify the adapter afterwards.
 */
package com.milavel.kjread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavel.kjread.bean.InfoBean;
import com.milavel.kjread.ui.fragment.MyBookFragment;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.talnoria.kjread.R;

import java.util.HashMap;
import java.util.List;

public class NewCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = 1;
    private List<InfoBean> list;
    private HashMap<Integer, NativeExpressADView> adViewPositionMap;

    public NewCustomAdapter(MyBookFragment fragment, List<InfoBean> list, HashMap<Integer, NativeExpressADView> adViewPositionMap) {
        setData(list, adViewPositionMap);
    }

    public void setData(List<InfoBean> list, HashMap<Integer, NativeExpressADView> adViewPositionMap) {
        this.list = list;
        this.adViewPositionMap = adViewPositionMap;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is an ad row only when the map has that key, and getItemCount counts only the
        // list, so the list needs an entry at every ad position.
        return adViewPositionMap.containsKey(position) ? TYPE_AD : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Ad rows get an empty full-width, wrap-height frame; the ad view is put in at bind time
        // because a recycled frame can serve a different ad position.
        if (viewType == TYPE_AD) {
            view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        NativeExpressADView adView = adViewPositionMap.get(position);
        if (adView != null) {
            // A view can have only one parent, and addView throws if the ad view is still inside
            // another recycled frame, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ((FrameLayout) view).removeAllViews();
            ((FrameLayout) view).addView(adView);
            return;
        }
        // The blank ad-slot entry has no name, author or chapter: an empty row.
        InfoBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getBookName());
        ((TextView) view.findViewById(R.id.tv_author)).setText(bean.getAuthorName());
        ((TextView) view.findViewById(R.id.tv_chapter)).setText(bean.getChapter());
        // The update marker shows only when recommendBooks is exactly "1"; null or any other value
        // hides it.
        view.findViewById(R.id.tv_update).setVisibility("1".equals(bean.getRecommendBooks()) ? View.VISIBLE : View.GONE);
    }
}
