/*
 * Shows the shared mosquito screen layout without wiring any of its controls, then asks
 * AdController for a rate-limited interstitial.
 */
package com.pelrira.modle;

import android.app.Activity;
import android.os.Bundle;

import com.Belbenor.jlKiller.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mosquito_killer);

        AdController.show(this);

    }

}
