/*
 * Robolectric tests that drive the DC calculator screen through its widgets. Each test launches
 * MainActivity, which opens on the calculator, types values, picks a current unit and clicks
 * Solve. It then reads the result, unit-filled and formula text views. The tests cover solving
 * resistance and power, the divide-by-zero message, an unparsable entry, and Clear emptying both
 * the views and the values kept between solves.
 */
package com.cydetra.dctheorycalculator3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DC_CalculatorTest {

    /**
     * Positions in the current-unit spinner, as passed to solve().
     */
    private static final int AMPS = 0, MILLIAMPS = 1;
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void solvesResistanceAndPowerFromVoltageAndCurrent() {
        // With 12 V and 2 mA, the current becomes 0.002 A, so R = 12 / 0.002 = 6000 and P = 12 ×
        // 0.002 = 0.024 W. The filled fields show these as 6.0 kΩ and 24.0 mW.
        solve("12", "2", MILLIAMPS);
        assertEquals("6000.0", text(R.id.resistanceText));
        assertEquals("6.0 k\u2126", text(R.id.rFill));
        assertEquals("Resistance = Voltage / Current", text(R.id.resistanceFormula));
        assertEquals("0.024", text(R.id.powerText));
        assertEquals("24.0 mW", text(R.id.pFill));
        // The current field is rewritten in base units, and its spinner moves back to A to match.
        assertEquals("0.002", text(R.id.currentText));
        assertEquals("A", ((Spinner) activity.findViewById(R.id.currentSpin)).getSelectedItem());
    }

    @Test
    public void zeroDivisorShowsMessage() {
        solve("12", "0", AMPS);
        assertEquals("Cannot divide by zero.", text(R.id.resistanceFormula));
    }

    @Test
    public void entryThatIsNotANumberSolvesNothing() {
        // A lone dot does not parse as a number, so no result field gets filled.
        solve(".", "2", AMPS);
        assertEquals("", text(R.id.resistanceText));
        assertEquals("", text(R.id.powerText));
    }

    @Test
    public void clearEmptiesScreenAndModel() {
        solve("12", "2", MILLIAMPS);
        activity.findViewById(R.id.clearall).performClick();
        for (int id : new int[]{R.id.voltageText, R.id.resistanceText, R.id.currentText, R.id.powerText,
                R.id.eFill, R.id.rFill, R.id.cFill, R.id.pFill}) {
            assertEquals("", text(id));
        }
        for (int id : new int[]{R.id.voltageFormula, R.id.resistanceFormula, R.id.currentFormula, R.id.powerFormula}) {
            assertEquals("", text(id));
            assertEquals("Formula", ((TextView) activity.findViewById(id)).getHint().toString());
        }
        // With the old power of 0.024 W still in the model, 12 V alone would solve to 6000 Ω.
        solve("12", "", AMPS);
        // Getting the zero message instead of a resistance shows that Clear reset the stored
        // power, not only the views.
        assertEquals("Cannot divide by zero.", text(R.id.resistanceFormula));
    }

    /** Types voltage (in V) and current, leaving resistance and power empty, and presses Solve. */
    private void solve(String volts, String amps, int currentUnit) {
        ((EditText) activity.findViewById(R.id.voltageText)).setText(volts);
        ((EditText) activity.findViewById(R.id.currentText)).setText(amps);
        ((Spinner) activity.findViewById(R.id.currentSpin)).setSelection(currentUnit);
        // Lets queued main-thread work, such as spinner selection callbacks, run before Solve is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.solution).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
