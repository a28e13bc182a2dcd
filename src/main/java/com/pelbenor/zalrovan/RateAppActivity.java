/*
 * A rating popup with three buttons, each of which closes it. Yes opens this package's store page,
 * and Yes and No both turn the popup off through BrewUtils.disableRatePopup, while Later only
 * closes it.
 */
package com.pelbenor.zalrovan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbenor.zalrovan.util.BrewUtils;

public class RateAppActivity extends AppCompatActivity {

    TextView popupText;
    Button yesButton, noButton, laterButton;

    private void initViews() {

        popupText = (TextView) findViewById(R.id.popupText);
        yesButton = (Button) findViewById(R.id.yesButton);
        noButton = (Button) findViewById(R.id.noButton);
        laterButton = (Button) findViewById(R.id.laterButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getApplicationContext().getPackageName();
                try {
                    // Tries the market URI scheme first; when no app handles it,
                    // ActivityNotFoundException leads to the web page, whose own failure is not
                    // caught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                closePopup();
                // finish does not end this method, so the flag is still written after closePopup.
                BrewUtils.disableRatePopup(getApplicationContext());
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Yes and No, Later does not call disableRatePopup.
                closePopup();

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
                BrewUtils.disableRatePopup(getApplicationContext());
            }
        });
    }

    private void closePopup() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rateapp_popup_v2);
        initViews();

    }

}
