// Stand-in for the ImageSelector library (com.donkingliang.imageselector), written from the app's
// calls: builder()...start(fragment, requestCode) opens ImageSelectorActivity, which hands on to the
// platform's image picker (ACTION_GET_CONTENT) and, with useCamera, offers the camera beside it. The
// chosen images come back to the fragment's onActivityResult as local file paths in the
// string-array-list extra "select_result".
package com.donkingliang.imageselector.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** The extra of the result Intent that holds the chosen images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean useCamera;
        private boolean single;

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        // The platform picker shows its own preview, so there is nothing to switch here.
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Fragment fragment, int requestCode) {
            Intent intent = new Intent(fragment.getContext(), ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
