/*
 * Runs CylerenAd and CylerenAdManager against an HttpServer on a free loopback port. Before each
 * test, building a manager fills the static CylerenAdManager.configFileUrl; the test keeps that
 * URL's query but points host and path at the local server. The server records each config request
 * and answers with the config field. A null config makes it send a partial body and then drop the
 * connection. Listener callbacks are put in a blocking queue, and tests poll it with a timeout, so
 * each requestAd must produce exactly one event.
 */
package mobi.cyleren.android.inappadengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Runs the ad engine against a stand-in ad server on 127.0.0.1 (the real one can't be had): it
 * serves the ad config that the test sets and a PNG image.
 */
@RunWith(RobolectricTestRunner.class)
public class CylerenAdTest {

	private HttpServer server;
	/**
	 * The test thread writes config and the server's handler thread reads it; configRequest goes
	 * the other way, which is why both are volatile.
	 */
	private volatile String config;
	private volatile String configRequest;
	private String builtUrl;
	private Activity activity;
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

	private final CylerenAdListener listener = new CylerenAdListener() {
		public void cylerenAdReceived(CylerenAd ad) {
			events.add("received");
		}

		public void cylerenAdFailed(CylerenAd ad) {
			events.add("failed");
		}
	};

	@Before
	public void startAdServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/delivery/adapi.php", exchange -> {
			InputStream body = exchange.getRequestBody();
			// Records the query, a space and the request body. For example, query "panchang" with
			// body "zoneid=panchang&zc=..." gives "panchang zoneid=panchang&zc=...", which the
			// image test checks.
			configRequest = exchange.getRequestURI().getQuery() + " " + new String(body.readAllBytes(), "UTF-8");
			if (config == null) {
				// a reply cut off in the middle
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write("image\n".getBytes("UTF-8"));
				exchange.getResponseBody().flush();
				throw new IllegalStateException("connection dropped");
			}
			reply(exchange, config.getBytes("UTF-8"));
		});
		server.createContext("/banner.png", exchange -> {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// A 32 by 8 RGB PNG; the image test checks its width of 32 after decoding.
			ImageIO.write(new BufferedImage(32, 8, BufferedImage.TYPE_INT_RGB), "png", png);
			reply(exchange, png.toByteArray());
		});
		server.start();

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("appId", "panchang");
		// The category holds &, #, +, % and non-ASCII text, so the later decode only matches if
		// the value was URL-encoded when the request was built.
		params.put("categoryId", "Vrat & Tyohar #1+2 100% व्रत");
		new CylerenAdManager(activity, params);
		builtUrl = CylerenAdManager.configFileUrl;
		CylerenAdManager.configFileUrl = base() + "/delivery/adapi.php" + builtUrl.substring(builtUrl.indexOf('?'));
	}

	private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] data) throws java.io.IOException {
		// HttpServer reads a length of 0 as chunked, so an empty body is sent as -1, meaning no
		// body. The empty-config test relies on this.
		exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	private String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopAdServer() {
		server.stop(0);
	}

	private CylerenAd requestAd(String adConfig) throws InterruptedException {
		config = adConfig;
		CylerenAd ad = new CylerenAd(listener);
		ad.requestAd();
		// poll returns null after 20 seconds, which fails the assert. An event left over from an
		// earlier request in the same test would be read first.
		assertEquals("received", events.poll(20, TimeUnit.SECONDS));
		return ad;
	}

	@Test
	public void imageAdIsFetchedAndOpensItsWebPage() throws Exception {
		// As the assertions read it, an image config is three lines: the type, the image URL and
		// the URL opened on action.
		CylerenAd ad = requestAd("image\n" + base() + "/banner.png\nhttp://ads.example/offer\n");

		assertTrue("the config is posted with the manager's parameters", configRequest.startsWith("panchang "));
		assertTrue(configRequest.contains("zoneid=panchang"));
		assertTrue(builtUrl, builtUrl.startsWith("https://"));
		// Takes the zc value up to the next '&'. This split only works because the category's own
		// '&' was encoded.
		String category = configRequest.substring(configRequest.indexOf("&zc=") + 4).split("&")[0];
		assertEquals("Vrat & Tyohar #1+2 100% व्रत", URLDecoder.decode(category, "UTF-8"));
		assertEquals(CylerenAd.AD_TYPE_IMAGE, ad.getAdType());
		Bitmap image = (Bitmap) ad.getAd();
		assertNotNull(image);
		assertEquals(32, image.getWidth());

		ad.handleAdAction();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://ads.example/offer", web.getDataString());
	}

	@Test
	public void textAdsStartTheirCallAndSmsActions() throws Exception {
		// A text config, as read here, is the type, a label, an action URI, an empty line and the
		// ad text that getAd returns.
		CylerenAd callAd = requestAd("text\nCall now\ntel:01234567\n\nPanchang offer\n");
		assertEquals(CylerenAd.AD_TYPE_TEXT, callAd.getAdType());
		assertEquals("Panchang offer", callAd.getAd());
		callAd.handleAdAction();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:01234567", call.getDataString());

		CylerenAd smsAd = requestAd("text\nSend SMS\nsms:56767?body=PANCHANG\n\nSMS offer\n");
		smsAd.handleAdAction();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The sms: URI with a body query must become an smsto: URI with the body moved to the
		// sms_body extra.
		assertEquals("smsto:56767", sms.getDataString());
		assertEquals("PANCHANG", sms.getStringExtra("sms_body"));

		CylerenAd webAd = requestAd("text\nVisit\nhttps://ads.example/offer\n\nWeb offer\n");
		webAd.handleAdAction();
		assertEquals("https://ads.example/offer", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void adAnswersItsNextRequestAfterAReplyCutOff() throws Exception {
		config = null;
		CylerenAd ad = new CylerenAd(listener);
		ad.requestAd();
		// After a reply is cut off, the same CylerenAd object must report failure and then succeed
		// on its next requestAd.
		assertEquals("failed", events.poll(20, TimeUnit.SECONDS));
		config = "text\nCall now\ntel:01234567\n\nPanchang offer\n";
		ad.requestAd();
		assertEquals("received", events.poll(20, TimeUnit.SECONDS));
		assertEquals("Panchang offer", ad.getAd());
	}

	@Test
	public void managerDoesNotKeepAClosedActivity() throws Exception {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		WeakReference<Activity> closed = new WeakReference<Activity>(controller.get());
		new CylerenAdManager(controller.get(), new Hashtable<String, String>());
		// After destroy and dropping the controller, the loop triggers GC up to 50 times, about a
		// second in all. The weak reference clears only if the manager keeps no strong reference
		// to this activity. The activity from @Before is a different instance and stays alive.
		controller.pause().stop().destroy();
		controller = null;
		for (int i = 0; i < 50 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(20);
		}
		assertSame(null, closed.get());
	}

	@Test
	public void emptyConfigAndUnreachableServerReportFailure() throws Exception {
		config = "";
		new CylerenAd(listener).requestAd();
		assertEquals("failed", events.poll(20, TimeUnit.SECONDS));

		// With the server stopped, the connection fails and must also report "failed". The last
		// two-second poll must find nothing, so each failing request reports only once.
		server.stop(0);
		new CylerenAd(listener).requestAd();
		assertEquals("failed", events.poll(20, TimeUnit.SECONDS));
		assertSame(null, events.poll(2, TimeUnit.SECONDS));
	}
}
