/*
 * Tests HttpClient against a loopback HttpServer that is created fresh for each test on a free
 * port. The server's single handler records the method, path, Content-Type, raw body and decoded
 * form fields of the request it last received, then answers with whatever JSON the reply field
 * holds at that moment. Each test sets reply, calls client.execute, and checks the recorded
 * fields, so those fields always describe only the most recent call. setUp points UserPreferences
 * at the server before it fetches the client, and tearDown stops the server.
 */
package com.ralvaro.hair.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.api.AskRequest;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.api.CheckVersionRequest;
import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.GetNewPrivateMessageRequest;
import com.ralvaro.hair.api.UploadPicRequest;
import com.ralvaro.hair.api.UserDetailInfoBean;
import com.ralvaro.hair.update.UserPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The client's rules, against a loopback server that records what arrives. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	/**
	 * Gives each test a fresh directory; the multipart test writes its picture file here.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	/**
	 * A success envelope with error 0 is the default answer; tests that need response fields
	 * overwrite it before calling execute.
	 */
	private String reply = "{\"error\":0,\"errorString\":\"\"}";
	private String method;
	private String path;
	private String contentType;
	private String body;
	/**
	 * Cleared on every request, then filled from the query of a GET or the body of any other
	 * method; it stays empty for multipart bodies.
	 */
	private final Map<String, String> params = new HashMap<>();
	private HttpClient client;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through
		// getAddress().getPort(); a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// The context "/" matches every path, so /app/ask.do, /app/checkVersion.do and the rest
		// all reach this handler.
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getPath();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			body = bytes.toString(StandardCharsets.UTF_8);
			String query = exchange.getRequestURI().getRawQuery();
			params.clear();
			// A GET carries its fields in the query and other methods in the body; for example,
			// the ask POST sends title and content in the body.
			String form = method.equals("GET") ? query : body;
			// Multipart bodies are skipped because splitting them on '&' would garble the parts,
			// and a GET with no query leaves form null.
			if (form != null && (contentType == null || !contentType.startsWith("multipart"))) {
				for (String pair : form.split("&")) {
					// The limit of 2 keeps any '=' inside a value: "a=b=c" gives key a and value
					// "b=c", and a pair with no '=' maps to "".
					String[] kv = pair.split("=", 2);
					// Decoding turns '+' into a space and percent-escapes into UTF-8 characters,
					// so the Chinese title and content compare equal to the sent strings.
					params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the character count; the Chinese errorString
			// takes more bytes than characters.
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream o = exchange.getResponseBody()) {
				o.write(out);
			}
		});
		server.start();
		// The app's start-up requests end, address-less, before the test's own.
		Device.waitForWorkers();
		// The address ends in "/app/", so each request's path is resolved as /app/<name>.
		UserPreferences.getInstance().setHttpServiceAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
		// The client is fetched only after the address is stored.
		client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void postsAnnotatedFieldsWithCommonParamsAndParsesTheReply() throws Exception {
		// questionId 42 can only reach the response if the JSON body is parsed into AskResponse.
		reply = "{\"error\":0,\"errorString\":\"\",\"questionId\":42}";
		AskResponse response = client.execute(new AskRequest.Builder("标题", "内容").create(), AskResponse.class);
		assertEquals(42, response.getQuestionId());
		assertEquals("POST", method);
		assertEquals("/app/ask.do", path);
		// startsWith allows a charset parameter after the media type.
		assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
		assertEquals("标题", params.get("title"));
		assertEquals("内容", params.get("content"));
		// Common parameters are added to every request; no user is saved in this test, so
		// sessionKey is expected to be absent.
		assertTrue(params.containsKey("deviceId"));
		assertEquals(String.valueOf(UserPreferences.getInstance().getVersionCode()), params.get("versionCode"));
		assertFalse(params.containsKey("sessionKey"));
	}

	@Test
	public void getRequestsSendAQueryAndALeadingSlashIsDropped() throws Exception {
		reply = "{\"error\":0,\"type\":2,\"version\":\"2.0\"}";
		CheckVersionResponse response = client.execute(new CheckVersionRequest(), CheckVersionResponse.class);
		assertEquals(2, response.getType());
		assertEquals("GET", method);
		// Only one slash follows /app/, so a leading slash on the request's path must not be kept.
		assertEquals("/app/checkVersion.do", path);
		assertTrue(params.containsKey("deviceId"));
	}

	@Test
	public void optionalParamsAreLeftOutAtTheirDefault() throws Exception {
		// A messageId of 0 counts as unset and is left out, while 9 is sent; params is cleared per
		// request, so the second check sees only the second call.
		client.execute(new GetNewPrivateMessageRequest.Builder(7, 0).create(), CommonResponse.class);
		assertEquals("7", params.get("toUID"));
		assertFalse(params.containsKey("messageId"));

		client.execute(new GetNewPrivateMessageRequest.Builder(7, 9).create(), CommonResponse.class);
		assertEquals("9", params.get("messageId"));
	}

	@Test
	public void storedSessionKeyGoesWithEveryRequest() throws Exception {
		UserDetailInfoBean user = new UserDetailInfoBean();
		user.setSessionKey("key-1");
		// Once a user with a session key is saved, the client is expected to attach that key
		// without the request setting it.
		UserPreferences.getInstance().saveDetailInfo(user);
		client.execute(new AskRequest.Builder("t", "c").create(), CommonResponse.class);
		assertEquals("key-1", params.get("sessionKey"));
	}

	@Test
	public void errorEnvelopeAndTransportFailuresBecomeHttpExceptions() throws Exception {
		// A non-zero error code must become an HttpException that carries the code, with
		// errorString as its message.
		reply = "{\"error\":9999,\"errorString\":\"请重新登录\"}";
		try {
			client.execute(new AskRequest.Builder("t", "c").create(), AskResponse.class);
			fail();
		} catch (HttpException e) {
			assertEquals(9999, e.getErrorCode());
			assertEquals("请重新登录", e.getMessage());
		}

		// A body that is not JSON is reported with the same NETWORK_ERROR code as a transport
		// failure.
		reply = "not json";
		try {
			client.execute(new AskRequest.Builder("t", "c").create(), AskResponse.class);
			fail();
		} catch (HttpException e) {
			assertEquals(HttpException.NETWORK_ERROR, e.getErrorCode());
		}

		// With the server stopped, the connection itself fails.
		server.stop(0);
		try {
			client.execute(new AskRequest.Builder("t", "c").create(), AskResponse.class);
			fail();
		} catch (HttpException e) {
			assertEquals(HttpException.NETWORK_ERROR, e.getErrorCode());
		}
		// The overload without a response class returns null here instead of throwing.
		assertNull(client.execute(new AskRequest.Builder("t", "c").create()));
	}

	@Test
	public void multipartRequestsSendTheirFilesAsParts() throws Exception {
		File picture = folder.newFile("p.jpg");
		// Known ASCII bytes let the file's content be found verbatim in the multipart body.
		Files.write(picture.toPath(), "JPEGDATA".getBytes(StandardCharsets.US_ASCII));
		// The false flag is expected to go out as the field isOrg with value "0".
		client.execute(new UploadPicRequest.Builder(Uri.fromFile(picture), false).create(), CommonResponse.class);
		assertEquals("/app/uploadPics.do", path);
		assertTrue(contentType.startsWith("multipart/form-data; boundary="));
		// Each multipart field is a header block, a blank line, the value and CRLF; the file part
		// also carries the file's name and an image/jpeg type.
		assertTrue(body.contains("name=\"isOrg\"\r\n\r\n0\r\n"));
		assertTrue(body.contains("name=\"pic\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"));
	}
}
