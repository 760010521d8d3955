package com.evtevik.feichangyunke.zxing;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Scan screen started by IntentIntegrator as its capture activity. There is no camera scan here, so it hands back no scan result (the caller then shows an empty result).
 */
public class QRActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "扫一扫";
    }
}
