/*
 * Base fragment whose getView helper casts a found view to whatever type the caller assigns it to.
 */
package com.milavel.kjread.base;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
