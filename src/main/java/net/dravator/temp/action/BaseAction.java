/*
 * Sends one server request per execute and hands the parsed result to the listener. execute runs
 * on the main thread and copies the action's params, adding the page params when pageSize is set.
 * A pooled background task posts the shared params followed by that copy, then lets the subclass's
 * parse turn the answer into data. Back on the main thread it stores the data and moves the page
 * counter only when real data came back. A subclass sets its params before each execute and reads
 * getData once onPostExecute fires.
 */
package net.dravator.temp.action;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dravator.temp.data.TempHttpParams;
import net.dravator.temp.data.WebPublicParams;

import org.apache.http.message.BasicNameValuePair;

/**
 * A request to the server: posts the common params and the action's own off the main thread,
 * parses the answer, and tells its listener on the main thread.
 */
public abstract class BaseAction {

	/**
	 * Both calls run on the main thread. onPostExecute comes after data and the page counter are
	 * set, so getData inside it returns the new result.
	 */
	public interface TaskListener {
		void onPreExecute();

		void onPostExecute();
	}

	/**
	 * One Gson instance is shared by every action, including the ones running on background
	 * threads.
	 */
	protected static final Gson GSON = new Gson();

	protected Context context;
	/** The action's own params; a null value is not sent. */
	protected LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
	/** The page size sent with pageindex, or null when the request does not page. */
	protected String pageSize;
	private TaskListener taskListener;
	/**
	 * The last parse result: null on failure, a String for an answer that parse left as text, and
	 * otherwise the parsed object.
	 */
	private Object data;
	/**
	 * The last page that brought real data. It starts at 0, so the first load-more before any
	 * refresh asks for page 1.
	 */
	private int pageIndex;

	public BaseAction(Context context) {
		this.context = context;
	}

	public void setTaskListener(TaskListener taskListener) {
		this.taskListener = taskListener;
	}

	public Object getData() {
		return data;
	}

	public boolean hasNextPage(int size) {
		// A full page means more may follow. With a page size of 10, 10 items give true and 9 give
		// false. The constant must hold a decimal integer, or parseInt throws.
		return size >= Integer.parseInt(TempHttpParams.PAGE_SIZE);
	}

	public boolean hasGirdViewNextPage(int size) {
		return size >= Integer.parseInt(TempHttpParams.PAGE_GIRD_SIZE);
	}

	/** Sets the action's params for the next execute. */
	protected void setParams(String action, String pageSize) {
		// Clearing first stops the previous request's params from being sent with this one.
		params.clear();
		params.put(TempHttpParams.HEADER_ACTION, action);
		this.pageSize = pageSize;
	}

	/** true: the first page; false: the page after the last one that brought items. */
	public void execute(final boolean isRefresh) {
		// After pages 1 and 2 have loaded, pageIndex is 2, so a load-more asks for 3. A refresh
		// asks for 1 and, once it succeeds, resets pageIndex to 1.
		final int page = isRefresh ? 1 : pageIndex + 1;
		// The copy fixes what this task sends even if params change on the main thread while it
		// runs. The page params go only into the copy.
		final Map<String, String> sent = new LinkedHashMap<String, String>(params);
		if (pageSize != null) {
			sent.put("pageindex", String.valueOf(page));
			sent.put("pagesize", pageSize);
		}
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected void onPreExecute() {
				if (taskListener != null) {
					taskListener.onPreExecute();
				}
			}

			@Override
			protected Object doInBackground(Void... voids) {
				String answer;
				// Only IOException becomes a null answer, which still goes to parse so a subclass
				// can fall back. Runtime exceptions are not caught here.
				try {
					answer = post(sent);
				} catch (IOException e) {
					answer = null;
				}
				return parse(answer, page);
			}

			@Override
			protected void onPostExecute(Object result) {
				// This runs on the main thread, so data and pageIndex are only ever written there.
				data = result;
				// A String or null result leaves the page where it was. An empty list still counts
				// as data and advances the page.
				if (result != null && !(result instanceof String)) {
					pageIndex = page;
				}
				if (taskListener != null) {
					taskListener.onPostExecute();
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Turns the answer (null when the request failed) into the data; a String or null leaves the
	 * page where it was.
	 */
	protected abstract Object parse(String answer, int page);

	/** The answer's data array when its status is success, else null. */
	protected static JsonElement successArray(String answer) {
		if (answer == null) {
			return null;
		}
		try {
			// An answer that is not a JSON object, or that has no numeric "status", throws a
			// RuntimeException. The catch below turns that into null.
			JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
			JsonElement items = json.get("data");
			if (json.get("status").getAsInt() == TempHttpParams.STATE_SUCCESS && items != null
					&& items.isJsonArray()) {
				return items;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The answer's items as a list of the class, or null when it holds no array. */
	protected static <T> ArrayList<T> parseList(String answer, Class<T> itemClass) {
		JsonElement items = successArray(answer);
		if (items == null) {
			return null;
		}
		// The parameterized type tells Gson to build itemClass objects rather than generic maps.
		return GSON.fromJson(items, TypeToken.getParameterized(ArrayList.class, itemClass)
				.getType());
	}

	/**
	 * Runs on the background thread. It sends the shared params from WebPublicParams first, then
	 * the action's own.
	 */
	private static String post(Map<String, String> own) throws IOException {
		StringBuilder body = new StringBuilder();
		for (BasicNameValuePair pair : WebPublicParams.params) {
			append(body, pair.getName(), pair.getValue());
		}
		for (Map.Entry<String, String> entry : own.entrySet()) {
			append(body, entry.getKey(), entry.getValue());
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(TempHttpParams.REQUEST_URL)
				.openConnection();
		try {
			// Timeouts are in milliseconds: 10 s to connect and 20 s to read. A timeout is an
			// IOException, so parse receives null.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// For an error HTTP status, getInputStream throws an IOException, which also ends with
			// a null answer.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream. It returns 0 only for an empty buffer, so testing
			// for > 0 stops exactly at the end.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			// Decoding all bytes at once keeps a multi-byte UTF-8 character that is split across
			// two reads intact.
			return bytes.toString("UTF-8");
		} finally {
			// Runs on success and on failure alike.
			connection.disconnect();
		}
	}

	private static void append(StringBuilder body, String name, String value)
			throws IOException {
		// Skipping null values here lets callers put a null param to mean "not sent".
		if (value == null) {
			return;
		}
		// The '&' goes only between pairs. For a=1 and b="x y", the body becomes "a=1&b=x+y",
		// because URLEncoder encodes the space as '+'.
		if (body.length() > 0) {
			body.append('&');
		}
		body.append(URLEncoder.encode(name, "UTF-8")).append('=')
				.append(URLEncoder.encode(value, "UTF-8"));
	}
}
