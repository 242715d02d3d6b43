package com.milavel.kjread.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager subclass that only forwards the context, so it keeps the default vertical
 * orientation.
 */
public class LinearLayoutManagerT extends LinearLayoutManager {

    public LinearLayoutManagerT(Context context) {
        super(context);
    }
}
