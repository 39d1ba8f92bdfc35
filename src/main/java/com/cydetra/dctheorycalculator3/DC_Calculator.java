/*
 * Shows an Ohm's law and power calculator: four number boxes for voltage, resistance, current and
 * power, each with a unit spinner, plus a solve button and a clear button. On solve, calcTheory
 * parses each filled box, scales it to base units with DC_ElectronicsMath.convertEntry and stores
 * it in the shared electronicTheory object. It then calls that object's setCalculated methods for
 * the missing quantities. After each call it reads back the new value, the prefixed display text
 * and the formula label; these reads must come before the next calculation, which overwrites them.
 * Results are written to the boxes in base units and their spinners are set to the first entry, so
 * a later solve reads them correctly, while clearDC empties the views and zeroes the stored
 * values.
 */
package com.cydetra.dctheorycalculator3;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class DC_Calculator extends Fragment {

    /**
     * Holds the base-unit voltage, resistance, current and power between clicks; a box left empty
     * on a solve gets no setter call, so its earlier stored value stays.
     */
    private DC_ElectronicsMath electronicTheory = new DC_ElectronicsMath();
    private MainActivity mainActivity = new MainActivity();

    /**
     * Each onCreateView binds these fields to the newly inflated view.
     */
    private Spinner vSpinner, rSpinner, cSpinner, pSpinner;
    private EditText voltageTextBox, resistanceTextBox, currentTextBox, powerTextBox;
    /**
     * The *Info views receive the formula label of the last calculation for their quantity, and
     * the *F views receive its value scaled with a unit prefix, such as "24.0 mW".
     */
    private TextView vInfo, rInfo, cInfo, pInfo, vF, rF, cF, pF;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment framework, which
        // attaches the view returned here.
        final View view = inflater.inflate(R.layout.fragment_ohmslawpower, container, false);
        try {
            // Voltage unit toggle
            final String[] voltsArray = new String[]{"V", "mV", "kV"};
            ArrayAdapter<String> volts_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, voltsArray);
            volts_adapter.setDropDownViewResource(R.layout.spinner_selector);

            // Current unit toggle
            final String[] currentArray = new String[]{"A", "mA", "uA", "nA", "pA"};
            ArrayAdapter<String> current_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, currentArray);
            current_adapter.setDropDownViewResource(R.layout.spinner_selector);

            // Resistance unit toggle
            final String[] resistorArray = new String[]{"\u2126", "k\u2126", "M\u2126"};
            ArrayAdapter<String> resistor_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, resistorArray);
            resistor_adapter.setDropDownViewResource(R.layout.spinner_selector);

            // Power unit toggle
            final String[] powerArray = new String[]{"W", "mW", "uW", "nW", "pW"};
            ArrayAdapter<String> power_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, powerArray);
            power_adapter.setDropDownViewResource(R.layout.spinner_selector);

            // The view fields are reassigned on each onCreateView, so clearDC and calcTheory act
            // on the views of the latest inflated layout.
            vSpinner = view.findViewById(R.id.voltageSpinner);
            rSpinner = view.findViewById(R.id.resistanceSpinner);
            cSpinner = view.findViewById(R.id.currentSpin);
            pSpinner = view.findViewById(R.id.powerSpinner);
            vSpinner.setAdapter(volts_adapter);
            rSpinner.setAdapter(resistor_adapter);
            cSpinner.setAdapter(current_adapter);
            pSpinner.setAdapter(power_adapter);

            voltageTextBox = view.findViewById(R.id.voltageText);
            resistanceTextBox = view.findViewById(R.id.resistanceText);
            currentTextBox = view.findViewById(R.id.currentText);
            powerTextBox = view.findViewById(R.id.powerText);

            vInfo = view.findViewById(R.id.voltageFormula);
            rInfo = view.findViewById(R.id.resistanceFormula);
            cInfo = view.findViewById(R.id.currentFormula);
            pInfo = view.findViewById(R.id.powerFormula);

            vF = view.findViewById(R.id.eFill);
            rF = view.findViewById(R.id.rFill);
            cF = view.findViewById(R.id.cFill);
            pF = view.findViewById(R.id.pFill);

            Button button = view.findViewById(R.id.solution);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    calcTheory();

                }

            });
            // Clear all fields
            Button cl = view.findViewById(R.id.clearall);
            cl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    clearDC();

                }
            });
        } catch (NumberFormatException onCreateException) {
        }

        //View Creation Complete//
        return view;
    } // onCreateView

    /* clear the DC calculator fields */
    public void clearDC() {
        // Empties every box and label and restores the hints; only the voltage box gets the hint
        // "0" here, and the unit spinner selections are left as they are.
        voltageTextBox.setText("");
        resistanceTextBox.setText("");
        currentTextBox.setText("");
        powerTextBox.setText("");
        voltageTextBox.setHint("0");
        vInfo.setText("");
        rInfo.setText("");
        cInfo.setText("");
        pInfo.setText("");
        vInfo.setHint("Formula");
        rInfo.setHint("Formula");
        cInfo.setHint("Formula");
        pInfo.setHint("Formula");
        vF.setText("");
        rF.setText("");
        cF.setText("");
        pF.setText("");

        // Zeroing matters because calcTheory never overwrites a quantity whose box is empty;
        // without this a value from the previous solve would stay in electronicTheory.
        electronicTheory.setVoltage(0.00);
        electronicTheory.setCurrent(0.00);
        electronicTheory.setResistance(0.00);
        electronicTheory.setPower(0.00);
    } // clearDC()


    /**
     * Works in three stages. First it stores each filled box in base units. Then, if some pair of
     * boxes is empty, it computes that pair from the other two. A last chain fills a single
     * remaining gap or, when all four boxes now hold text, recomputes current and power from
     * voltage and resistance. Because a pair branch fills its two boxes, a solve that starts with
     * exactly two empty boxes also runs the all-filled branch. Box text that Double.parseDouble
     * rejects throws NumberFormatException, which ends the solve there with no message, and any
     * values already stored stay.
     */
    public void calcTheory() {

        try {
            //Get text from edittext boxes
            String voltageText = voltageTextBox.getText().toString();
            String resistanceText = resistanceTextBox.getText().toString();
            String currentText = currentTextBox.getText().toString();
            String powerText = powerTextBox.getText().toString();

            // get text from spinner selection
            String vtext = vSpinner.getSelectedItem().toString();
            String rtext = rSpinner.getSelectedItem().toString();
            String ctext = cSpinner.getSelectedItem().toString();
            String ptext = pSpinner.getSelectedItem().toString();

            // Find voltage text entry and format for calculations
            if (voltageText.equals("")) {
                // This box will receive a base-unit result, so its spinner moves to the base unit
                // now; the true argument animates the change.
                vSpinner.setSelection(0, true);
            } else {
                Double volts = Double.parseDouble(voltageTextBox.getText().toString());
                volts = electronicTheory.convertEntry(volts, vtext);
                electronicTheory.setVoltage(volts); //format to base units
            }

            // Find resistance text entry and convert to base units
            if (resistanceText.equals("")) {
                rSpinner.setSelection(0, true);
            } else {
                Double ohms = Double.parseDouble(resistanceTextBox.getText().toString());
                ohms = electronicTheory.convertEntry(ohms, rtext);
                electronicTheory.setResistance(ohms); //format to base units
            }

            // Find current text entry and convert to base units
            if (currentText.equals("")) {
                cSpinner.setSelection(0, true);
            } else {
                Double current = Double.parseDouble(currentTextBox.getText().toString());
                // Example: "2" with "mA" selected becomes 2 × 0.001 = 0.002 A before it is stored.
                current = electronicTheory.convertEntry(current, ctext);
                electronicTheory.setCurrent(current); //format to base units
            }

            // Find power text entry and convert to base units
            if (powerText.equals("")) {
                pSpinner.setSelection(0, true);
            } else {
                Double watts = Double.parseDouble(powerTextBox.getText().toString());
                watts = electronicTheory.convertEntry(watts, ptext);
                electronicTheory.setPower(watts); //format to base units

            }
            // Process Electronic Math dependent upon available inputs
            // Missing voltage & resistance
            if (voltageText.equals("") && resistanceText.equals("")) {
                //voltage value
                electronicTheory.setCalculatedVoltage_Power_Current();
                // Only the first matching pair branch runs, and each one uses just the two filled
                // quantities, so no leftover value is read. Here voltage = power / current and
                // then resistance = power / current². A zero current takes the divide-by-zero
                // path, which zeroes all four stored values, so the boxes show "0.0" and the info
                // view shows the error text.
                Double Svoltage = electronicTheory.getVoltage();
                voltageTextBox.setText(Svoltage.toString());
                vF.setText(electronicTheory.getOutputText());
                vInfo.setText(electronicTheory.getFormulaLabel());
                //resistor value
                electronicTheory.setCalculatedResistance_Current_Power();
                Double resistor = electronicTheory.getResistance();
                resistanceTextBox.setText(resistor.toString());
                rF.setText(electronicTheory.getOutputText());
                rInfo.setText(electronicTheory.getFormulaLabel());

            } else if (voltageText.equals("") && currentText.equals("")) {
                //voltage value
                electronicTheory.setCalculatedVoltage_Power_Resistance();
                // Example: P = 2 W and R = 8 Ω give V = √16 = 4 V, shown as "4.0 V", then I =
                // √0.25 = 0.5 A, shown as "500.0 mA".
                Double Svoltage = electronicTheory.getVoltage();
                voltageTextBox.setText(Svoltage.toString());
                vF.setText(electronicTheory.getOutputText());
                vInfo.setText(electronicTheory.getFormulaLabel());
                //amperage value
                electronicTheory.setCalculatedCurrent_Power_Resistance();
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());

            } else if (voltageText.equals("") && powerText.equals("")) {
                //voltage value
                electronicTheory.setCalculatedVoltage_Resistance_Current();
                Double Svoltage = electronicTheory.getVoltage();
                voltageTextBox.setText(Svoltage.toString());
                vF.setText(electronicTheory.getOutputText());
                vInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Resistance_Current();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());

            } else if (resistanceText.equals("") && currentText.equals("")) {
                //resistor value
                electronicTheory.setCalculatedResistance_Voltage_Power();
                // R = V²/P, then I = P/V. A zero power zeroes all stored values in the first step,
                // and then the second step also hits its zero guard because voltage is now 0.
                Double resistor = electronicTheory.getResistance();
                resistanceTextBox.setText(resistor.toString());
                rF.setText(electronicTheory.getOutputText());
                rInfo.setText(electronicTheory.getFormulaLabel());
                //current value
                electronicTheory.setCalculatedCurrent_Voltage_Power();
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());

            } else if (resistanceText.equals("") && powerText.equals("")) {
                //resistor value
                electronicTheory.setCalculatedResistance_Voltage_Current();
                // Example: 12 V and 2 mA give R = 12 / 0.002 = 6000 Ω, shown as "6.0 kΩ", and P =
                // 12 × 0.002 = 0.024 W, shown as "24.0 mW".
                Double resistor = electronicTheory.getResistance();
                resistanceTextBox.setText(resistor.toString());
                rF.setText(electronicTheory.getOutputText());
                rInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Voltage_Current();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());

            } else if (currentText.equals("") && powerText.equals("")) {
                //amperage value
                electronicTheory.setCalculatedCurrent_Voltage_Resistance();
                // I = V/R, then P = V²/R; both steps go to the zero guard when R is 0.
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Voltage_Resistance();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());

            }

            // ALL FIELDS ALREADY ARE FILLED, BUT THEN MODIFY 1 FIELD
            if (voltageTextBox.getText().length() > 0 && resistanceTextBox.getText().length() > 0 &&
                    currentTextBox.getText().length() > 0 && powerTextBox.getText().length() > 0) {
                //amperage value
                electronicTheory.setCalculatedCurrent_Voltage_Resistance();
                // Reached when every box has text after the pair stage: either all four values
                // were entered, or a pair branch just filled the two empty ones. Current and power
                // are recomputed from voltage and resistance and replace the boxes' text. Their
                // spinners return to the base unit because the new text is in amps and watts. In
                // the 12 V, 2 mA example this gives 0.002 A and 0.024 W again.
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Voltage_Resistance();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());
                pSpinner.setSelection(0, true);
                cSpinner.setSelection(0, true);

            }

            // Missing one parameter, return calculated value
            // MISSING VOLTAGE
            else if (voltageText.equals("")) {
                //calculate based on missing voltage entry
                electronicTheory.setCalculatedVoltage_Resistance_Current();
                // This chain tests the texts read at the start, so the first originally empty box,
                // in the order voltage, resistance, current, power, picks the branch. Here V =
                // R·I, then power is recomputed as I²·R and replaces any entered power.
                Double Svoltage = electronicTheory.getVoltage();
                voltageTextBox.setText(Svoltage.toString());
                vF.setText(electronicTheory.getOutputText());
                vInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Resistance_Current();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());
                pSpinner.setSelection(0, true);
                vSpinner.setSelection(0, true);
            }
            // MISSING RESISTANCE
            else if (resistanceText.equals("")) {
                //calculate based on missing resistor entry
                electronicTheory.setCalculatedResistance_Voltage_Current();
                Double resistor = electronicTheory.getResistance();
                resistanceTextBox.setText(resistor.toString());
                rF.setText(electronicTheory.getOutputText());
                rInfo.setText(electronicTheory.getFormulaLabel());
                //power value
                electronicTheory.setCalculatedPower_Voltage_Current();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());
                pSpinner.setSelection(0, true);
                rSpinner.setSelection(0, true);
            }
            // MISSING AMPERAGE
            else if (currentText.equals("")) {
                //calculate based on amperage entry
                electronicTheory.setCalculatedCurrent_Voltage_Resistance();
                // I = V/R, then P = V²/R replaces the entered power, so power follows voltage and
                // resistance rather than the user's entry.
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());

                //calculate based on power entry
                electronicTheory.setCalculatedPower_Voltage_Resistance();
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());
                pSpinner.setSelection(0, true);
                cSpinner.setSelection(0, true);
            }
            // MISSING POWER
            else if (powerText.equals("")) {
                // calculate based on missing power entry
                electronicTheory.setCalculatedPower_Voltage_Resistance();
                // P = V²/R comes first, then I = V/R replaces the entered current; both steps go
                // to the zero guard when R is 0.
                Double watt = electronicTheory.getPower();
                powerTextBox.setText(watt.toString());
                pF.setText(electronicTheory.getOutputText());
                pInfo.setText(electronicTheory.getFormulaLabel());

                // calculate based on missing current entry
                electronicTheory.setCalculatedCurrent_Voltage_Resistance();
                Double amps = electronicTheory.getCurrent();
                currentTextBox.setText(amps.toString());
                cF.setText(electronicTheory.getOutputText());
                cInfo.setText(electronicTheory.getFormulaLabel());
                pSpinner.setSelection(0, true);
                cSpinner.setSelection(0, true);

            }
        } catch (NumberFormatException e) {
            //EMPTY BLOCK
        }
    }  //calcTheory()

} // DC_Calculator
