/*
 * Handles the root gpx element during SAX parsing and builds a GpxDocument from it. Child points,
 * routes and tracks are handed to one reused handler each, and each finished child is added to the
 * document through addChild. The bounds element fills the metadata directly. read() runs the
 * parse, and readJump() joins all track points into a time-based WindProfile for a new jump.
 */
package seldanor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** The root of a GPX 1.0 or 1.1 file, read into a GpxDocument, and the jump made of its track. */
public class GpxHandler extends XmlHandlerBase {

	/**
	 * Null until startElement has seen the root; child() and addChild() depend on it being set.
	 */
	protected GpxDocument record;
	/**
	 * Each child handler is a single instance reused for every element of its kind, so addChild
	 * takes its result right after that element ends.
	 */
	protected GpxPointHandler point = new GpxPointHandler();
	protected GpxRouteHandler route = new GpxRouteHandler();
	protected GpxTrackHandler track = new GpxTrackHandler();

	@Override
	public void startElement(String name, Attributes attributes) {
		// Any root other than gpx is rejected; read() turns this exception into an IOException.
		if (!name.equals("gpx")) throw new IllegalArgumentException(name);
		record = new GpxDocument();
		record.parseVersion(attributes.getValue("version"));
		record.setCreator(attributes.getValue("creator"));
		record.setMetadata(new GpxMetadata());
	}

	@Override
	public SaxHandler child(String name, Attributes attributes) {
		if (name.equals("wpt")) return point;
		if (name.equals("rte")) return route;
		if (name.equals("trk")) return track;
		// Bounds has no child handler of its own: its four attributes go straight into the
		// metadata, and null is returned.
		if (name.equals("bounds")) {
			record.metadata.setMinLatitude(attributes.getValue("minlat"));
			record.metadata.setMaxLatitude(attributes.getValue("maxlat"));
			record.metadata.setMinLongitude(attributes.getValue("minlon"));
			record.metadata.setMaxLongitude(attributes.getValue("maxlon"));
		}
		return null;
	}

	/** The header's name and time: under gpx in GPX 1.0, under metadata in GPX 1.1. */
	@Override
	public void setAttributeValue(String name, String value) {
		if (name.equals("name")) record.metadata.setName(value);
		else if (name.equals("time")) record.metadata.setTimestamp(value);
	}

	@Override
	public void addChild(String name, SaxHandler handler) {
		// Handlers are matched by identity against the three reused instances; a child with any
		// other handler adds nothing.
		if (handler == point) record.addWaypoint(point.entry);
		else if (handler == route) record.addRoute(route.current);
		else if (handler == track) record.addTrack(track.track);
	}

	static GpxDocument read(File file) throws IOException {
		GpxHandler handler = new GpxHandler();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The parse goes through XmlTreeHandler with a namespace-aware parser, so both GPX
			// versions resolve to the same local element names.
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(file, new XmlTreeHandler(handler));
		} catch (SAXException | ParserConfigurationException | IllegalArgumentException e) {
			throw new IOException(file + " is not a GPX file", e);
		}
		return handler.record;
	}

	/** A new jump whose profile is the file's track points, its exit, opening, freefall and canopy taken from them. */
	static Entry readJump(File file) throws IOException {
		List<Waypoint> points = new ArrayList<Waypoint>();
		// Points from every segment of every track are joined in file order into one list.
		for (GpxTrack trk : read(file).tracks)
			for (Vector<Waypoint> segment : trk.segments)
				points.addAll(segment);
		if (points.isEmpty()) throw new IOException(file + " has no track points");
		Entry jump = new Entry();
		jump.startTime = points.get(0).timestamp;
		// Each point's height is set to its seconds after the first point; a point 2.5 s later
		// gets 2.5, and the first gets 0.
		for (Waypoint p : points)
			p.height = (p.timestamp.getTime() - jump.startTime.getTime()) / 1000.0;
		// The profile is disabled and normalized against the jump before it is attached to the
		// jump.
		WindProfile profile = new WindProfile(0, points.toArray(new Waypoint[0]));
		profile.setEnabled(false);
		profile.normalize(jump);
		jump.profile = profile;
		return jump;
	}
}
