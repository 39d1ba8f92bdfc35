/*
 * Builds a resistor color-code screen: six spinners pick band colors, a radio group picks 4, 5 or
 * 6 bands, and every spinner or radio change calls UpdateTView to recompute the value. UpdateTView
 * reads all six selections, paints each color cell with colorsToTextView, joins the digit bands
 * into a number string, and then hands that string through convertMultiplier, multiplierToString,
 * toleranceColors and, in six-band mode only, tempCoeff. The mode lives in the shared field
 * radioCheck, and the multiplier, tolerance and temperature helpers also write their labels into
 * tView11 to tView13 as they compute.
 */
package com.cydetra.dctheorycalculator3;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class ResistorColorCode extends Fragment {

    /**
     * The three digit spinners share one ten-color adapter, while the multiplier, tolerance and
     * temperature spinners each have their own color list.
     */
    private Spinner band1Spin, band2Spin, band3Spin, multiplierSpin, toleranceBand, temperatureBand;
    private TextView tView;
    /**
     * Band mode, one of 4, 5 or 6. UpdateTView drops the third digit when it is 4 and appends the
     * temperature coefficient only when it is 6.
     */
    private int radioCheck;

    /**
     * Latest spinner selections; UpdateTView overwrites all six on each call before anything reads
     * them.
     */
    private String band1SpinText, band2SpinText, band3SpinText, multiplierSpinText, toleranceBandText, temperatureBandText;

    private TableRow tableRow3, tableRow8;
    private View view;
    private TextView tView5, tView6, tView8, tView9, tView10, tView11, tView12, tView13;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_resistor_color_code, container, false);
        // List order matches the digit values from convertColors: position 0 is Black (0) and
        // position 9 is White (9).
        String[] array = new String[]{"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Grey", "White"};

        ArrayAdapter<String> sp_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, array);
        sp_adapter.setDropDownViewResource(R.layout.spinner_selector);

        // Multiplier colors run from Silver (x0.01) up to Violet (x10M), and convertMultiplier
        // maps each one to its factor.
        String[] multiplier_array = new String[]{"Silver", "Gold", "Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet"};

        ArrayAdapter<String> multiplier_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, multiplier_array);
        multiplier_adapter.setDropDownViewResource(R.layout.spinner_selector);

        String[] tolerance_array = new String[]{"Silver", "Gold", "Brown", "Red", "Green", "Blue",
                "Violet", "Grey"};

        ArrayAdapter<String> tolerance_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, tolerance_array);
        tolerance_adapter.setDropDownViewResource(R.layout.spinner_selector);


        // Temperature colors; tempCoeff has a case for each of these four.
        String[] temperature_array = new String[]{"Brown", "Red", "Orange", "Yellow"};
        ArrayAdapter<String> temperature_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnertext, temperature_array);
        temperature_adapter.setDropDownViewResource(R.layout.spinner_selector);

        band1Spin = view.findViewById(R.id.spinner);
        band2Spin = view.findViewById(R.id.spinner2);
        band3Spin = view.findViewById(R.id.spinner3);
        multiplierSpin = view.findViewById(R.id.spinner4);
        toleranceBand = view.findViewById(R.id.spinner5);
        temperatureBand = view.findViewById(R.id.spinner6);

        // Handing the same adapter to all three digit spinners is possible because each spinner
        // keeps its own selected position.
        band1Spin.setAdapter(sp_adapter);
        band2Spin.setAdapter(sp_adapter);
        band3Spin.setAdapter(sp_adapter);
        multiplierSpin.setAdapter(multiplier_adapter);
        toleranceBand.setAdapter(tolerance_adapter);
        temperatureBand.setAdapter(temperature_adapter);

        tView = view.findViewById(R.id.textView);

        tableRow3 = view.findViewById(R.id.tableRow3);
        tableRow8 = view.findViewById(R.id.tableRow8);

        tView5 = view.findViewById(R.id.textView5);
        tView6 = view.findViewById(R.id.textView6);
        tView8 = view.findViewById(R.id.textView8);
        tView9 = view.findViewById(R.id.textView9);
        tView10 = view.findViewById(R.id.textView10);
        tView11 = view.findViewById(R.id.textView11);
        tView12 = view.findViewById(R.id.textView12);
        tView13 = view.findViewById(R.id.textView13);

        // Six-band mode is set before the listeners are attached, so any recalculation those
        // listeners trigger already includes the temperature coefficient.
        radioCheck = 6;

        addListenerOnSpinnerItemSelection();
        addListenerRadioGroup();

        return view;
    }

    /**
     * Shows the result briefly; UpdateTView calls it on every recalculation.
     */
    public void myToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches band mode and shows or hides the rows for the third digit and the temperature band,
     * then recalculates once.
     */
    private void addListenerRadioGroup() {
        RadioGroup rGroup = view.findViewById(R.id.myRadioGroup);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton) {
                    radioCheck = 4;
                    // Resetting the hidden spinners to position 0 (Black digit, Brown temperature)
                    // means a hidden band never keeps a stale color.
                    band3Spin.setSelection(0);
                    temperatureBand.setSelection(0);
                    tableRow3.setVisibility(View.GONE);
                    tableRow8.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioButton2) {
                    radioCheck = 5;
                    temperatureBand.setSelection(0);
                    tableRow3.setVisibility(View.VISIBLE);
                    tableRow8.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioButton3) {
                    radioCheck = 6;
                    tableRow3.setVisibility(View.VISIBLE);
                    tableRow8.setVisibility(View.VISIBLE);
                }

                // Runs for every checked change, including an ID that matches none of the three
                // buttons, in which case radioCheck is left as it was.
                UpdateTView();

            }

        });
    }

    /**
     * Each spinner gets its own listener instance; the listener holds no state, so any selection
     * simply triggers a full recalculation.
     */
    public void addListenerOnSpinnerItemSelection() {
        band1Spin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        band2Spin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        band3Spin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        multiplierSpin.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        toleranceBand.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        temperatureBand.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }

    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            UpdateTView();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Maps a digit color to its value 0 to 9; any other string, such as Gold, falls to the default
     * and yields 0.
     */
    public static int convertColors(String entry) {
        int color = 0;
        switch (entry){
            case "Black":
                color = 0;
                break;
            case "Brown":
                color = 1;
                break;
            case "Red":
                color = 2;
                break;
            case "Orange":
                color = 3;
                break;
            case "Yellow":
                color = 4;
                break;
            case "Green":
                color = 5;
                break;
            case "Blue":
                color = 6;
                break;
            case "Violet":
                color = 7;
                break;
            case "Grey":
                color = 8;
                break;
            case "White":
                color = 9;
                break;
            default:
                break;
        }

        return color;

    }

    /**
     * Paints a display cell in two steps: first the color name becomes an index (Gold 10, Silver
     * 11), then the index picks a drawable background.
     */
    public static void colorsToTextView(String entry, TextView textV) {
        int color = -1;
        // Text is reset to white on every call so that black text left over from an earlier Yellow
        // or White selection does not stay on a dark background.
        textV.setTextColor(Color.WHITE);
        switch (entry){
            case "Black":
                color = 0;
                break;
            case "Brown":
                color = 1;
                break;
            case "Red":
                color = 2;
                break;
            case "Orange":
                color = 3;
                break;
            case "Yellow":
                color = 4;
                break;
            case "Green":
                color = 5;
                break;
            case "Blue":
                color = 6;
                break;
            case "Violet":
                color = 7;
                break;
            case "Grey":
                color = 8;
                break;
            case "White":
                color = 9;
                break;
            case "Gold":
                color = 10;
                break;
            case "Silver":
                color = 11;
                break;
            default:
                break;
        }

        // An unknown name leaves the index at -1, which matches no case, so the background keeps
        // its previous drawable.
        switch (color) {
            case 0:
                textV.setBackgroundResource(R.drawable.black);
                break;
            case 1:
                textV.setBackgroundResource(R.drawable.brown);
                break;
            case 2:
                textV.setBackgroundResource(R.drawable.red);
                break;
            case 3:
                textV.setBackgroundResource(R.drawable.orange);
                break;
            case 4:
                textV.setBackgroundResource(R.drawable.yellow);
                // Yellow and White switch to black text so the digit stays readable on a light
                // background.
                textV.setTextColor(Color.BLACK);
                break;
            case 5:
                textV.setBackgroundResource(R.drawable.green);
                break;
            case 6:
                textV.setBackgroundResource(R.drawable.blue);
                break;
            case 7:
                textV.setBackgroundResource(R.drawable.violet);
                break;
            case 8:
                textV.setBackgroundResource(R.drawable.grey);
                break;
            case 9:
                textV.setBackgroundResource(R.drawable.white);
                textV.setTextColor(Color.BLACK);
                break;
            case 10:
                textV.setBackgroundResource(R.drawable.gold);
                break;
            case 11:
                textV.setBackgroundResource(R.drawable.silver);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the joined digit string and scales it by the multiplier color, writing a short factor
     * label into tView11 as a side effect. For example, "47" with Red gives 47 * 100 = 4700.0 and
     * the label "100"; an unlisted color leaves ohms at 0.
     */
    public double convertMultiplier(String entry, String mult) {
        double ent = Double.parseDouble(entry);
        double ohms = 0;
        switch (mult){
            case "Silver":
                ohms = ent * 0.01;
                tView11.setText("0.01");
                break;
            case "Gold":
                ohms = ent * 0.1;
                tView11.setText("0.1");
                break;
            case "Black":
                ohms = ent * 1;
                tView11.setText("1");
                break;
            case "Brown":
                ohms = ent * 10;
                tView11.setText("10");
                break;
            case "Red":
                ohms = ent * 100;
                tView11.setText("100");
                break;
            case "Orange":
                ohms = ent * 1000;
                tView11.setText("1k");
                break;
            case "Yellow":
                ohms = ent * 10000;
                tView11.setText("10k");
                break;
            case "Green":
                ohms = ent * 100000;
                tView11.setText("100k");
                break;
            case "Blue":
                ohms = ent * 1000000;
                tView11.setText("1M");
                break;
            case "Violet":
                ohms = ent * 10000000;
                tView11.setText("10M");
                break;
            case "Grey":
                ohms = ent * 100000000;
                tView11.setText("100M");
                break;
            default:
                break;
        }

        return ohms;

    }

    /**
     * Chooses the unit by magnitude: at least 1,000,000 divides by a million and appends " MΩ", at
     * least 1000 divides by a thousand and appends " kΩ", otherwise the plain value gets "Ω" with
     * no space. For example, 4700 becomes doubleToString(4.7) followed by " kΩ".
     */
    public static String multiplierToString(double ohms) {

        String str;

        if(ohms >= 1000000){
            str = DC_ElectronicsMath.doubleToString(ohms/1000000) + " M" + '\u03A9';
        } else if(ohms >= 1000) {
            str = DC_ElectronicsMath.doubleToString(ohms/1000) + " k" + '\u03A9';
        } else {
            str = DC_ElectronicsMath.doubleToString(ohms) + '\u03A9';
        }

        return str;
    }

    /**
     * Appends the tolerance for the chosen color to the formatted value and mirrors it into
     * tView12. For example, Gold turns the value into value + " ± 5％"; an unmatched color returns
     * an empty string.
     */
    public String toleranceColors(String val, String entry) {
        String str = "";
        switch (entry){
            case "Brown":
                str = val + " " + '\u00B1' + " 1" +'\uFF05';
                tView12.setText("\u00B1 1" + '\uFF05');
                break;
            case "Red":
                str = val + " " + '\u00B1' + " 2" +'\uFF05';
                tView12.setText("\u00B1 2" + '\uFF05');
                break;
            case "Orange":
                str = val + " " + '\u00B1' + " 3" +'\uFF05';
                tView12.setText("\u00B1 3" + '\uFF05');
                break;
            case "Yellow":
                str = val + " " + '\u00B1' + " 4" +'\uFF05';
                tView12.setText("\u00B1 4" + '\uFF05');
                break;
            case "Green":
                str = val + " " + '\u00B1' + " 0.5" +'\uFF05';
                tView12.setText("\u00B1 0.5" +'\uFF05');
                break;
            case "Blue":
                str = val + " " + '\u00B1' + " 0.25" +'\uFF05';
                tView12.setText("\u00B1 0.25" +'\uFF05');
                break;
            case "Violet":
                str = val + " " + '\u00B1' + " 0.1" +'\uFF05';
                tView12.setText("\u00B1 0.1" +'\uFF05');
                break;
            case "Grey":
                str = val + " " + '\u00B1' + " 0.05" +'\uFF05';
                tView12.setText("\u00B1 0.05" +'\uFF05');
                break;
            case "Gold":
                str = val + " " + '\u00B1' + " 5" +'\uFF05';
                tView12.setText("\u00B1 5" +'\uFF05');
                break;
            case "Silver":
                str = val + " " + '\u00B1' + " 10" +'\uFF05';
                tView12.setText("\u00B1 10" +'\uFF05');
                break;
            case "No Band":
                str = val + " " + '\u00B1' + " 20" +'\uFF05';
                tView12.setText("\u00B1 20" +'\uFF05');
                break;
            default:
                break;

        }


        return str;

    }

    /**
     * Appends the temperature coefficient in ppm/K and puts a short form in tView13; an unmatched
     * color returns an empty string.
     */
    public String tempCoeff(String val, String entry) {
        String str = "";
        switch (entry){
            case "Brown":
                str = val + " 100 ppm/K";
                tView13.setText("100ppm");
                break;
            case "Red":
                str = val + " 50 ppm/K";
                tView13.setText("50ppm");
                break;
            case "Orange":
                str = val + " 15 ppm/K";
                tView13.setText("15ppm");
                break;
            case "Yellow":
                str = val + " 25 ppm/K";
                tView13.setText("25ppm");
                break;
            default:
                break;

        }
        return str;
    }

    /**
     * Recomputes the whole display from the spinners; the order matters because colorsToTextView
     * sets only backgrounds, and the later steps then set the text of the same cells.
     */
    public void UpdateTView(){
        band1SpinText = band1Spin.getSelectedItem().toString();
        band2SpinText = band2Spin.getSelectedItem().toString();
        band3SpinText = band3Spin.getSelectedItem().toString();
        multiplierSpinText = multiplierSpin.getSelectedItem().toString();
        toleranceBandText = toleranceBand.getSelectedItem().toString();
        temperatureBandText = temperatureBand.getSelectedItem().toString();

        colorsToTextView(band1SpinText, tView8);
        colorsToTextView(band2SpinText, tView9);
        colorsToTextView(band3SpinText, tView10);
        colorsToTextView(multiplierSpinText, tView11);
        colorsToTextView(toleranceBandText, tView12);
        colorsToTextView(temperatureBandText, tView13);

        // Digit strings are compared with "0" below, so they must come from convertColors before
        // any leading digits are dropped.
        String firstBand = DC_ElectronicsMath.intToString(convertColors(band1SpinText));
        String secondBand = DC_ElectronicsMath.intToString(convertColors(band2SpinText));
        String thirdBand = DC_ElectronicsMath.intToString(convertColors(band3SpinText));

        tView8.setText(firstBand);
        tView9.setText(secondBand);
        tView10.setText(thirdBand);

        // Drop leading zero digits only
        if(firstBand.equals("0")){
            firstBand="";
        }
        if(secondBand.equals("0") && firstBand.isEmpty()){
            secondBand="";
        }
        if(thirdBand.equals("0") && secondBand.isEmpty()){
            thirdBand="";
        }

        // Four-band mode uses only two digits; the third spinner was reset to Black, but its digit
        // is cleared here regardless.
        if(radioCheck == 4){
            thirdBand = "";
        }

        String x = firstBand + secondBand + thirdBand;

        // All-zero digits leave an empty string; substituting "0" keeps Double.parseDouble from
        // throwing on empty input.
        if(x.equals("")){
            x="0";
        }

        // Four-band trace: Yellow, Violet, Red, Gold gives "47", then 4700.0, then the " kΩ" form,
        // and finally the tolerance suffix "± 5％".
        double ohms = convertMultiplier(x, multiplierSpinText);
        x = multiplierToString(ohms);
        x = toleranceColors(x, toleranceBandText);

        // The temperature band feeds the result only in six-band mode; in the other modes its
        // spinner is still read and its cell still colored.
        if (radioCheck == 6) {
            x = tempCoeff(x, temperatureBandText);
        }

        // The same final string goes to both the toast and the main result view.
        myToast(x);
        tView.setText(x);
    }

}
