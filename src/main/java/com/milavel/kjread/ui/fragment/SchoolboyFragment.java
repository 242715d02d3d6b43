package com.milavel.kjread.ui.fragment;

import com.milavel.kjread.base.BaseFragment;

/**
 * BaseFragment subclass that adds nothing and inherits only the getView helper.
 */
public class SchoolboyFragment extends BaseFragment {
}
