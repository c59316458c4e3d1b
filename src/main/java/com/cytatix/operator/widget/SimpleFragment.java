/*
 * Keeps the title in the fragment's arguments bundle, so the title survives when the system
 * recreates the fragment, and getTitle reads it back. The view is an empty FrameLayout.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * An empty page that only carries a title, for pagers whose tab strip drives the content shown
 * elsewhere.
 */
public class SimpleFragment extends Fragment {

    /**
     * Key of the title in the arguments bundle.
     */
    private static final String ARG_TITLE = "title";

    public static SimpleFragment newInstance(String title) {
        SimpleFragment fragment = new SimpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same result as newInstance.
     */
    public static SimpleFragment create(String title) {
        return newInstance(title);
    }

    public String getTitle() {
        Bundle args = getArguments();
        // With no arguments, or no title stored under the key, an empty string is returned rather
        // than null.
        return args == null ? "" : args.getString(ARG_TITLE, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
