// Stand-in for MobSDK (com.mob), written from the app's calls: it keeps the user's answer to the
// privacy policy and sends nothing anywhere.
package com.mob;

public class MobSDK {

    public interface Callback {
        void onComplete();
    }

    private static boolean sPolicyGranted;

    public static void submitPolicyGrantResult(boolean granted, Callback callback) {
        sPolicyGranted = granted;
        if (callback != null) {
            callback.onComplete();
        }
    }

    public static boolean isPolicyGranted() {
        return sPolicyGranted;
    }
}
