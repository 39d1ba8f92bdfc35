/*
 * Plain JUnit tests of DC_ElectronicsMath's formatting helpers. They cover choosing an SI prefix
 * for a base-unit value, scaling a prefixed entry back to base units, rounding to fixed decimals,
 * superscripting squares and building a range around a value.
 */
package com.cydetra.dctheorycalculator3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

public class DC_ElectronicsMathTest {

    private final DC_ElectronicsMath math = new DC_ElectronicsMath();

    @Test
    public void convertPicksPrefixByMagnitude() {
        assertEquals("2.5 MV", math.convert(2500000, "V"));
        assertEquals("4.7 kV", math.convert(4700, "V"));
        assertEquals("5.0 V", math.convert(5, "V"));
        assertEquals("24.0 mW", math.convert(0.024, "W"));
        // These pin the edge outputs: 0.001 A is given in micro as 1000.0 uA, 5e-9 A in pico as
        // 5000.0 pA, and 0 gives an empty string.
        assertEquals("1000.0 uA", math.convert(0.001, "A"));
        assertEquals("5000.0 pA", math.convert(5e-9, "A"));
        assertEquals("", math.convert(0, "A"));
    }

    @Test
    public void convertEntryScalesToBaseUnits() {
        assertEquals(4700.0, math.convertEntry(4.7, "k\u2126"), 1e-9);
        assertEquals(3000000.0, math.convertEntry(3.0, "M\u2126"), 1e-9);
        assertEquals(5000.0, math.convertEntry(5.0, "kV"), 1e-9);
        assertEquals(0.25, math.convertEntry(250.0, "mA"), 1e-12);
        assertEquals(2e-6, math.convertEntry(2.0, "uW"), 1e-18);
        assertEquals(5e-9, math.convertEntry(5.0, "nA"), 1e-21);
        assertEquals(7e-12, math.convertEntry(7.0, "pW"), 1e-24);
        assertEquals(12.0, math.convertEntry(12.0, "V"), 0);
    }

    @Test
    public void roundingKeepsDoubleForm() {
        assertEquals("4.67", DC_ElectronicsMath.roundValue(4.6666));
        assertEquals("6.0", DC_ElectronicsMath.roundValue(6));
        assertEquals("1.2345678901", DC_ElectronicsMath.roundTextViewValue(1.23456789012));
        // Germany's default locale uses a comma as the decimal separator, yet both results must
        // still use a dot. The finally block restores the saved locale so later tests are
        // unaffected.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1.71 k\u2126", math.convert(1714.2857, "\u2126"));
            assertEquals("1.2345678901", DC_ElectronicsMath.roundTextViewValue(1.23456789012));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void superscriptAndRange() {
        assertEquals("Voltage\u00B2 / R\u00B2", math.superscript("Voltage2 / R2"));
        // range(100) spans 0.5 on either side of the value.
        assertArrayEquals(new double[]{99.5, 100.5}, DC_ElectronicsMath.range(100), 1e-9);
    }
}
