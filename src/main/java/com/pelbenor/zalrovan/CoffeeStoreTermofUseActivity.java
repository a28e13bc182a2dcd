package com.pelbenor.zalrovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelbenor.zalrovan.util.BrewUtils;

import app.binding.CoffeeStoreTermsBinding;

public class CoffeeStoreTermofUseActivity extends Activity {

    private CoffeeStoreTermsBinding binding;

    private void bindListeners() {
        binding.consentYesButton.setOnClickListener(this::onAcceptClick);
        binding.consentNoButton.setOnClickListener(this::onDeclineClick);
        binding.linkText.setOnClickListener(this::onSampleStoreClick);
    }

    private void onAcceptClick(View view){
         accept();
    }
    private void onDeclineClick(View view){
       decline();
    }
    private void onSampleStoreClick(View view){
        openSampleStore();
    }

    /**
     * Records an explicit refusal. Finishing without setResult leaves the result at
     * RESULT_CANCELED.
     */
    public void decline() {
        BrewUtils.setShopOwnerTosAccepted(this.getApplicationContext(), false);
        finish();
    }

    /**
     * Returns the launching intent itself as result data, flagged with "launchSampleStore". The
     * terms choice stays unrecorded.
     */
    public void openSampleStore(){
        Intent startIntent = getIntent();
        startIntent.putExtra("launchSampleStore", true);
        setResult(RESULT_OK, startIntent);
        finish();
    }

    public void accept() {
        BrewUtils.setShopOwnerTosAccepted(this.getApplicationContext(), true);
        finish();
    }

    /**
     * Back closes the screen without touching the stored consent, so the caller sees the same
     * state as before.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoffeeStoreTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
