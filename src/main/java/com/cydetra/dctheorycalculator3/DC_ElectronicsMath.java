/*
 * Holds voltage, resistance, current and power in base units and derives one of them from two
 * others using Ohm's law and the power laws. Each setCalculated method overwrites its target value
 * and sets two outputs that the caller reads afterwards: a display string with a unit prefix,
 * built by convert, and a formula label. In the methods with a division guard, a zero divisor
 * instead zeroes all four values, empties the display string and sets the label to an error
 * message. convertEntry turns a prefixed entry into base units before it is stored, and convert
 * goes the other way for display.
 */
package com.cydetra.dctheorycalculator3;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DC_ElectronicsMath {
    /**
     * All four values are in base units (V, Ω, A, W); the setters store them as given, and the
     * getters return them boxed as Double.
     */
    private double sourceVoltage = 0.0;
    private double resistance = 0.0;
    private double current = 0.0;
    private double power = 0.0;
    /**
     * newText and labelR both hold the latest convert result; getOutputText returns newText, and
     * the zero guards empty both.
     */
    private String newText = "";
    private String labelR = "", formulaLabel = "";

    DC_ElectronicsMath() {
    }

    //Main GUI Calculator Ohm's Law Math//
    //Volt
    String getOutputText() {
        return newText;
    }

    public void setCalculatedVoltage_Power_Resistance() {
        // No zero guard: a zero power or resistance gives 0 V, which convert renders as an empty
        // string.
        sourceVoltage = Math.sqrt(power * resistance);
        labelR = convert(sourceVoltage, "V");
        newText = labelR;
        formulaLabel = "Voltage = \u221A Power * Resistance";
    }

    public void setCalculatedVoltage_Power_Current() {
        if (current != 0) {
            sourceVoltage = power / current;
            labelR = convert(sourceVoltage, "V");
            newText = labelR;
            formulaLabel = "Voltage = Power / Current";
        } else {
            // Every guarded method resets all four quantities, not only its target, so the getters
            // all return 0.0 until new values are set.
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedVoltage_Resistance_Current() {
        // Unguarded product; e.g. 1 kΩ and 2 mA give 1000 × 0.002 = 2 V, shown as "2.0 V".
        sourceVoltage = resistance * current;
        labelR = convert(sourceVoltage, "V");
        newText = labelR;
        formulaLabel = "Voltage = Resistance * Current";
    }

    public void setVoltage(Double E) {
        sourceVoltage = E;
    }

    Double getVoltage() {
        return sourceVoltage;
    }

    //Resistance
    public void setCalculatedResistance_Voltage_Current() {
        if (current != 0) {
            resistance = sourceVoltage / current;
            labelR = convert(resistance, "\u2126");
            newText = labelR;
            formulaLabel = "Resistance = Voltage / Current";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedResistance_Voltage_Power() {
        if (power != 0) {
            // Example: 10 V at 0.5 W gives 100 / 0.5 = 200 Ω.
            resistance = (sourceVoltage * sourceVoltage) / power;
            labelR = convert(resistance, "\u2126");
            newText = labelR;
            formulaLabel = "Resistance = Voltage" + superscript("2") + " / Power";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedResistance_Current_Power() {
        if (current != 0) {
            resistance = power / (current * current);
            labelR = convert(resistance, "\u2126");
            newText = labelR;
            formulaLabel = "Resistance = Power / Current" + superscript("2");
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setResistance(Double Ohms) {
        resistance = Ohms;
    }

    Double getResistance() {
        return resistance;
    }

    //Power
    public void setCalculatedPower_Resistance_Current() {
        power = (current * current) * resistance;
        labelR = convert(power, "W");
        newText = labelR;
        formulaLabel = "Power = Current" + superscript("2") + " * Resistance";
    }

    public void setCalculatedPower_Voltage_Resistance() {
        if (resistance != 0) {
            power = (sourceVoltage * sourceVoltage) / resistance;
            labelR = convert(power, "W");
            newText = labelR;
            formulaLabel = "Power = Voltage" + superscript("2") + " / Resistance";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedPower_Voltage_Current() {
        power = sourceVoltage * current;
        labelR = convert(power, "W");
        newText = labelR;
        formulaLabel = "Power = Voltage * Current";
    }

    public void setPower(Double Watts) {
        power = Watts;
    }

    Double getPower() {
        return power;
    }

    //Amperage
    public void setCalculatedCurrent_Power_Resistance() {
        if (resistance != 0) {
            current = Math.sqrt(power / resistance);
            labelR = convert(current, "A");
            newText = labelR;
            formulaLabel = "Current = \u221A Power / Resistance";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedCurrent_Voltage_Power() {
        if (sourceVoltage != 0) {
            current = power / sourceVoltage;
            labelR = convert(current, "A");
            newText = labelR;
            formulaLabel = "Current = Power / Voltage";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCalculatedCurrent_Voltage_Resistance() {
        if (resistance != 0) {
            current = sourceVoltage / resistance;
            labelR = convert(current, "A");
            newText = labelR;
            formulaLabel = "Current = Voltage / Resistance";
        } else {
            formulaLabel = "Cannot divide by zero.";
            sourceVoltage = 0.0;
            resistance = 0.0;
            current = 0.0;
            power = 0.0;
            newText = "";
            labelR = "";
        }
    }

    public void setCurrent(Double Ampere) {
        current = Ampere;
    }

    Double getCurrent() {
        return current;
    }

    // Calculated Label
    public void setFormulaLabel(String text) {
        formulaLabel = text;
    }

    /**
     * Holds the formula, or the divide-by-zero message, from the most recent setCalculated call.
     */
    String getFormulaLabel() {
        return formulaLabel;
    }

    /**
     * Picks a prefix by magnitude: [1, ∞) plain, (0.001, 1) m, (1e-6, 0.001] u and (1e-12, 1e-6]
     * p, so 2e-9 shows as "2000.0 pA". The tests are separate ifs, so a later match overwrites an
     * earlier one: 2500 first becomes "2500.0 W", then the ≥1000 test replaces it with "2.5 kW".
     * Zero, negatives and anything at or below 1e-12 match nothing and return an empty string.
     */
    public String convert(double calculatedValue, String unit) {
        String convertedValue = "";

        if (calculatedValue >= 1) {
            convertedValue = roundValue(calculatedValue);
            convertedValue = convertedValue + " " + unit;

        }
        if ((calculatedValue < 1) && (calculatedValue > .001)) {
            convertedValue = roundValue(calculatedValue / .001);
            convertedValue = convertedValue + " m" + unit;

        }
        if ((calculatedValue <= .001) && (calculatedValue > .000001)) {
            convertedValue = roundValue(calculatedValue / .000001);
            convertedValue = convertedValue + " u" + unit;

        }
        if ((calculatedValue <= .000001) && (calculatedValue > .000000000001)) {
            convertedValue = roundValue(calculatedValue / .000000000001);
            convertedValue = convertedValue + " p" + unit;

        }
        if (calculatedValue >= 1000) {
            convertedValue = roundValue(calculatedValue / 1000);
            convertedValue = convertedValue + " k" + unit;

        }
        if (calculatedValue >= 1000000) {
            convertedValue = roundValue(calculatedValue / 1000000);
            convertedValue = convertedValue + " M" + unit;
        }

        return convertedValue;
    }

    /**
     * Multiplies by the factor for the unit's prefix, compared as whole strings: p 1e-12, n 1e-9,
     * u 1e-6, m 1e-3, k 1000 (kΩ and kV only), M 1e6 (MΩ only). Any other string, including the
     * base units, returns the value unchanged. Example: 4.7 with "kΩ" gives 4700.
     */
    public Double convertEntry(Double calculatedValue, String unit) {
        String kohm = "k\u2126";
        String Mohm = "M\u2126";
        if (unit.equals("pV") || unit.equals("pA") || unit.equals("pW")) {
            calculatedValue *= .000000000001;


        } else {
            if (unit.equals("nV") || unit.equals("nA") || unit.equals("nW")) {
                calculatedValue *= .000000001;

            } else {
                if (unit.equals("uV") || unit.equals("uA") || unit.equals("uW")) {
                    calculatedValue *= .000001;
                } else {
                    if (unit.equals("mV") || unit.equals("mA") || unit.equals("mW")) {
                        calculatedValue *= .001;
                    } else {
                        if (unit.equals(kohm) || unit.equals("kV")) {
                            calculatedValue *= 1000;
                        } else {
                            if (unit.equals(Mohm)) {
                                calculatedValue *= 1000000;
                            }
                        }
                    }
                }
            }
        }

        return calculatedValue;
    }

    //Rounding routine
    public static String roundValue(double value) {
        // Keeps at most two decimals, then parses back into a Double so the text takes Double's
        // form, e.g. 6 gives "6.0" and 4.6666 gives "4.67". The point separator is fixed, since
        // Double.valueOf cannot read a locale's decimal comma.
        DecimalFormat formatter = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ROOT));
        return Double.valueOf(formatter.format(value)).toString();
    }

    //Rounding routine for textView's
    public static String roundTextViewValue(double value) {
        // Same rounding as roundValue but keeps up to ten decimals.
        DecimalFormat formatter = new DecimalFormat("#.##########", new DecimalFormatSymbols(Locale.ROOT));
        return Double.valueOf(formatter.format(value)).toString();
    }

    // Used for creating superscript
    public String superscript(String str) {
        // Replaces every '2' in the string, so callers pass only the digit to raise; "12" would
        // become "1²".
        return str.replaceAll("2", "\u00B2");
    }

    /**
     * Returns a band of ±0.5% around val, e.g. 200 gives {199.0, 201.0}; for a negative val the
     * first element is the larger one.
     */
    public static double[] range(double val) {
        double[] valuerange = new double[2];
        try {
            //initialize array
            valuerange[0] = 0;
            valuerange[1] = 0;

            valuerange[0] = val - val * .005;
            valuerange[1] = val + val * .005;

        } catch (NumberFormatException e) {
        }
        // The returned values should fit within an array
        return valuerange;
    }

    //Convert integer to string
    public static String intToString(int value) {
        return Integer.toString(value);
    }

    //Convert double to string
    public static String doubleToString(double value) {
        return Double.toString(value);
    }

    private static void print(String aMessage) {
        System.out.println(aMessage);
    }


} // Theory Ohms Law Power
