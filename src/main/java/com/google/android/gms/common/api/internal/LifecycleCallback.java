/*
 * Lets a subclass react to the lifecycle of the activity that hosts a LifecycleFragment. Each
 * instance keeps the fragment it was built with, and getActivity reads that fragment's activity on
 * every call. A subclass overrides only the events it needs.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.api.internal.LifecycleFragment;
import app.common.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Receives the lifecycle events of the activity that hosts its LifecycleFragment. Every event
 * method does nothing unless overridden.
 */
public class LifecycleCallback {
    /**
     * The only state the base holds; subclasses reach the fragment through it.
     */
    public final LifecycleFragment lifecycleFragment;

    public LifecycleCallback(LifecycleFragment lifecycleFragment) {
        this.lifecycleFragment = lifecycleFragment;
    }

    public Activity getActivity() {
        // The activity is read from the fragment on each call, not stored, so it follows whatever
        // activity the fragment currently has.
        return Preconditions.checkNotNullRef(lifecycleFragment.getActivity());
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
