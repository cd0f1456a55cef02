/*
 * Gives beans reflective defaults. toString and toStringLine delegate to BeanUtil formatting,
 * while hashCode and equals walk every public method whose name starts with get or is, skip those
 * starting with getClass, and invoke each on the bean. Because the getter set is found at run
 * time, adding a public getter to a subclass changes its equality and hashing without touching
 * this class. set copies properties from another bean through Commons BeanUtils, and objid is a
 * plain identifier that every subclass inherits as a getter.
 */
package com.selnonia.core.bean;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This class defies implementation of all necessary common methods
 *  
 */
public  abstract class BaseBean implements Serializable {

    private final  static Log logger = LogFactory.getLog(BaseBean.class);

    private String objid;

    public BaseBean() {
    }

    public String toString() {
        return BeanUtil.formaToString(this);
    }

    public String toStringLine() {
        return BeanUtil.formaToStringLine(this);
    }

    /**
     * Common hash code implementation
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        
        // iterate_the all fields and use them to compute hashcode value;
        final Method[] methods = this.getClass().getMethods();
        
        // Starts at -1 and adds each getter result's hash. Any exception is swallowed, including
        // the one raised when a getter returns null, and the sum reached so far is returned, so a
        // bean with null properties may hash on only some of its getters.
        int hashVal = -1;
        try {
            for (int i = 0; i < methods.length; i++) {
                final Method method = methods[i];
                if (method.getName().startsWith("get") || method.getName().startsWith("is")) {
                    if (!method.getName().startsWith("getClass")) {
                        // The getter is invoked with no arguments, so a matching method that
                        // declares parameters throws here and ends the loop.
                        final Object currentObjectReturn = method.invoke(this, null);
                        hashVal += currentObjectReturn.hashCode();
                    }
                }
            }
        } catch (final Exception e) {
        }
        
        return hashVal;
    }
    
    /**
     * Common equals method. Defines equals on all properties
     */
    public boolean equals(Object obj)
    {
      // Classes are matched by name, so a subclass instance is never equal to a parent-class
      // instance. Methods are then read from this object's class and invoked on obj as well.
      if(obj == null || !obj.getClass().getName().equals(this.getClass().getName())) {
        return false;
      }
        
    	Method[]    methods = this.getClass().getMethods();
        StringBuffer buffer = new StringBuffer();
        // Each differing getter, null against non-null included, appends a line to buffer, and so
        // does a getter that fails; only an empty buffer makes the objects equal.
        boolean      result = false;
        
        try
        {
        	for(int i = 0; i < methods.length; i++)
        	{
                		Method method = methods[i];
        		if(method.getName().startsWith("get") || method.getName().startsWith("is"))
        		{
                    if(!method.getName().startsWith("getClass"))
        		    {
                        String methodName                   = method.getName();
	        		    Object currentObjectReturn          = method.invoke(this, null);
	        		    Object comparingObjectReturn        = method.invoke(obj, null);
	        		        	                		
        	        	// Two lists are compared element by element in iteration order, and a size
        	        	// mismatch line is added if one runs out first. For example, [a, b]
        	        	// against [a, b, c] matches two pairs, then it2 still holds c, so the
        	        	// objects are unequal.
        	        	if(currentObjectReturn instanceof List && comparingObjectReturn instanceof List)
	        	        {
	        	            Iterator it1 = ((List)currentObjectReturn).iterator();
	        	            Iterator it2 = ((List)comparingObjectReturn).iterator();
	        	            
	        	            while(it1.hasNext() && it2.hasNext())
	        	            {
	        	                Object currentObjectReturnSub   = it1.next();
	        	                Object comparingObjectReturnSub = it2.next();
	        	                
	        	                if (!Objects.equals(currentObjectReturnSub, comparingObjectReturnSub))
	        	                {
						            buffer.append("  " + methodName + " [ \'" + currentObjectReturn + 
	        	                                  "\', \'" + comparingObjectReturn + "']\n");
	        	                }
	        	            }
	        	            
	        	            if(it1.hasNext() || it2.hasNext())
	        	            {
	        	            	buffer.append(" List Size Mismatch " + methodName + " [ \'" + currentObjectReturn +
	        	            			 "\', \'" + comparingObjectReturn + "']\n");
	        	            }
	        	        }
	        	        else if (!Objects.equals(currentObjectReturn, comparingObjectReturn))
	            		{
				            buffer.append("  " + methodName + " [ \'" + currentObjectReturn + 
	                                      "\', \'" + comparingObjectReturn + "']\n");
	                		
	            		}	
        		    }
        		}

        	}
        } catch (final Exception e) {buffer.append("  " + e + "\n"); }
        	
        // An empty buffer means no getter differed and none threw; otherwise the buffer text is
        // used only for the debug log.
        if(buffer.length() == 0)
        {
        	if (logger.isDebugEnabled())
        	{
        		logger.debug("objects are equal for all getter methods");
        	}
        	result = true;
        }
        else 
        {
        	if (logger.isDebugEnabled())
        	{
        		logger.debug("Objects are not equal because of following methods. \n" + 
        				"{ MethodName [calling object, comparing object ]}\n" + buffer);
        	}
        }
        
        return result;
    }

    /**
     * Set values for this bean from input bean.
     * 
     * 
     * @param anotherBean
     */
    public void set(BaseBean anotherBean) {
        try {
            // Copies readable properties of anotherBean onto matching setters of this bean. A
            // failure, which may leave the copy part way done, is thrown to the caller.
            BeanUtils.copyProperties(this, anotherBean);
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Because objid is exposed as a getter, it takes part in equals, hashCode and formatting for
     * every subclass.
     */
    public String getObjid() {
        return objid;
    }


    public void setObjid(String objid) {
        this.objid = objid;
    }



}
