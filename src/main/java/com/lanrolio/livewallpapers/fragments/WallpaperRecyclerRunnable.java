/*
 * Defers adapter setup for five fragment types into one Runnable; mode selects the fragment class,
 * and the fragment and data are held as untyped references and cast back when run() executes.
 */
package com.lanrolio.livewallpapers.fragments;

import androidx.fragment.app.Fragment;

import com.lanrolio.livewallpapers.pojoclasses.animation.Data;

import java.util.ArrayList;

public final class WallpaperRecyclerRunnable implements Runnable {

    public final int mode;
    public final Fragment fragment;
    /**
     * Typed as Object because mode 0 expects a Data instance while the other modes expect an
     * ArrayList.
     */
    public final Object data;

    public WallpaperRecyclerRunnable(Fragment fragment, Object data, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // The mode must agree with the fragment's class and the data's type; for example, mode 2
        // requires a LiveFragment and an ArrayList, or the cast throws ClassCastException when
        // run. Any value other than 0 to 3 takes the StaticFragment path.
        switch (this.mode) {
            case 0:
                ChargingAnimationFragment.setupAdapter((ChargingAnimationFragment) this.fragment, (Data) this.data);
                return;
            case 1:
                DeepFragment.bindAdapter((DeepFragment) this.fragment, (ArrayList) this.data);
                return;
            case 2:
                LiveFragment.setUpAdapter((LiveFragment) this.fragment, (ArrayList) this.data);
                return;
            case 3:
                QuotesFragment.initAdapter((QuotesFragment) this.fragment, (ArrayList) this.data);
                return;
            default:
                StaticFragment.attachAdapter((StaticFragment) this.fragment, (ArrayList) this.data);
                return;
        }
    }
}
