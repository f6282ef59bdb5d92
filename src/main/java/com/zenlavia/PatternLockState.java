/*
 * Tracks one pattern-unlock attempt sequence: checkPattern compares a drawn point list with the
 * key saved in LockPatternStore. It counts failures toward a limit of 5 and sets a user message.
 * The message strings are resolved once, when an instance is created.
 */
package com.zenlavia;

import android.text.TextUtils;

import com.Ua.Intrinsics;
import com.app.main.R;

import java.util.Arrays;
import java.util.List;

public final class PatternLockState {
	public boolean unlocked;
	public int errorCount;
	public String message;
	public String hint;
	public boolean failLimitReached;
	public String savedKey;
	/**
	 * The messages are loaded at construction, so they use the resources available at that time.
	 */
	public final String drawAgainMsg = Logger.getString(R.string.common_lock_draw_again);
	public final String drawSuccessMsg = Logger.getString(R.string.common_lock_draw_success);
	public final String unlockedSuccessMsg = Logger.getString(R.string.common_lock_unlocked_success);
	/**
	 * The format argument 4 is the minimum number of points that checkPattern accepts.
	 */
	public final String drawPointFailMsg = String.format(Logger.getString(R.string.common_lock_draw_point_fail),
			Arrays.copyOf(new Object[] { Integer.valueOf(4) }, 1));
	public final String drawSameFailMsg = Logger.getString(R.string.common_lock_draw_same_fail);

	/**
	 * Clears unlocked on each call, so the flag only reports the most recent attempt.
	 */
	public final void checkPattern(List points) {
		this.unlocked = false;
		// A null list or one with fewer than 4 points skips the key comparison and counts as a
		// failure.
		if (points != null && points.size() >= 4) {
			this.savedKey = LockPatternStore.instance.getLockKey();
			// Compares with the list's toString form. An empty or missing saved key never matches,
			// so each drawing fails until a key exists.
			if (!TextUtils.isEmpty(this.savedKey) && Intrinsics.a(this.savedKey, points.toString())) {
				this.message = this.unlockedSuccessMsg;
				this.unlocked = true;
				this.failLimitReached = true;
			} else {
				int count = this.errorCount + 1;
				this.errorCount = count;
				// The limit flag is set on the 5th failure, when no tries are left.
				this.failLimitReached = (count >= 5);
				this.message = this.remainingAttemptsMessage();
			}
		} else {
			// The same failure handling as a mismatch: the counter goes up, the limit flag is
			// recomputed and the remaining count is shown.
			int count = this.errorCount + 1;
			this.errorCount = count;
			this.failLimitReached = (count >= 5);
			this.message = this.remainingAttemptsMessage();
		}
	}

	public final String remainingAttemptsMessage() {
		// Remaining tries are 5 minus the failures, with a floor of 0. For example, 3 failures
		// give 2, and 6 failures give 0.
		Object[] args = new Object[] { this.errorCount < 5 ? 5 - this.errorCount : 0 };
		return String.format(Logger.getString(R.string.common_lock_unlocked_fail), Arrays.copyOf(args, args.length));
	}
}
