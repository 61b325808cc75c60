package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Date;

/**
 * A jump of the logbook.
 */
@XStreamAlias("jump")
public class Entry {

    /**
     * id and number are written as attributes of the jump element; the other fields become child
     * elements.
     */
    @XStreamAsAttribute
    int id;
    @XStreamAsAttribute
    int number;
    /** Date and time of the exit */
    @XStreamAlias("date")
    Date startTime;
    /** Exit altitude in metres */
    @XStreamAlias("exit")
    int exitAltitude;
    /** Opening altitude in metres */
    @XStreamAlias("opening")
    int openingAltitude;
    /** Freefall time in seconds */
    @XStreamAlias("freefall")
    int freefallTime;
    /** Canopy time in seconds */
    @XStreamAlias("canopy")
    int canopyTime;
    /**
     * Both start empty so a new jump shows blank text rather than null.
     */
    String team = "";
    String malfunction = "";
    boolean malfunctionFlagged;
    boolean categoryOne;
    boolean categoryTwo;
    boolean categoryThree;
    int points;
    int size;
    @XStreamAlias("rig")
    Equipment equipment;
    SeriesData profile;
    NamedOffset video;
    ImageEditor signature;
    Date modified;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public Date getDate() {
        return startTime;
    }

    public int getExitAltitude() {
        return exitAltitude;
    }

    public int getOpenAltitude() {
        return openingAltitude;
    }

    public int getFreefallTime() {
        return freefallTime;
    }

    public String getTeam() {
        return team;
    }

    public String getMalfunction() {
        return malfunction == null ? "" : malfunction;
    }

    public boolean isMalfunctionFlagged() {
        return malfunctionFlagged;
    }

    public boolean isCategoryOne() {
        return categoryOne;
    }

    public boolean isCategoryTwo() {
        return categoryTwo;
    }

    public boolean isCategoryThree() {
        return categoryThree;
    }

    public int getPoints() {
        return points;
    }

    public int getSize() {
        return size;
    }

    public SeriesData getProfile() {
        return profile;
    }

    public NamedOffset getVideo() {
        return video;
    }

    public boolean hasSignatureData() {
        return signature != null && !signature.isEmpty();
    }

    public void setSignature(ImageEditor signature) {
        this.signature = signature;
    }

    /** The jump's values in the table's columns, tab separated, as a drag carries them. */
    public String getText() {
        // Fields follow the column order of Registry.getColumnNames(), null becomes an empty
        // field, and no tab leads. For values 12, null, "A" the text is "12\t\tA".
        StringBuilder text = new StringBuilder();
        for (String column : Registry.getColumnNames()) {
            Object value = getValue(column);
            text.append(text.length() > 0 ? "\t" : "").append(value != null ? value : "");
        }
        return text.toString();
    }

    /** Marks the jump changed now. */
    public void touch() {
        // Also flags the whole logbook as modified, not just this jump.
        modified = new Date();
        Logbook.getInstance().markModified();
    }

    /** The value the jump shows in the named column of the jump table. */
    public Object getValue(String column) {
        // The boxed types matter to the renderers. Exit and opening come back as Double, and
        // ExitAltitudeCellRenderer casts to Double. Canopy comes back as Long, the other numbers
        // as Integer. An unknown column gives null.
        switch (column) {
            case Registry.NUMBER: return number;
            case Registry.DATE: return startTime;
            case Registry.EXIT: return (double) exitAltitude;
            case Registry.OPENING: return (double) openingAltitude;
            case Registry.FREEFALL: return freefallTime;
            case Registry.CANOPY: return (long) canopyTime;
            case Registry.RIG: return equipment == null ? null : new IconLabelItem(null, equipment.toString());
            case Registry.TEAM: return team;
            case Registry.MALFUNCTION: return getMalfunction();
            case Registry.POINTS: return points;
            case Registry.SIZE: return size;
            case Registry.PROFILE: return profile;
            case Registry.VIDEO: return video;
            // The signature shows only when it holds data. Its x is the image name and "x y" is
            // the description.
            case Registry.SIGNATURE: return hasSignatureData()
                    ? new Image(signature.createImage(), signature.x, signature.x + " " + signature.y) : null;
            default: return null;
        }
    }

    /** The jump's name in an uploaded report: its number. */
    public String getName() {
        // Number 42 gives "#42".
        return "#" + number;
    }

    /** The jump's notes, as HTML. */
    String notes;

    /** Sets the time offset of the jump's video, in seconds. */
    public void setOffset(Double offset) {
        // The video holder is created on first use, so the offset and the file path can be set in
        // either order.
        if (video == null) {
            video = new NamedOffset();
        }
        video.setOffset(offset);
    }

    /** Sets the file of the jump's video. */
    public void setFilePath(String path) {
        if (video == null) {
            video = new NamedOffset();
        }
        video.setName(path);
    }
}
