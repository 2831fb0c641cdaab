package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;

import com.jalnomex.CitateCelebre.server.ServerUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class ServerUtilTest extends AppTest {

	@Test
	public void postsFormFieldsAndReturnsTheBody() throws Exception {
		// A server that answers with the body it was sent, and 500 on /error.
		HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String answer = exchange.getRequestMethod() + " " + new String(body, StandardCharsets.UTF_8) + " Știu";
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/error") ? 500 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		echo.start();
		try {
			String url = "http://127.0.0.1:" + echo.getAddress().getPort();
			ServerUtil withForm = new ServerUtil(url + "/");
			withForm.withPost = true;
			withForm.postData = Arrays.<NameValuePair>asList(new BasicNameValuePair("autor", "Brâncuși"),
					new BasicNameValuePair("id", "5"));
			assertEquals("POST autor=Br%C3%A2ncu%C8%99i&id=5 Știu", withForm.ServerRequest());
			assertEquals("POST  Știu", new ServerUtil(url + "/").ServerRequest());

			assertEquals("none", new ServerUtil(url + "/error").ServerRequest());
		} finally {
			echo.stop(0);
		}
		assertEquals("none", new ServerUtil(closedServerUrl()).ServerRequest());
	}
}
