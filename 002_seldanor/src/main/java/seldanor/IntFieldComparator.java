/*
 * Sorts ProfilePoint objects by ascending altitude; for example, 300 comes before 1200 because 300
 * - 1200 is negative.
 */
package seldanor;

import java.util.Comparator;

/**
 * Orders profile points by altitude.
 */
class IntFieldComparator implements Comparator<ProfilePoint>{

	final WindProfile owner;
	
	IntFieldComparator(WindProfile owner){
		this.owner=owner;
	}
	@Override
	public int compare( ProfilePoint pointm, ProfilePoint pointn) {
		return pointm.altitude-pointn.altitude;
	}
	
	

}
