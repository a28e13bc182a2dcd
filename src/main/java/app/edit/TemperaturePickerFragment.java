/*
 * Lets the user set a temperature on a NumberPicker and hands it back to the hosting activity as
 * the "temp" intent extra. onCreate reads the unit setting. onViewCreated sets the picker range
 * and starting value from the activity's intent. The save menu item returns the picked value and
 * finishes the activity.
 */
package app.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.HeatUnit;

import app.binding.EditTemperatureBinding;

public class TemperaturePickerFragment extends Fragment {

    private HeatUnit heatUnit;
    private int temperature;

    private EditTemperatureBinding binding;

    private void returnTemperature(int temperature) {
        Intent i = new Intent();
        i.putExtra("temp", temperature);
        requireActivity().setResult(Activity.RESULT_OK, i);
    }

    private void setupPicker() {
        Intent i = requireActivity().getIntent();
        if (i.getExtras() != null) {
            // 100 is used both when extras exist without "temp" and when there are no extras at
            // all.
            temperature = i.getExtras().getInt("temp", 100);
        } else {
            temperature = 100;
        }
        int from = 0;
        int to = 100;
        // The range defaults to 0 to 100 and becomes 32 to 212 for FEHREINHEIT. For example, a
        // missing value gives 100, which is the top of the first range and lies inside the second.
        if (heatUnit == HeatUnit.FEHREINHEIT) {
            from = 32;
            to = 212;
        }

        binding.numberPicker.setMaxValue(to);
        binding.numberPicker.setMinValue(from);
        binding.numberPicker.setValue(temperature);
    }

    private void saveAndFinish() {
        // Returns whatever the picker shows, even if it is unchanged from the incoming value.
        returnTemperature(binding.numberPicker.getValue());
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Set in onCreate, before onViewCreated, because setupPicker reads heatUnit to choose the
        // range.
        heatUnit = HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(this.getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditTemperatureBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            saveAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called here, after onCreateView, so the binding already exists when the picker is
        // configured.
        setupPicker();
    }
}
