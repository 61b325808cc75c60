/*
 * Holds a name, an expiration date and an alarm day count defaulting to 30, mapped to XML by
 * XStream with the name as an attribute.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Calendar;

class ExpiryInfo {
	
	@XStreamAsAttribute
	@XStreamAlias("name")
	String name = "";
	
	@XStreamAlias("expirationDate")
	Calendar expirationDate;
	
	@XStreamAlias("alarmDays")
	Integer alarmDays = 30;
	
}
