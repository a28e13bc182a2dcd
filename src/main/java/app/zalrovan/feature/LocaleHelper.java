/*
 * Stores an in-app language choice in default shared preferences and builds a Context whose
 * resources use it. setLanguage saves the code and returns a context for it right away. On newer
 * Android versions, applySavedLanguage rereads the saved code and applies it. It returns the given
 * context when nothing is saved or something throws, and keeps the thrown error in a static field
 * until consumeLastError reads and clears it.
 */
package app.zalrovan.feature;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.Locale;

public class LocaleHelper
{

	private static Throwable lastError;

	@SuppressWarnings("deprecation")
	private static Locale getLocale(Resources res)
	{
		Configuration config = res.getConfiguration();
		// From API 24 the first entry of the locale list is the primary locale; older versions
		// only have the deprecated single locale field.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
	}

	public static String getSavedLanguage(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Locale deviceLocale = getLocale(context.getResources());

		// Null means no choice is saved; because of this check, the device-locale default below is
		// not reached for a missing key.
		if (!prefs.contains("CHOOSE_LANGUAGE"))
			return null;

		return prefs.getString("CHOOSE_LANGUAGE", deviceLocale.toString());
	}

	public static Throwable consumeLastError()
	{
		Throwable e = lastError;
		lastError = null;
		return e;
	}

	public static boolean supportsLocaleList()
	{
		// Strictly greater than N, so applySavedLanguage does nothing on API 24 and below.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.N;
	}

	private static void saveLanguage(Context context, String localeCode)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit()
		     .putString("CHOOSE_LANGUAGE", localeCode)
		     .commit();
	}

	public static Context setLanguage(Context context, String localeCode)
	{
		if (BrewUtils.isBlank(localeCode)) localeCode = null;

		// A null value removes the key, so a blank code clears the choice and getSavedLanguage
		// returns null afterwards.
		saveLanguage(context, localeCode);

		return createLocaleContext(context, localeCode);
	}

	public static Context applySavedLanguage(Context context)
	{
		try
		{
			if (!supportsLocaleList()) return context;

			String languageCode = getSavedLanguage(context);

			if (languageCode != null) return createLocaleContext(context, languageCode);
		}
		catch (Throwable e)
		{
			lastError = e;
		}

		return context;
	}

	private static Context createLocaleContext(Context context, String localeCode)
	{
		Locale locale;
		if (BrewUtils.isBlank(localeCode))
			locale = Locale.getDefault();
		else
		{
			// A non-blank code also becomes the process-wide default locale; a blank code keeps
			// the current default.
			locale = new Locale(localeCode);
			Locale.setDefault(locale);
		}

		return updateLocale(context, locale);
	}

	private static Context updateLocale(Context context, Locale locale)
	{
		Resources res = context.getResources();
		Configuration currentConfig = res.getConfiguration();

		Configuration config = new Configuration(currentConfig);

		config.setLocale(locale);
		// The configuration both creates the returned context and is pushed into the existing
		// Resources, so the passed context's resources switch locale as well.
		Context ctx = context.createConfigurationContext(config);
		res.updateConfiguration(config, res.getDisplayMetrics());
		return ctx;
	}

}
