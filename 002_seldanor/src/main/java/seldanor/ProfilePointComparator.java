package seldanor;

import java.util.Comparator;

/**
 * Compares ProfilePoints for ordering by altitude
 */
final class ProfilePointComparator implements Comparator<ProfilePoint> {

	@Override
	public int compare(final ProfilePoint m,final ProfilePoint n) {
		return m.altitude-n.altitude;
	}

}
