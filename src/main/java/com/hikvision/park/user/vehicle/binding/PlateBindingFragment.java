/*
 * Collects a plate number and a colour code from its layout and hands both to
 * PlateBindingPresenter.addPlate on the button's click. When the presenter reports success through
 * onPlateAdded, the fragment pops the parent back stack, which leaves this screen.
 */
package com.hikvision.park.user.vehicle.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseMvpFragment;

/**
 * Adds a plate: the user types its number and picks its colour; once the server has it, the
 * screen goes back to the vehicle list, which loads again.
 */
public class PlateBindingFragment extends BaseMvpFragment<PlateBindingPresenter>
        implements PlateBindingPresenter.IView {

    private EditText plateNoEt;

    private RadioGroup plateColorRg;

    @Override
    public PlateBindingPresenter createPresenter() {
        return new PlateBindingPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plate_binding, container, false);
        plateNoEt = view.findViewById(R.id.plate_no_et);
        plateColorRg = view.findViewById(R.id.plate_color_rg);
        // The number is trimmed and upper-cased before sending, so " ab123 " is sent as "AB123";
        // the colour is read at click time, not when the view is built.
        view.findViewById(R.id.add_plate_btn).setOnClickListener(v -> presenter.addPlate(
                plateNoEt.getText().toString().trim().toUpperCase(), getCheckedPlateColor()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than once, so the title is restored each time this fragment
        // becomes visible again.
        setToolbarTitle(getString(R.string.add_vehicle));
    }

    /**
     * @return the plate colour code that the checked button carries as its tag
     */
    private int getCheckedPlateColor() {
        // If no button is checked, the id is -1, findViewById returns null and the next line
        // throws NullPointerException, so the layout must keep one button checked.
        View checked = plateColorRg.findViewById(plateColorRg.getCheckedRadioButtonId());
        // Each button's tag must be a numeric string; a missing tag throws NullPointerException
        // and a non-numeric one throws NumberFormatException.
        return Integer.parseInt((String) checked.getTag());
    }

    @Override
    public void onPlateAdded() {
        // 返回车辆列表
        getParentFragmentManager().popBackStack();
    }
}
