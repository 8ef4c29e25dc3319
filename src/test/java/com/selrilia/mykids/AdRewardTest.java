/*
 * Drives the reward client through its steps against the servers started by Host.prepare,
 * recording each callback as "success step code" in a queue and checking them in call order: start
 * succeeds at step 0, a repeated start fails at step 100, action reaches step 300, and later calls
 * report code -20200.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kr.co.ixmenex.api.IxmenexCpeReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRewardTest {

	private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();

	@Test
	public void stepsMoveFromStartThroughRewardToDone() throws Exception {
		Host.prepare();
		IxmenexCpeReward reward = new IxmenexCpeReward(Host.app());
		reward.setIxmenexCpeRewardCallback((success, step, code) -> results.add(success + " " + step + " " + code));

		reward.start();
		assertEquals("true 0 1", next());
		reward.start();
		assertEquals("false 100 -1", next());
		reward.action();
		assertEquals("true 300 1", next());
		reward.start();
		assertEquals("false 300 -20200", next());
		reward.action();
		assertEquals("true 300 -20200", next());
	}

	/**
	 * Waiting at most ten seconds per callback turns a missing callback into a failed "no
	 * callback" assertion instead of a hung test.
	 */
	private String next() throws InterruptedException {
		String result = results.poll(10, TimeUnit.SECONDS);
		return result == null ? "no callback" : result;
	}
}
