/*
 * Turns an annotated request object into one HTTP exchange. send builds the URL and gathers the
 * fields through collectParams, adds the shared values, and writes a form or multipart body.
 * execute then checks the JSON error field and parses the reply with fastjson. Every failure
 * becomes an HttpException.
 */
package com.ralvaro.hair.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.R;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequiredParam;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends an {@link ApiRequest} to the server named by the http-service-address setting and reads
 * its flat JSON reply. The path comes from the request's ApiPath, the method from HttpMethod
 * (a form POST without it), the parameters from its annotated fields; the session key, device
 * id and version code go with every request. A BaseMultipartRequest is sent as
 * multipart/form-data with its FileParam fields as file parts.
 */
public final class HttpClient {

	private static final String CHARSET = "UTF-8";
	private static final String BOUNDARY = "----DbnFormBoundary7MA4YWxkTrZu0gW";

	private static HttpClient instance;

	private final Context context;

	private HttpClient(Context context) {
		this.context = context;
	}

	public static synchronized HttpClient getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A new instance is made when the call passes a different application context, so the held
		// context is the one last passed in.
		if (instance == null || instance.context != appContext) {
			instance = new HttpClient(appContext);
		}
		return instance;
	}

	/**
	 * Called once at start on a worker thread; the instance is all there is to make.
	 */
	public void prepare() {
	}

	/**
	 * Sends the request and parses the reply into responseClass. A non-zero error in the reply
	 * becomes an HttpException with the server's errorString, as does any failure of the network
	 * or of the reply.
	 */
	public <T> T execute(ApiRequest request, Class<T> responseClass) throws HttpException {
		String body = new String(send(request), java.nio.charset.Charset.forName(CHARSET));
		try {
			Object reply = JSON.parse(body);
			// Only an object reply is checked; a missing error field reads as 0 through fastjson's
			// getIntValue, so it counts as success.
			if (reply instanceof JSONObject) {
				JSONObject object = (JSONObject) reply;
				int error = object.getIntValue("error");
				if (error != 0) {
					// HttpException is a checked exception, not a RuntimeException, so this one
					// passes through the catch below with the server's code and text.
					throw new HttpException(error, object.getString("errorString"));
				}
			}
			return JSON.parseObject(body, responseClass);
		} catch (RuntimeException e) {
			// Malformed JSON, or a reply that doesn't fit responseClass, throws a
			// RuntimeException; it is reported as NETWORK_ERROR with the generic server error.
			throw new HttpException(HttpException.NETWORK_ERROR, context.getString(R.string.server_error));
		}
	}

	/**
	 * Sends the request and returns the raw body of the reply, or null when it failed.
	 */
	public byte[] execute(ApiRequest request) {
		try {
			return send(request);
		} catch (HttpException e) {
			return null;
		}
	}

	private byte[] send(ApiRequest request) throws HttpException {
		UserPreferences preferences = UserPreferences.getInstance();
		String address = preferences.getHttpServiceAddress();
		if (TextUtils.isEmpty(address)) {
			throw new HttpException(HttpException.NETWORK_ERROR, context.getString(R.string.network_not_avilable));
		}
		Class<?> requestClass = request.getClass();
		ApiPath apiPath = requestClass.getAnnotation(ApiPath.class);
		String path = TextUtils.isEmpty(apiPath.value()) ? apiPath.path() : apiPath.value();
		// Trailing slashes on the address and leading ones on the path are trimmed so that exactly
		// one slash joins them. For example, "x/api//" and "/a/b" give "x/api/a/b".
		String url = address.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
		HttpMethod httpMethod = requestClass.getAnnotation(HttpMethod.class);
		// The two annotation members are joined before comparing, so GET is chosen only when
		// together they read GET ignoring case, such as value "get" with an empty method. Anything
		// else is a POST.
		boolean get = httpMethod != null
				&& "GET".equalsIgnoreCase(httpMethod.value() + httpMethod.method());

		Map<String, String> params = new LinkedHashMap<String, String>();
		Map<String, List<Uri>> files = new LinkedHashMap<String, List<Uri>>();
		collectParams(request, params, files);
		// These are added after the request's own fields, and only when no field of that name was
		// collected, so a request can override them. The session key goes only when one is stored.
		if (preferences.hasSessionKey() && !params.containsKey("sessionKey")) {
			params.put("sessionKey", preferences.getSessionKey());
		}
		if (!params.containsKey("deviceId")) {
			params.put("deviceId", preferences.getDeviceId());
		}
		if (!params.containsKey("versionCode")) {
			params.put("versionCode", String.valueOf(preferences.getVersionCode()));
		}

		HttpURLConnection connection = null;
		try {
			// Encoded once, this becomes the query string for GET or the body of a form POST; a
			// multipart request doesn't use it.
			String query = encode(params);
			connection = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
			// Allows 15 s to connect and 30 s between reads; a timeout is an IOException and so
			// becomes a network error below.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (!get) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				if (request instanceof BaseMultipartRequest) {
					connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
					writeMultipart(connection.getOutputStream(), params, files);
				} else {
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=" + CHARSET);
					OutputStream out = connection.getOutputStream();
					out.write(query.getBytes(CHARSET));
					out.close();
				}
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new HttpException(HttpException.NETWORK_ERROR, context.getString(R.string.server_error));
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			IoUtils.copy(in, body);
			IoUtils.closeQuietly(in);
			return body.toByteArray();
		} catch (IOException e) {
			// Covers a failed connection, timeouts, writing the body and reading the reply,
			// including a file that can't be opened during multipart writing.
			throw new HttpException(HttpException.NETWORK_ERROR, context.getString(R.string.network_not_avilable));
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Reads the annotated fields of the request and its superclasses. An OptionalParam is left
	 * out when null, empty or equal to its defaultValue; other params send null as empty.
	 */
	@SuppressWarnings("unchecked")
	private static void collectParams(ApiRequest request, Map<String, String> params,
			Map<String, List<Uri>> files) throws HttpException {
		// Walks from the concrete class up to ApiRequest but not into it, so fields inherited from
		// intermediate request classes are sent too.
		for (Class<?> c = request.getClass(); c != ApiRequest.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				String name;
				String skipped = null;
				RequestParam param = field.getAnnotation(RequestParam.class);
				OptionalParam optional = field.getAnnotation(OptionalParam.class);
				RequiredParam required = field.getAnnotation(RequiredParam.class);
				// RequestParam takes precedence over OptionalParam, then RequiredParam. A field
				// with none of them is ignored, even one marked FileParam.
				if (param != null) {
					name = nameOf(param.name(), param.value(), field);
				} else if (optional != null) {
					name = nameOf(optional.name(), optional.value(), field);
					skipped = optional.defaultValue();
				} else if (required != null) {
					name = nameOf(required.name(), required.value(), field);
				} else {
					continue;
				}
				Object value;
				try {
					field.setAccessible(true);
					value = field.get(request);
				} catch (IllegalAccessException e) {
					throw new HttpException(HttpException.NETWORK_ERROR, e.toString());
				}
				// A file field takes a single Uri or a list of them; any other value, null
				// included, puts an empty list under the name.
				if (field.getAnnotation(FileParam.class) != null) {
					List<Uri> uris = new ArrayList<Uri>();
					if (value instanceof Uri) {
						uris.add((Uri) value);
					} else if (value instanceof List) {
						uris.addAll((List<Uri>) value);
					}
					files.put(name, uris);
					continue;
				}
				String text = value == null ? "" : String.valueOf(value);
				// For example, an optional page field with defaultValue "0" is left out when it
				// holds 0, while a required field holding null is sent as an empty string.
				if (skipped != null && (value == null || text.length() == 0 || text.equals(skipped))) {
					continue;
				}
				params.put(name, text);
			}
		}
	}

	private static String nameOf(String name, String value, Field field) {
		if (!TextUtils.isEmpty(name)) {
			return name;
		}
		return TextUtils.isEmpty(value) ? field.getName() : value;
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
					.append(URLEncoder.encode(entry.getValue(), CHARSET));
		}
		return query.toString();
	}

	private void writeMultipart(OutputStream out, Map<String, String> params,
			Map<String, List<Uri>> files) throws IOException {
		for (Map.Entry<String, String> entry : params.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(CHARSET));
		}
		for (Map.Entry<String, List<Uri>> entry : files.entrySet()) {
			for (Uri uri : entry.getValue()) {
				InputStream in = context.getContentResolver().openInputStream(uri);
				try {
					// Each file part is named by its Uri's last path segment and always typed
					// image/jpeg, whatever the content.
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
							+ "\"; filename=\"" + uri.getLastPathSegment() + "\"\r\nContent-Type: image/jpeg\r\n\r\n")
							.getBytes(CHARSET));
					IoUtils.copy(in, out);
				} finally {
					IoUtils.closeQuietly(in);
				}
				out.write("\r\n".getBytes(CHARSET));
			}
		}
		// The closing boundary carries the trailing dashes, and closing the stream finishes the
		// request body.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes(CHARSET));
		out.close();
	}
}
