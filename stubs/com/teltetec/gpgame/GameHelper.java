// Stand-in for the Play Games sign-in helper: one stand-in GoogleApiClient, no account or service
// behind it. Only the user's sign-in connects the client and tells the listener; onStart and
// reconnectClient connect again only after that.
package com.teltetec.gpgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.teltetec.sdk.util.LogUtil;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/** Why sign-in failed: the result code the sign-in screen returned. */
	public static class SignInFailureReason {
		public final int activityResultCode;

		public SignInFailureReason(int activityResultCode) {
			this.activityResultCode = activityResultCode;
		}
	}

	/** Request code of the sign-in screen's result. */
	public static final int RC_RESOLVE = 9001;

	private Activity mActivity;
	private final GoogleApiClient mClient = new GoogleApiClient();
	private GameHelperListener mListener;
	/**
	 * This is stored but never read, so no automatic sign-in attempts happen, unlike the library
	 * helper.
	 */
	private int mMaxAutoSignInAttempts = 3;
	private boolean mConnectOnStart = false;
	private boolean mDebugLog = false;
	private SignInFailureReason mSignInFailureReason;

	/**
	 * The clientsToUse flags are ignored and no client is built in setup, where the library helper
	 * builds its client.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void setMaxAutoSignInAttempts(int max) {
		mMaxAutoSignInAttempts = max;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	public void setGameHelperListener(GameHelperListener listener) {
		mListener = listener;
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		if (mConnectOnStart) {
			mClient.connect();
		}
	}

	public void onStop() {
		mClient.disconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request != RC_RESOLVE) {
			return;
		}
		if (response == Activity.RESULT_OK) {
			succeed();
		} else {
			debugLog("sign-in failed: " + response);
			mConnectOnStart = false;
			mClient.disconnect();
			mSignInFailureReason = new SignInFailureReason(response);
			if (mListener != null) {
				mListener.onSignInFailed();
			}
		}
	}

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public boolean isSignedIn() {
		return mClient.isConnected();
	}

	/**
	 * This succeeds at once, with no account choice or sign-in screen, unlike the library helper,
	 * which connects and may start a resolution.
	 */
	public void beginUserInitiatedSignIn() {
		succeed();
	}

	public void signOut() {
		mConnectOnStart = false;
		mClient.disconnect();
	}

	public void reconnectClient() {
		if (mConnectOnStart) {
			mClient.connect();
		}
	}

	public Dialog makeSimpleDialog(String text) {
		return new AlertDialog.Builder(mActivity).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	public Dialog makeSimpleDialog(String title, String text) {
		return new AlertDialog.Builder(mActivity).setTitle(title).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	/** The stand-in receives no invitations. */
	public String getInvitationId() {
		return null;
	}

	public boolean hasSignInError() {
		return mSignInFailureReason != null;
	}

	public SignInFailureReason getSignInError() {
		return mSignInFailureReason;
	}

	private void succeed() {
		debugLog("signed in");
		mConnectOnStart = true;
		mSignInFailureReason = null;
		mClient.connect();
		if (mListener != null) {
			mListener.onSignInSucceeded();
		}
	}

	private void debugLog(String msg) {
		if (mDebugLog) {
			LogUtil.d("GameHelper: " + msg);
		}
	}
}
