/*
 * Checks screen navigation. The launched activity must hold a DC_Calculator in its container, and
 * each options-menu item must swap in the matching fragment. Each swap is confirmed by finding a
 * view from that screen's layout.
 */
package com.cydetra.dctheorycalculator3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnCalculatorAndMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof DC_Calculator);
        assertNotNull(activity.findViewById(R.id.solution));

        assertTrue(open(activity, R.id.menu_resistor_color_code) instanceof ResistorColorCode);
        assertNotNull(activity.findViewById(R.id.myRadioGroup));

        assertTrue(open(activity, R.id.menu_formulas) instanceof Formulas_Diagram);
        // The diagram view must be visible, not merely present.
        assertTrue(activity.findViewById(R.id.diagram).isShown());

        assertTrue(open(activity, R.id.menu_dc_calculator) instanceof DC_Calculator);
        assertNotNull(activity.findViewById(R.id.voltageText));
    }

    private static Object open(MainActivity activity, int menuItem) {
        // clickMenuItem must report the item as handled. commit() only queues the transaction, so
        // pending transactions are run before the container is read.
        assertTrue(shadowOf(activity).clickMenuItem(menuItem));
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
