package com.milavel.kjread.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnoria.kjread.R;

/**
 * Placeholder view that inflates view_no_data into itself; text_refresh is public so the owning
 * screen can attach a retry click.
 */
public class NoDataView extends LinearLayout {
    public TextView text_refresh;

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_no_data, this);
        text_refresh = findViewById(R.id.text_refresh);
    }
}
