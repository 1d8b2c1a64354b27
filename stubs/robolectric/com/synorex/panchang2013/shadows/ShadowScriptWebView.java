/*
 * Stand-in for the WebView's JavaScript engine: Robolectric's WebView runs no script. This shadow
 * keeps Robolectric's own WebView shadow and, in addition, evaluates the <script> of a page loaded
 * from file:///android_asset/ and every "javascript:" URL with Rhino, in one scope per WebView,
 * where the objects given to addJavascriptInterface are visible under their names. Script errors
 * are printed, as a browser's console would show them.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.synorex.panchang2013.shadows;

import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {

	private static final String ASSET_PREFIX = "file:///android_asset/";
	private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

	private ScriptableObject scope;

	@Implementation
	@Override
	protected void addJavascriptInterface(Object object, String name) {
		super.addJavascriptInterface(object, name);
		ScriptableObject target = scope();
		enter();
		try {
			// Every public member becomes visible to script at once, unlike a current Android
			// WebView, which exposes only @JavascriptInterface methods from the next page load.
			ScriptableObject.putProperty(target, name, Context.javaToJS(object, target));
		} finally {
			Context.exit();
		}
	}

	@Implementation
	@Override
	protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		super.loadUrl(url, additionalHttpHeaders);
		if (url.startsWith("javascript:")) {
			evaluate(url.substring("javascript:".length()));
		} else if (url.startsWith(ASSET_PREFIX)) {
			// Only inline script bodies run, synchronously inside loadUrl, with standard objects
			// but no window or document, unlike a real WebView.
			Matcher matcher = SCRIPT.matcher(readAsset(url.substring(ASSET_PREFIX.length())));
			while (matcher.find()) {
				evaluate(matcher.group(1));
			}
		}
	}

	private ScriptableObject scope() {
		if (scope == null) {
			Context context = enter();
			try {
				scope = context.initStandardObjects();
			} finally {
				Context.exit();
			}
		}
		return scope;
	}

	private void evaluate(String script) {
		ScriptableObject target = scope();
		Context context = enter();
		try {
			context.evaluateString(target, script, "WebView", 1, null);
		} catch (RhinoException e) {
			// As in a browser, a script error goes to the console and never to the Java caller.
			System.err.println("WebView console: " + e.getMessage());
		} finally {
			Context.exit();
		}
	}

	private static Context enter() {
		Context context = Context.enter();
		context.setOptimizationLevel(-1);
		return context;
	}

	private static String readAsset(String path) {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Asset not found: " + path, e);
		}
	}
}
