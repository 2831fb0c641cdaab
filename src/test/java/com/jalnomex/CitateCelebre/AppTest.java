package com.jalnomex.CitateCelebre;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric against the quotes server stand-in that mapi.url names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetStaticState() {
		CitateConstants.MAPI_URL = System.getProperty("mapi.url");
		CitateActivity.mylist.clear();
		CitateActivity.offset = 0;
		CitateActivity.nr_citate = 50;
		CitateActivity.category_id = 0;
		CitateActivity.author_id = 0;
		CitateActivity.category_name = "";
		CitateActivity.incall = false;
		CitateActivity.last_page = false;
		CategoriiActivity.mylistcat.clear();
		AutoriActivity.mylistaut.clear();
	}

	/** Waits for the background work of the AsyncTasks started so far. */
	static void waitForTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
	}

	/**
	 * Waits for the AsyncTasks started so far, then runs what they posted to the main thread and
	 * the layout that follows.
	 */
	static void finishTasks() throws InterruptedException {
		waitForTasks();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The quotes URL on a port of this machine where nothing listens. */
	static String closedServerUrl() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/mapi-citate/index.php?";
		}
	}
}
