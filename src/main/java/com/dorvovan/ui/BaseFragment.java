package com.dorvovan.ui;

/**
 * Base class BaseFragment: the screens that declare themselves BaseFragments. It adds nothing to
 * CBFragment, whose members (host, action bar, dialogs, job errors) these screens use.
 */
public abstract class BaseFragment extends CBFragment {
}
