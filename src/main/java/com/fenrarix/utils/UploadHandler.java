/*
 * Serves a file-upload request by launching either the camera or an image picker and passing the
 * chosen image's Uri back through the stored ValueCallback. openFileChooser comes first: it saves
 * the callback, clears the camera path and starts the activity with request code 1048; onResult
 * then handles that activity's outcome. For camera capture the photo path is fixed before launch
 * and kept in mCameraFilePath, so onResult can find the file when the camera returns no data.
 */
package com.fenrarix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import com.fenrarix.customview.ShowToast;

import java.io.File;

/**
 * Handle files for Upload
 * 
 */
public class UploadHandler {

	/**
	 * Set only by createCameraIntent; stays null for picker requests.
	 */
	private String mCameraFilePath;
	/**
	 * Callback from the latest openFileChooser call; onResult and startActivity answer it.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private Activity mController;
	private Context mContext;

	public UploadHandler(Activity controller, Context context) {
		mController = controller;
		mContext = context;
	}

	String getFilePath() {
		return mCameraFilePath;
	}

	/**
	 * RESULT_CANCELED answers the callback with null; other results deliver a Uri only when one is
	 * found, otherwise the callback is not called here.
	 */
	public void onResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED) {
			mUploadMessage.onReceiveValue(null);
		} else {
			Uri result = null;
			if (data != null && resultCode == Activity.RESULT_OK) {
				result = data.getData();
			}
			// When the camera writes to EXTRA_OUTPUT it returns no data, or no data Intent at all. In
			// that case the photo is found through the path saved in createCameraIntent.
			if (result == null && mCameraFilePath != null && resultCode == Activity.RESULT_OK) {
				File cameraFile = new File(mCameraFilePath);
				// Only a photo file that actually exists is returned and sent to the media
				// scanner.
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
					// Broadcast to the media scanner that we have a new photo
					// so it will be added into the gallery for the user.
					mController.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
				}
			}
			if (result != null) {
				mUploadMessage.onReceiveValue(result);
			}
		}
	}


	public void openFileChooser(ValueCallback<Uri> uploadMsg, int acceptType,
			int layoutNum) {
		mUploadMessage = uploadMsg;
		// Clearing the path keeps a previous camera file from being returned for a picker request.
		mCameraFilePath = null;
		startActivity(createDefaultOpenableIntent(acceptType, layoutNum));
	}

	private void startActivity(Intent intent) {
		try {
			mController.startActivityForResult(intent,1048);
		} catch (ActivityNotFoundException e) {
			// When no app can handle the intent, the callback is still answered with null and then
			// a toast is shown.
			mUploadMessage.onReceiveValue(null);
			ShowToast.showToast(mController,"uploads_disabled");
		}
	}

	private Intent createDefaultOpenableIntent(int type, int layoutNum) {
		Intent mIntent = null;
		// Type 0 selects the camera and 1 the image picker.
		if (type == 0) {
			mIntent = createCameraIntent(layoutNum);
		} else if (type == 1) {
			mIntent = createOpenableIntent();
		}
		return mIntent;
	}

	private Intent createCameraIntent(int layoutNum) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "jupos");
		cameraDataDir.mkdirs();
		// Example: if currentTimeMillis returns 12345, the photo goes to DCIM/jupos/12345.jpg in
		// public external storage.
		mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
		return cameraIntent;
	}

	private Intent createOpenableIntent() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		// CATEGORY_OPENABLE limits results to content that can be opened as a stream, and the MIME
		// type limits it to images.
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		return i;
	}
}
