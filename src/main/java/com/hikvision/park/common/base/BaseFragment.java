/*
 * Subclasses override initData, handleBackPressed and isTitleBarHidden. BaseActivity asks the
 * visible instances whether they consume a back press.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. initData runs once the view is created.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view already exists; it runs again each time the view is
        // recreated, for example on return from the back stack. The boolean it returns is ignored
        // here.
        initData();
    }

    /**
     * Loads the fragment's data; its view exists.
     *
     * @return true when the data is loaded
     */
    public boolean initData() {
        return false;
    }

    /**
     * @return true when the fragment consumes the back press
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * @return true when the host shows no title bar for this fragment
     */
    public boolean isTitleBarHidden() {
        return false;
    }

    public void setToolbarTitle(String title) {
        // Does nothing while detached (getActivity is null) or when this fragment hides the title
        // bar.
        if (getActivity() != null && !isTitleBarHidden()) {
            getActivity().setTitle(title);
        }
    }
}
