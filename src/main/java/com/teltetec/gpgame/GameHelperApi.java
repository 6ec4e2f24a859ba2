/*
 * Static access point to one shared GameHelper for Google Play Games. initGameHelper must run
 * first with an activity and a listener, because every other call checks the helper or the
 * activity for null and then does nothing or returns a default. Requests to show leaderboard and
 * achievement screens, and score submissions, are posted as messages to one Handler; when it
 * handles them, it checks sign-in and then opens a screen for result or submits the score. Each of
 * the four score channels keeps the last accepted score and drops any score that is not strictly
 * higher. Lifecycle and activity-result calls are forwarded to the helper.
 */
package com.teltetec.gpgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.teltetec.sdk.util.AppUtil;
import com.teltetec.sdk.util.LogUtil;

public class GameHelperApi {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private static Activity mActivity = null;
    private static GameHelper.GameHelperListener mGameHelperListener = null;
    private static GameHelper mHelper = null;

    /**
     * Lazily builds the helper from the stored mActivity with clientsToUse of 1; it is reached
     * only from initGameHelper, after mActivity is set.
     */
    private static GameHelper getGameHelper() {
        if (mHelper == null) {
        	int clientsToUse = 1;
            mHelper = new GameHelper(mActivity, clientsToUse);
        }
        return mHelper;
    }

    public static void initGameHelper(Activity activity,
            GameHelper.GameHelperListener gameHelperListener) {
        // When checkPackage returns false, nothing is stored, so mHelper stays null and every
        // later call falls back to its no-op or default branch.
        if(!AppUtil.checkPackage(activity, GMS_PACKAGE)) {
            LogUtil.i("Google play services not install");
            return;
        }
        LogUtil.i("---initGameHelper---");
        mActivity = activity;
        mGameHelperListener = gameHelperListener;

        // A second init keeps the existing helper, which still holds the activity it was first
        // built with, even though mActivity is replaced above.
        if (mHelper == null) {
            getGameHelper();
        }
        // A failure in setup is only logged; mHelper stays set, so the other methods still call
        // into it.
        try{
        		mHelper.setMaxAutoSignInAttempts(0);//设置试图自动登录的次数
            mHelper.setup(mGameHelperListener);//设置回调监听
        }catch(Exception e){
            LogUtil.e(e.getMessage());
        }

    }


    /**
     * Message what codes for mHandler; they only need to differ from one another, and 9001 to 9008
     * are all distinct.
     */
    private static final int SUBMIT_SCORE_LONG = 9002;
    private static final int SUBMIT_SCORE_INT = 9003;
    private static final int SHOW_ACHIEVEMENTS_REQUESTED = 9004;
    private static final int SHOW_LEADERBOARDS_REQUESTED = 9005;
    
    private static final int SUBMIT_SCORE_001_LONG = 9006;
    private static final int SUBMIT_SCORE_002_LONG = 9007;
    private static final int SUBMIT_SCORE_003_LONG = 9008;
    
  /**
   * All four leaderboard ID constants hold the same string, so the default channel and the three
   * numbered channels submit to the same leaderboard ID.
   */
  private static final String LEADBORD_ID_001 = "YOUR_LEADERBOARD_ID";// submitLeaderboard1
  private static final String LEADBORD_ID_002 = "YOUR_LEADERBOARD_ID";// submitLeaderboard2
  private static final String LEADBORD_ID_003 = "YOUR_LEADERBOARD_ID";// submitLeaderboard3

    private static final String LEADRBORD_ID = "YOUR_LEADERBOARD_ID";

    private static final int SHOW_LEADERBOARD_BYID = 9001;
    /**
     * Highest score accepted per channel during this process. Each starts at 0, so a channel's
     * first submission must be at least 1, and a score is recorded here when it is posted, before
     * the handler checks sign-in.
     */
    private static long lastAllScore = 0;
    private static long lastAllScore001 = 0;
    private static long lastAllScore002 = 0;
    private static long lastAllScore003 = 0;
    
    /**
     * new Handler() binds to the Looper of the thread that initializes this class, so that thread
     * needs a Looper, and all handleMessage work runs on it.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Unlike the other two screens, a signed-out user here starts sign-in instead of
                // getting an alert.
                case SHOW_LEADERBOARD_BYID:
                    if (isSignedIn() && mActivity != null) {
                    	// All three screens use request code 5001; onActivityResult passes it to
                    	// the helper along with every other result.
                    	mActivity.startActivityForResult(Games.Leaderboards
                                .getLeaderboardIntent(getApiClient(), LEADRBORD_ID), 5001);
                    } else {
                        LogUtil.d("beginUserInitiatedSignIn");
                        beginUserInitiatedSignIn();
                    }
                    break;
                case SHOW_ACHIEVEMENTS_REQUESTED://成就列表
                    if (isSignedIn() && mActivity != null) {
                        mActivity.startActivityForResult(Games.Achievements
                                .getAchievementsIntent(getApiClient()), 5001);
                    } else {
                        showAlert("Please sign in to view achievements.");
                    }
                    break;
                case SHOW_LEADERBOARDS_REQUESTED://排行列表
                    if (isSignedIn() && mActivity != null) {
                        mActivity.startActivityForResult(Games.Leaderboards
                                .getAllLeaderboardsIntent(getApiClient()), 5001);
                    } else {
                        showAlert("Please sign in to view leaderboards.");
                    }
                    break;
                    
                case SUBMIT_SCORE_LONG:
                    // The cast expects the boxed Long posted by submitLeaderboardDefault; a
                    // message with any other obj type under this code would throw
                    // ClassCastException.
                    long submitScoreL = (Long) msg.obj;
                    // Sign-in is checked when the message is handled, not when it is posted, so a
                    // score that arrives while signed out is only logged, yet lastAllScore already
                    // holds it and an equal resend is refused.
                    if (isSignedIn()) {
                        LogUtil.i("score:" + submitScoreL);
                        Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, submitScoreL);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                case SUBMIT_SCORE_INT:
                    int submitScoreInt = (Integer) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + submitScoreInt);
                        Games.Leaderboards.submitScore(getApiClient(), LEADRBORD_ID, submitScoreInt);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                    
                // submitLeaderboard1
                case SUBMIT_SCORE_001_LONG:
                    // The three numbered channels follow the default pattern, each with its own ID
                    // constant and its own lastAllScore field.
                    long submitScore001L = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + submitScore001L);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_001, submitScore001L);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                // submitLeaderboard2
                case SUBMIT_SCORE_002_LONG:
                    long submitScore002L = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + submitScore002L);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_002, submitScore002L);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
                // submitLeaderboard3
                case SUBMIT_SCORE_003_LONG:
                    long submitScore003L = (Long) msg.obj;
                    if (isSignedIn()) {
                        LogUtil.i("score:" + submitScore003L);
                        Games.Leaderboards.submitScore(getApiClient(), LEADBORD_ID_003, submitScore003L);
                    } else {
                        LogUtil.e("Please sign in to submitScore.");
                    }
                    break;
            }
        }
    };

    /**
     * Only posts; the sign-in check and the screen launch happen later on the handler's thread.
     */
    public static void onShowAchievementsRequested() {
        mHandler.sendEmptyMessage(SHOW_ACHIEVEMENTS_REQUESTED);
    }

    public static void onShowLeaderboardsRequested() {
        mHandler.sendEmptyMessage(SHOW_LEADERBOARDS_REQUESTED);
    }

    public static void showLeaderboardById() {
        mHandler.sendEmptyMessage(SHOW_LEADERBOARD_BYID);
    }

    /**
     * Example: with lastAllScore at 120, a score of 120 or 95 is logged and dropped, while 150 is
     * posted and becomes the new threshold.
     */
    public static void submitLeaderboardDefault(long score) {
        if (score <= lastAllScore) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_LONG;
            // Autoboxed to Long, which matches the handler's cast.
            msg.obj = score;
            lastAllScore = score;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The int widens to long, so these scores share the default channel's threshold and its
     * SUBMIT_SCORE_LONG code.
     */
    public static void submitLeaderboardDefaultByInt(int score) {
        submitLeaderboardDefault(score);
    }
    
    public static void submitLeaderboard1(long score) {
        if (score <= lastAllScore001) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_001_LONG;
            msg.obj = score;
            lastAllScore001 = score;
            mHandler.sendMessage(msg);
        }
    }

    public static void submitLeaderboard1ByInt(int score) {
    	submitLeaderboard1(score);
    }
    
    public static void submitLeaderboard2(long score) {
        if (score <= lastAllScore002) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_002_LONG;
            msg.obj = score;
            lastAllScore002 = score;
            mHandler.sendMessage(msg);
        }
    }

    public static void submitLeaderboard2ByInt(int score) {
    	submitLeaderboard2(score);
    }
    
    public static void submitLeaderboard3(long score) {
        if (score <= lastAllScore003) {
            LogUtil.e("Invalid score " + score);
        } else {
            Message msg = new Message();
            msg.what = SUBMIT_SCORE_003_LONG;
            msg.obj = score;
            lastAllScore003 = score;
            mHandler.sendMessage(msg);
        }
    }
    
    public static void submitLeaderboard3ByInt(int score) {
    	submitLeaderboard3(score);
    }

    /**
     * Does nothing until initGameHelper has stored both the helper and the activity.
     */
    public static void onStart() {
        if (mHelper != null && mActivity != null) {
            mHelper.onStart(mActivity);//激活当前activity访问Google Play Games
        }
    }

    public static void onStop() {
        if (mHelper != null) {
            mHelper.onStop();//暂停当前activity访问GooglePlay Game 服务资源
        }
    }

    /**
     * A null listener is ignored. Any other listener is stored even before init, but
     * initGameHelper then replaces it with its own argument.
     */
    public static void setGameHelperListener(GameHelper.GameHelperListener gameHelperListener) {
        if (null != gameHelperListener) {
            mGameHelperListener = gameHelperListener;
            if (mHelper != null) {
                mHelper.setGameHelperListener(mGameHelperListener);
            }
        }
    }

	/**
	 * Passes every request code on, including the 5001 used by the screens this class opens.
	 */
	public static void onActivityResult(int request, int response, Intent data) {
        if (mHelper != null) {
            mHelper.onActivityResult(request, response, data);
        }
	}


	/**
	 * Returns null before a successful init; the handler passes this result to Games only after
	 * isSignedIn is true.
	 */
	public static GoogleApiClient getApiClient() {
        return (mHelper != null ? mHelper.getApiClient() : null);
	}


	public static boolean isSignedIn() {
        return (mHelper != null ? mHelper.isSignedIn() : false);
	}


	public static void beginUserInitiatedSignIn() {
		if (mHelper != null)
			mHelper.beginUserInitiatedSignIn();		
	}


	public static void signOut() {
		if (mHelper != null)
			mHelper.signOut();
		
	}


	/**
	 * Skipped when there is no helper, so the handler's signed-out branches show nothing in that
	 * case.
	 */
	public static void showAlert(String message) {
		if (mHelper != null)
			mHelper.makeSimpleDialog(message).show();
	}

    public static void showAlert(String title, String message) {
        if (mHelper != null)
            mHelper.makeSimpleDialog(title, message).show();
    }


	public static void enableDebugLog(boolean enabled) {
        if (mHelper != null)
			mHelper.enableDebugLog(enabled);
		
	}


	/**
	 * Returns an empty string when there is no helper.
	 */
	public static String getInvitationId() {
        return (mHelper != null ? mHelper.getInvitationId() : "");
	}


	public static void reconnectClient() {
        if (mHelper != null)
			mHelper.reconnectClient();
		
	}


	/**
	 * With no helper this reports an error (true), yet getSignInError returns null, so callers
	 * that check both must handle that pair.
	 */
	public static boolean hasSignInError() {
        return (mHelper != null ? mHelper.hasSignInError() : true);
	}


	public static GameHelper.SignInFailureReason getSignInError() {
        return (mHelper != null ? mHelper.getSignInError() : null);
	}

}
