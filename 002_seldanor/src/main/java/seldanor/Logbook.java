package seldanor;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The logbook file: the jumps, the player profile and the date of the last change, written and read with XStream.
 */
@XStreamAlias("logbook")
class Logbook {

    private static Logbook instance = new Logbook();

    @XStreamAsAttribute
    Date modificationDate = new Date();
    PlayerProfile profile;
    @XStreamImplicit(itemFieldName = "jump")
    List<Entry> jumps = new ArrayList<>();

    static Logbook getInstance() {
        return instance;
    }

    /** The logbook file's reader and writer, set up once. */
    private static final XStream XSTREAM = xstream();

    private static XStream xstream() {
        XStream xstream = new XStream();
        xstream.allowTypesByWildcard(new String[] {"seldanor.**"});
        xstream.processAnnotations(new Class<?>[] {Logbook.class, Entry.class, PlayerProfile.class, ExpiryInfo.class,
            LicenseList.class, RatingHolder.class, AwardData.class, EquipmentList.class, JumpRecord.class,
            FallrateData.class, FallRate.class, Keywords.class, Equipment.class, NamedOffset.class, Waypoint.class,
            Profile.class, WindProfile.class, WindowListState.class, ProfilePoint.class, AnnotationList.class,
            Annotation.class});
        xstream.registerConverter(new CalendarConverter());
        xstream.registerConverter(new DateConverter());
        return xstream;
    }

    /** The logbook in the file; a file that is not a logbook is refused. */
    static Logbook read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            Object read = XSTREAM.fromXML(in);
            if (!(read instanceof Logbook)) {
                throw new IOException(file + " is not a logbook");
            }
            instance = (Logbook) read;
            return instance;
        } catch (XStreamException e) {
            throw new IOException(file + " is not a logbook", e);
        }
    }

    void write(File file, List<Entry> jumps) throws IOException {
        this.jumps = jumps;
        this.profile = PlayerProfile.getInstance();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            XSTREAM.toXML(this, out);
        } catch (XStreamException e) {
            throw new IOException(e);
        }
    }

    /** XStream leaves the jumps of a logbook without jumps null. */
    private Object readResolve() {
        if (jumps == null) {
            jumps = new ArrayList<>();
        }
        return this;
    }

    /** The logbook changed now. */
    void markModified() {
        modificationDate = new Date();
        Registry.getInstance().setModified(true);
    }

    /** Values the jump table shows from the player profile changed. */
    void recalculate() {
        Registry.getInstance().refresh();
    }
}
