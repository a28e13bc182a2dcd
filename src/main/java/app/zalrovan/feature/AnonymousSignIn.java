/*
 * Signs the user in to Firebase anonymously and keeps offering a retry until it succeeds.
 * signInAnonymously shows a toast, sets a shared in-progress flag and starts the Firebase call. On
 * success the completion handler clears the flag, logs the stored failure count and confirms
 * setup. On failure it logs the failure, increments and persists the failure count and shows an
 * indefinite retry snackbar. The flag and count are static and shared by all instances, and each
 * constructor reloads the count from storage.
 */
package app.zalrovan.feature;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

public class AnonymousSignIn
{
	private static boolean signingIn;
	private static int signInAttempts;
	private Activity activity;
	private AnalyticsLogger analytics;

	public AnonymousSignIn(Activity activity)
	{
		this.activity = activity;
		this.analytics = new AnalyticsLogger(activity);
		AnonymousSignIn.signInAttempts = BrewUtils.getFailedAnonymousSignInCount(activity);
	}

	public static int getAttemptCount()
	{
		return AnonymousSignIn.signInAttempts;
	}

	private void incrementAttemptCount()
	{
		// Pre-increments the shared count and persists it, so a later constructor resumes from the
		// stored number.
		int attempt = ++signInAttempts;
		BrewUtils.setFailedAnonymousSignInCount(this.activity, attempt);
	}

	public static boolean isSigningIn()
	{
		return signingIn;
	}

	/**
	 * Counts as signed in when Firebase has a current user, or when BrewUtils reports a test
	 * environment even with no user.
	 */
	public static boolean isSignedIn(Context context)
	{
		return FirebaseAuth.getInstance().getCurrentUser() != null || BrewUtils.isTestEnvironment(context);
	}

	private void onRetryClicked(View view)
	{
		this.signInAnonymously();
	}

	private void onSignInComplete(Task task)
	{
		signingIn = false;
		if (task.isSuccessful())
		{
			// The stored failure count is logged but not reset here.
			this.analytics.logAnonymousSignInFailed(signInAttempts);
			Toast.makeText(this.activity, R.string.initialSetupOk, Toast.LENGTH_LONG).show();
		}
		else
		{
			this.analytics.logSignInFailed();
			this.incrementAttemptCount();
			this.showRetrySnackbar();
		}
	}

	private void showRetrySnackbar()
	{
		try
		{
			// No snackbar if a user is present by now or the test-environment case applies.
			if (AnonymousSignIn.isSignedIn(activity)) return;

			Snackbar.make(activity.findViewById(R.id.container), R.string.retryAnonymousSignInMessage, Snackbar.LENGTH_INDEFINITE)
					.setAction(R.string.retryAnonymousSignInButton, (view) -> this.onRetryClicked(view))
					.show();
		}
		catch (Throwable e)
		{
			BrewUtils.logExceptionWithMessage(e, "Anonymous snackbar failed");
			// If the snackbar cannot be built, for example when the activity has no view with id
			// container, a toast saying a connection is needed is shown instead.
			Toast.makeText(this.activity, R.string.activeConnectionNeededForFirstSignIn, Toast.LENGTH_LONG).show();
		}
	}

	public void signInAnonymously()
	{
		// This check looks only at the Firebase user, not at the test-environment case that
		// isSignedIn also accepts.
		if (FirebaseAuth.getInstance().getCurrentUser() != null) return;

		Toast.makeText(this.activity, R.string.initialSetupStart, Toast.LENGTH_LONG).show();
		signingIn = true;
		// The listener is tied to the activity, so it is removed when the activity stops.
		FirebaseAuth.getInstance()
		            .signInAnonymously()
		            .addOnCompleteListener(this.activity, (task) -> this.onSignInComplete(task));
	}
}
