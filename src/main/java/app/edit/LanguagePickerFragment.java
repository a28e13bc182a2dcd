/*
 * Lets the user pick an interface language from a fixed list on a NumberPicker and hands the
 * chosen language code back to the hosting activity. The current code arrives as the "locale"
 * extra of the activity's intent. Once the view exists, initialize builds the list, finds the
 * matching row and sets up the picker. Picker changes update the selected row. The save menu item
 * looks that row up in the locale map, sets it as the activity result and finishes the activity.
 */
package app.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.binding.LanguagePickerBinding;

public class LanguagePickerFragment extends Fragment {

    /**
     * Maps picker row to locale and is filled as a side effect of getLanguageNames. Row 0 has no
     * entry, so a lookup for it yields null.
     */
    private Map<Integer, Locale> locales = new LinkedHashMap<>();
    /**
     * Lazily built map from picker row to label; LinkedHashMap keeps insertion order, so values()
     * lines up with rows 0 to 9.
     */
    private Map<Integer, String> languageNames;
    private int selectedIndex;
    private String[] displayNames;
    private String selectedLanguage;
    private String originalLanguage;
    private int selectedPosition;

    private LanguagePickerBinding binding;

    /**
     * Builds both maps on the first call only; later calls return the cached labels without
     * touching locales. Each name is rendered in its own language, since getDisplayLanguage is
     * given the same locale it describes.
     */
    private Map<Integer, String> getLanguageNames() {
        if (languageNames == null) {
            languageNames = new LinkedHashMap<>();
            locales.clear();
            languageNames.put(0, getString(R.string.defaultName));
            Locale locale = Locale.ENGLISH;
            putLocale(locale, 1);
            languageNames.put(1, locale.getDisplayLanguage(locale));
            locale = new Locale("de");
            putLocale(locale, 2);
            languageNames.put(2, locale.getDisplayLanguage(locale));
            locale = new Locale("es");
            putLocale(locale, 3);
            languageNames.put(3, locale.getDisplayLanguage(locale));
            locale = new Locale("fr");
            putLocale(locale, 4);
            languageNames.put(4, locale.getDisplayLanguage(locale));
            locale = new Locale("it");
            putLocale(locale, 5);
            languageNames.put(5, locale.getDisplayLanguage(locale));
            locale = new Locale("pl");
            putLocale(locale, 6);
            languageNames.put(6, locale.getDisplayLanguage(locale));
            locale = new Locale("pt");
            putLocale(locale, 7);
            languageNames.put(7, locale.getDisplayLanguage(locale));
            locale = new Locale("ru");
            putLocale(locale, 8);
            languageNames.put(8, locale.getDisplayLanguage(locale));
            locale = new Locale("tr");
            putLocale(locale, 9);
            languageNames.put(9, locale.getDisplayLanguage(locale));
        }
        return languageNames;
    }

    private void putLocale(Locale locale, int position) {
        locales.put(position, locale);
    }

    private void returnLocale(String languageCode) {
        Intent i = new Intent();
        i.putExtra("locale", languageCode);
        requireActivity().setResult(Activity.RESULT_OK, i);
    }

    /**
     * Linear search for the row whose locale has the given language code, falling back to 0, the
     * default row, when nothing matches, including a null code. For example, "fr" yields 4. It
     * also writes the result into selectedIndex.
     */
    private int findPosition(Map<Integer, Locale> locales, String languageCode) {
        selectedIndex = 0;
        for (Integer i : locales.keySet()) {
            if (locales.get(i).getLanguage().equals(languageCode)) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    /**
     * Keeps the label and row in step with the picker; selectedPosition is what saving reads.
     */
    private void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        selectedLanguage = getLanguageNames().get(newVal);
        selectedPosition = picker.getValue();
    }

    private void saveLocaleAndFinish() {
        // Row 0 has no locale, so saving it returns a null "locale" extra.
        Locale loc = locales.get(selectedPosition);
        returnLocale(loc != null ? loc.getLanguage() : null);
        requireActivity().finish();
    }

    private void setupPicker() {
        binding.choseLanguagePicker.setMinValue(0);
        // Rows run from 0 to length-1, so each index matches a key in locales and in
        // languageNames.
        binding.choseLanguagePicker.setMaxValue(displayNames.length - 1);
        binding.choseLanguagePicker.setDisplayedValues(displayNames);
        binding.choseLanguagePicker.setValue(selectedIndex);
        binding.choseLanguagePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onValueChanged(picker, oldVal, newVal));
    }

    public void initialize() {
        Intent i = requireActivity().getIntent();
        // Without extras, originalLanguage stays null and the picker starts on the default row.
        if (i.getExtras() != null) {
            originalLanguage = i.getExtras().getString("locale");
        }

        selectedLanguage = originalLanguage;
        // getLanguageNames must run before findPosition because it is what fills locales; an empty
        // map would always give row 0.
        displayNames = CollectionUtils.toArray(getLanguageNames().values());
        selectedPosition = selectedIndex = findPosition(locales, originalLanguage);

        setupPicker();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LanguagePickerBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            saveLocaleAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because setupPicker needs the binding inflated in onCreateView.
        initialize();
    }
}
