/*
 * Proxy factory bean that reads its service URL and interface class name from a Properties object,
 * then runs the parent's setup in afterPropertiesSet.
 */
package com.selnonia.core.remoting;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Force the call to afterPropertiesSet to init the remote service.
 *
 */
public class ConfigurableHttpInvokerProxyFactoryBean
		extends HttpInvokerProxyFactoryBean {
	
	private Properties properties;
	
	public static final String URL = "URL";
	public static final String SERVICE_CLASS_NAME = "SERVICE_CLASS_NAME";
	protected static final Log logger = LogFactory.getLog(ConfigurableHttpInvokerProxyFactoryBean.class);
		
	protected ConfigurableHttpInvokerProxyFactoryBean() {
	}
	
	public ConfigurableHttpInvokerProxyFactoryBean(Properties p) {
		properties = p;
	}
	
	public void afterPropertiesSet() {
		
		String url = properties.getProperty(URL);
		String serviceClassName = properties.getProperty(SERVICE_CLASS_NAME);
		
		try {
			super.setServiceUrl(url);
			// Class.forName loads the interface by its full name; a null or unknown name ends in
			// the catch below.
			super.setServiceInterface(Class.forName(serviceClassName));
			super.afterPropertiesSet();
		} catch(Exception e) {
			e.printStackTrace();
			logger.fatal("Error seting properties." ,e);
			// Any failure here is rethrown as IllegalStateException naming the URL and class; the
			// cause is only logged, not chained.
			throw new IllegalStateException(
					"Can't initialize ConfigurableHttpInvokerProxyFactoryBean. " +
					"URL" + url + ", class=" + serviceClassName);
		}
	}
}
