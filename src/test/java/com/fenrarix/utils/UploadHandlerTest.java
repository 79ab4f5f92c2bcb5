/*
 * Drives UploadHandler inside Robolectric activities. openFileChooser starts a picker or camera
 * activity for a result, and the test then feeds onResult by hand, as the system would, collecting
 * each Uri the callback receives in a list. The same handler is expected to answer every result,
 * including a cancel. When no activity can be started, it is expected to answer null and show a
 * toast.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadHandlerTest {

    @Test
    public void pickedImageReachesTheCallbackAndCancelAnswersNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadHandler handler = new UploadHandler(activity, activity);
        List<Uri> answers = new ArrayList<>();

        // With 1 as the second argument the handler is expected to start an image picker with
        // request code 1048, where the 0 used in the camera test starts the camera instead.
        handler.openFileChooser(answers::add, 1, 0);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(1048, picker.requestCode);

        Uri image = Uri.parse("content://media/external/images/1");
        handler.onResult(Activity.RESULT_OK, new Intent().setData(image));
        // A second result on the same handler still reaches the callback, so the handler keeps its
        // callback past the first answer. A cancel without an intent must answer null rather than
        // be dropped, which is why two answers are expected.
        handler.onResult(Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertEquals(image, answers.get(0));
        assertNull(answers.get(1));
    }

    /** Starting the camera hands its file to the media scanner, which has no provider here. */
    @Implements(MediaStore.class)
    public static class ShadowMediaScanner {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            return Uri.fromFile(file);
        }
    }

    @Test
    @Config(shadows = ShadowMediaScanner.class)
    public void cameraPhotoReachesTheCallbackWhenTheResultIntentHasNoData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadHandler handler = new UploadHandler(activity, activity);
        List<Uri> answers = new ArrayList<>();
        handler.openFileChooser(answers::add, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told where to write through EXTRA_OUTPUT, and the test creates that file
        // itself, as a camera app would on taking the photo.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new File(photo.getPath()).createNewFile();
        // The result intent carries no data, so the callback is expected to receive the
        // EXTRA_OUTPUT Uri instead, and nothing else.
        handler.onResult(Activity.RESULT_OK, new Intent());
        assertEquals(Collections.singletonList(photo), answers);
    }

    @Test
    public void withoutAPickerTheCallbackGetsNullAndAToastShows() {
        // With activity checking on, starting an activity that nothing resolves throws
        // ActivityNotFoundException instead of being recorded; this is how the test leaves the
        // handler without a picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Uri> answers = new ArrayList<>();
        new UploadHandler(activity, activity).openFileChooser(answers::add, 1, 0);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertEquals("uploads_disabled", ShadowToast.getTextOfLatestToast());
    }
}
