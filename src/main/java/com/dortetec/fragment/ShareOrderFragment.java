package com.dortetec.fragment;

/**
 * The orders placed through the partner's shared links (type 1, set by the order list screen).
 */
public class ShareOrderFragment extends FansOrderFragment {

    public static ShareOrderFragment newInstance() {
        return new ShareOrderFragment();
    }
}
