/*
 * Stand-in for androidx.viewbinding's ViewBinding interface (the view-binding runtime, which is not
 * served here). The app's generated-style bindings in databinding/ implement it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding that holds the views of one inflated layout.
 */
public interface ViewBinding {

    /**
     * @return the root view of the bound layout
     */
    @NonNull
    View getRoot();
}
