/*
 * Base for services, giving each subclass a logger named after its runtime class.
 */
package com.selnonia.core.services.transaction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractBaseService {
	protected final Log logger = LogFactory.getLog(getClass());
}
