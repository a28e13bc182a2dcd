/*
 * Shows a bottom sheet that offers Google sign-in and hides the button and its text when BrewUtils
 * reports the user is already signed in with Google. A click starts the Google sign-in activity.
 * Its result comes back to onActivityResult, and the account's ID token is turned into a Firebase
 * credential. If Firebase already has a current user, the credential is linked to that user, and a
 * failed link falls back to a plain sign-in. Otherwise the credential is used to sign in directly.
 * Every successful path ends in onSignInSucceeded. onCreate must build googleSignInClient before
 * startGoogleSignIn can run.
 */
package com.pelbenor.zalrovan.fragments.subfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.binding.NotificationBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class NotificationFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreate and used by both the link path and the plain sign-in path.
     */
    FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;
    /**
     * Refreshed from getOrCreateUserId each time a sign-in starts.
     */
    String deviceInfo;
    // Sign-in callbacks can answer after the sheet is closed, so they use the application's context.
    private Context context;

    /**
     * Created in onCreateView; setupSignInButton needs it to exist.
     */
    private NotificationBinding binding;

    /**
     * Shared success step for linking and signing in: it shows a toast, closes the sheet, then
     * broadcasts "updateSigninStatus" locally so listeners can refresh their sign-in state.
     */
    private void onSignInSucceeded() {
        Toast.makeText(context, R.string.signInSuccessMessage, Toast.LENGTH_LONG).show();
        dismiss();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("updateSigninStatus"));
    }

    private void signInWithCredential(AuthCredential credential) {
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Any exception from the toast, the dismiss or the broadcast is logged, so the
                // debug log line below still runs.
                try {
                    onSignInSucceeded();
                } catch (Exception e) {
                    BrewUtils.logException(e);
                }
                BrewUtils.debugLog("loginok", "loginsuccess " + BrewUtils.getOrCreateUserId(context));
            } else {
                BrewUtils.debugLog("loginok", "loginfailed " + BrewUtils.getOrCreateUserId(context));
            }
        });
    }

    private void handleGoogleAccount(GoogleSignInAccount acct) {
        // The ID token is present because configureGoogleSignIn requested one; the second argument
        // is the access token, which is not used here.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        if (firebaseAuth.getCurrentUser() != null) {
            // link the Google credential to the current user, fall back to a plain sign-in on failure
            firebaseAuth.getCurrentUser().linkWithCredential(credential).addOnCompleteListener(requireActivity(), task1 -> {
                        if (task1.isSuccessful()) {
                            onSignInSucceeded();
                            BrewUtils.debugLog("loginok", "linksuccess " + BrewUtils.getOrCreateUserId(context));
                        } else {
                            BrewUtils.debugLog("loginok", "linkfailed " + task1.getException());
                            // Whatever made the link fail, the same credential is retried as a
                            // plain sign-in.
                            signInWithCredential(credential);
                        }
                    }
            );
        } else {
            signInWithCredential(credential);
        }
    }

    private void configureGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The client is bound to the host activity; startGoogleSignIn takes its sign-in intent
        // from it.
        this.googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
    }

    private void onSignInClick(View view) {
        startGoogleSignIn();
    }

    private void setupSignInButton() {
        // Visibility is decided once, when the view is created.
        boolean isSignedIn = BrewUtils.isSignedInWithGoogle();

        binding.signInButton.setVisibility(isSignedIn ? View.GONE : View.VISIBLE);
        binding.signInText.setVisibility(isSignedIn ? View.GONE : View.VISIBLE);

        binding.signInButton.setOnClickListener(this::onSignInClick);
    }

    public void startGoogleSignIn() {
        deviceInfo = BrewUtils.getOrCreateUserId(requireContext());
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The request code must match the check in onActivityResult. Because the fragment starts
        // the activity, the result is delivered back to this fragment.
        startActivityForResult(signInIntent, 767);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying any other request code are ignored here.
        if (requestCode == 767) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the error is
                // only logged and the sheet stays open.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleGoogleAccount(account);
            } catch (ApiException e) {
                BrewUtils.logError(Log.ERROR, "GoogleSignIn", "HataAtt\u0131", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.context = requireContext().getApplicationContext();
        // Runs in onCreate, so the client already exists before any button click can reach
        // startGoogleSignIn.
        configureGoogleSignIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = NotificationBinding.inflate(inflater, container, false);
        setupSignInButton();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
