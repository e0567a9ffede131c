/*
 * Keeps a point balance that rises by 25 each time the credit interstitial ad is closed, and opens
 * an external form in a browser once that balance reaches 150. All four credit buttons open the
 * same dialog, whose Yes button shows the second interstitial if it has loaded. Closing that ad
 * adds the points and redraws the balance text. The form button checks the balance first: below
 * 150 it shows a dialog whose Agree button shows the other interstitial, which awards nothing. The
 * balance lives only in this activity's counter field.
 */
package com.apps.earnn;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class home extends AppCompatActivity {

    /**
     * Shown from the no-permission dialog; closing it reloads ads but never changes counter.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shown from the credit dialog; its close listener is the only code that raises counter.
     */
    InterstitialAd mInterstitialAd1;

    Button creditButtonOne;
    Button creditButtonTwo;
    Button creditButtonThree;
    Button creditButtonFour;
    Button formButton;

    TextView balanceText;
    TextView infoText;

    /**
     * Starts at 1, so balances run 1, 26, 51, …; five credited ads give 126 and the form stays
     * locked, the sixth gives 151.
     */
    int counter = 1;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Mobile Ads is initialized before the interstitials are created and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        creditButtonOne = findViewById(R.id.button);
        creditButtonTwo = findViewById(R.id.button2);
        creditButtonThree = findViewById(R.id.button3);
        creditButtonFour = findViewById(R.id.button4);
        formButton = findViewById(R.id.button10);
        balanceText = findViewById(R.id.textView);
        infoText = findViewById(R.id.textView1);

        creditButtonOne.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showCreditPopUp();
            }
        });

        creditButtonTwo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showCreditPopUp();
            }
        });

        creditButtonThree.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showCreditPopUp();
            }
        });

        creditButtonFour.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showCreditPopUp();
            }
        });

        formButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Because counter is always 1 plus a multiple of 25, it never equals 150 and first
                // passes this check at 151.
                if (counter < 150) {
                    showNoPermissionPopUp();
                } else {
                    Uri uri = Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link");

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(intent);
                }
            }
        });

        // onAdClosed runs only after an ad was actually shown, so points are granted per completed
        // credit ad, not per button tap.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                counter = counter+25;
                balanceText.setText("Your balance is : "+counter);
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }

        });

        // Starts loading both interstitials so the dialog buttons have an ad ready to show.
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            } });

        requestNewInterstitial();

        mAdView = findViewById(R.id.ad_view2);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void showNoPermissionPopUp() {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("*.No permission.*");
        helpBuilder.setMessage("Please make 150 points to proceed");
        helpBuilder.setPositiveButton(
                "Agree",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // If no ad has loaded yet, Agree just dismisses the dialog with nothing
                        // shown.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
    }

    private void showCreditPopUp() {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("*.Credit Points .25.*");
        helpBuilder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // With no loaded ad, nothing is shown, onAdClosed never fires and the
                        // balance stays the same.
                        if (mInterstitialAd1.isLoaded()) {
                            mInterstitialAd1.show();
                        }
                    }
                });

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
    }

    /**
     * One request is built and reused for both ad units, so closing either interstitial also
     * reloads the other.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd1.loadAd(adRequest);
    }
}
