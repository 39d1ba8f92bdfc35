/*
 * Displays the fixed formulas diagram layout, inflated without attaching it to the container, and
 * keeps no state.
 */
package com.cydetra.dctheorycalculator3;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Formulas_Diagram extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formulas_diagram, container, false);
    }
}
