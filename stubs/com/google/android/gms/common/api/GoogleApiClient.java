// Stand-in for Play Services' GoogleApiClient: no service behind it; it holds the connected state
// and records the scores submitted to it per leaderboard id.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {
	private boolean connected;
	private final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

	/**
	 * Connects at once; Play Services' connect() returns before connecting.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void recordScore(String leaderboardId, long score) {
		List<Long> list = scores.get(leaderboardId);
		if (list == null) {
			list = new ArrayList<Long>();
			scores.put(leaderboardId, list);
		}
		list.add(score);
	}

	/** Scores submitted to a leaderboard, in order. */
	public List<Long> getSubmittedScores(String leaderboardId) {
		List<Long> list = scores.get(leaderboardId);
		return list == null ? new ArrayList<Long>() : list;
	}
}
