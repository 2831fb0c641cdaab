package com.jalnomex.CitateCelebre.server;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Set postData and withPost = true before ServerRequest to send form fields. Otherwise the POST
 * goes with no body.
 */
public class ServerUtil{

	public String url;
	public List<NameValuePair> postData;
	public Boolean withPost=false;
	
	/** Constructor */
	public ServerUtil(String url) {
		this.url = url;
	}
	
	/** Do request to server and return the response body, or "none" on failure, the value its callers check */
	public String ServerRequest() {
	    
	    String json_string = "none";
	    
	    try {

	        // BasicResponseHandler throws for status 300 and above, and the outer catch turns that
	        // into "none".
	        ResponseHandler<String> responseHandler = new BasicResponseHandler(){
	        	@Override
	            public String handleResponse(final HttpResponse response) throws HttpResponseException, IOException {
	                String stringResponse = super.handleResponse(response);
	                // convert response string to UTF-8
					return new String(stringResponse.getBytes("UTF-8"), "UTF-8");
	            }
	        };
	        HttpParams httpParameters = new BasicHttpParams();
	        // Sends the body at once instead of waiting for a 100-continue reply.
	        httpParameters.setBooleanParameter("http.protocol.expect-continue", false);
	        HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
	        HttpProtocolParams.setContentCharset(httpParameters, "utf-8");
	        // Allows 5000 ms to connect and 5000 ms between reads. A timeout is caught and the
	        // method returns "none".
	        HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
	        HttpConnectionParams.setSoTimeout(httpParameters, 5000);
	        
	        HttpClient client = new DefaultHttpClient(httpParameters);     
	        HttpPost post = new HttpPost(url);
	        if(withPost) post.setEntity(new UrlEncodedFormEntity(postData,"UTF-8"));
	        
	        json_string = client.execute(post, responseHandler);
	        
	    } catch(Exception e){
	        e.printStackTrace();
	    }
	    
	    return json_string;
	}
}
