/*
 * Exercises the campaign page and its video screen: a toggle hides and shows the third box, the
 * story and cf buttons start VideoActivity with a movie extra, and the header buttons lead to the
 * main and find-my-kids screens. The video screen plays the raw clip named by that extra and
 * returns to the campaign when the clip completes or back is pressed. A last test checks that
 * leaving each screen ends what it started: a Timer thread for the campaign and a call-state
 * listener for the video.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.selrilia.mykids.widget.HeadView;

import kr.or.calmetix.mykids.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@Test
	public void pageToggleVideosAndHeaderButtons() throws Exception {
		CampaignActivity campaign = Host.show(CampaignActivity.class, new Intent());
		View thirdBox = campaign.findViewById(R.id.layout_camp_middle_sub_3);
		campaign.findViewById(R.id.img_camp_buton).performClick();
		assertEquals(View.GONE, thirdBox.getVisibility());
		campaign.findViewById(R.id.img_camp_buton).performClick();
		assertEquals(View.VISIBLE, thirdBox.getVisibility());

		campaign.findViewById(R.id.btn_camp_story).performClick();
		assertVideo("story");
		campaign = Host.show(CampaignActivity.class, new Intent());
		campaign.findViewById(R.id.btn_camp_cf).performClick();
		assertVideo("cf");

		campaign = Host.show(CampaignActivity.class, new Intent());
		((HeadView) campaign.findViewById(R.id.header)).btnLeft.performClick();
		// Host.started drains every queued start and returns the last, so the check sees only the
		// screen this click opened.
		assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
		campaign = Host.show(CampaignActivity.class, new Intent());
		((HeadView) campaign.findViewById(R.id.header)).btnRight.performClick();
		assertEquals(FindMyKidsActivity.class.getName(), Host.started().getComponent().getClassName());
	}

	private static void assertVideo(String movie) {
		Intent intent = Host.started();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(movie, intent.getStringExtra("movie"));
	}

	@Test
	public void videoPlaysItsMovieAndReturnsToCampaign() throws Exception {
		VideoActivity video = Host.show(VideoActivity.class, new Intent().putExtra("movie", "cf"));
		VideoView player = (VideoView) video.findViewById(R.id.video);
		// The movie extra selects the raw resource: cf plays mykidscf here and story plays
		// mykidsstory below.
		assertEquals("android.resource://kr.or.calmetix.mykids/raw/mykidscf", shadowOf(player).getVideoURIString());
		// Calling the completion listener directly simulates the clip ending, since the shadow
		// VideoView never plays anything.
		shadowOf(player).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
		assertEquals(CampaignActivity.class.getName(), Host.started().getComponent().getClassName());

		video = Host.show(VideoActivity.class, new Intent().putExtra("movie", "story"));
		player = (VideoView) video.findViewById(R.id.video);
		assertEquals("android.resource://kr.or.calmetix.mykids/raw/mykidsstory", shadowOf(player).getVideoURIString());
		Host.press(video, KeyEvent.KEYCODE_BACK);
		assertTrue(video.isFinishing());
		assertEquals(CampaignActivity.class.getName(), Host.started().getComponent().getClassName());

		// Without a movie extra the video screen finishes straight away.
		video = Host.show(VideoActivity.class, new Intent());
		assertTrue(video.isFinishing());
	}

	@Test
	public void leftScreensEndTheirHeaderTimerAndCallListener() throws Exception {
		// Timer threads are counted across the whole JVM by their default Timer- name prefix, so
		// the check compares against the count before the screen existed rather than against zero.
		long timers = timerThreads();
		ActivityController<CampaignActivity> campaign = Robolectric.buildActivity(CampaignActivity.class, new Intent()).setup();
		assertTrue(timerThreads() > timers);
		campaign.pause().stop().destroy();
		// A cancelled Timer's thread exits on its own schedule, so the count is polled until it
		// drops back.
		Host.waitFor(() -> timerThreads() == timers);

		ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("movie", "cf")).setup();
		TelephonyManager phone = (TelephonyManager) video.get().getSystemService(Context.TELEPHONY_SERVICE);
		// While shown, the video screen listens for call state; after destroy the registered flags
		// must be LISTEN_NONE.
		assertEquals(PhoneStateListener.LISTEN_CALL_STATE, shadowOf(phone).getEventFlags());
		video.pause().stop().destroy();
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
	}

	private static long timerThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
	}
}
