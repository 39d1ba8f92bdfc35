/*
 * Hosts the app's three screens as fragments in one container. A fresh launch shows the DC
 * calculator, and each options-menu item replaces the current fragment with a new instance of its
 * screen.
 */
package com.cydetra.dctheorycalculator3;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher activity. Holds one fragment container, opens on the DC calculator, and swaps in each
 * screen from the options menu.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // fragment it already held, and adding another here would replace that restored screen
        // with a blank calculator.
        if (savedInstanceState == null) {
            showScreen(new DC_Calculator());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_dc_calculator:
                showScreen(new DC_Calculator());
                return true;
            case R.id.menu_resistor_color_code:
                showScreen(new ResistorColorCode());
                return true;
            case R.id.menu_formulas:
                showScreen(new Formulas_Diagram());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * replace() drops whatever fragment the container holds. commit() is asynchronous, so the new
     * screen appears only once the main thread runs the transaction.
     */
    private void showScreen(Fragment screen) {
        getFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
