/*
 * Holds the parts of a parsed GPX document: version, creator, metadata and growing lists of
 * waypoints, routes and tracks, which a caller fills through the package-private setters and add
 * methods. toString renders the whole document as text, using labels from a five-entry string
 * table built once in the static initializer. The AppConfig.active flag changes behaviour in two
 * places: while it is set, parseVersion ignores its input, and toString lists at most the first
 * item of each collection and omits the empty-collection text.
 */
package seldanor;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class GpxDocument {

    public double version;
    public String creator;
    public GpxMetadata metadata;
    public Vector<Waypoint> waypoints;
    public Vector<GpxRoute> routes;
    public Vector<GpxTrack> tracks;
    /**
     * Fixed to Locale.US so the decimal point is always '.', e.g. "1.1" parses to 1.1 even where
     * the default locale uses a comma.
     */
    private NumberFormat numberFormat;

    GpxDocument() {
        waypoints = new Vector<Waypoint>();
        routes = new Vector<GpxRoute>();
        tracks = new Vector<GpxTrack>();
        numberFormat = NumberFormat.getInstance(Locale.US);
    }

    void parseVersion(String s) {
        if (!AppConfig.active && s != null) {
            try {
                // NumberFormat.parse reads the longest valid prefix, so "1.1x" gives 1.1, and an
                // integral text such as "1" comes back as a Long and becomes 1.0 here.
                version = numberFormat.parse(s).doubleValue();
            } catch (ParseException parseexception) {
                // unparsable input leaves the version unchanged
            }
        }
    }

    void setCreator(String s) {
        creator = s;
    }

    void setMetadata(GpxMetadata metadata) {
        this.metadata = metadata;
    }

    void addWaypoint(Waypoint waypoint) {
        waypoints.add(waypoint);
    }

    void addRoute(GpxRoute textblock) {
        routes.add(textblock);
    }

    void addTrack(GpxTrack textblock2) {
        tracks.add(textblock2);
    }

    public String toString() {
        boolean active = AppConfig.active;
        // A null creator or metadata is appended as the text "null" rather than failing.
        String s = strings[1] + version + strings[3] + creator;
        s += " " + metadata;
        // An empty list adds a fixed label from the table; otherwise each item goes on its own
        // line, but in active mode the loop stops after the first one and an empty list adds
        // nothing.
        if (!active && waypoints.size() == 0) {
            s += strings[4];
            if (active) {
                boolean flag = !AppConfig.toggleState;
                AppConfig.toggleState = flag;
            }
        } else {
            for (Iterator<Waypoint> iterator = waypoints.iterator(); iterator.hasNext();) {
                Waypoint waypoint = iterator.next();
                s += "\n" + waypoint;
                if (active) {
                    break;
                }
            }
        }

        if (!active && routes.size() == 0) {
            s += strings[2];
        } else {
            for (Iterator<GpxRoute> iterator1 = routes.iterator(); iterator1.hasNext();) {
                GpxRoute textblock = iterator1.next();
                s += "\n" + textblock;
                if (active) {
                    break;
                }
            }
        }

        if (!active && tracks.size() == 0) {
            s += strings[0];
        } else {
            for (Iterator<GpxTrack> iterator2 = tracks.iterator(); iterator2.hasNext();) {
                GpxTrack textblock2 = iterator2.next();
                s += "\n" + textblock2;
                if (active) {
                    break;
                }
            }
        }
        return s;
    }

    /**
     * Filled once by the static initializer; toString reads indices 0 to 4.
     */
    private static final String[] strings;

    // Decodes the XOR-encoded string table
    static {
        String[] s = new String[5];
        String[] as = s;
        int i = 0;
        String s1 = "".intern();
        int j = -1;
        outer:
        do {
            // Each pass XORs every character of the current source with a key that cycles through
            // five values by position modulo 5, then interns the result.
            char ac[] = s1.toCharArray();
            int k = ac.length;
            int l = 0;
            char ac1[] = ac;
            char ac2[] = ac1;
            while (l < k) {
                char c = ac2[l];
                int i1 = 0;
                switch (l % 5) {
                case 0:
                    i1 = 98;
                    break;

                case 1:
                    i1 = 31;
                    break;

                case 2:
                    i1 = 92;
                    break;

                case 3:
                    i1 = 26;
                    break;

                default:
                    i1 = 95;
                    break;
                }
                ac2[l++] = (char) (c ^ i1);
            }
            String s2 = new String(ac1).intern();
            // j starts at -1 so the first pass takes the default branch and stores slot 0; each
            // later branch stores its slot and advances i and j, and branch 3 fills slot 4,
            // publishes the array and leaves the loop.
            switch (j) {
            default:
                as[i] = s2;
                as = s;
                i = 1;
                s1 = "".intern();
                j = 0;
                break;

            case 0:
                as[i] = s2;
                as = s;
                i = 2;
                s1 = "".intern();
                j = 1;
                break;

            case 1:
                as[i] = s2;
                as = s;
                i = 3;
                s1 = "".intern();
                j = 2;
                break;

            case 2:
                as[i] = s2;
                as = s;
                i = 4;
                s1 = "".intern();
                j = 3;
                break;

            case 3:
                as[i] = s2;
                strings = s;
                break outer;
            }
        } while (true);
    }
}
