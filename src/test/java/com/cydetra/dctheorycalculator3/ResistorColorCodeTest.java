/*
 * Robolectric tests of the resistor colour-code screen, reached through the options menu. Each
 * test sets the six band spinners by index and idles the main looper so selection callbacks run.
 * It then reads the result text, the toast, the per-band panels and which optional rows are
 * visible. The tests cover a six-band read-out, switching between four, five and six bands, and
 * dropping leading black digit bands.
 */
package com.cydetra.dctheorycalculator3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResistorColorCodeTest {

    // Indexes into the screen's colour lists.
    private static final int BLACK = 0, RED = 2, YELLOW = 4, VIOLET = 7;
    /**
     * Positions in the multiplier, tolerance and temperature lists. The multiplier list is offset,
     * with Black (×1) at 2 and Red (×100) at 4.
     */
    private static final int MULTIPLIER_BLACK = 2, MULTIPLIER_RED = 4, TOLERANCE_GOLD = 1, TEMPERATURE_BROWN = 0;
    /**
     * Yellow, Violet, Black and ×100 give digits 470 × 100 = 47000 Ω, shown as 47.0 kΩ, with Gold
     * ±5% and Brown 100 ppm/K.
     */
    private static final String SIX_BAND_RESULT = "47.0 k\u03A9 \u00B1 5\uFF05 100 ppm/K";

    private MainActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_resistor_color_code);
        activity.getFragmentManager().executePendingTransactions();
        // The menu's commit is asynchronous, so pending transactions run first, and idling lets
        // posted spinner callbacks finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsSixBandCode() {
        select(YELLOW, VIOLET, BLACK, MULTIPLIER_RED);
        assertEquals(SIX_BAND_RESULT, text(R.id.textView));
        // The same read-out is also shown as a toast.
        assertEquals(SIX_BAND_RESULT, ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(R.id.textView8));
        assertEquals("7", text(R.id.textView9));
        assertEquals("0", text(R.id.textView10));
        assertEquals("100", text(R.id.textView11));
        assertEquals("\u00B1 5\uFF05", text(R.id.textView12));
        assertEquals("100ppm", text(R.id.textView13));
        TextView yellowPanel = activity.findViewById(R.id.textView8);
        // Each panel's background comes from its colour's drawable, and its text colour contrasts
        // with it: black on yellow, white on violet.
        assertEquals(R.drawable.yellow, shadowOf(yellowPanel.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, yellowPanel.getCurrentTextColor());
        TextView violetPanel = activity.findViewById(R.id.textView9);
        assertEquals(R.drawable.violet, shadowOf(violetPanel.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, violetPanel.getCurrentTextColor());
    }

    @Test
    public void bandCountHidesRowsAndRecomputes() {
        select(YELLOW, VIOLET, BLACK, MULTIPLIER_RED);

        // Four bands hide the third-digit and temperature rows and recompute from two digits: 47 ×
        // 100 = 4700, shown as 4.7 kΩ with no ppm part.
        activity.findViewById(R.id.radioButton).performClick();
        assertRows(View.GONE, View.GONE);
        assertEquals("4.7 k\u03A9 \u00B1 5\uFF05", text(R.id.textView));

        // Five bands bring back the third-digit row but keep the temperature row hidden.
        activity.findViewById(R.id.radioButton2).performClick();
        assertRows(View.VISIBLE, View.GONE);
        assertEquals("47.0 k\u03A9 \u00B1 5\uFF05", text(R.id.textView));

        activity.findViewById(R.id.radioButton3).performClick();
        assertRows(View.VISIBLE, View.VISIBLE);
        assertEquals(SIX_BAND_RESULT, text(R.id.textView));
    }

    @Test
    public void leadingBlackBandsAreDropped() {
        // The chain stops at the first non-zero band, so the Black after Red stays.
        select(BLACK, RED, BLACK, MULTIPLIER_BLACK);
        // Digits 0, 2, 0 times 1 give 20 Ω, and below a kilo-ohm no space precedes the Ω.
        assertEquals("20.0\u03A9 \u00B1 5\uFF05 100 ppm/K", text(R.id.textView));
        // All Black leaves no digits, and the fallback "0" is used.
        select(BLACK, BLACK, BLACK, MULTIPLIER_BLACK);
        assertEquals("0.0\u03A9 \u00B1 5\uFF05 100 ppm/K", text(R.id.textView));
    }

    private void select(int band1, int band2, int band3, int multiplier) {
        int[] ids = {R.id.spinner, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5, R.id.spinner6};
        int[] positions = {band1, band2, band3, multiplier, TOLERANCE_GOLD, TEMPERATURE_BROWN};
        for (int i = 0; i < ids.length; i++) {
            ((Spinner) activity.findViewById(ids[i])).setSelection(positions[i]);
        }
        // Runs the queued selection callbacks so the result is recomputed before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRows(int band3Row, int temperatureRow) {
        assertEquals(band3Row, activity.findViewById(R.id.tableRow3).getVisibility());
        assertEquals(temperatureRow, activity.findViewById(R.id.tableRow8).getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
