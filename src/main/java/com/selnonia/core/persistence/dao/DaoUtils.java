package com.selnonia.core.persistence.dao;

/**
 * <pre><p>
 * <b><u>DESCRIPTION:</u></b>
 * 	<ul>
 *  <i>Utility class for helping out the database processing.</i>
 *  </ul>
 * </p>
 * </pre>
 *
 */
public class DaoUtils {
	
	/**
	 * <pre>
	 * <b>DESCRIPTION:</b>
	 * The chars used to split 2 different addresses.
	 */
	public static final String SEPARATOR = "||";
	
	/**
	 * <pre>
	 * <b>DESCRIPTION:</b>
	 * The constant used to split 2 different addresses, because String.split
	 * takes a regular expression.
	 */
	public static final String REGEXP_SEPARATOR = "\\|\\|";
	/**
	 * <pre>
	 * <b>DESCRIPTION:</b>
	 * Constant to specify when an address is invalid.
	 */
	public static final String INVALID_ADDRESS_MSG  
	= "<Invalid Address. Contains the SEPARATOR>";
	
	/**
	 * <pre>
    <b>DESCRIPTION:</b>
    Transforms a boolean into a Integer
    </pre>
	 * @param val
	 * @return
	 */
	public static final Integer booleanToInteger(boolean val)
	{
		if (val)
			return new Integer(1);
		else
			return new Integer(0);
	}
	
	/**
	 * <pre>
    <b>DESCRIPTION:</b>
    Transforms an int into a boolean (1 is true)
    </pre>
	 * @param val
	 * @return
	 */
	public static final boolean IntegerToBoolean(int val)
	{
		// Only exactly 1 maps to true; 0, 2 and -1 all give false.
		if (val==1)
			return true;
		else
			return false;
	}
	
	/**
	 * <pre>
    <b>DESCRIPTION:</b>
    Splits the contact address stored in the database in 2 addresses.
    
    <b>PRECONDITIONS:</b>
    1.  none
    
    <b>POSTCONDITIONS:</b>
    1.  none
    
    <b>EXCEPTIONS:</b>
    none
    </pre>
	 * @param databaseAddress
	 * @return an array with at least 2 positions, the first one is the address1 and the
	 * second one is the address2. If the database address did not contain the separator
	 * "||" (i.e. DaoUtils.SEPARATOR) then the whole value is the address1 and the
	 * address2 will be an empty String ("");
	 * If there is no address at all then both positions will contain empty Strings.
	 */
	public static final String[] splitAddress(String databaseAddress)
	{
		if (databaseAddress==null)
			databaseAddress="";
		// split drops trailing empty parts, so "123||" yields ["123"] and the padding below
		// restores an empty second address. "||456" gives ["", "456"].
		String[] addressArray = databaseAddress.split(REGEXP_SEPARATOR);
		// Three or more parts, e.g. "a||b||c", are returned unchanged with all parts kept.
		if (addressArray.length<=1)
		{
			String[] newAddressArray=new String[2];
			if (addressArray.length==1)
				newAddressArray[0]=addressArray[0];
			else
				newAddressArray[0]="";
			newAddressArray[1]="";
			addressArray=newAddressArray;
		}
		if (addressArray[0]==null)
			addressArray[0]="";
		if (addressArray[1]==null)
			addressArray[1]="";
		return addressArray;
	}
	
	/**
	 * <pre>
    <b>DESCRIPTION:</b>
    Generates an address that will be used in database to store in one field two
    different addresses.
    <B>EXAMPLE: </B>assume that DaoUtils.SEPARATOR="||", if address1="123" and
    address2="456", then the method will return "123||456".
    
    <b>PRECONDITIONS:</b>
    1.  none
    
    <b>POSTCONDITIONS:</b>
    1.  none
    
    <b>EXCEPTIONS:</b>
    none
    </pre>
    @param address1
    @param address2
	 * @return The database representation of the 2 addresses, the return value would be
	 * address1+SEPARATOR+address2. For the previos description please refer to  splitAddress(String databaseAddress).
	 * If any of the addresses contains the separator (i.e. DaoUtils.SEPARATOR) then the
	 * the result String will be  INVALID_ADDRESS_MSG.
	 */
	public static final String generateAddress(String address1,String address2)
	{
		if (address1==null)
			address1="";
		if (address2==null)
			address2="";
		// A separator inside either address would make the stored value split into the wrong
		// parts, so such input is refused, and so is a "|" that would join the separator.
		if (address1.indexOf(SEPARATOR)!=-1 || 
				address2.indexOf(SEPARATOR)!=-1 || address1.endsWith("|") || address2.startsWith("|"))
		{
			return INVALID_ADDRESS_MSG;
		}
		// Example: "123" and "" give "123||", which splitAddress turns back into ["123", ""].
		return address1+SEPARATOR+address2;
	}
	
	

}
