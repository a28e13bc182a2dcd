package filters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a text field to a plain decimal number: digits with at most one '.', e.g. "12", "12.5"
 * or ".5". An edit that would give anything else (a letter, a sign, a second '.') is dropped
 * whole; text set as a whole is then refused, leaving the field empty.
 */
public class DecimalInputFilter implements InputFilter {

    private static final Pattern DECIMAL = Pattern.compile("[0-9]*\\.?[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return DECIMAL.matcher(result).matches() ? null : "";
    }
}
