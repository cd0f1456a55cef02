/*
 * Sends a string body by HTTP POST to one of three preconfigured requests, chosen by a target
 * path, and returns the response body when the status is 200. The HttpClient, the three PostMethod
 * objects and the https Protocol are injected through setters, and all of them must be set before
 * they are used. registerHttpsProtocol needs the protocol set first, and it registers that
 * protocol globally for the https scheme. Because every call reuses the same PostMethod objects,
 * post is synchronized so that only one request uses them at a time.
 */
package com.selnonia.core.services.post;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DPConnectionService {

	private final Log logger = LogFactory.getLog(getClass());

	// HttpClient's
	private HttpClient httpclientCrypto;

	// PostMethod's
	private PostMethod postMethodEncrypt;
	private PostMethod postMethodDecrypt;
	private PostMethod postMethodMigrate;
	
	// Protocol's
	private Protocol protocolForHttpClient;
	
	/**
	 * Register HTTPS protocol.
	 */
	public void registerHttpsProtocol(){
		   Protocol.registerProtocol("https", protocolForHttpClient); 
	}
	
	public synchronized String post( String strPostData, String strUrlTarget ) throws Exception{

		String response = null;
		int iHttpResponseCode = -1;
	    PostMethod postMethod;
		// The target is matched ignoring case, so "/ENCRYPT" selects the encrypt request. Any
		// other value throws before the try block, so no connection is touched and the finally
		// block does not run.
		if ( strUrlTarget.equalsIgnoreCase( "/encrypt" ) ){
			postMethod = postMethodEncrypt;
		}
		else if ( strUrlTarget.equalsIgnoreCase( "/decrypt" ) ){
			postMethod = postMethodDecrypt;
		}
		else if ( strUrlTarget.equalsIgnoreCase( "/migrate" ) ){
			postMethod = postMethodMigrate;
		}
		else{
			throw new Exception( "Invalid UrlTarget, unable to determine post method" );
		}

		try {
	    	logger.debug( "postMethod.getHostConfiguration()-->" + postMethod.getHostConfiguration().toString());

			logger.debug( "About to " + strUrlTarget );
			// A null content type and charset leave both to the library defaults. The new entity
			// replaces whatever body the shared request carried from the previous call.
			RequestEntity requestEntity = new StringRequestEntity( strPostData, null, null );
			postMethod.setRequestEntity( requestEntity );
			logger.debug( " Calling URI: " + postMethod.getURI().toString() );
			postMethod.setRequestHeader( "content-length", requestEntity.getContentLength()+"" );

			iHttpResponseCode = httpclientCrypto.executeMethod(postMethod);
			// A non-200 status is thrown as a plain Exception, which the HttpException and
			// IOException handlers below do not catch, so it propagates unwrapped. The finally
			// block still releases the connection.
			if ( iHttpResponseCode != 200 ){
				throw new Exception( "Crypto service http response code is [" + iHttpResponseCode + "]" );
			}
			response = postMethod.getResponseBodyAsString();
		} catch (HttpException httpe) {
			logger.error("Failed to connect",httpe);
			httpe.printStackTrace();
			throw new Exception(httpe);
		} catch (IOException ioe) {
			logger.error("IOException",ioe);
			throw new Exception(ioe);
		} finally{
			// Releasing on every path after the try lets the next call reuse the shared request
			// and its connection.
			postMethod.releaseConnection();
		}

		return response;
	}

	public Log getLogger() {
		return logger;
	}

	public void setHttpclientCrypto(HttpClient httpclientCrypto) {
		this.httpclientCrypto = httpclientCrypto;
	}

	public void setPostMethodDecrypt(PostMethod postMethodDecrypt) {
		this.postMethodDecrypt = postMethodDecrypt;
	}

	public void setPostMethodEncrypt(PostMethod postMethodEncrypt) {
		this.postMethodEncrypt = postMethodEncrypt;
	}

	public void setPostMethodMigrate(PostMethod postMethodMigrate) {
		this.postMethodMigrate = postMethodMigrate;
	}

	public void setProtocolForHttpClient(Protocol protocolForHttpClient) {
		this.protocolForHttpClient = protocolForHttpClient;
	}

}
